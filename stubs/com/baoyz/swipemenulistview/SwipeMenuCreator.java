/*
 * Small working replacement for the swipe-menu library, written from its callers
 * (FavoritesFragment): builds the menu of a row when it is swiped open. Not the library's code.
 */
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}

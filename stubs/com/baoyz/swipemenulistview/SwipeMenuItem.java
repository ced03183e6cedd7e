/*
 * Small working replacement for the swipe-menu library, written from its callers
 * (FavoritesFragment): how one menu item looks. Not the library's code.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;

public class SwipeMenuItem {

    int backgroundResource;
    int width;
    String title;
    int titleSize;
    int titleColor;

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(int resourceId) {
        backgroundResource = resourceId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int size) {
        titleSize = size;
    }

    public void setTitleColor(int color) {
        titleColor = color;
    }
}

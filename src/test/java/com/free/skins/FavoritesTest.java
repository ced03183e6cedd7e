/*
 * Robolectric tests for favourites. They drive the real screens from a fresh AppRun.start: a
 * category row, then a skin cell, then the preview's add button. They also reopen the favourites
 * tab after a second start, open a preview from it and delete with a swipe through the stub
 * SwipeMenuListView. The second test works one level lower, on PreviewPresenter and
 * FavoritesPresenter. saved() is the check shared by both tests: it reads the DataBase directly,
 * so each UI assertion is matched against what was stored.
 */
package com.free.skins;

import static com.free.skins.AppRun.click;
import static com.free.skins.AppRun.find;
import static com.free.skins.AppRun.screen;
import static com.free.skins.BrowseTest.rows;
import static com.free.skins.BrowseTest.tapRow;
import static com.free.skins.BrowseTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.free.skins.fragments.PreviewFragment;
import com.free.skins.models.Item;
import com.free.skins.operations.DataBase;
import com.free.skins.presenters.FavoritesPresenter;
import com.free.skins.presenters.PreviewPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.ArrayList;

/** Favourites from the app's start, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Joins the stored favourites' titles in the order DataBase returns them, each followed by a
     * comma, so two items give "Zombie,Knight,".
     */
    static String saved() {
        StringBuilder titles = new StringBuilder();
        for (Item item : new DataBase(RuntimeEnvironment.getApplication()).getFavorites()) {
            titles.append(item.getTitle()).append(',');
        }
        return titles.toString();
    }

    /**
     * Adds one skin and leaves the app on the category list, because the next call starts by
     * tapping listViewCategories. After one Home it reopens the same skin, so the second
     * visibility check shows the button stays hidden because the skin is saved, not only because
     * it was just clicked.
     */
    static void addFromPreview(MainActivity main, int category, int skin) {
        tapRow(main, R.id.listViewCategories, category);
        tapRow(main, R.id.gridViewItems, skin);
        click(main, R.id.imageViewAddFavorites);
        assertEquals(View.INVISIBLE, find(main, R.id.imageViewAddFavorites).getVisibility());
        click(main, R.id.imageViewHome);
        tapRow(main, R.id.gridViewItems, skin);
        assertEquals("saved stays hidden", View.INVISIBLE, find(main, R.id.imageViewAddFavorites).getVisibility());
        click(main, R.id.imageViewHome);
        click(main, R.id.imageViewHome);
    }

    /**
     * Sends down, move and up events along the row's vertical middle, from 80% to 20% of the list
     * width. That is a leftward travel of 0.6 of the width with no vertical drift, enough to beat
     * the touch slop in SwipeMenuListView. The row argument is a child index, so it counts visible
     * rows.
     */
    static void swipeLeft(SwipeMenuListView list, int row) {
        View view = list.getChildAt(row);
        float y = view.getTop() + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, list.getWidth() * 0.8f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, list.getWidth() * 0.5f, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, list.getWidth() * 0.2f, y, 0));
        // Lets work posted by the list run before the caller inspects the rows.
        AppRun.idle();
    }

    @Test
    public void addListOpenAndSwipeToDelete() throws Exception {
        MainActivity main = AppRun.start();
        addFromPreview(main, 2, 1);
        addFromPreview(main, 1, 0);
        // The stored order is the order of adding, whichever category each skin came from.
        assertEquals("Zombie,Knight,", saved());

        // A second start in the same test still sees the rows saved above.
        main = AppRun.start();
        click(main.findViewById(R.id.imageViewTabFavorites));
        SwipeMenuListView list = find(main, R.id.listViewFavorites);
        assertEquals("saved order, after a restart", "Zombie,Knight,", rows(list));
        tapRow(main, R.id.listViewFavorites, 1);
        assertTrue(screen(main) instanceof PreviewFragment);
        assertEquals("Knight", title(main));
        click(main, R.id.imageViewHome);
        // The tab round trip comes before the swipe, and the list is looked up again afterwards.
        click(main.findViewById(R.id.imageViewTabActive));
        click(main.findViewById(R.id.imageViewTabFavorites));

        list = find(main, R.id.listViewFavorites);
        swipeLeft(list, 0);
        // The stub list lays out the open row's content first and the menu items after it, so
        // child 1 is the first menu item.
        TextView delete = (TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1);
        assertEquals("Delete", delete.getText().toString());
        click(delete);
        assertEquals("Knight,", saved());
        assertEquals("Knight,", rows(list));
        // Only the content view is left, so the menu was closed after the delete.
        assertEquals("the menu closes", 1, ((ViewGroup) list.getChildAt(0)).getChildCount());
        // Row 0 now opens Knight, so list positions follow the remaining items.
        tapRow(main, R.id.listViewFavorites, 0);
        assertEquals("Knight", title(main));
    }

    @Test
    public void deletingRowRemovesThatSkinAndSavedTitlesAreFavorites() {
        PreviewPresenter preview = new PreviewPresenter(RuntimeEnvironment.getApplication());
        for (String title : new String[]{"A", "B", "C"}) {
            Item item = new Item();
            item.setTitle(title);
            assertTrue(preview.addToFavorites(item) != -1L);
        }
        Item other = new Item();
        other.setTitle("B");
        // Counts the CloseGuard errors before the checks; a cursor left open by isItemFavorite
        // would add one.
        int open = ShadowCloseGuard.getErrors().size();
        // A separate Item with only a matching title counts as a favourite, so the match is made
        // on the title.
        assertTrue(preview.isItemFavorite(other));
        other.setTitle("D");
        assertFalse(preview.isItemFavorite(other));
        assertEquals("each check closes its cursor", open, ShadowCloseGuard.getErrors().size());

        FavoritesPresenter favorites = new FavoritesPresenter(RuntimeEnvironment.getApplication());
        // Position 1 is the second stored row, "B". The two asserts after it show that both the
        // database and the presenter's own list lose it.
        favorites.deleteItem(1);
        assertEquals("A,C,", saved());
        assertEquals("C", favorites.getItem(1).getTitle());
        ArrayList<String> listed = new ArrayList<>();
        favorites.getFavoriteItems().forEach(row -> listed.add(row.getTitle()));
        assertEquals("[A, C]", listed.toString());
    }
}

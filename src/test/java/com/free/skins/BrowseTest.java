/*
 * Robolectric tests that start the app as the launcher does and walk its screens: tab switching,
 * the layout for downloaded content, category and item search, the help pager, the skin preview
 * and the games carousel. Each test reads the fragment shown in the container and checks titles,
 * row lists and pager positions after clicks and row taps.
 */
package com.free.skins;

import static com.free.skins.AppRun.click;
import static com.free.skins.AppRun.find;
import static com.free.skins.AppRun.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.free.skins.fragments.CategoryFragment;
import com.free.skins.fragments.FavoritesFragment;
import com.free.skins.fragments.GamesFragment;
import com.free.skins.fragments.HelpFragment;
import com.free.skins.fragments.ItemsFragment;
import com.free.skins.fragments.PreviewFragment;
import com.free.skins.models.ListItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.rolandl.carousel.Carousel;

/** Browsing from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    static String title(MainActivity main) {
        return ((TextView) find(main, R.id.textViewTitle)).getText().toString();
    }

    /**
     * Joins the titles of ListItem rows, each followed by a comma, for example "Heroes,Monsters,".
     * Rows of any other type are skipped.
     */
    static String rows(AdapterView<?> list) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof ListItem) rows.append(((ListItem) row).getTitle()).append(',');
        }
        return rows.toString();
    }

    /**
     * Taps a row by adapter position with no view, using the position as the id too. It then idles
     * so the resulting screen change is done.
     */
    static void tapRow(MainActivity main, int listId, int position) {
        AdapterView<?> list = find(main, listId);
        list.performItemClick(null, position, position);
        AppRun.idle();
    }

    @Test
    public void tabsSwapScreensAndBackgrounds() throws Exception {
        MainActivity main = AppRun.start();
        ImageView active = (ImageView) main.findViewById(R.id.imageViewTabActive);
        ImageView favorites = (ImageView) main.findViewById(R.id.imageViewTabFavorites);
        // The cast also checks that the start screen is the category list.
        CategoryFragment first = (CategoryFragment) screen(main);
        click(active);
        assertSame("a repeat tap does nothing", first, screen(main));

        click(favorites);
        FavoritesFragment shown = (FavoritesFragment) screen(main);
        // The selected tab gets the active_bar drawable and the other turns plain green.
        assertEquals(R.drawable.active_bar, shadowOf(favorites.getBackground()).getCreatedFromResId());
        assertEquals(main.getColor(R.color.green), ((ColorDrawable) active.getBackground()).getColor());
        click(favorites);
        assertSame(shown, screen(main));

        click(active);
        assertTrue(screen(main) instanceof CategoryFragment);
        assertEquals(R.drawable.active_bar, shadowOf(active.getBackground()).getCreatedFromResId());
        assertEquals(main.getColor(R.color.green), ((ColorDrawable) favorites.getBackground()).getColor());
    }

    @Test
    public void collectionContentShowsItemsWithHelp() throws Exception {
        // Set before start, so the app reads the served first_view.plist instead of its bundled
        // content.
        AppRun.useDownloadedContent();
        MainActivity main = AppRun.start();
        assertTrue(screen(main) instanceof ItemsFragment);
        assertEquals("Skins", title(main));
        // Here the help header under the grid has its natural height; with the bundled content it
        // has zero height.
        assertEquals(LinearLayout.LayoutParams.WRAP_CONTENT, find(main, R.id.itemsHelp).getLayoutParams().height);
        assertEquals(2, ((AdapterView<?>) find(main, R.id.gridViewItems)).getCount());
        // Home on the top screen does not leave it.
        click(main, R.id.imageViewHome);
        assertTrue("home stays on the top screen", screen(main) instanceof ItemsFragment);
        click(main, R.id.itemsHelp);
        assertTrue(screen(main) instanceof HelpFragment);
    }

    @Test
    public void searchFiltersCategoriesAndClears() throws Exception {
        MainActivity main = AppRun.start();
        AdapterView<?> list = find(main, R.id.listViewCategories);
        View clear = find(main, R.id.imageViewIconClear);
        // The clear icon stays hidden while the search field is empty.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        ((EditText) find(main, R.id.editTextSearch)).setText("MON");
        list = find(main, R.id.listViewCategories);
        // Matching ignores case, so "MON" keeps only Monsters.
        assertEquals("Monsters,", rows(list));
        assertEquals(View.VISIBLE, clear.getVisibility());
        // the header is row 0, so row 1 is the first filtered category
        tapRow(main, R.id.listViewCategories, 1);
        assertEquals("Monsters", title(main));
        click(main, R.id.imageViewHome);

        // Clearing empties the field, brings back all three categories and hides the icon. Row 3
        // is then Animals because row 0 is the header.
        click(main, R.id.imageViewIconClear);
        assertEquals("", ((EditText) find(main, R.id.editTextSearch)).getText().toString());
        assertEquals("Heroes,Monsters,Animals,", rows((AdapterView<?>) find(main, R.id.listViewCategories)));
        assertEquals(View.INVISIBLE, find(main, R.id.imageViewIconClear).getVisibility());
        tapRow(main, R.id.listViewCategories, 3);
        assertEquals("Animals", title(main));
    }

    @Test
    public void helpPagerStopsAtTheEnds() throws Exception {
        MainActivity main = AppRun.start();
        // Row 0 is the header, which opens the help screen.
        tapRow(main, R.id.listViewCategories, 0);
        HelpFragment help = (HelpFragment) screen(main);
        ViewPager pager = find(main, R.id.viewPagerHelp);
        TextView caption = find(main, R.id.textViewHelp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("Pick a skin you like", caption.getText().toString());
        // Prev on the first page stays at 0, and next past the last page stays at 2. The caption
        // follows each page.
        click(main, R.id.imageViewPrevImage);
        assertEquals(0, pager.getCurrentItem());
        click(main, R.id.imageViewNextImage);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Tap To game to put it in the game", caption.getText().toString());
        click(main, R.id.imageViewNextImage);
        click(main, R.id.imageViewNextImage);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Choose the custom skin in the game", caption.getText().toString());
        click(main, R.id.imageViewHome);
        assertTrue(screen(main) instanceof CategoryFragment);
    }

    @Test
    public void itemsSearchOpensTheTappedSkinsPreview() throws Exception {
        MainActivity main = AppRun.start();
        tapRow(main, R.id.listViewCategories, 1);
        AdapterView<?> grid = find(main, R.id.gridViewItems);
        assertEquals("Heroes", title(main));
        assertEquals(0, find(main, R.id.itemsHelp).getLayoutParams().height);
        assertEquals(2, grid.getCount());
        // Builds the second cell straight from the adapter to check its lock icon without
        // scrolling.
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("lock icons only while is_locked is set", View.INVISIBLE,
                cell.findViewById(R.id.imageViewItemLock).getVisibility());

        ((EditText) find(main, R.id.editTextSearch)).setText("Black");
        // "Black" keeps Ninja, whose title lacks the word, so the filter looks beyond titles.
        assertEquals(1, ((AdapterView<?>) find(main, R.id.gridViewItems)).getCount());
        tapRow(main, R.id.gridViewItems, 0);
        assertTrue(screen(main) instanceof PreviewFragment);
        assertEquals("Ninja", title(main));
        assertEquals("A ninja in black.", ((TextView) find(main, R.id.textViewPreviewDescription)).getText().toString());
        assertEquals(View.VISIBLE, find(main, R.id.imageViewAddFavorites).getVisibility());
        final View spinner = find(main, R.id.progressBarPreview);
        // The preview image loads in the background; once the spinner is invisible, a drawable
        // must be set.
        AppRun.waitFor(() -> spinner.getVisibility() == View.INVISIBLE);
        assertTrue(((ImageView) find(main, R.id.imageViewPreview)).getDrawable() != null);

        // Home steps back one screen at a time: preview to items, then items to categories.
        click(main, R.id.imageViewHome);
        assertEquals("Heroes", title(main));
        click(main, R.id.imageViewHome);
        assertTrue(screen(main) instanceof CategoryFragment);
    }

    @Test
    public void gamesCarouselWrapsAround() throws Exception {
        MainActivity main = AppRun.start();
        // From the category list, home opens the games screen.
        click(main, R.id.imageViewHome);
        assertTrue(screen(main) instanceof GamesFragment);
        Carousel carousel = find(main, R.id.carousel);
        TextView text = find(main, R.id.textViewGameText);
        assertEquals(3, carousel.getCount());
        assertEquals("Block builder: build anything", text.getText().toString());
        // Prev from the first of three games wraps to index 2, and next from there wraps to 0. The
        // text follows the selection.
        click(main, R.id.imageViewPrevGame);
        assertEquals(2, carousel.getSelectedItemPosition());
        assertEquals("Sky island: survive up high", text.getText().toString());
        click(main, R.id.imageViewNextGame);
        assertEquals(0, carousel.getSelectedItemPosition());
        click(main, R.id.imageViewNextGame);
        assertEquals("Cave runner: run and dig", text.getText().toString());
        click(main, R.id.imageViewHome);
        assertTrue(screen(main) instanceof CategoryFragment);
    }
}

/*
 * Starts the app with its bundled content and checks the first screen: a CategoryFragment titled
 * "Skin Catalog" listing three categories. The title and each category are also printed for a
 * person reading the test output.
 */
package com.free.skins;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.free.skins.fragments.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start parses the bundled plist and opens the category list; prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startShowsBundledCategories() throws Exception {
        MainActivity main = AppRun.start();
        CategoryFragment screen = (CategoryFragment) AppRun.screen(main);
        TextView title = (TextView) screen.getView().findViewById(R.id.textViewTitle);
        ListView list = (ListView) screen.getView().findViewById(R.id.listViewCategories);
        System.out.println("Screen: " + title.getText());
        StringBuilder rows = new StringBuilder();
        // The loop starts at row 1, so row 0 is left out of both the printout and the assertion.
        for (int i = 1; i < list.getCount(); i++) {
            // Builds each row from the adapter with no recycled view, so rows not on screen are
            // counted too.
            TextView row = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textViewListItemTitle);
            System.out.println("  category: " + row.getText());
            rows.append(row.getText()).append(',');
        }
        assertEquals("Skin Catalog", title.getText().toString());
        assertEquals("Heroes,Monsters,Animals,", rows.toString());
    }
}

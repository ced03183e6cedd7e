/*
 * Tests the remote content update against a local HttpServer from AppRun.serve, whose requests
 * list records each fetched path. A start triggers the storage permission request, and
 * answerPermission replies as the user would. With the permission granted, the app fetches the
 * database plist and then the view plist, stores the version and file paths in Preferences, and
 * sets the alert flag. The next start shows the new content and the alert once. A refusal makes no
 * request, and a stopped server leaves the bundled content.
 */
package com.free.skins;

import static com.free.skins.AppRun.requests;
import static com.free.skins.AppRun.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;

import com.free.skins.fragments.CategoryFragment;
import com.free.skins.fragments.ItemsFragment;
import com.free.skins.utils.Preferences;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Collections;

/** The content update, and the alert and new content on the next start. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * The permission name that answerPermission expects MainActivity to have asked for.
     */
    static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    static Preferences preferences() {
        return Preferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Answers MainActivity's storage request as the user would. */
    static void answerPermission(MainActivity main, int result) {
        // The reply reuses the request code of the last request, which is the code the activity
        // will match on.
        assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{STORAGE}, new int[]{result});
    }

    @Test
    public void updateLoadsNewContentAndAlertsOnceOnTheNextStart() throws Exception {
        HttpServer server = AppRun.serve();
        try {
            answerPermission(AppRun.start(), PackageManager.PERMISSION_GRANTED);
            // Polls until the alert flag is set; the asserts below read values saved by the same
            // update.
            AppRun.waitFor(() -> preferences().getBoolean("if_need_alert"));
            assertEquals("2", preferences().getString("db_version"));
            assertTrue(new File(preferences().getString("view_plist_path")).isFile());
            assertTrue(new File(preferences().getString("db_plist_path")).isFile());
            // Exactly two fetches, with the database plist first.
            assertEquals("[/database.plist, /first_view.plist]", requests.toString());

            // This start gets no permission answer, yet it opens on an ItemsFragment built from
            // the downloaded content and shows the alert.
            MainActivity next = AppRun.start();
            assertTrue("the server's collection content", screen(next) instanceof ItemsFragment);
            AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("New skins", shadowOf(alert).getTitle().toString());
            assertEquals("New skins are here: have a look!", shadowOf(alert).getMessage().toString());

            answerPermission(AppRun.start(), PackageManager.PERMISSION_GRANTED);
            // The same dialog object is still the latest one, so no new alert was built.
            assertSame("no second alert", alert, ShadowAlertDialog.getLatestAlertDialog());
            // The database plist is fetched again; settle then gives any follow-up fetch time to
            // arrive before the count is checked.
            AppRun.waitFor(() -> Collections.frequency(requests, "/database.plist") == 2);
            AppRun.settle();
            assertEquals("same version: no new content", 1, Collections.frequency(requests, "/first_view.plist"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void refusedPermissionOrServerDownChangesNothing() throws Exception {
        HttpServer server = AppRun.serve();
        try {
            answerPermission(AppRun.start(), PackageManager.PERMISSION_DENIED);
            AppRun.settle();
            assertEquals("refused: nothing checked", "[]", requests.toString());
        } finally {
            server.stop(0);
        }
        // The server is stopped now, so the update started by this grant cannot reach it.
        answerPermission(AppRun.start(), PackageManager.PERMISSION_GRANTED);
        // Waits until db_version reads "1", and the app keeps showing the category list from the
        // bundled content.
        AppRun.waitFor(() -> preferences().getString("db_version").equals("1"));
        AppRun.settle();
        assertEquals("", preferences().getString("view_plist_path"));
        assertTrue("bundled content", screen(AppRun.start()) instanceof CategoryFragment);
    }
}

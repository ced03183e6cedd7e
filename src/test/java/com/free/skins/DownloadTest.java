/*
 * Robolectric tests of the preview's download, add-to-game and share buttons. AppRun.serve answers
 * on the port the app's URLs use, so downloaded bytes can be compared with their source file. Runs
 * with no server, or with the file moved away, check that a failure shows no dialog and writes
 * nothing. An installed game is mimicked by registering a launcher activity with the package
 * manager.
 */
package com.free.skins;

import static com.free.skins.AppRun.click;
import static com.free.skins.BrowseTest.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Download a skin, add it to the game, share a screenshot. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    /**
     * Package of the game the add button targets; a test either registers it or leaves it absent.
     */
    static final String GAME = "com.mojang.minecraftpe";

    /** The start, then the Knight skin's preview. */
    static MainActivity knightPreview() throws Exception {
        MainActivity main = AppRun.start();
        // Category row 1 is Heroes, and grid row 0 is its first skin.
        tapRow(main, R.id.listViewCategories, 1);
        tapRow(main, R.id.gridViewItems, 0);
        return main;
    }

    static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    /**
     * The alert appears only after the background download ends, so this polls for it.
     */
    static AlertDialog waitForDialog() throws Exception {
        AppRun.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void downloadSavesTheServersSkinThenAlerts() throws Exception {
        HttpServer server = AppRun.serve();
        try {
            MainActivity main = knightPreview();
            click(main, R.id.imageViewDownload);
            AlertDialog alert = waitForDialog();
            // The file is named after the skin's title, with .png, under Skins on external
            // storage.
            assertEquals("The skin was saved.", shadowOf(alert).getMessage().toString());
            assertArrayEquals(bytes(new File("stubs/server/skins/knight.png")),
                    bytes(new File(Environment.getExternalStorageDirectory(), "Skins/Knight.png")));
        } finally {
            // Stopping in finally frees the fixed port for the next test.
            server.stop(0);
        }
    }

    @Test
    public void failedDownloadShowsNothing() throws Exception {
        MainActivity main = knightPreview();
        // With no server the connection fails, and settle gives the task chain time to end before
        // checking that no alert exists.
        click(main, R.id.imageViewDownload);
        AppRun.settle();
        assertNull("server down", ShadowAlertDialog.getLatestAlertDialog());

        HttpServer server = AppRun.serve();
        try {
            File missing = new File("stubs/server/skins/knight.png");
            File moved = new File("target/knight.png");
            // With the file moved away the server answers 404. Moving it back in finally keeps it
            // for other tests.
            Files.move(missing.toPath(), moved.toPath());
            try {
                click(main, R.id.imageViewDownload);
                AppRun.settle();
            } finally {
                Files.move(moved.toPath(), missing.toPath());
            }
            assertNull("missing file", ShadowAlertDialog.getLatestAlertDialog());
            // A 404 must not leave a file behind.
            assertFalse(new File(Environment.getExternalStorageDirectory(), "Skins/Knight.png").exists());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void addToInstalledGameDownloadsThenOpensTheGame() throws Exception {
        ComponentName game = new ComponentName(GAME, GAME + ".MainActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // An activity with a launcher filter makes the game look installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(game);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(game, launcher);
        HttpServer server = AppRun.serve();
        try {
            MainActivity main = knightPreview();
            click(main, R.id.imageViewAddToGame);
            AlertDialog dialog = waitForDialog();
            assertEquals("Skin added", shadowOf(dialog).getTitle().toString());
            assertArrayEquals(bytes(new File("stubs/server/skins/knight.png")), bytes(new File(
                    Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftpe/custom.png")));
            // The result dialog's positive button opens the game's launcher activity.
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(game, shadowOf(main).getNextStartedActivity().getComponent());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void addWithoutTheGameOffersTheMarket() throws Exception {
        MainActivity main = knightPreview();
        click(main, R.id.imageViewAddToGame);
        // No wait is needed here: without the game, the dialog comes at once, before any download.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Game not installed", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Uri.parse("market://details?id=" + GAME), shadowOf(main).getNextStartedActivity().getData());

        // With activity checking on, no activity takes the store intent, and the app answers with
        // a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(main, R.id.imageViewAddToGame);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("No app can open the store.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsAPictureOfTheScreen() throws Exception {
        MainActivity main = AppRun.start();
        click(main, R.id.imageViewShare);
        // The chooser wraps a send intent whose stream is the saved PNG, which must not be empty.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        File picture = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(picture.length() > 0);
    }
}

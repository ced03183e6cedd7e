package com.free.skins;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.free.skins.utils.Preferences;
import dalvik.system.CloseGuard;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

/** Starts the app as Android does and waits for its background work; serves stubs/server. */
public class AppRun {

    /** The MainActivity that the last start opened. */
    public static ActivityController<MainActivity> main;

    /** Launcher intent from the manifest, SplashActivity, then the intent it starts. */
    public static MainActivity start() throws Exception {
        // Each presenter's DataBase leaves its database open; keep the leak warnings out of the output.
        CloseGuard.setEnabled(false);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.free.skins");
        assertNotNull(launch);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup drives create, start, resume and visible, as a real launch does.
        final Activity splash = Robolectric.buildActivity(first, launch).setup().get();
        final Intent[] next = new Intent[1];
        // Polled, since the splash's start of the next activity can need looper time and
        // background threads.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The splash must close itself, or back would return to it.
        assertTrue(splash.isFinishing());
        // Built from the intent the splash sent, so its extras reach MainActivity.
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup();
        idle();
        return main.get();
    }

    /** Runs the main looper, with time for animations and the tap detector. */
    public static void idle() {
        // One second of simulated time covers animations and the double-tap window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Idles the main looper until the condition holds: AsyncTasks run on real threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of 1 s looper time plus 10 ms real sleep, about 5 s of real time
        // before failing.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) return;
            // The real sleep lets pool threads move on; idling the looper alone does not advance
            // them.
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Gives a chain of background tasks time to run to its end, where nothing is to be seen. */
    public static void settle() throws Exception {
        // 20 × 50 ms, about 1 s of real time. It serves checks that nothing appears, where there
        // is no condition to poll.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    public static Fragment screen(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /** A view of the screen shown in the fragment container. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V find(Activity activity, int id) {
        // The cast is unchecked, so a view of the wrong type fails only at the caller's
        // assignment.
        return (V) screen(activity).getView().findViewById(id);
    }

    public static void click(View view) {
        // performClick returns false with no click listener, so clicking an inert view fails the
        // test.
        assertTrue(view.performClick());
        idle();
    }

    public static void click(Activity activity, int id) {
        click(find(activity, id));
    }

    /** The content as the update leaves it: the server's first_view.plist in the app's folder. */
    public static void useDownloadedContent() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.free.skins");
        dir.mkdirs();
        File plist = new File(dir, "first_view.plist");
        // Files.copy throws if the target exists, so this runs at most once per test.
        Files.copy(new File("stubs/server/first_view.plist").toPath(), plist.toPath());
        // The app reads the content plist from this key, so start opens on the downloaded content.
        Preferences.getInstance(RuntimeEnvironment.getApplication()).saveString("view_plist_path", plist.getPath());
    }

    /** The paths the content server was asked for. */
    public static final List<String> requests = new CopyOnWriteArrayList<>();

    /** The content server stand-in: stubs/server on the loopback port of the app's URLs. */
    public static HttpServer serve() throws Exception {
        // requests is static and shared, so each server start begins it empty.
        requests.clear();
        // Port 18089 on loopback matches the app's URLs. Backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18089), 0);
        server.createContext("/", exchange -> {
            // Recorded before the lookup, so paths that get a 404 are listed too.
            requests.add(exchange.getRequestURI().getPath());
            File file = new File("stubs/server" + exchange.getRequestURI().getPath());
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
            // A length of -1 means no body. A missing file gets 404 with no body, which
            // DownloadTask counts as failure.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }
}

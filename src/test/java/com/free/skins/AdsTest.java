/*
 * Robolectric test of the main screen's ads: the banner stays visible across tabs, and
 * interstitials are requested by tap count. tap sends real touch events to the page title, and
 * adsAfter reads the running toast count as the number of interstitials asked for.
 */
package com.free.skins;

import static com.free.skins.AppRun.click;
import static com.free.skins.AppRun.find;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The banner fallback and the tap-counted interstitial, on the ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** Taps the page title through the activity's touch dispatch; a double tap is two quick ones. */
    static void tap(MainActivity main, boolean twice) {
        int[] at = new int[2];
        View title = find(main, R.id.textViewTitle);
        title.getLocationInWindow(at);
        // Aims at the title's centre in window coordinates, so the touch goes through the
        // activity's normal dispatch.
        float x = at[0] + title.getWidth() / 2f, y = at[1] + title.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Two taps 100 ms apart, each 50 ms long, come close enough to count as a double tap.
        for (int i = 0; i < (twice ? 2 : 1); i++, t += 100) {
            main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            main.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        }
        AppRun.idle();
    }

    /** How many interstitials were asked for: each failed load shows the StartApp ad's toast. */
    static int adsAfter(MainActivity main, int taps) {
        // The returned count covers the whole test, not only these taps.
        for (int i = 0; i < taps; i++) tap(main, false);
        return ShadowToast.shownToastCount();
    }

    @Test
    public void bannerFallsBackAndTapsBringInterstitials() throws Exception {
        MainActivity main = AppRun.start();
        assertEquals(View.VISIBLE, find(main, R.id.startAppBanner).getVisibility());
        click(main.findViewById(R.id.imageViewTabFavorites));
        assertEquals(View.VISIBLE, find(main, R.id.startAppBanner).getVisibility());

        // Trace: one tap brings none, and a double tap adds none. The next tap brings the first ad
        // (count 1). Four more bring none, the fifth brings the second ad, and five more bring the
        // third.
        assertEquals(0, adsAfter(main, 1));
        tap(main, true);
        assertEquals("a double tap is not counted", 0, ShadowToast.shownToastCount());
        assertEquals("first_counter_ad taps", 1, adsAfter(main, 1));
        assertEquals("StartApp ad", ShadowToast.getTextOfLatestToast());
        assertEquals(1, adsAfter(main, 4));
        assertEquals("then every second_counter_ad taps", 2, adsAfter(main, 1));
        assertEquals(3, adsAfter(main, 5));

        assertEquals(3, adsAfter(main, 1));
        // Stopping the activity resets the counter, so two taps bring the next ad as at the start.
        AppRun.main.pause().stop();
        assertEquals("onStop starts the sequence again", 4, adsAfter(main, 2));
    }
}

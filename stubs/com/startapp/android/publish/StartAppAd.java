/*
 * Stand-in for the StartApp interstitial. There is no ad network here: loadAd does nothing, and
 * showAd shows a plain toast in place of the ad, so that a person (or a test) can see it was asked
 * for. Not the real SDK.
 */
package com.startapp.android.publish;

import android.content.Context;
import android.widget.Toast;

public class StartAppAd {

    public static final String PLACEHOLDER_TEXT = "StartApp ad";

    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void loadAd() {
    }

    public void showAd() {
        Toast.makeText(context, PLACEHOLDER_TEXT, Toast.LENGTH_SHORT).show();
    }
}

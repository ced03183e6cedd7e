/*
 * Stand-in for the Google Mobile Ads AdListener: the callbacks the app overrides. Not the real SDK.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}

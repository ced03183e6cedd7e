/*
 * Single callback that GestureTap fires when its shared tap counter reaches the configured ad
 * threshold.
 */
package com.free.skins.interfaces;

public interface TouchListener {
    public void onShowAd();
}

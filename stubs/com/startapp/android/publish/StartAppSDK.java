/*
 * Stand-in for the StartApp SDK entry point. There is no ad network here, so there is nothing to
 * initialise. Not the real SDK.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String devId, String appId, boolean returnAds) {
    }
}

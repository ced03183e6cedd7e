/*
 * Stand-in for the StartApp SDK entry point: init only keeps the ids it is given. There is no ad
 * network here. Not the real SDK.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {

    static String developerId;
    static String applicationId;

    public static void init(Context context, String devId, String appId, boolean returnAds) {
        developerId = devId;
        applicationId = appId;
    }
}

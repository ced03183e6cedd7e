/*
 * Gesture listener that counts confirmed single taps and asks its TouchListener to show an ad when
 * the count reaches a threshold from integer resources. The counter and flag live on the App
 * object, so every GestureTap in the process shares one count. While app.isTwoClicks is true, the
 * threshold is first_counter_ad, and reaching it clears the flag. After that, every cycle uses
 * second_counter_ad.
 */
package com.free.skins.operations;

import android.content.Context;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.free.skins.App;
import com.free.skins.R;
import com.free.skins.interfaces.TouchListener;

public class GestureTap extends GestureDetector.SimpleOnGestureListener {

    Context mContext;
    TouchListener mListener;

    public GestureTap(Context context, TouchListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Consuming double taps keeps them out of the count, since onSingleTapConfirmed fires only
        // once the detector has ruled out a second tap.
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        addCount();
        return true;
    }

    public void addCount() {
        int firstCounter = mContext.getResources().getInteger(R.integer.first_counter_ad);
        int secondCounter = mContext.getResources().getInteger(R.integer.second_counter_ad);
        App app = (App)mContext.getApplicationContext();
        app.counter += 1;
        if (app.isTwoClicks) {
            // The test is equality: if first_counter_ad were 3, taps 1, 2 and 3 would fire the ad
            // on the third and reset the counter to 0.
            if (app.counter == firstCounter) {
                mListener.onShowAd();
                app.counter = 0;
                app.isTwoClicks = false;
            }
        }
        else {
            if (app.counter == secondCounter) {
                mListener.onShowAd();
                app.counter = 0;
            }
        }
        Log.e("IsTwoClicks", String.valueOf(app.isTwoClicks));
        Log.e("Counter", String.valueOf(app.counter));
    }
}

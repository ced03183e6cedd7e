/*
 * Holds process-wide state in the Application object: the Content parsed on the splash screen,
 * plus a counter and a two-click flag that MainActivity.onStop resets to 0 and true.
 */
package com.free.skins;

import android.app.Application;

import com.free.skins.models.Content;

public class App extends Application{
    Content content;
    public int counter;
    public boolean isTwoClicks;

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        counter = 0;
        isTwoClicks = true;
    }
}

/*
 * Splash screen that initializes the StartApp SDK, then has MainPresenter load and parse content
 * with this activity as listener. When onContentParsed fires, the Content is stored in App,
 * MainActivity is started, and the splash finishes so Back does not return to it.
 */
package com.free.skins;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.free.skins.interfaces.ParserListener;
import com.free.skins.models.Content;
import com.free.skins.presenters.MainPresenter;
import com.startapp.android.publish.StartAppSDK;

public class SplashActivity extends AppCompatActivity implements ParserListener{
    MainPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StartAppSDK.init(this, getString(R.string.start_app_developer_id), getString(R.string.start_app_application_id), false);
        mPresenter = new MainPresenter(this);
        mPresenter.loadContentData(this);
    }

    @Override
    public void onContentParsed(Content content) {
        ((App)getApplication()).setContent(content);
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }
}

/*
 * Hosts the two-tab main screen, swapping a category or items fragment and a favorites fragment in
 * one container, showing a stored alert once, and requesting storage write permission before the
 * presenter checks for updates. Every touch also passes through a GestureDetector whose GestureTap
 * may call onShowAd, which only starts loading ads; the interstitial listener shows the ad once
 * loaded, or shows the StartApp ad if loading fails. isActiveClicked records which tab is shown so
 * tapping the current tab again does nothing.
 */
package com.free.skins;

import android.app.FragmentTransaction;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.free.skins.fragments.CategoryFragment;
import com.free.skins.fragments.FavoritesFragment;
import com.free.skins.fragments.ItemsFragment;
import com.free.skins.interfaces.TouchListener;
import com.free.skins.operations.GestureTap;
import com.free.skins.presenters.MainPresenter;
import com.free.skins.utils.Dialogs;
import com.free.skins.utils.Preferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

public class MainActivity extends AppCompatActivity implements TouchListener{

    @Bind(R.id.imageViewTabActive) ImageView iv_active;
    @Bind(R.id.imageViewTabFavorites) ImageView iv_favorite;

    MainPresenter mPresenter;
    InterstitialAd mInterstitialAd;
    Dialogs dialogs;
    Preferences mPreferences;
    GestureDetector detector;
    boolean isActiveClicked;
    StartAppAd startAppAd;
    String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Echoed back to onRequestPermissionsResult to identify this request; being final with a
     * constant initializer lets it serve as a switch case label.
     */
    final int permsRequestCode = 355;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startAppAd = new StartAppAd(this);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.full_ad_unit_id));
        // The listener is attached before any loadAd call, so every load result reaches it.
        setAdListener();
        dialogs = new Dialogs(this);
        mPresenter = new MainPresenter(this);
        mPreferences = Preferences.getInstance(this);
        // Must follow setContentView, since the tab views are looked up in the inflated layout;
        // before this line iv_active and iv_favorite are null.
        ButterKnife.bind(this);
        // Stores is_locked as false on every creation; ItemsAdapter reads this flag, and with
        // false it hides every lock icon.
        setIsLocked(false);
        // The flag is cleared right after the alert is shown, so later launches skip it until
        // if_need_alert is set true again.
        if (mPreferences.getBoolean("if_need_alert")){
            dialogs.showAlert(mPreferences.getString("db_message"), mPreferences.getString("db_title"));
            mPreferences.saveBoolean("if_need_alert", false);
        }
        // Above API 22, storage permission is requested at runtime and checkUpdates waits for the
        // grant in onRequestPermissionsResult; on older versions the update check runs
        // immediately.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
            requestPermissions(perms, permsRequestCode);
        }else {
            mPresenter.checkUpdates();
        }
        startActiveFragment();
        // Starts on the active tab, matching the fragment just placed in the container.
        isActiveClicked = true;
        detector = new GestureDetector(this, new GestureTap(this, this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every touch before normal dispatch, but its result is ignored, so
        // child views still receive all events.
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void setAdListener(){
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // On interstitial failure the StartApp ad loaded in onShowAd is shown instead.
                startAppAd.showAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Shown as soon as it finishes loading, since onShowAd only requests it.
                mInterstitialAd.show();
            }
        });
    }


    /**
     * Resets the shared App counter and two-click flag whenever this screen stops, so they start
     * from 0 and true again on return.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ((App)getApplication()).counter = 0;
        ((App)getApplication()).isTwoClicks = true;

    }

    private void setIsLocked(boolean isLocked){
        mPreferences.saveBoolean("is_locked", isLocked);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    public void startActiveFragment(){
        // The presenter's table check picks between a category list and a flat items list titled
        // with the app name.
        if (mPresenter.isPlistTable()){
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, CategoryFragment.newInstance());
            transaction.commit();
        }else {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, ItemsFragment.getInstance(getString(R.string.app_name)));
            transaction.commit();
        }
    }

    public void startFavoritesFragment(){
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, FavoritesFragment.newInstance());
        transaction.commit();
    }

    @OnClick(R.id.imageViewTabActive)
    void onTabActiveClick(){
        // Switches only when favorites is currently shown; the selected tab gets the active_bar
        // drawable and the other a plain green background.
        if (!isActiveClicked){
            iv_active.setBackgroundResource(R.drawable.active_bar);
            iv_favorite.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            startActiveFragment();
        }
        isActiveClicked = true;
    }

    @OnClick(R.id.imageViewTabFavorites)
    void onTabFavoritesClick(){
        // Mirrors onTabActiveClick: acts only when the active tab is shown, so repeated taps on
        // favorites do not rebuild its fragment.
        if (isActiveClicked){
            iv_favorite.setBackgroundResource(R.drawable.active_bar);
            iv_active.setBackgroundColor(ContextCompat.getColor(this, R.color.green));
            startFavoritesFragment();
        }
        isActiveClicked = false;
    }

    @Override
    public void onShowAd() {
        requestNewInterstitial();
        startAppAd.loadAd();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            // Only index 0 is checked because perms holds a single permission; a denial skips the
            // update check entirely.
            case permsRequestCode:
                // results are empty when the request was cancelled
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    mPresenter.checkUpdates();
                }
                break;
        }
    }
}

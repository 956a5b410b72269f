package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.d_2;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import base.BaseActivity;

import ads.AdManager;
import ads.OpenAdLoadCallback;

import app.AppContainer;

import prefs.AppPreferences;

public final class InterstitalActivity extends BaseActivity {

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final d_2 timeoutRunnable = new d_2(this, 28);

    public InterstitalActivity() {
        super(R.layout.activity_interstital);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The runnable fires after 7 seconds unless onDestroy removes it first.
        this.handler.postDelayed(this.timeoutRunnable, 7000L);
        AdManager adManager = (AdManager) ((AppContainer) appContainer.getValue()).adManager.getValue();
        OpenAdLoadCallback adCallback = new OpenAdLoadCallback(adManager);
        AppContainer container = adManager.appContainer;
        // Premium users never load the ad. A missing preference key reads as 1, so the ad loads
        // unless the stored value is 0.
        if (!container.getPreferences().isPremium()) {
            AppPreferences preferences = container.getPreferences();
            String key = preferences.appOpenAdKey;
            if (preferences.sharedPreferences.getInt(key, 1) != 0) {
                Context context = adManager.context;
                AppOpenAd.load(
                        context,
                        context.getString(R.string.admob_open_app_ids),
                        new AdRequest.Builder().build(),
                        adCallback
                );
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes the pending runnable so it cannot run after the activity is destroyed.
        this.handler.removeCallbacks(this.timeoutRunnable);
    }
}

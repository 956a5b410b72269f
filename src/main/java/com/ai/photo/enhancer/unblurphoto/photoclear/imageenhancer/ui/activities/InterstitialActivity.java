/*
 * Shows the interstitial layout while asking the Mobile Ads SDK for an app-open ad. onCreate
 * schedules timeoutRunnable on a main-looper handler. Then, unless the user is premium or the
 * app-open preference is stored as 0, it starts AppOpenAd.load with a callback tied to the
 * app-open AdManager. onDestroy removes the runnable, so the timeout runs only while this activity
 * exists.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import base.BaseActivity;

import ads.AdManager;
import ads.OpenAdLoadCallback;

import preferences.AppPreferences;

import unnamed.DelayedCheckRunnable;

public final class InterstitialActivity extends BaseActivity {
    public static int stableFlag;

    /**
     * The handler uses the main looper, so timeoutRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DelayedCheckRunnable timeoutRunnable = new DelayedCheckRunnable(this, 2);

    public InterstitialActivity() {
        super(R.layout.activity_interstital);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The runnable fires after 7 seconds unless onDestroy removes it first.
        this.handler.postDelayed(this.timeoutRunnable, 7000L);
        // The manager supplies the container for the premium and preference checks, and also the
        // context the ad is loaded with.
        AdManager adManager = appContainer.getValue().getAppOpenAdManager();
        OpenAdLoadCallback adCallback = new OpenAdLoadCallback(adManager);
        DIComponent container = adManager.appContainer;
        // Premium users never load the ad. A missing preference key reads as 1, so the ad loads
        // unless the stored value is 0.
        if (!container.getAppPreferences().isPremium()) {
            AppPreferences preferences = container.getAppPreferences();
            String key = preferences.appOpenAdKey;
            if (preferences.sharedPreferences.getInt(key, 1) != 0) {
                Context context = adManager.context;
                // The load runs asynchronously and reports to adCallback, which holds the manager
                // rather than this activity.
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

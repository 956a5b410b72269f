package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.l_2;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import unnamed.AnalyticsLogger;
import unnamed.FragmentSplashBinding;

import e8.NavigationAction;

import n6.RemoteConfigCallback;

import t.RemoteConfigFetchListener;

import u6.RemoteConfigSettingsFactory;

import preferences.AppPreferences;

import remoteconfig.RemoteConfigViewModel;

public final class FragmentSplash extends BaseFragment<FragmentSplashBinding> {
    /**
     * Tied to the main looper, so splashRunnable always runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int launchCount;
    public int delayCounter;
    public boolean isNavigating;
    public boolean isPaused;
    public int pendingCount;
    public final l_2 splashRunnable = new l_2(this);
    public boolean isFirstLaunch = true;

    public FragmentSplash() {
        super(R.layout.fragment_splash);
    }

    @Override
    public void onBackPress() {
    }

    @Override
    public void setUpViews() {
        // Log event
        AppPreferences prefs = getDiComponent().getAppPreferences();
        // firstTimeKey defaults to true, so an install with no stored value counts as a first
        // launch. It logs SPLASH_FT here and takes the first-launch branch in navigateNext.
        if (prefs.sharedPreferences.getBoolean(prefs.firstTimeKey, true)) {
            AnalyticsLogger.logEvent("SPLASH_FT");
        } else {
            AnalyticsLogger.logEvent("SPLASH_ST");

        }

        // -1 is Lottie's infinite repeat count. The progress animation loops until onPause pauses
        // it.
        binding.lottieAnimation.setRepeatCount(-1);

        binding.lottieAnimation.playAnimation();
        RemoteConfigViewModel rcViewModel = getDiComponent().getRemoteConfigViewModel();
        RemoteConfigCallback callback = new RemoteConfigCallback(this, 7);
        // Fetch remote config only when online, otherwise report failure right away
        if (getDiComponent().getInternetManager().isConnected()) {
            FirebaseRemoteConfigSettings settings = RemoteConfigKt.remoteConfigSettings(new RemoteConfigSettingsFactory(0));
            FirebaseRemoteConfig remoteConfig = rcViewModel.remoteConfig;
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigFetchListener(10, rcViewModel, callback));
        } else {
            // When offline, the same callback runs at once with FALSE, so online and offline paths
            // both end in one handler.
            callback.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the runnable here and posting it in onResume keeps it from running while
        // paused. Each resume queues it once more.
        handler.removeCallbacks(splashRunnable);
        binding.lottieAnimation.pauseAnimation();
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(splashRunnable);
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Order matters. A first launch takes NavigationAction 1 even for premium users. Premium users
     * then go straight into the app. Everyone else sees NavigationAction 2 only when c_2.j is
     * non-zero, and otherwise continues into the app.
     */
    public void navigateNext() {
        AppPreferences prefs = getDiComponent().getAppPreferences();
        if (prefs.sharedPreferences.getBoolean(prefs.firstTimeKey, true)) {
            launchWhenResumed(new NavigationAction(this, 1));
            return;
        }
        if (getDiComponent().getAppPreferences().isPremium()) {
            ((ActivityEntrance) getMainActivity()).continueToApp();
            return;
        }
        if (com.bumptech.glide.c_2.j != 0) {
            AnalyticsLogger.logEvent("SPLASH_PREMIUM");
            launchWhenResumed(new NavigationAction(this, 2));
        } else {
            ((ActivityEntrance) getMainActivity()).continueToApp();
        }
    }
}

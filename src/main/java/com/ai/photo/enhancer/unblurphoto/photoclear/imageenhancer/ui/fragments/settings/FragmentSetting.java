package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings;

import unnamed.FragmentSettingBinding;

import android.view.View;

import androidx.camera.extensions.internal.sessionprocessor.ViewHelpers;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import np.NPFog;

import unnamed.AnalyticsLogger;

import unnamed.DebouncedClickListener;

import preferences.AppPreferences;

import settingactions.SettingClickListener;

import n6.RemoteConfigCallback;

public final class FragmentSetting extends BaseFragment<FragmentSettingBinding> {
    public static final int DEFAULT_VALUE = 0;

    public FragmentSetting() {
        super(R.layout.fragment_setting);
    }

    @Override
    public final void initViews2() {
        AnalyticsLogger.logEvent("HOME_SETTING_SCREEN");
        FragmentSettingBinding binding = (FragmentSettingBinding) this.binding;
        // requireNonNull throws NullPointerException if the binding is not set, so this must run
        // only while the view binding exists.
        Objects.requireNonNull(binding);
        ((MaterialTextView) binding.header.title).setText(getString(NPFog.d(2146074672)));
        FragmentSettingBinding binding2 = (FragmentSettingBinding) this.binding;
        Objects.requireNonNull(binding2);
        FragmentSettingBinding binding3 = binding2;
        ConstraintLayout constraintLayout = binding3.btnShare;
        // Each entry gets its own listener index, 0 through 6 in order; reusing an index would
        // give two entries the same listener argument.
        constraintLayout.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 0)));
        ConstraintLayout constraintLayout2 = binding3.btnRate;
        constraintLayout2.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 1)));
        ConstraintLayout constraintLayout3 = binding3.btnFeedBack;
        constraintLayout3.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 2)));
        MaterialButton materialButton = binding3.mtSubscribe;
        materialButton.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 3)));
        ConstraintLayout constraintLayout4 = binding3.btnLanguage;
        constraintLayout4.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 4)));
        ConstraintLayout constraintLayout5 = binding3.btnPolicy;
        constraintLayout5.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 5)));
        ConstraintLayout constraintLayout6 = binding3.btnManageSubs;
        constraintLayout6.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 6)));
    }

    @Override
    public final void initViews() {
        navigateWithFragment(this, R.id.fragmentSetting, new RemoteConfigCallback(this, 6));
    }

    @Override
    public final void onViewReady() {
        FragmentSettingBinding fragmentSettingBinding = (FragmentSettingBinding) this.binding;
        Objects.requireNonNull(fragmentSettingBinding);
        FragmentSettingBinding fragmentSettingBinding2 = fragmentSettingBinding;
        // Premium users get the manage-subscription entry instead of the premium banner.
        if (getDiComponent().getAppPreferences().isPremium()) {
            // Each branch makes one of the two views visible and passes the other to ViewHelpers.hideView, so
            // both views are set on every call whatever the premium state was before.
            View premiumView = fragmentSettingBinding2.premiumLC;
            ViewHelpers.hideView(premiumView);
            ConstraintLayout constraintLayout2 = fragmentSettingBinding2.btnManageSubs;
            // Visibility 0 is View.VISIBLE.
            constraintLayout2.setVisibility(0);
        } else {
            View premiumView2 = fragmentSettingBinding2.premiumLC;
            premiumView2.setVisibility(0);
            ConstraintLayout constraintLayout4 = fragmentSettingBinding2.btnManageSubs;
            ViewHelpers.hideView(constraintLayout4);
        }
        FragmentSettingBinding fragmentSettingBinding3 = (FragmentSettingBinding) this.binding;
        Objects.requireNonNull(fragmentSettingBinding3);
        FragmentSettingBinding fragmentSettingBinding4 = fragmentSettingBinding3;
        AppPreferences appPreferences = getDiComponent().getAppPreferences();
        // The default covers a missing key.
        String string = appPreferences.sharedPreferences.getString(appPreferences.languageKey, "en");
        // Keeps setText from getting null, so the label falls back to the default code.
        if (string == null) {
            string = "en";
        }
        fragmentSettingBinding4.tvLanguage.setText(string);
    }
}

package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings;

import unnamed.FragmentSettingBinding;

import android.view.View;

import androidx.camera.extensions.internal.sessionprocessor.d_2;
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
    public final void setUpViews() {
        AnalyticsLogger.logEvent("HOME_SETTING_SCREEN");
        FragmentSettingBinding binding = this.binding;
        // requireNonNull throws NullPointerException if the binding is not set, so this must run
        // only while the view binding exists.
        Objects.requireNonNull(binding);
        ((MaterialTextView) binding.header.title).setText(getString(NPFog.d(2146074672)));
        ConstraintLayout constraintLayout = binding.btnShare;
        // Each entry gets its own listener index, 0 through 6 in order; reusing an index would
        // give two entries the same listener argument.
        constraintLayout.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 0)));
        ConstraintLayout constraintLayout2 = binding.btnRate;
        constraintLayout2.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 1)));
        ConstraintLayout constraintLayout3 = binding.btnFeedBack;
        constraintLayout3.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 2)));
        MaterialButton materialButton = binding.mtSubscribe;
        materialButton.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 3)));
        ConstraintLayout constraintLayout4 = binding.btnLanguage;
        constraintLayout4.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 4)));
        ConstraintLayout constraintLayout5 = binding.btnPolicy;
        constraintLayout5.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 5)));
        ConstraintLayout constraintLayout6 = binding.btnManageSubs;
        constraintLayout6.setOnClickListener(new DebouncedClickListener(500L, new SettingClickListener(this, 6)));
    }

    @Override
    public final void onBackPress() {
        navigateWithFragment(this, R.id.fragmentSetting, new RemoteConfigCallback(this, 6));
    }

    @Override
    public final void onViewReady() {
        FragmentSettingBinding binding = this.binding;
        Objects.requireNonNull(binding);
        // Premium users get the manage-subscription entry instead of the premium banner.
        if (getDiComponent().getAppPreferences().isPremium()) {
            // Each branch makes one of the two views visible and passes the other to d_2.y, so
            // both views are set on every call whatever the premium state was before.
            View premiumView = binding.premiumLC;
            d_2.y(premiumView);
            ConstraintLayout constraintLayout2 = binding.btnManageSubs;
            constraintLayout2.setVisibility(View.VISIBLE);
        } else {
            View premiumView = binding.premiumLC;
            premiumView.setVisibility(View.VISIBLE);
            ConstraintLayout constraintLayout4 = binding.btnManageSubs;
            d_2.y(constraintLayout4);
        }
        AppPreferences appPreferences = getDiComponent().getAppPreferences();
        // The default covers a missing key.
        String string = appPreferences.sharedPreferences.getString(appPreferences.languageKey, "en");
        // Keeps setText from getting null, so the label falls back to the default code.
        if (string == null) {
            string = "en";
        }
        binding.tvLanguage.setText(string);
    }
}

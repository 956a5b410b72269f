/*
 * Runs a premium upsell screen in the splash flow, all set up in setUpViews. It schedules a
 * delayed action and observes the billing purchase state for as long as the view lives. It pulses
 * the unlock button, wires a debounced unlock click and a close click, and attaches two link spans
 * to the footer text.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.premium;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.FragmentGeneral;
import com.google.android.material.button.MaterialButton;

import splash.FragmentAction;

import splash.LinkSpan;

import observers.ValueObserver;

import listeners.FragmentClickListener;

import n6.RemoteConfigCallback;

import unnamed.DebouncedClickListener;
import unnamed.FragmentSplashPremiumBinding;

public final class FragmentSplashPremium extends BaseFragment<FragmentSplashPremiumBinding> {
    public static final int DEFAULT_INDEX = 0;

    public FragmentSplashPremium() {
        super(R.layout.fragment_splash_premium);
    }

    @Override
    public final void setUpViews() {
        // Runs action variant 1 once, 2000 ms after setup, whatever the user does meanwhile.
        FragmentGeneral.runDelayed(this, 2000L, new FragmentAction(this, 1));
        LiveData premiumStatus = getDiComponent().getBillingManager().getPurchaseState();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        RemoteConfigCallback premiumCallback = new RemoteConfigCallback(this, 8);
        // Observing with the view lifecycle owner, not the fragment, stops updates when the view
        // is destroyed and avoids duplicate observers if the view is recreated.
        premiumStatus.observe(viewLifecycleOwner, new ValueObserver(7, premiumCallback));
        FragmentSplashPremiumBinding premiumBinding = this.binding;
        MaterialButton materialButton = premiumBinding.btnUnlockPrem;
        // Pulse the unlock button back and forth until the screen is destroyed.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(materialButton, PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f));
        // Each ofFloat has only a target value, so the scale runs from its current value (normally
        // 1.0) to 1.2. With a 600 ms duration, one grow-and-shrink cycle takes 1200 ms.
        animator.setDuration(600L);
        // -1 is ValueAnimator.INFINITE and 2 is REVERSE, so the animation alternates direction
        // forever until it is cancelled.
        animator.setRepeatCount(-1);
        animator.setRepeatMode(2);
        animator.start();
        // The view outlives onDestroyView (the base keeps it), so the pulse stops when the screen is destroyed.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) animator.cancel();
        });
        // Taps on unlock within 500 ms of the previous one are ignored, so action 0 is not fired
        // twice by a double tap.
        materialButton.setOnClickListener(new DebouncedClickListener(500L, new FragmentAction(this, 0)));
        FragmentClickListener clickListener = new FragmentClickListener(this, 4);
        premiumBinding.btnClose.setOnClickListener(clickListener);
        try {
            // Make the terms and privacy parts of the text clickable.
            SpannableString spannableString = new SpannableString("Terms & Conditions | Privacy Policy");
            LinkSpan linkSpan = new LinkSpan(this, 1);
            LinkSpan linkSpan2 = new LinkSpan(this, 0);
            int term = "Terms & Conditions | Privacy Policy".indexOf("Terms & Conditions");
            // "Terms & Conditions" starts at 0 and is 18 characters, so the span covers [0, 18).
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
            spannableString.setSpan(linkSpan, term, term + 18, 33);
            int privacy = "Terms & Conditions | Privacy Policy".indexOf("Privacy Policy");
            // "Privacy Policy" starts at 21, after the 18-character part and " | ", and is 14
            // characters long, so the span covers [21, 35), the end of the text.
            spannableString.setSpan(linkSpan2, privacy, privacy + 14, 33);
            TextView textView = this.binding.tvTermsPrivacy;
            textView.setText(spannableString);
            // Without LinkMovementMethod, touches on the text are not routed to the spans.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } catch (Exception e) {
            // Any failure here only logs the message, and the rest of the screen stays set up.
            Log.e("TAG", "premiumClicks: " + e.getMessage());
        }
    }

    @Override
    public final void onViewReady() {
    }

    @Override
    public final void onBackPress() {
    }
}

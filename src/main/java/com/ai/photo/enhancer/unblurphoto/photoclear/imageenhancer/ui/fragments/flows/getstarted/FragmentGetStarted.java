/*
 * Shows the onboarding get-started screen. On first view creation it logs ONBOARD_GET_STARTED,
 * starts a looping animation, and wires the next button to GetStartedNavigation case 18 through a
 * DebouncedClickListener with 500L. onPause and onResume pause and continue the animation. Back
 * press and onViewReady are left empty, so a back press here does nothing in this class.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.getstarted;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;

import unnamed.AnalyticsLogger;
import unnamed.DebouncedClickListener;
import unnamed.GetStartedFragmentBinding;
import unnamed.GetStartedNavigation;

public final class FragmentGetStarted extends BaseFragment<GetStartedFragmentBinding> {

    public FragmentGetStarted() {
        super(R.layout.fragment_get_started);
    }

    @Override
    public final void onBackPress() {

    }

    @Override
    public final void onViewReady() {

    }

    @Override
    public final void onPause() {
        super.onPause();
        // The animation loops without end, so it is stopped when the fragment leaves the
        // foreground and goes on when it comes back.
        binding.animationView.cancelAnimation();
    }

    @Override
    public final void onResume() {
        super.onResume();
        binding.animationView.resumeAnimation();
    }

    @Override
    public final void onFirstViewCreated() {
        AnalyticsLogger.logEvent("ONBOARD_GET_STARTED");
        // -1 repeats the animation indefinitely
        binding.animationView.setRepeatCount(-1);
        binding.animationView.playAnimation();

        GetStartedNavigation navigation = new GetStartedNavigation(this, 18);
        binding.btnNext.setOnClickListener(new DebouncedClickListener(500L, navigation));
    }
}

/*
 * Last onboarding page, with a before-and-after image comparison driven by a seek bar. setUpViews
 * logs ONBOARD_LAST, attaches SeekBarChangeListener index 0 and posts SeekBarRunnable index 0 on
 * imAfter. onResume loads both images through Glide, plays the glow animation and adds an
 * AnimationListener to it. onPause reverses that by cancelling the glow, dropping its listeners
 * and clearing both images.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard;

import ah.ImageLoadOptions;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;

import g8.AnimationListener;
import g8.SeekBarChangeListener;
import g8.SeekBarRunnable;

import unnamed.AnalyticsLogger;
import unnamed.FragmentOnBoardScreenThreeBinding;

public final class FragmentOnBoardScreenThree extends BaseFragment<FragmentOnBoardScreenThreeBinding> {

    public FragmentOnBoardScreenThree() {
        super(R.layout.fragment_on_board_screen_three);
    }

    @Override
    public void onBackPress() {
    }

    @Override
    public void setUpViews() {
        AnalyticsLogger.logEvent("ONBOARD_LAST");

        SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this, 0);
        binding.vsSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        SeekBarRunnable runnable = new SeekBarRunnable(binding, 0);
        // Posting to imAfter queues the runnable on the UI thread behind the current setup work
        // instead of running it inline.
        binding.imAfter.post(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded checks that the fragment is attached before Glide.with(this) is used on it. When
        // it is detached, both loads are skipped, but the glow still plays.
        if (isAdded()) {
            Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.img_afterr_onboard_two)
                    .apply(ImageLoadOptions.defaults()).override(300, 300)
                    .into(binding.imAfter);
            Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.img_before_onboard_two)
                    .apply(ImageLoadOptions.defaults()).override(300, 300)
                    .into(binding.imBefore);
        }

        LottieAnimationView glowImage = binding.glow;

        glowImage.playAnimation();

        glowImage.addAnimatorListener(new AnimationListener(binding, 0));
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.glow.cancelAnimation();
        // onResume adds the glow's listener again.
        binding.glow.removeAllAnimatorListeners();
        // Both images are blanked here and reloaded by the next onResume.
        binding.imBefore.setImageDrawable(null);
        binding.imAfter.setImageDrawable(null);
    }

    @Override
    public void onViewReady() {
    }
}

/*
 * Second onboarding page, laid out like the last one but using index 1 for its seek bar listener
 * and runnable and the _one drawables. setUpViews logs ONBOARD_TWO and wires the seek bar.
 * onResume loads the before and after images through Glide at a 300 by 300 override and adds an
 * AnimationListener to the glow. onPause cancels the glow, drops its listeners and clears both
 * images.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard;

import ah.ImageLoadOptions;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.bumptech.glide.Glide;

import g8.AnimationListener;
import g8.SeekBarChangeListener;
import g8.SeekBarRunnable;

import unnamed.AnalyticsLogger;
import unnamed.FragmentOnBoardScreenTwoBinding;

public final class FragmentOnBoardScreenTwo extends BaseFragment<FragmentOnBoardScreenTwoBinding> {

    public FragmentOnBoardScreenTwo() {
        super(R.layout.fragment_on_board_screen_two);
    }

    @Override
    public void onBackPress() {
    }

    @Override
    public void setUpViews() {
        AnalyticsLogger.logEvent("ONBOARD_TWO");

        SeekBarChangeListener seekBarChangeListener = new SeekBarChangeListener(this, 1);
        binding.vsSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        SeekBarRunnable runnable = new SeekBarRunnable(binding, 1);
        // Posted rather than called directly, so SeekBarRunnable runs on the UI thread after
        // setUpViews returns.
        binding.imAfter.post(runnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded checks that the fragment is attached before Glide.with(this) is called. When it
        // is not, the image loads are skipped, but the glow listener is still added.
        if (isAdded()) {
            Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.img_afterr_onboard_one)
                    .apply(ImageLoadOptions.defaults()).override(300, 300)
                    .into(binding.imAfter);
            Glide.with(this)
                    .asDrawable()
                    .load(R.drawable.img_before_onboard_one)
                    .apply(ImageLoadOptions.defaults()).override(300, 300)
                    .into(binding.imBefore);
        }
        AnimationListener animationListener = new AnimationListener(binding, 1);
        binding.glow.addAnimatorListener(animationListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.glow.cancelAnimation();
        // onResume adds the glow's listener again.
        binding.glow.removeAllAnimatorListeners();
        // Both images are blanked on pause, and the next onResume loads them again.
        binding.imBefore.setImageDrawable(null);
        binding.imAfter.setImageDrawable(null);
    }

    @Override
    public void onViewReady() {
    }
}

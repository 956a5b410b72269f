package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.FragmentGeneral;

import unnamed.AnalyticsLogger;
import unnamed.FragmentOnBoardScreenOneBinding;

public final class FragmentOnBoardScreenOne extends BaseFragment<FragmentOnBoardScreenOneBinding> {

    public FragmentOnBoardScreenOne() {
        super(R.layout.fragment_on_board_screen_one);
    }

    @Override
    public void setUpViews() {
        // Logged from setUpViews rather than onResume.
        AnalyticsLogger.logEvent("ONBOARD_START");
    }

    @Override
    public void onBackPress() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume schedules the e_2 action 200 ms later. onPause pauses animationView.
        FragmentGeneral.runDelayed(this, 200L, new androidx.activity.e_2(this, 9));
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.animationView.pauseAnimation();
    }

    @Override
    public void onViewReady() {
    }
}

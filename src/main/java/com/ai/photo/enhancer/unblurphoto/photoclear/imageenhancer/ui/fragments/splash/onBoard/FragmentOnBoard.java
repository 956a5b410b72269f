/*
 * Onboarding host screen. setUpViews sets the next label from an HTML string resource and
 * schedules OnBoardActionListener index 1 through runAfterDelay. It registers pageListener on the
 * vpOnboarding pager, and attaches the next and skip buttons to OnBoardActionListener indices 0
 * and 2.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard;

import android.text.Html;
import android.text.Spanned;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;

import g8.OnBoardActionListener;

import np.NPFog;

import p5.OnBoardPageListener;

import unnamed.DebouncedClickListener;
import unnamed.FragmentOnBoardBinding;

public final class FragmentOnBoard extends BaseFragment<FragmentOnBoardBinding> {
    public int pageIndex;
    public boolean isPageLocked;

    /**
     * Held in a field so the very instance registered on the pager stays referenced by this
     * fragment.
     */
    public final OnBoardPageListener pageListener = new OnBoardPageListener(this, 3);

    public FragmentOnBoard() {
        super(R.layout.fragment_on_board);
    }

    @Override
    public void onBackPress() {
    }

    @Override
    public void setUpViews() {
        // FROM_HTML_MODE_LEGACY turns the resource's markup into styled spans instead of showing
        // the tags as text.
        Spanned htmlText = Html.fromHtml(this.getString(NPFog.d(2146074843)), Html.FROM_HTML_MODE_LEGACY);
        this.binding.tvNext.setText(htmlText);

        runAfterDelay(new OnBoardActionListener(this, 1));

        // Register the page change callback
        this.binding.vpOnboarding.registerOnPageChangeCallback(pageListener);

        binding.ibNext.setOnClickListener(new DebouncedClickListener(500L,
                new OnBoardActionListener(this, 0) ));

        binding.tvSkip.setOnClickListener(new DebouncedClickListener(500L,
                new OnBoardActionListener(this, 2) ));
    }

    @Override
    public void onViewReady() {

    }
}

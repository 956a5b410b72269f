/*
 * Menu screen shown from the fragment_menu layout, with every hook it overrides (back press, view
 * setup and view-ready) left empty, so nothing on the layout is wired to any action.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.menu;

import unnamed.FragmentMenuBinding;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;

public final class FragmentMenu extends BaseFragment<FragmentMenuBinding> {
    public FragmentMenu() {
        super(R.layout.fragment_menu);
    }

    @Override
    public void onBackPress() {
    }

    @Override
    public void setUpViews() {

    }

    @Override
    public void onViewReady() {

    }
}

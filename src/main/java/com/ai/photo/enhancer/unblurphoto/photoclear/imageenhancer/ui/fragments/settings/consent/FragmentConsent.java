package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.consent;

import a7.FragmentConsentBinding;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import m.ToolbarBinding;

import np.NPFog;

import w6.ViewClickHelper;

import z7.ConsentClickListener;

/**
 * One shared ConsentClickListener type serves every tap target. The int picks the action: 0 is the
 * back arrow, 1 the PP row, 2 the consent row. Keep each index paired with its view.
 */
public final class FragmentConsent extends BaseFragment<FragmentConsentBinding> {
    public FragmentConsent() {
        super(R.layout.fragment_consent);
    }

    @Override
    public void initViews() {
        navigateToId(R.id.fragmentConsent);
    }

    @Override
    public void initViews2() {
        ToolbarBinding toolbar = binding.toolbar;
        ShapeableImageView close = (ShapeableImageView) toolbar.close;
        // The toolbar's close view is shown and given the back icon, so it works as this screen's
        // back control.
        close.setVisibility(View.VISIBLE);
        close.setImageResource(R.drawable.ic_back);
        ((MaterialTextView) toolbar.title).setText(getString(NPFog.d(2146075640)));

        // Back button
        ViewClickHelper.setClickListener((ShapeableImageView) binding.toolbar.close, new ConsentClickListener(this, 0));

        // PP
        ViewClickHelper.setClickListener(binding.ppLL, new ConsentClickListener(this, 1));

        // Consent
        ViewClickHelper.setClickListener(binding.consentLL, new ConsentClickListener(this, 2));
    }

    @Override
    public void onViewReady() {
    }
}

/*
 * Consent screen. setUpViews shows the shared toolbar's close icon as a back arrow and sets the
 * title from a string resource. It then attaches click handlers to three views: the toolbar close
 * icon, the privacy policy row and the agree button. Each handler is a ConsentClickListener bound
 * to this fragment with its own index (0, 1 or 2), wrapped in a DebouncedClickListener built with
 * 500L.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.consent;

import unnamed.FragmentConsentBinding;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import unnamed.ToolbarBinding;

import np.NPFog;

import unnamed.DebouncedClickListener;

import z7.ConsentClickListener;

public final class FragmentConsent extends BaseFragment<FragmentConsentBinding> {
    public FragmentConsent() {
        super(R.layout.fragment_consent);
    }

    @Override
    public void onBackPress() {
        navigateToId(R.id.fragmentConsent);
    }

    @Override
    public void setUpViews() {
        ToolbarBinding toolbar = binding.toolBarBinding;
        ShapeableImageView close = (ShapeableImageView) toolbar.close;
        // The close view is made visible here before its icon is replaced, so the back arrow
        // actually appears on this screen's toolbar.
        close.setVisibility(View.VISIBLE);
        close.setImageResource(R.drawable.ic_back);
        ((MaterialTextView) toolbar.title).setText(getString(NPFog.d(2146075640)));

        // Back button
        ((ShapeableImageView) binding.toolBarBinding.close).setOnClickListener(new DebouncedClickListener(500L, new ConsentClickListener(this, 0)));

        // PP
        binding.privacyPolicyLayout.setOnClickListener(new DebouncedClickListener(500L, new ConsentClickListener(this, 1)));

        // Consent
        binding.agreeButton.setOnClickListener(new DebouncedClickListener(500L, new ConsentClickListener(this, 2)));
    }

    @Override
    public void onViewReady() {
    }
}

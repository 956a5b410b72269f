/*
 * Sets up the privacy-policy consent screen. onFirstViewCreated makes the toolbar close icon
 * visible as a back arrow and sets the title. It then hands the close icon, agree button and
 * policy row to one ConsentClickListener, told apart by the case numbers 0, 1 and 2, each wrapped
 * in a DebouncedClickListener with 500L. Back press calls navigateToId with this screen's own
 * fragment id, and onViewReady does nothing.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.consent;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;

import unnamed.ConsentClickListener;
import unnamed.FragmentConsentBinding;
import unnamed.DebouncedClickListener;

public final class FragmentConsent extends BaseFragment<FragmentConsentBinding> {

    public FragmentConsent() {
        super(R.layout.fragment_consent);
    }

    @Override
    public final void onBackPress() {
        navigateToId(R.id.fragmentConsent);
    }

    @Override
    public final void onViewReady() {

    }

    @Override
    public final void onFirstViewCreated() {
        binding.toolBarBinding.close.setVisibility(View.VISIBLE);
        binding.toolBarBinding.close.setImageResource(R.drawable.ic_back);
        binding.toolBarBinding.title.setText(getString(R.string.privacy_policy));
        binding.toolBarBinding.close.setOnClickListener(new DebouncedClickListener(500L, new ConsentClickListener(this, 0)));
        binding.agreeButton.setOnClickListener(new DebouncedClickListener(500L, new ConsentClickListener(this, 1)));
        binding.privacyPolicyLayout.setOnClickListener(new DebouncedClickListener(500L, new ConsentClickListener(this, 2)));
    }
}

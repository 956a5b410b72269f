/*
 * Feedback screen where the user picks issue tags and then sends. setUpViews sets the toolbar back
 * icon and title. It binds seven tag views to FeedbackTagClickListener with indices 0 through 6,
 * each listener also holding the binding. The back icon and the send text go to
 * FeedbackBackListener with indices 0 and 1. toggleTag flips one chip between its selected and
 * unselected look and keeps selectedTags in step with the chips toggled through it.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.feedback;

import unnamed.FeedbackBinding;

import a8.FeedbackBackListener;
import a8.FeedbackTagClickListener;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.ToolbarBinding;

import np.NPFog;

import androidx.core.content.ContextCompat;

import unnamed.DebouncedClickListener;

public final class FragmentFeedback extends BaseFragment<FeedbackBinding> {

    /**
     * Labels of the chips selected through toggleTag, in the order they were selected. It is
     * public, so code outside this class can read or change it too.
     */
    public final ArrayList<String> selectedTags = new ArrayList<>();

    public FragmentFeedback() {
        super(R.layout.fragment_feedback);
    }

    @Override
    public void onBackPress() {
        navigateToId(R.id.fragmentFeedback);
    }

    @Override
    public void setUpViews() {
        ToolbarBinding toolbar = binding.toolBarBinding;
        ((ShapeableImageView) toolbar.close).setImageResource(R.drawable.ic_back);
        ((MaterialTextView) toolbar.title).setText(getString(NPFog.d(2146075377)));

        // back button
        ((ShapeableImageView) binding.toolBarBinding.close).setOnClickListener(new DebouncedClickListener(500L,
                new FeedbackBackListener(this, 0)
        ));
        // feedback tags
        binding.distortionText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackTagClickListener(this, binding, 0)));
        binding.poorEffectText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackTagClickListener(this, binding, 1)));
        binding.faceDetailText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackTagClickListener(this, binding, 2)));
        binding.lowQualityText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackTagClickListener(this, binding, 3)));
        binding.bugsText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackTagClickListener(this, binding, 4)));
        binding.otherText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackTagClickListener(this, binding, 5)));
        binding.premiumText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackTagClickListener(this, binding, 6)));

        // Send Button
        binding.sendText.setOnClickListener(new DebouncedClickListener(500L,
                new FeedbackBackListener(this, 1)
        ));
    }

    /**
     * Whether label is already in selectedTags decides the direction: present means deselect,
     * absent means select. Example: toggling a chip labelled X twice first adds X and styles it
     * selected, then removes X and restores bg_chip and chip_unselect, leaving the list as before.
     * Because contains is checked first, this method never adds the same label twice.
     */
    public void toggleTag(MaterialTextView tv, String label) {
        if (selectedTags.contains(label)) {
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.bg_chip));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.chip_unselect));
            // remove(Object) drops the first equal string; since this method only adds absent
            // labels, that is the single copy it added.
            selectedTags.remove(label);
        } else {
            tv.setBackground(ContextCompat.getDrawable(tv.getContext(), R.drawable.bg_chip_selected));
            tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.chip_select));
            selectedTags.add(label);
        }
    }

    @Override
    public void onViewReady() {
    }
}

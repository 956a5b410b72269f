package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.feedback;

import a7.FragmentFeedbackBinding;

import a8.FeedbackBackListener;
import a8.FeedbackTagClickListener;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import m.ToolbarBinding;

import np.NPFog;

import p3.ContextCompatHelper;

import w6.ViewClickHelper;

/**
 * Feedback screen with seven toggleable tag chips and a send button.
 */
public final class FragmentFeedback extends BaseFragment<FragmentFeedbackBinding> {

    /**
     * Holds the chip labels currently selected. toggleTag adds a label only when it is absent, so
     * the list never holds duplicates.
     */
    public final ArrayList<String> selectedTags = new ArrayList<>();

    public FragmentFeedback() {
        super(R.layout.fragment_feedback);
    }

    @Override
    public void initViews() {
        navigateToId(R.id.fragmentFeedback);
    }

    @Override
    public void initViews2() {
        ToolbarBinding toolbar = binding.toolbar;
        ((ShapeableImageView) toolbar.close).setImageResource(R.drawable.ic_back);
        ((MaterialTextView) toolbar.title).setText(getString(NPFog.d(2146075377)));

        // back button
        ViewClickHelper.setClickListener((ShapeableImageView) binding.toolbar.close,
                new FeedbackBackListener(this, 0)
        );
        // feedback tags
        ViewClickHelper.setClickListener(binding.distortion, new FeedbackTagClickListener(this, binding, 0));
        // Indices 0 to 6 tell the shared listener which chip was tapped. Keep each index paired
        // with its view.
        ViewClickHelper.setClickListener(binding.poorEffect, new FeedbackTagClickListener(this, binding, 1));
        ViewClickHelper.setClickListener(binding.faceDetail, new FeedbackTagClickListener(this, binding, 2));
        ViewClickHelper.setClickListener(binding.lowQuality, new FeedbackTagClickListener(this, binding, 3));
        ViewClickHelper.setClickListener(binding.bugs, new FeedbackTagClickListener(this, binding, 4));
        ViewClickHelper.setClickListener(binding.other, new FeedbackTagClickListener(this, binding, 5));
        ViewClickHelper.setClickListener(binding.premium, new FeedbackTagClickListener(this, binding, 6));

        // Send Button
        ViewClickHelper.setClickListener(binding.sendTV,
                new FeedbackBackListener(this, 1)
        );
    }

    /**
     * Flips one chip. A selected label is removed and the chip gets bg_chip with chip_unselect.
     * Otherwise the label is added and the chip gets the selected background and colour. Style and
     * list change together, so a chip's look always matches whether its label is in selectedTags.
     */
    public void toggleTag(MaterialTextView tv, String label) {
        if (selectedTags.contains(label)) {
            tv.setBackground(ContextCompatHelper.getDrawable(tv.getContext(), R.drawable.bg_chip));
            tv.setTextColor(ContextCompatHelper.getColor(tv.getContext(), R.color.chip_unselect));
            selectedTags.remove(label);
        } else {
            tv.setBackground(ContextCompatHelper.getDrawable(tv.getContext(), R.drawable.bg_chip_selected));
            tv.setTextColor(ContextCompatHelper.getColor(tv.getContext(), R.color.chip_select));
            selectedTags.add(label);
        }
    }

    @Override
    public void onViewReady() {
    }
}

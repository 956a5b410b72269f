/*
 * Collects feedback reasons on a screen of seven tappable chips plus send and back controls. Each
 * chip is wired through FeedbackReasonAction with the binding and an index from 0 to 6. toggleChip
 * flips one chip's look and its entry in selectedTags. The close icon and send button go to
 * FeedbackClickListener cases 0 and 1. selectedTags is the only state this class keeps, and it is
 * public, so other classes can read it.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.feedback;

import androidx.core.content.ContextCompat;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.core.base.BaseFragment;
import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;

import unnamed.FeedbackBinding;
import unnamed.FeedbackClickListener;
import unnamed.FeedbackReasonAction;
import unnamed.DebouncedClickListener;

public final class FragmentFeedback extends BaseFragment<FeedbackBinding> {

    /**
     * Holds each selected tag at most once, in the order tapped, because toggleChip adds a tag
     * only when it is absent.
     */
    public final ArrayList<String> selectedTags = new ArrayList<>();

    public FragmentFeedback() {
        super(R.layout.fragment_feedback);
    }

    @Override
    public final void onBackPress() {
        navigateToId(R.id.fragmentFeedback);
    }

    @Override
    public final void onViewReady() {

    }

    @Override
    public final void onFirstViewCreated() {
        binding.toolBarBinding.close.setImageResource(R.drawable.ic_back);
        binding.toolBarBinding.title.setText(getString(R.string.feedBack));
        binding.toolBarBinding.close.setOnClickListener(new DebouncedClickListener(500L, new FeedbackClickListener(this, 0)));
        binding.distortionText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackReasonAction(this, binding, 0)));
        binding.poorEffectText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackReasonAction(this, binding, 1)));
        binding.faceDetailText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackReasonAction(this, binding, 2)));
        binding.lowQualityText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackReasonAction(this, binding, 3)));
        binding.bugsText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackReasonAction(this, binding, 4)));
        binding.otherText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackReasonAction(this, binding, 5)));
        binding.premiumText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackReasonAction(this, binding, 6)));
        binding.sendText.setOnClickListener(new DebouncedClickListener(500L, new FeedbackClickListener(this, 1)));
    }

    /**
     * For example, the first tap on a chip finds its tag absent, gives it the selected drawable
     * and color, and adds the tag. A second tap restores the unselected look and removes it. Chip
     * look and list stay in step only while every change goes through here. remove(tag) takes the
     * Object overload, so it drops the entry equal to the string, not an index.
     */
    public final void toggleChip(String tag, MaterialTextView view) {
        if (selectedTags.contains(tag)) {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_chip));
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.chip_unselect));
            selectedTags.remove(tag);
        } else {
            view.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.bg_chip_selected));
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.chip_select));
            selectedTags.add(tag);
        }
    }
}

/*
 * Maps a case index to one feedback reason and toggles that reason's chip by passing its label and
 * text view to the fragment. Cases 0 to 5 cover Distortion, Poor Effect, Face Detail, Low Quality,
 * Bugs and Other, and any other index toggles Premium. Every path returns unit.
 */
package unnamed;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.feedback.FragmentFeedback;
import com.google.android.material.textview.MaterialTextView;

public final class FeedbackReasonAction implements NoArgAction {
    public final int caseIndex;
    public final FragmentFeedback fragment;
    /**
     * Supplies the text view handed over with each label.
     */
    public final FeedbackBinding binding;

    public FeedbackReasonAction(FragmentFeedback feedback, FeedbackBinding feedbackBinding, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = feedback;
        this.binding = feedbackBinding;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit kotlinUnit = kotlin.Unit.INSTANCE;
        FeedbackBinding feedbackBinding = this.binding;
        FragmentFeedback fragmentFeedback = this.fragment;
        // Branches are chosen by index value alone, so the order of the cases in the switch has no
        // effect.
        switch (caseIndex) {
            default: {
                MaterialTextView materialTextView = feedbackBinding.premiumText;
                fragmentFeedback.toggleChip("Premium", materialTextView);
                return kotlinUnit;
            }
            case 5: {
                MaterialTextView materialTextView = feedbackBinding.otherText;
                fragmentFeedback.toggleChip("Other", materialTextView);
                return kotlinUnit;
            }
            case 4: {
                MaterialTextView materialTextView = feedbackBinding.bugsText;
                fragmentFeedback.toggleChip("Bugs", materialTextView);
                return kotlinUnit;
            }
            case 3: {
                MaterialTextView materialTextView = feedbackBinding.lowQualityText;
                fragmentFeedback.toggleChip("Low Quality", materialTextView);
                return kotlinUnit;
            }
            case 2: {
                MaterialTextView materialTextView = feedbackBinding.faceDetailText;
                fragmentFeedback.toggleChip("Face Detail", materialTextView);
                return kotlinUnit;
            }
            case 1: {
                MaterialTextView materialTextView = feedbackBinding.poorEffectText;
                fragmentFeedback.toggleChip("Poor Effect", materialTextView);
                return kotlinUnit;
            }
            // Case 0 falls out of the switch to the Distortion toggle below, making it the only
            // case handled after the switch.
            case 0:
        }
        MaterialTextView materialTextView = feedbackBinding.distortionText;
        fragmentFeedback.toggleChip("Distortion", materialTextView);
        return kotlinUnit;
    }
}

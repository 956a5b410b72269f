/*
 * Maps each chip's kind to its view and a fixed label, and hands both to the fragment's toggleTag.
 * The listener keeps no state of its own, so one instance per chip is enough.
 */
package a8

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.feedback.FragmentFeedback
import unnamed.FeedbackBinding
import unnamed.NoArgAction

/** Toggles the reason chip [kind] (0 Distortion ... 6 Premium) of the settings feedback screen. */
class FeedbackTagClickListener(
    private val fragment: FragmentFeedback,
    private val binding: FeedbackBinding,
    private val kind: Int,
) : NoArgAction {
    override fun invoke(): Any {
        // Any kind outside 0 to 5, negative ones included, falls through to the Premium chip.
        when (kind) {
            0 -> fragment.toggleTag(binding.distortionText, "Distortion")
            1 -> fragment.toggleTag(binding.poorEffectText, "Poor Effect")
            2 -> fragment.toggleTag(binding.faceDetailText, "Face Detail")
            3 -> fragment.toggleTag(binding.lowQualityText, "Low Quality")
            4 -> fragment.toggleTag(binding.bugsText, "Bugs")
            5 -> fragment.toggleTag(binding.otherText, "Other")
            else -> fragment.toggleTag(binding.premiumText, "Premium")
        }
        return Unit
    }
}

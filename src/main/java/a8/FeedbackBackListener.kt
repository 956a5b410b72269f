/*
 * Turns a tap on the feedback screen into either a back navigation or a send; the send reads the
 * fragment's tags and typed text at the moment of the tap.
 */
package a8

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.feedback.FragmentFeedback
import unnamed.FeedbackClickListener
import unnamed.NoArgAction

/** The settings feedback screen's buttons, by [kind]: 0 back, 1 send. */
class FeedbackBackListener(private val fragment: FragmentFeedback, private val kind: Int) : NoArgAction {
    override fun invoke(): Any {
        if (kind == 0) {
            fragment.onBackPress()
        } else {
            // Any kind other than 0 sends; a null thoughts field goes out as an empty string.
            FeedbackClickListener.sendFeedback(fragment, fragment.selectedTags, fragment.binding.thoughtsInput.text?.toString().orEmpty())
        }
        return Unit
    }
}

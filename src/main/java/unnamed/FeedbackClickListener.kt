/*
 * Turns a tap on the feedback screen into either a back press or an email. Kind 0 goes back, and
 * any other kind builds a mail intent from the selected tags and the typed text, then lets the
 * user pick the app.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.feedback.FragmentFeedback

/** The feedback screen's buttons, by [kind]: 0 back, 1 send. */
class FeedbackClickListener(private val fragment: FragmentFeedback, private val kind: Int) : NoArgAction {
    override fun invoke(): Any {
        if (kind == 0) {
            fragment.onBackPress()
        } else {
            // A null text field becomes an empty string, so the body still builds.
            sendFeedback(fragment, fragment.selectedTags, fragment.binding.thoughtsInput.text?.toString().orEmpty())
        }
        return Unit
    }

    companion object {
        /** Hands the chosen reasons and the typed text to a mail app; the user picks the app and sends. */
        @JvmStatic
        fun sendFeedback(fragment: Fragment, reasons: List<String>, text: String) {
            val subject = fragment.getString(R.string.feedback_subject, fragment.getString(R.string.app_name))
            // Tags Blurry and Slow with the text hi give "Blurry, Slow", two newlines, then hi.
            // With no tags, the body starts with the two newlines.
            val body = reasons.joinToString(", ") + "\n\n" + text
            val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(body)))
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, body)
            fragment.startActivity(Intent.createChooser(mail, fragment.getString(R.string.feedBack)))
        }
    }
}

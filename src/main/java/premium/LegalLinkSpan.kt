/*
 * Clickable text span that looks up a URL string resource by kind and opens it with an ACTION_VIEW
 * intent; every kind other than 0 opens the terms.
 */
package premium

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** A link in the paywall's legal line, by [kind]: 0 opens the privacy policy, 1 the terms. */
class LegalLinkSpan(private val fragment: Fragment, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = fragment.getString(if (kind == 0) R.string.privacy_policy_url else R.string.terms_url)
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

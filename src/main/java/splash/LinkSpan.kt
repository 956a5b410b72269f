/*
 * Opens a legal page from the splash paywall's text: kind 0 selects the privacy link string,
 * anything else the terms link, and the chosen string goes to an ACTION_VIEW intent.
 */
package splash

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.premium.FragmentSplashPremium

/** The ui splash paywall's links: kind 0 opens the privacy policy, kind 1 the terms, in the browser. */
class LinkSpan(private val paywall: FragmentSplashPremium, private val kind: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        val link = paywall.getStringSafe(if (kind == 0) R.string.splash_premium_privacy_link else R.string.splash_premium_terms_link)
        paywall.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }
}

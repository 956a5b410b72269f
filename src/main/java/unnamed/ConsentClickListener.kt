/*
 * Runs one of the consent screen's three actions as a no-argument callback, chosen by kind, and
 * always returns Unit.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.consent.FragmentConsent

/** The consent screen's taps, by [kind]: 0 back, 1 the consent row (the ad consent choice again), 2 the privacy policy. */
class ConsentClickListener(private val fragment: FragmentConsent, private val kind: Int) : NoArgAction {
    override fun invoke(): Any {
        // Every kind other than 0 or 1 opens the privacy policy URL, read from resources, in an
        // outside viewer.
        when (kind) {
            0 -> fragment.onBackPress()
            // requireActivity throws if the fragment is detached, because the options form needs
            // the hosting activity.
            1 -> fragment.diComponent.consentManager.showPrivacyOptionsForm(fragment.requireActivity())
            else -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))))
        }
        return Unit
    }
}

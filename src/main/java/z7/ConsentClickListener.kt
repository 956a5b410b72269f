/*
 * Runs one of three consent-screen actions by kind and always returns Unit. Kind 1 opens the
 * privacy policy URL string in whatever app handles ACTION_VIEW. Every kind other than 0 and 1
 * reopens the consent manager's privacy options form on the host activity.
 */
package z7

import android.content.Intent
import android.net.Uri
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.consent.FragmentConsent
import unnamed.NoArgAction

/** The settings consent screen's taps, by [kind]: 0 back, 1 the privacy policy, 2 the consent row (the ad consent choice again). */
class ConsentClickListener(private val fragment: FragmentConsent, private val kind: Int) : NoArgAction {
    override fun invoke(): Any {
        when (kind) {
            0 -> fragment.onBackPress()
            1 -> fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_url))))
            else -> fragment.diComponent.consentManager.showPrivacyOptionsForm(fragment.requireActivity())
        }
        return Unit
    }
}

/*
 * One-argument callback of the paywall routed by kind; kind 0 reacts only to true, and every other
 * kind ignores the value and navigates home.
 */
package premium

import androidx.navigation.fragment.findNavController
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.premium.FragmentPremium

/**
 * Callbacks of the paywall, by [kind]: 0 the billing purchase state (a completed purchase makes the
 * user premium); 1 after the paywall popped itself when it was opened from the result share screen: go
 * on home instead of back to that screen.
 */
class PremiumCallback(private val fragment: FragmentPremium, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Only true makes the user premium; false or null leave the stored flag as it is, and
            // setPremium both stores the flag and posts it to premiumLiveData.
            0 -> if (value == true) fragment.diComponent.appPreferences.setPremium(true)
            else -> fragment.findNavController().navigate(R.id.action_global_fragmentHome)
        }
    }
}

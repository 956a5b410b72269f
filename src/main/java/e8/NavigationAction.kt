/*
 * A no-argument callback: invoking it makes the splash navigate away from its own destination by
 * the action kind selects. Any kind other than 1 or 2 does nothing, and the splash's navigateTo
 * decides what happens if that destination is no longer current.
 */
package e8

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.FragmentSplash

/** The ui splash's routes: kind 1 the first-launch flow (language, onboarding), kind 2 the splash paywall. */
class NavigationAction(private val splash: FragmentSplash, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> splash.navigateTo(R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentOnboarding)
            2 -> splash.navigateTo(R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentSplashPremium)
        }
    }
}

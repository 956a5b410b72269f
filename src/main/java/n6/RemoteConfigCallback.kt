/*
 * One-argument callback routed by kind, with target cast to the screen that kind serves; kinds not
 * listed do nothing.
 */
package n6

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.christmas.FragmentChristmas
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.FragmentSetting
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.FragmentSplash
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.premium.FragmentSplashPremium

/**
 * One-argument callbacks of the ui screens, by [kind]; [target] is the screen. Kind 7 is the
 * splash's Remote Config answer (the splash's wait then goes on), kind 8 the splash paywall's
 * premium state (a premium user leaves the paywall).
 */
class RemoteConfigCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 6 expects the Boolean from a pop, as NavigateWithFragmentAction passes it, and the
        // cast throws on null; false means nothing was popped.
        when (kind) {
            // Remote Config answered while the Christmas paywall shows: the screen changes nothing then.
            3 -> target as FragmentChristmas
            // After the settings screen popped itself: nothing was below it, so go home.
            6 -> if (!(value as Boolean)) {
                (target as FragmentSetting).navigateTo(R.id.fragmentSetting, R.id.action_global_fragmentHome)
            }
            // Each answer adds one to the splash's pendingCount; the value itself is never read.
            7 -> (target as FragmentSplash).pendingCount++
            8 -> if (value == true) {
                // value == true also treats null and non-Boolean values as not premium, which
                // leaves the paywall open.
                val paywall = target as FragmentSplashPremium
                (paywall.activity as? ActivityEntrance)?.continueToApp()
            }
        }
    }
}

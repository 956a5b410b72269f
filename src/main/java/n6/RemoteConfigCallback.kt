package n6

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.FragmentSplash
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.premium.FragmentSplashPremium

/**
 * One-argument callbacks of the ui screens: kind 7 is the splash's Remote Config answer (the splash's
 * wait then goes on), kind 8 the splash paywall's premium state (a premium user leaves the paywall).
 */
class RemoteConfigCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            7 -> (target as FragmentSplash).pendingCount++
            8 -> if (value == true) {
                val paywall = target as FragmentSplashPremium
                (paywall.activity as? ActivityEntrance)?.continueToApp()
            }
        }
    }
}

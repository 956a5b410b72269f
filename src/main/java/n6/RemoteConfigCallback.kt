package n6

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.settings.FragmentSetting

/** One-argument callbacks of the ui screens, by [kind]; [target] is the screen. */
class RemoteConfigCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // After the settings screen popped itself: nothing was below it, so go home.
            6 -> if (!(value as Boolean)) {
                (target as FragmentSetting).navigateTo(R.id.fragmentSetting, R.id.action_global_fragmentHome)
            }
        }
    }
}

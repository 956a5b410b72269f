package listeners

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.ActivityEntrance
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.premium.FragmentSplashPremium

/** Clicks of the ui screens: kind 4 closes the ui splash paywall, into the app. */
class FragmentClickListener(private val fragment: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> ((fragment as FragmentSplashPremium).activity as? ActivityEntrance)?.continueToApp()
        }
    }
}

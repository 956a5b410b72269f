/*
 * Maps each exit-screen callback to one ExitFragment action chosen by kind, always returning Unit.
 */
package unnamed

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.exit.ExitFragment

/**
 * The exit screen's actions by [kind]: 0 the native ad loaded, 1 no ad, 2 exit the app, 3 stay
 * (back to the screen below), 4 the upgrade banner, 6 the exit text replaces the loading view.
 */
class ExitActionListener(private val fragment: ExitFragment, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (kind) {
            0 -> fragment.loadNativeAd()
            // isAdded guards the binding access, so a callback that arrives after the fragment has
            // left its activity changes nothing.
            1 -> if (fragment.isAdded) fragment.binding.nativeAdPlaceholder.visibility = View.GONE
            // finishAffinity closes this activity and those below it in the same task, and a null
            // activity skips the call.
            2 -> fragment.activity?.finishAffinity()
            3 -> fragment.navigateToId(R.id.fragmentExit)
            4 -> fragment.onExitClicked()
            6 -> if (fragment.isAdded) {
                fragment.binding.exitText.visibility = View.VISIBLE
                fragment.binding.loadingView.visibility = View.GONE
            }
        }
        return Unit
    }
}

/*
 * Runs when the share screen's ad is over. It marks the ad as shown first.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.resultshare.FragmentResultShare

/** The share screen's interstitial ended (closed, failed or absent): close the loading dialog, run the waiting action. */
class ResultAdCallback(private val fragment: FragmentResultShare) : () -> Unit {
    override fun invoke() {
        fragment.adShown = true
        try {
            // Any exception from dismissing the dialog is swallowed so that the pending action
            // below still runs.
            fragment.diComponent.loadingDialog.dismiss()
        } catch (_: Exception) {
        }
        fragment.runPendingAction()
    }
}

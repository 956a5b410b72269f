/*
 * While isAdPending is false a call only sets it; any later call dismisses the loading dialog and,
 * if an item waits, clears it before navigating with it, so it opens at most once.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.saveditems.FragmentSavedItems

/**
 * The saved-items interstitial: when its load ends the waiting task may go on (isAdPending); when
 * the shown ad ends the tapped image opens.
 */
class AdCallback(private val fragment: FragmentSavedItems) : () -> Unit {
    override fun invoke() {
        if (!fragment.isAdPending) {
            fragment.isAdPending = true
            return
        }
        fragment.diComponent.loadingDialog.dismiss()
        val pending = fragment.pendingItem ?: return
        fragment.pendingItem = null
        fragment.navigateWithResult(com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R.id.fragmentSavedItems, pending)
    }
}

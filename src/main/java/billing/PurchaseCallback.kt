/*
 * Maps each purchase outcome to a toast. Success or an already owned purchase also updates premium
 * state before the user leaves the paywall.
 */
package billing

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseFragment
import unnamed.AlreadyPurchased
import unnamed.PurchaseCancelled
import unnamed.PurchaseError
import unnamed.PurchaseResult
import unnamed.PurchaseSuccess

/**
 * A paywall's purchase outcome (kind 1: the premium or the Christmas paywall): the user is told how it
 * ended; a completed or already owned purchase makes the user premium and closes the paywall, the rest leave the user on it.
 */
class PurchaseCallback(private val fragment: BaseFragment<*>, private val kind: Int) : (PurchaseResult) -> Unit {
    override fun invoke(result: PurchaseResult) {
        // Used as an expression without else, so the when must cover every PurchaseResult type; an
        // error shows its own message text.
        val message = when (result) {
            is PurchaseSuccess -> fragment.getStringSafe(R.string.purchase_completed)
            is AlreadyPurchased -> fragment.getStringSafe(R.string.you_are_already_a_pro_member)
            is PurchaseCancelled -> fragment.getStringSafe(R.string.cancel)
            is PurchaseError -> result.message
        }
        fragment.showToast(message)
        if (result is PurchaseSuccess || result is AlreadyPurchased) {
            // Premium is stored before the back press, so the screen returned to already sees the
            // user as premium.
            fragment.diComponent.appPreferences.setPremium(true)
            fragment.onBackPress()
        }
    }
}

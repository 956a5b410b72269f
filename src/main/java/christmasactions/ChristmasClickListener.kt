/*
 * Handles the Christmas paywall's taps. Kind 0 closes the screen; any other kind starts a purchase
 * in the fragment's lifecycle scope and passes the billing result to PurchaseCallback.
 */
package christmasactions

import androidx.lifecycle.lifecycleScope
import billing.PurchaseCallback
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.christmas.FragmentChristmas
import kotlinx.coroutines.launch
import unnamed.NoArgAction

/** The Christmas paywall's buttons, by [kind]: 0 close, 1 continue (buys the monthly plan, with the offer the price fill found). */
class ChristmasClickListener(private val fragment: FragmentChristmas, private val kind: Int) : NoArgAction {
    override fun invoke(): Any {
        if (kind == 0) {
            fragment.onBackPress()
            return Unit
        }
        // Without an activity there is nothing to host the billing flow, so the tap does nothing.
        val activity = fragment.activity ?: return Unit
        fragment.lifecycleScope.launch {
            // A missing or blank referral link gives a null offer.
            val offer = fragment.userProfile?.referralLink?.takeUnless { it.isBlank() }
            val result = fragment.diComponent.billingManager.h.value.e(activity, "basic_product_monthly", "basic-plan-monthly", offer)
            PurchaseCallback(fragment, 1).invoke(result)
        }
        return Unit
    }
}

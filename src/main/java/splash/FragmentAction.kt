/*
 * Carries out the splash paywall's actions: kind 0 takes the billing manager from Koin, buys the
 * weekly product and toasts a message for each result type, kind 1 reveals the close button, and
 * other kinds do nothing.
 */
package splash

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.premium.FragmentSplashPremium
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import com.belberen.billing.BillingManager
import unnamed.AlreadyPurchased
import unnamed.NoArgAction
import unnamed.PurchaseCancelled
import unnamed.PurchaseError
import unnamed.PurchaseSuccess

/**
 * The ui splash paywall's actions: kind 0 buys the weekly plan through the billing library (the purchase state
 * it then reports leads a premium user on), kind 1 shows the close button.
 */
class FragmentAction(private val paywall: FragmentSplashPremium, private val kind: Int) : NoArgAction, KoinComponent {
    override fun invoke(): Any? {
        when (kind) {
            0 -> get<BillingManager>().launchPurchase(paywall.activity, "standard_product_weekly", "") { result ->
                paywall.showToast(
                    when (result) {
                        is PurchaseSuccess -> "Transaction completed successfully"
                        is AlreadyPurchased -> paywall.getStringSafe(R.string.you_are_already_a_pro_member)
                        is PurchaseCancelled -> paywall.getStringSafe(R.string.cancel)
                        is PurchaseError -> result.message
                    }
                )
            }
            // With no binding, the close button is left as it is.
            1 -> paywall.binding?.btnClose?.visibility = View.VISIBLE
        }
        return Unit
    }
}

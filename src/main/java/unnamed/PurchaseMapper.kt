/*
 * Turns one store purchase into one purchase record per product it covers.
 */
package unnamed

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.belberen.billing.model.ProductType
import com.belberen.billing.model.PurchaseInfo

object PurchaseMapper {
    /**
     * One entry per product of [purchase], titled from [details]. A purchase that is not completed (pending)
     * gives nothing: it grants no access.
     */
    @JvmStatic
    fun mapPurchase(purchase: Purchase, details: List<ProductDetails>, type: ProductType): List<PurchaseInfo> {
        // Pending and unspecified states map to an empty list.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return emptyList()
        // Each product id gets the purchase's token and the given type. Its title comes from the
        // details entry with the same id, or is null when there is none. Example: a purchase of
        // two products with details for only one gives one titled record and one untitled record.
        return purchase.products.map { id ->
            PurchaseInfo(id, type, purchase.purchaseToken, details.firstOrNull { it.productId == id }?.title)
        }
    }
}

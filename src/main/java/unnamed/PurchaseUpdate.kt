package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/** What the store's purchases-updated listener handed over. */
data class PurchaseUpdate(val result: BillingResult, val purchases: List<Purchase>?)

/*
 * Drives one BillingClient through coroutine flows. The client's purchase listener forwards each
 * store update to the lazily built PurchaseHandler, whose purchased flag is mirrored into
 * LiveData. Call a() after filling k: it connects, then restores purchases into o and loads the
 * products of k into products, both in parallel on a background scope. launchPurchase finds the
 * subscription's base plan and hands the store flow to the same handler, so every part shares one
 * client and one ProductHandler.
 */
package com.belberen.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.belberen.billing.internal.connection.BillingConnector
import com.belberen.billing.internal.products.ProductHandler
import com.belberen.billing.internal.purchases.PurchaseHandler
import com.belberen.billing.model.ConnectionState
import com.belberen.billing.model.PurchaseInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import unnamed.LoadResult
import unnamed.PurchaseError
import unnamed.PurchaseResult
import unnamed.QueryError
import unnamed.QueryLoading
import unnamed.QueryResult
import unnamed.QuerySuccess
import unnamed.ResultError
import unnamed.ResultLoading
import unnamed.ResultSuccess

/**
 * The app's billing: connects to the store, restores what the user owns, loads the products of [k] for the
 * paywalls and runs purchases. The screens reach it as billingManager() / billing().
 */
class BillingManager(context: Context) {
    /**
     * SupervisorJob keeps the restore and product-loading coroutines independent: an exception in
     * one cancels neither the other nor later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * The application context keeps the client from holding an Activity. UNDISPATCHED runs
     * onPurchasesUpdated on the listener's own thread up to its first suspension; because the
     * handler's channel is unbounded, the whole handoff finishes inside the callback and updates
     * keep their order. With pending purchases enabled, such purchases arrive in the PENDING
     * state, which e reports as an error.
     */
    private val client: BillingClient = BillingClient.newBuilder(context.applicationContext)
        .setListener { result, purchases ->
            // The store's listener is not suspending; the update goes on to the purchase flow waiting for it.
            scope.launch(start = CoroutineStart.UNDISPATCHED) { h.value.onPurchasesUpdated(result, purchases) }
        }
        .enablePendingPurchases()
        .build()

    private val connector = BillingConnector(client)
    private val productHandler = ProductHandler(client)
    private val restored = MutableStateFlow<LoadResult<List<PurchaseInfo>>>(ResultLoading)
    private val productsState = MutableStateFlow<QueryResult>(QueryLoading)
    /**
     * It has no initial value, so observers receive nothing until the first restore finishes.
     */
    private val purchaseLiveData = MutableLiveData<Boolean>()

    /** Ids of the products the paywalls show; set before [a]. */
    val k: MutableList<String> = mutableListOf()

    /** The purchase handler; its `e` buys a subscription plan. */
    val h: Lazy<PurchaseHandler> = lazy { PurchaseHandler(client, productHandler) }

    /** Restored purchases: ResultLoading until [a] connected and the store answered, then the owned products. */
    val o: StateFlow<LoadResult<List<PurchaseInfo>>> = restored.asStateFlow()

    /** Whether the user owns a completed purchase; null until purchases were restored. */
    val m: Flow<Boolean?> get() = h.value.purchased

    /** The products of [k] (one item per base plan and offer) for the paywalls' prices. */
    val products: StateFlow<QueryResult> = productsState.asStateFlow()

    /** Whether the user owns a completed purchase, for observers on the main thread; unset until restored. */
    val purchaseState: LiveData<Boolean> get() = purchaseLiveData

    init {
        // This touches h, so the PurchaseHandler is created with the manager. filterNotNull skips
        // the initial null. postValue is needed because the collector runs on Default, not the
        // main thread.
        scope.launch { h.value.purchased.filterNotNull().collect { purchaseLiveData.postValue(it) } }
    }

    /** Connects; once connected, restores purchases (into [o]) and loads the products of [k] (into [products]). */
    suspend fun a(): ConnectionState {
        val state = connector.connect()
        if (state == ConnectionState.CONNECTED) {
            // Both jobs are launched without waiting, so a() returns while o and products are
            // still loading. If the connection fails they stay in their loading states.
            scope.launch { restorePurchases() }
            // k is copied now; ids added to k later are not loaded until a() runs again.
            scope.launch { loadProducts(k.toList()) }
        }
        return state
    }

    /** Buys the base plan of subscription [sku] and hands the outcome to [callback] on the main thread. */
    fun launchPurchase(activity: Activity?, sku: String, price: String, callback: (PurchaseResult) -> Unit) {
        // With no activity the call returns silently and the callback is never invoked.
        if (activity == null) return
        // Main makes the callback and the store screen launch run on the main thread.
        scope.launch(Dispatchers.Main) {
            Log.d(TAG, "launchPurchase: $sku $price")
            // The base plan is the entry with a null offerId. For a product with plan "monthly"
            // and offer "trial", this picks the plain "monthly" entry. The price is only logged,
            // and e queries the details a second time.
            val plan = productHandler.querySubsProductDetails(listOf(sku))
                ?.firstOrNull { it.productId == sku }
                ?.subscriptionOfferDetails?.firstOrNull { it.offerId == null }
            // A failed query or a product with no base plan answers with an error, and the store
            // screen never opens.
            callback(
                if (plan == null) PurchaseError("Product $sku is not available")
                else h.value.e(activity, sku, plan.basePlanId, null)
            )
        }
    }

    private suspend fun restorePurchases() {
        // Loading is set first, so each reconnection through a() shows a fresh restore in
        // progress.
        restored.value = ResultLoading
        restored.value = h.value.queryPurchaseHistory().fold(
            { ResultSuccess(it) },
            { ResultError(it.message ?: "Purchases could not be restored") }
        )
    }

    private suspend fun loadProducts(ids: List<String>) {
        productsState.value = QueryLoading
        // An empty id list gives an empty success without asking the store; null comes only from a
        // store error.
        val details = if (ids.isEmpty()) emptyList() else productHandler.querySubsProductDetails(ids)
        productsState.value = if (details == null) {
            QueryError("Products could not be loaded")
        } else {
            // Each product becomes one item per base plan and offer; a product with a base plan
            // and a trial offer yields two items.
            QuerySuccess(details.flatMap(productHandler::toProfiles))
        }
    }

    private companion object {
        const val TAG = "BillingManager"
    }
}

/*
 * Tracks the purchases the user owns and runs the store's purchase screen as a suspending call.
 * Restoring queries in-app and subscription purchases in parallel, then their product details,
 * stores the raw purchases and sets purchased. Store updates enter through onPurchasesUpdated,
 * which adds successful ones to the owned list and queues every update in an unbounded channel.
 * launchAndAwait holds a mutex, empties stale updates, opens the screen and takes the next queued
 * update as its answer; e then maps that answer's response code to a PurchaseResult.
 */
package com.belberen.billing.internal.purchases

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.belberen.billing.internal.products.ProductHandler
import com.belberen.billing.model.ProductType
import com.belberen.billing.model.PurchaseInfo
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AlreadyPurchased
import unnamed.PurchaseCancelled
import unnamed.PurchaseError
import unnamed.PurchaseMapper
import unnamed.PurchaseResult
import unnamed.PurchaseSuccess
import unnamed.PurchaseUpdate

/** Purchases: restoring what the user owns, and running one purchase flow at a time. */
class PurchaseHandler internal constructor(
    private val client: BillingClient,
    internal val productHandler: ProductHandler
) {
    /** Whether the user owns a completed purchase; null until purchases were first restored. */
    internal val purchased = MutableStateFlow<Boolean?>(null)

    /**
     * Volatile makes a write from the listener thread or a restore coroutine visible to the next
     * reader. The list is always replaced whole, never changed in place.
     */
    @Volatile
    private var owned: List<Purchase> = emptyList()
    /**
     * The mutex lets only one flow wait at a time, so each queued update answers exactly one
     * purchase.
     */
    private val lock = Mutex()
    /**
     * An unbounded channel means send never suspends, so the listener's handoff completes at once.
     */
    private val updates = Channel<PurchaseUpdate>(Channel.UNLIMITED)

    /**
     * purchaseSubs: buys the plan [planId] of subscription [productId], with the offer [offerId] or, when null,
     * the base plan.
     */
    suspend fun e(activity: Activity, productId: String, planId: String, offerId: String?): PurchaseResult {
        // The details are queried fresh for each purchase. A failed query or an unknown id returns
        // an error before any screen opens.
        val details = productHandler.querySubsProductDetails(listOf(productId))?.firstOrNull { it.productId == productId }
            ?: return PurchaseError("Product $productId is not available")
        // Both the plan and the offer must match. A null offerId matches only the base plan entry,
        // while plan "yearly" with offer "intro" picks that offer's token.
        val offer = details.subscriptionOfferDetails.orEmpty().firstOrNull { it.basePlanId == planId && it.offerId == offerId }
            ?: return PurchaseError("Plan $planId${offerId?.let { "/$it" }.orEmpty()} of $productId is not available")
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .setOfferToken(offer.offerToken)
                        .build()
                )
            )
            .build()
        // This suspends for as long as the user stays on the store screen.
        val update = launchAndAwait(activity, params)
        return when (update.result.responseCode) {
            BillingClient.BillingResponseCode.OK ->
                if (update.purchases.orEmpty().any { productId in it.products && it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    PurchaseSuccess
                } else {
                    PurchaseError("The purchase of $productId is pending")
                }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> AlreadyPurchased
            BillingClient.BillingResponseCode.USER_CANCELED -> PurchaseCancelled
            else -> PurchaseError(update.result.debugMessage)
        }
    }

    /**
     * The products the user owns: in-app and subscription purchases are queried in parallel, then the details
     * of their products; subscriptions come first. Fails when the store cannot be asked.
     */
    internal suspend fun queryPurchaseHistory(): Result<List<PurchaseInfo>> = try {
        // coroutineScope ties both queries together: if one throws, the other is cancelled and the
        // exception reaches the catches below.
        Result.success(coroutineScope {
            val inAppAsync = async { queryRawInAppPurchases() }
            val subsAsync = async { queryRawSubsPurchases() }
            val inApp = inAppAsync.await()
            val subs = subsAsync.await()
            // One purchase can hold several products, so ids are flattened across all purchases.
            val inAppIds = inApp.flatMap { it.products }
            val subsIds = subs.flatMap { it.products }
            // With no ids the details query is skipped; the null deferred then yields an empty
            // list.
            val inAppPdDeferred = if (inAppIds.isEmpty()) null else async { productHandler.queryInAppProductDetails(inAppIds) }
            val subsPdDeferred = if (subsIds.isEmpty()) null else async { productHandler.querySubsProductDetails(subsIds) }
            // A failed details query also becomes an empty list, so the purchases are still mapped
            // and the restore still succeeds.
            val inAppDetails = inAppPdDeferred?.await().orEmpty()
            val subsDetails = subsPdDeferred?.await().orEmpty()
            // The owned list is replaced by the fresh result, subscriptions first, which drops
            // anything appended by earlier updates.
            updatePurchases(subs + inApp)
            subs.flatMap { PurchaseMapper.mapPurchase(it, subsDetails, ProductType.subs) } +
                inApp.flatMap { PurchaseMapper.mapPurchase(it, inAppDetails, ProductType.inapp) }
        })
    } catch (e: CancellationException) {
        // CancellationException is a subclass of IllegalStateException. Catching it first and
        // rethrowing keeps a cancelled caller from being turned into a failure result.
        throw e
    } catch (e: IllegalStateException) {
        // Any exception type other than these propagates to the caller.
        Result.failure(e)
    }

    /** Hands an update of the store's purchases listener to the purchase flow waiting for it. */
    internal suspend fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Only successful updates that carry purchases change the owned list. Cancelled or failed
        // updates are still queued below, so a waiting flow always gets its answer.
        if (result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            // The update is appended to the current list; the next restore replaces the list as a
            // whole.
            updatePurchases(owned + purchases)
        }
        updates.send(PurchaseUpdate(result, purchases))
    }

    private fun updatePurchases(purchases: List<Purchase>) {
        owned = purchases
        // Only PURCHASED counts, so a list of pending purchases alone sets false.
        purchased.value = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }
    }

    /** Opens the store's purchase screen and waits for its outcome; one flow at a time. */
    private suspend fun launchAndAwait(activity: Activity, params: BillingFlowParams): PurchaseUpdate = lock.withLock {
        // Updates that arrived outside a flow (e.g. a pending purchase completing) are not this flow's answer.
        while (updates.tryReceive().isSuccess) Unit
        // This returns at once and reports only whether the screen opened; the outcome arrives
        // later through the listener.
        val launch = client.launchBillingFlow(activity, params)
        if (launch.responseCode != BillingClient.BillingResponseCode.OK) {
            // When the screen didn't open, its own result is the answer and no update is awaited.
            // e maps the codes the same way whether they come from here or from the listener.
            PurchaseUpdate(launch, null)
        } else {
            // The lock is held while waiting. Cancelling the caller releases it through withLock.
            updates.receive()
        }
    }

    private suspend fun queryRawInAppPurchases(): List<Purchase> = queryRawPurchases(BillingClient.ProductType.INAPP)

    private suspend fun queryRawSubsPurchases(): List<Purchase> = queryRawPurchases(BillingClient.ProductType.SUBS)

    private suspend fun queryRawPurchases(type: String): List<Purchase> {
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        return suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(params) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    // The failure is an IllegalStateException, so queryPurchaseHistory turns it
                    // into a failed Result.
                    continuation.resumeWith(Result.failure(IllegalStateException("Purchases ($type): ${result.debugMessage}")))
                }
            }
        }
    }
}

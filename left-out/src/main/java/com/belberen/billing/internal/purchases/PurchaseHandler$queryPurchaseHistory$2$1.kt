/*
 * Builds the purchase history inside a coroutine scope. It starts concurrent async queries for raw
 * in-app and subscription purchases, awaits both, collects their product ids and starts detail
 * queries only for non-empty id lists. After awaiting the details, it passes the combined raw
 * purchases to handler.updatePurchases and maps every purchase against the details of its own
 * type. Locals that must outlive a suspension are copied into fields, and label records which of
 * four await points to resume at. Nested label ranges let a resume at any point rejoin the
 * remaining steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import com.android.billingclient.api.Purchase
import com.belberen.billing.model.ProductType
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import unnamed.Errors
import unnamed.PurchaseMapper

// Queries in-app and subscription purchases, then the product details of their products,
// and maps both into one list (subscriptions first).
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler\$queryPurchaseHistory\$2\$1",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [117, 118, 125, 126],
    methodName = "invokeSuspend",
    version = 2
)
internal class `PurchaseHandler$queryPurchaseHistory$2$1`(
    @JvmField val handler: PurchaseHandler,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Pending subscription purchase query, kept only while the in-app purchase query is awaited.
     */
    @JvmField var subsAsync: Deferred<Any?>? = null
    @JvmField var inAppPurchases: List<Any?>? = null
    @JvmField var subsPurchases: List<Any?>? = null
    /**
     * Pending subscription details query, kept across the in-app details await. It is null when no
     * subscription product ids were found.
     */
    @JvmField var subsDetailsDeferred: Deferred<Any?>? = null
    @JvmField var inAppDetails: List<Any?>? = null
    @JvmField var label = 0
    /**
     * The CoroutineScope received by create, used to launch the async blocks. It is cleared once
     * no more blocks will be launched.
     */
    @JvmField var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = `PurchaseHandler$queryPurchaseHistory$2$1`(handler, completion as Continuation<Any?>)
        // Keeps the receiver scope so invokeSuspend can launch child async blocks in it.
        lambda.scope = value
        return lambda
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as `PurchaseHandler$queryPurchaseHistory$2$1`)
            .invokeSuspend(Result.success(Unit))
    }

    // Each await is called with this continuation directly, as the label-driven state machine needs.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.scope as CoroutineScope?
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        var subsDetails: List<Any?> = emptyList()
        val handler = this.handler
        var fetchedSubsDetails: List<Any?>? = null
        var value = result.value
        val inAppPurchases: List<Any?>
        val subsPurchases: List<Any?>
        val inAppDetails: List<Any?>
        // Valid resume points are 0 (the start) and 1 to 4 (after each await); anything else is
        // rejected.
        if (currentLabel !in 0..4) {
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        if (currentLabel <= 3) {
            val subsDetailsDeferred: Deferred<Any?>?
            val awaitedInAppDetails: List<Any?>?
            if (currentLabel <= 2) {
                if (currentLabel <= 1) {
                    val subsAsync: Deferred<Any?>
                    if (currentLabel == 0) {
                        result.throwOnFailure()
                        // Both purchase queries are started before either is awaited, so they run
                        // concurrently in the scope.
                        val inAppAsync = scope!!.async(
                            block = `PurchaseHandler$queryPurchaseHistory$2$1$inAppAsync$1`(handler, null)
                                as suspend CoroutineScope.() -> Any?
                        )
                        subsAsync = scope.async(
                            block = `PurchaseHandler$queryPurchaseHistory$2$1$subsAsync$1`(handler, null)
                                as suspend CoroutineScope.() -> Any?
                        )
                        this.scope = scope
                        this.subsAsync = subsAsync
                        label = 1
                        // Resume point 1: waits for the in-app purchases, with this object as the
                        // continuation.
                        value = (inAppAsync::await as (Continuation<Any?>) -> Any?)(this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else {
                        subsAsync = this.subsAsync!!
                        result.throwOnFailure()
                    }
                    inAppPurchases = value as List<Any?>
                    this.scope = scope
                    // The subscription query is already held in the local, so the field is dropped
                    // and not kept across later awaits.
                    this.subsAsync = null
                    this.inAppPurchases = inAppPurchases
                    label = 2
                    value = (subsAsync::await as (Continuation<Any?>) -> Any?)(this)
                    if (value === suspended) {
                        return suspended
                    }
                } else {
                    inAppPurchases = this.inAppPurchases!!
                    result.throwOnFailure()
                }
                subsPurchases = value as List<Any?>
                val inAppProductIds = ArrayList<String>()
                // Product ids are gathered from every purchase in order, and duplicates are kept:
                // purchases with products [a] and [a, b] give [a, a, b].
                for (purchase in inAppPurchases) {
                    inAppProductIds.addAll((purchase as Purchase).products)
                }
                val subsProductIds = ArrayList<String>()
                for (purchase in subsPurchases) {
                    subsProductIds.addAll((purchase as Purchase).products)
                }
                // An empty id list launches no details query. For example, no in-app purchases
                // leaves inAppDetailsDeferred null, and inAppDetails ends as an empty list.
                val inAppIds = if (inAppProductIds.isEmpty()) null else inAppProductIds
                val inAppDetailsDeferred = if (inAppIds != null) {
                    scope!!.async(
                        block = `PurchaseHandler$queryPurchaseHistory$2$1$inAppPdDeferred$2$1`(handler, inAppIds, null)
                            as suspend CoroutineScope.() -> Any?
                    )
                } else {
                    null
                }
                val subsIds = if (subsProductIds.isEmpty()) null else subsProductIds
                // Both detail queries are launched before either is awaited, so they also run
                // concurrently.
                subsDetailsDeferred = if (subsIds != null) {
                    scope!!.async(
                        block = `PurchaseHandler$queryPurchaseHistory$2$1$subsPdDeferred$2$1`(handler, subsIds, null)
                            as suspend CoroutineScope.() -> Any?
                    )
                } else {
                    null
                }
                if (inAppDetailsDeferred == null) {
                    awaitedInAppDetails = null
                } else {
                    // Fields that later resume points do not read are cleared. scope is no longer
                    // needed, since every async block has already been launched.
                    this.scope = null
                    this.subsAsync = null
                    this.inAppPurchases = inAppPurchases
                    this.subsPurchases = subsPurchases
                    this.subsDetailsDeferred = subsDetailsDeferred
                    label = 3
                    value = (inAppDetailsDeferred::await as (Continuation<Any?>) -> Any?)(this)
                    if (value === suspended) {
                        return suspended
                    }
                    awaitedInAppDetails = value as List<Any?>?
                }
            } else {
                // Resume at 3: restores the locals saved before the in-app details await.
                subsDetailsDeferred = this.subsDetailsDeferred
                subsPurchases = this.subsPurchases!!
                inAppPurchases = this.inAppPurchases!!
                result.throwOnFailure()
                awaitedInAppDetails = value as List<Any?>?
            }
            inAppDetails = awaitedInAppDetails ?: emptyList()
            // Without subscription ids there is nothing to await, and subsDetails stays the empty
            // list set at the top.
            if (subsDetailsDeferred != null) {
                this.scope = null
                this.subsAsync = null
                this.inAppPurchases = inAppPurchases
                this.subsPurchases = subsPurchases
                this.subsDetailsDeferred = null
                this.inAppDetails = inAppDetails
                label = 4
                value = (subsDetailsDeferred::await as (Continuation<Any?>) -> Any?)(this)
                if (value === suspended) {
                    return suspended
                }
                fetchedSubsDetails = value as List<Any?>?
            }
        } else {
            // Resume at 4: restores the locals saved before the subscription details await.
            inAppDetails = this.inAppDetails!!
            subsPurchases = this.subsPurchases!!
            inAppPurchases = this.inAppPurchases!!
            result.throwOnFailure()
            fetchedSubsDetails = value as List<Any?>?
        }
        if (fetchedSubsDetails != null) {
            subsDetails = fetchedSubsDetails
        }
        // The handler receives the raw purchases, subscriptions first, before any mapping.
        handler.updatePurchases(subsPurchases + inAppPurchases)
        val inAppResults = ArrayList<Any?>()
        for (purchase in inAppPurchases) {
            // mapPurchase returns a collection, so one purchase can add any number of entries.
            // Each purchase is matched against the details list of its own type.
            inAppResults.addAll(PurchaseMapper.mapPurchase(purchase as Purchase, inAppDetails, ProductType.inapp))
        }
        val subsResults = ArrayList<Any?>()
        for (purchase in subsPurchases) {
            subsResults.addAll(PurchaseMapper.mapPurchase(purchase as Purchase, subsDetails, ProductType.subs))
        }
        // Subscription entries come before in-app ones: one mapped entry of each gives [subs
        // entry, in-app entry].
        return subsResults + inAppResults
    }
}

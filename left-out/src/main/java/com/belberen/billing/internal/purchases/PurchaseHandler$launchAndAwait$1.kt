/*
 * Holds a suspended PurchaseHandler.launchAndAwait call. The activity, flow parameters, lock, one
 * saved int and the last resumed value stay in fields between suspension points, and each resume
 * hands this same object back to launchAndAwait.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import unnamed.PurchaseLock

// Continuation of PurchaseHandler.launchAndAwait; keeps its state across suspension points.
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [240, 175],
    methodName = "launchAndAwait",
    version = 2
)
internal class `PurchaseHandler$launchAndAwait$1`(
    @JvmField val handler: PurchaseHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var activity: Activity? = null
    @JvmField var flowParams: BillingFlowParams? = null
    @JvmField var lock: PurchaseLock? = null
    @JvmField var spilledInt = 0
    /**
     * Value delivered by the latest resume, set in invokeSuspend before re-entering
     * launchAndAwait.
     */
    @JvmField var result: Any? = null
    /**
     * Resume point. invokeSuspend sets its sign bit and keeps the low bits, so label 2 becomes
     * Int.MIN_VALUE + 2.
     */
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the handler continues from the saved label.
        label = label or Int.MIN_VALUE
        // Both value parameters are null here, so anything launchAndAwait needs after a resume
        // must come from this object's fields.
        return handler.launchAndAwait(null, null, this)
    }
}

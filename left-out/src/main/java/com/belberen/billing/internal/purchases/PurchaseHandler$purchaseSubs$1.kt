/*
 * Keeps the activity, the product, plan and offer identifiers, and the last resumed value of a
 * suspended PurchaseHandler.purchaseSubs call, then re-enters purchaseSubs with itself on each
 * resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import android.app.Activity
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation of PurchaseHandler.purchaseSubs.
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [76, 83],
    methodName = "purchaseSubs",
    version = 2
)
internal class `PurchaseHandler$purchaseSubs$1`(
    @JvmField val handler: PurchaseHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var activity: Activity? = null
    @JvmField var productId: String? = null
    @JvmField var planId: String? = null
    @JvmField var offerId: String? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // All four value arguments are null here, so anything purchaseSubs needs after a resume
        // must come from this object's fields.
        return handler.purchaseSubs(null, null, null, null, this)
    }
}

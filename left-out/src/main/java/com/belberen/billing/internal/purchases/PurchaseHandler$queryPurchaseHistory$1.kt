/*
 * Resumes PurchaseHandler.queryPurchaseHistory with this object and adapts what it returns: a
 * suspension marker passes through untouched, and anything else is boxed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation of PurchaseHandler.queryPurchaseHistory; its outcome is returned boxed as a Result.
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [114],
    methodName = "queryPurchaseHistory-IoAF18A",
    version = 2
)
internal class `PurchaseHandler$queryPurchaseHistory$1`(
    @JvmField val handler: PurchaseHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        val outcome = handler.queryPurchaseHistory(this)
        // The marker must reach the caller as is, because wrapping it would make a pending call
        // look finished.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        // Wraps the plain outcome in a Result before handing it up to whoever resumed this
        // continuation.
        return Result<Any?>(outcome)
    }
}

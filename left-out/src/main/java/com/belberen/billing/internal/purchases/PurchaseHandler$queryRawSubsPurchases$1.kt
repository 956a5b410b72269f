/*
 * Carries a suspended PurchaseHandler.queryRawSubsPurchases call. Each resume stores the delivered
 * value in result, flags the label's sign bit and re-enters queryRawSubsPurchases with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

// Continuation of PurchaseHandler.queryRawSubsPurchases.
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [197],
    methodName = "queryRawSubsPurchases",
    version = 2
)
internal class `PurchaseHandler$queryRawSubsPurchases$1`(
    @JvmField val handler: PurchaseHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit changes, so label 1 becomes Int.MIN_VALUE + 1 and keeps its resume
        // point in the low bits.
        label = label or Int.MIN_VALUE
        return handler.queryRawSubsPurchases(this)
    }
}

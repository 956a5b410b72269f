/*
 * Carries a suspended PurchaseHandler.onPurchasesUpdated call. It stores the pending update and
 * the last resumed value, and invokeSuspend re-enters onPurchasesUpdated with this object after
 * flagging the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import unnamed.PurchaseUpdate

// Continuation of PurchaseHandler.onPurchasesUpdated.
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [162],
    methodName = "onPurchasesUpdated",
    version = 2
)
internal class `PurchaseHandler$onPurchasesUpdated$1`(
    @JvmField val handler: PurchaseHandler,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var update: PurchaseUpdate? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Only the sign bit changes, so the saved resume point stays in the low bits: label 1
        // becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return handler.onPurchasesUpdated(null, null, this)
    }
}

/*
 * Runs PurchaseHandler.queryRawInAppPurchases as a coroutine block for async. invoke builds a
 * fresh instance through create and starts it with Unit, and invokeSuspend moves from label 0 to 1
 * around the single suspending call. A resume at label 1 returns the delivered value, and any
 * other label is reported as an illegal state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.Errors

// Async block that loads the raw in-app purchases.
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler\$queryPurchaseHistory\$2\$1\$inAppAsync\$1",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [115],
    methodName = "invokeSuspend",
    version = 2
)
internal class `PurchaseHandler$queryPurchaseHistory$2$1$inAppAsync$1`(
    @JvmField val handler: PurchaseHandler,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each start gets its own instance, so two runs never share a label.
        return `PurchaseHandler$queryPurchaseHistory$2$1$inAppAsync$1`(handler, completion as Continuation<Any?>)
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as `PurchaseHandler$queryPurchaseHistory$2$1$inAppAsync$1`)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            // Label 1 means the query suspended earlier. The delivered result is rethrown if it
            // failed and otherwise returned as the purchases.
            if (currentLabel == 1) {
                result.throwOnFailure()
                return result.value
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.throwOnFailure()
        // The label is raised before the call, so a resume that arrives after suspension lands in
        // the label 1 branch.
        label = 1
        val purchases = handler.queryRawInAppPurchases(this)
        if (purchases === suspended) {
            return suspended
        }
        return purchases
    }
}

/*
 * Fetches product details for a fixed list of subscription product ids through
 * handler.productHandler, as a block run by async. The ids are captured at construction and copied
 * into each fresh instance by create, and invoke starts that instance with Unit. invokeSuspend
 * makes one suspending call at label 0, returns the delivered value at label 1 and reports any
 * other label as an illegal state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belberen.billing.internal.purchases

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import unnamed.Errors

// Async block that loads the product details of the purchased subscriptions.
@DebugMetadata(
    className = "com.belberen.billing.internal.purchases.PurchaseHandler\$queryPurchaseHistory\$2\$1\$subsPdDeferred\$2\$1",
    sourceFile = "PurchaseHandler.kt",
    lineNumbers = [124],
    methodName = "invokeSuspend",
    version = 2
)
internal class `PurchaseHandler$queryPurchaseHistory$2$1$subsPdDeferred$2$1`(
    @JvmField val handler: PurchaseHandler,
    @JvmField val productIds: ArrayList<String>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    @JvmField var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return `PurchaseHandler$queryPurchaseHistory$2$1$subsPdDeferred$2$1`(
            handler,
            productIds,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Any?>): Any? {
        return (create(coroutineScope, continuation) as `PurchaseHandler$queryPurchaseHistory$2$1$subsPdDeferred$2$1`)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel == 1) {
                result.throwOnFailure()
                return result.value
            }
            Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        result.throwOnFailure()
        val productHandler = handler.productHandler
        // Set before the call, so a later resume returns the delivered details through the label 1
        // branch.
        label = 1
        val details = productHandler.querySubsProductDetails(productIds, this)
        if (details === suspended) {
            return suspended
        }
        return details
    }
}

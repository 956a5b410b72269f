/*
 * Finds the first value a suspending predicate accepts. emit asks the predicate, stores an
 * accepted value in the shared result reference and throws AbortFlowException owned by this
 * collector to stop the flow, while rejected values return normally so collection continues. Both
 * mode values run the same steps.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Stores the first value accepted by [predicate] in [result] and aborts the flow. */
class FirstCollector(
    @JvmField val predicate: (Any?, Any?) -> Any?,
    @JvmField val result: Ref.ObjectRef<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The predicate receives emit's own continuation; if it returns
                // COROUTINE_SUSPENDED, emit suspends until the predicate resumes it with its
                // answer, which must be a Boolean or the cast below throws.
                val matches = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    predicate.invoke(value, continuation)
                }
                if (matches as Boolean) {
                    result.element = value
                    throw AbortFlowException(this)
                }
            }
            else -> {
                val matches = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    predicate.invoke(value, continuation)
                }
                if (matches as Boolean) {
                    result.element = value
                    throw AbortFlowException(this)
                }
            }
        }
    }
}

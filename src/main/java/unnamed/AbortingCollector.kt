/*
 * Collects only the first value: emit stores it in the shared result reference, then throws
 * AbortFlowException owned by this collector so that collection stops there. Both mode values take
 * the same path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/** Stores the first emitted value in [result] and aborts the flow. */
class AbortingCollector(
    @JvmField val result: Ref.ObjectRef<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                result.element = value
                throw AbortFlowException(this)
            }
            else -> {
                result.element = value
                throw AbortFlowException(this)
            }
        }
    }
}

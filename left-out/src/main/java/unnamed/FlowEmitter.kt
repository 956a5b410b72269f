package unnamed

import androidx.work.impl.constraints.`WorkConstraintsTracker$track$$inlined$combine$1$3`
import kotlinx.coroutines.flow.h
import kotlinx.coroutines.flow.internal.b

/**
 * Flow whose collection is chosen by [kind]: it forwards a wrapped source flow,
 * emits every element of an array, or combines an array of flows.
 */
class FlowEmitter(val payload: Any?, val kind: Int) : Flow2 {
    /**
     * Kinds 0 to 2 wrap the collector in a ForwardingCollector tagged with the same kind, so the
     * forwarding side can tell the three sources apart.
     */
    override suspend operator fun invoke(collector: FlowCollector) {
        when (kind) {
            0 -> (payload as h).a(ForwardingCollector(collector, 0))
            1 -> (payload as SharedFlow).invoke(ForwardingCollector(collector, 1))
            2 -> (payload as SharedFlow).invoke(ForwardingCollector(collector, 2))
            // Elements are emitted in array order, and each emit suspends until the collector
            // takes it.
            3 -> for (item in payload as Array<Any?>) collector.emit(item)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val flows = payload as Array<Flow2>
                // Any kind above 3 treats the payload as an array of flows and hands them all to
                // b.a at once.
                b.a(
                    collector,
                    ArrayFactory(flows, 6),
                    `WorkConstraintsTracker$track$$inlined$combine$1$3`(3, null),
                    flows,
                )
            }
        }
    }
}

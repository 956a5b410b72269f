package unnamed

/**
 * Collector that pairs every emitted [Hint] with [index] before passing it downstream.
 */
class MappingCollector(val downstream: FlowCollector, val index: Int) : FlowCollector {
    override suspend fun emit(value: Any?) {
        // A null or non-Hint value fails the cast with ClassCastException.
        downstream.emit(IndexedHint(index, value as Hint))
    }
}

// Stands in for AndroidX Paging 3 (androidx.paging, not served on Maven Central; only 2.x is).
package androidx.paging

/** One generation of paged data: the source its pages come from. */
@Suppress("UNCHECKED_CAST")
class PagingData<T : Any> internal constructor(
    source: PagingSource<*, T>,
    internal val config: PagingConfig,
    internal val initialKey: Any?,
) {
    internal val source: PagingSource<Any, T>? = source as PagingSource<Any, T>
}

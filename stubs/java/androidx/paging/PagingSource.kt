// Stands in for AndroidX Paging 3 (androidx.paging, not served on Maven Central; only 2.x is):
// the members the app calls, loading pages for real.
package androidx.paging

/** Loads the pages of one generation of data; invalidate() asks the Pager for a new source. */
abstract class PagingSource<Key : Any, Value : Any> {
    private val invalidatedCallbacks = ArrayList<() -> Unit>()

    @Volatile
    var invalid = false
        private set

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>

    fun invalidate() {
        if (invalid) return
        invalid = true
        invalidatedCallbacks.toList().forEach { it() }
    }

    fun registerInvalidatedCallback(onInvalidatedCallback: () -> Unit) {
        invalidatedCallbacks.add(onInvalidatedCallback)
    }

    class LoadParams<Key : Any>(val key: Key?, val loadSize: Int)

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(val data: List<Value>, val prevKey: Key?, val nextKey: Key?) :
            LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }
}

// Stands in for AndroidX Paging 3 (androidx.paging, not served on Maven Central; only 2.x is):
// each invalidation of the current source brings a new PagingData from a new source.
package androidx.paging

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class Pager<Key : Any, Value : Any>(
    private val config: PagingConfig,
    private val initialKey: Key? = null,
    private val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    constructor(config: PagingConfig, pagingSourceFactory: () -> PagingSource<Key, Value>) :
        this(config, null, pagingSourceFactory)

    val flow: Flow<PagingData<Value>> = callbackFlow {
        fun next() {
            val source = pagingSourceFactory()
            source.registerInvalidatedCallback { next() }
            trySend(PagingData(source, config, initialKey))
        }
        next()
        awaitClose()
    }
}

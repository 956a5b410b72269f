// Stands in for AndroidX Paging 3 (androidx.paging, not served on Maven Central; only 2.x is):
// a RecyclerView adapter that loads the first page on submitData and the next one when an item
// near the end is bound.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<T>()
    private val listeners = ArrayList<(CombinedLoadStates) -> Unit>()
    private var current: PagingData<T>? = null
    private var nextKey: Any? = null
    private var appending: Job? = null
    private var scope: CoroutineScope? = null

    suspend fun submitData(pagingData: PagingData<T>) {
        current = pagingData
        val source = pagingData.source ?: return
        dispatch(LoadState.Loading, LoadState.NotLoading(false))
        when (val result = source.load(PagingSource.LoadParams(pagingData.initialKey, pagingData.config.initialLoadSize))) {
            is PagingSource.LoadResult.Page -> {
                items.clear()
                items.addAll(result.data)
                nextKey = result.nextKey
                notifyDataSetChanged()
                dispatch(LoadState.NotLoading(result.nextKey == null), LoadState.NotLoading(result.nextKey == null))
            }
            is PagingSource.LoadResult.Error -> dispatch(LoadState.Error(result.throwable), LoadState.NotLoading(false))
        }
        scope = CoroutineScope(Dispatchers.Main)
        try {
            awaitCancellation()
        } finally {
            appending?.cancel()
            scope = null
        }
    }

    /** Item at [position]; binding one near the end loads the next page. */
    protected fun getItem(position: Int): T? {
        val data = current
        val key = nextKey
        if (data?.source != null && key != null && appending?.isActive != true &&
            position >= items.size - data.config.prefetchDistance
        ) {
            appending = scope?.launch {
                val result = data.source.load(PagingSource.LoadParams(key, data.config.pageSize))
                if (result is PagingSource.LoadResult.Page && current === data) {
                    val start = items.size
                    items.addAll(result.data)
                    nextKey = result.nextKey
                    notifyItemRangeInserted(start, result.data.size)
                }
            }
        }
        return items.getOrNull(position)
    }

    override fun getItemCount(): Int = items.size

    /** Reloads from a new source. */
    fun refresh() {
        current?.source?.invalidate()
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
    }

    private fun dispatch(refresh: LoadState, append: LoadState) {
        val states = CombinedLoadStates(refresh, append)
        listeners.toList().forEach { it(states) }
    }
}

package androidx.recyclerview.widget

/**
 * The Christmas carousel's scroll listener (kind 1; an app class, not RecyclerView's): the carousel
 * changes nothing while it scrolls.
 */
class ChristmasScrollListener(private val recyclerView: RecyclerView, private val kind: Int) : RecyclerView.OnScrollListener()

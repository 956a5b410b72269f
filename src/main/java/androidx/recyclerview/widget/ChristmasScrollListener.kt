package androidx.recyclerview.widget

/**
 * The Christmas carousel's scroll listener (kind 1; an app class, not RecyclerView's). Nothing in
 * the checkout says what the carousel does while it scrolls, so it changes nothing.
 */
class ChristmasScrollListener(private val recyclerView: RecyclerView, private val kind: Int) : RecyclerView.OnScrollListener()

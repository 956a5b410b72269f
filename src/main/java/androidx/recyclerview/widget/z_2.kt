package androidx.recyclerview.widget

/**
 * The Christmas carousel's scroll listener (kind 1; an app class the shrinker put in this package). Nothing in
 * the checkout says what the carousel does while it scrolls, so it changes nothing.
 */
class z_2(private val recyclerView: RecyclerView, private val kind: Int) : RecyclerView.OnScrollListener()

/*
 * A scroll source reports one start, then each new horizontal offset.
 */
package unnamed

/** Told when the user starts scrolling an ObservableScrollView and of every scroll position. */
interface ScrollStopListener {
    fun onScrollStarted()

    fun onScrollChanged(scrollX: Int)
}

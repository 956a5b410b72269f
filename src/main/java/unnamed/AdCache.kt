package unnamed

/** App-wide ad state. */
object AdCache {
    /** A banner has been set up on the current screen. */
    @JvmField var showBanner = false
}

package unnamed

/** App-wide ad state. */
object AdCache {
    /** A banner has been loaded for the screen. */
    @JvmField var showBanner = false
}

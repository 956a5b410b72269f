package unnamed

/** App-wide flags of the enhancement flow. */
object AppFlags {
    /** Set after an out-of-memory: the next large image is scaled to 500 px instead of 1000 px. */
    @JvmField var reduceResolution = false

    /** An error of the current enhancement request has been shown. */
    @JvmField var errorShown = false

    /** The "ad loading" overlay is shown. */
    @JvmField var isAdLoading = false
}

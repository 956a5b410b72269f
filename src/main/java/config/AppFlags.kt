package config

/** App-wide switches of the ui screens. */
object AppFlags {
    /** Read by the Christmas paywall; nothing in the app sets it. */
    @JvmField
    var featureEnabled = false
}

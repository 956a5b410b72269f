/*
 * Has a single method, so a lambda can supply the Long lookup.
 */
package unnamed

/** What ConfigPrefsAction reads from Remote Config: the value of a key, as a Long. */
fun interface RemoteConfigHolder {
    fun getLong(key: String): Long
}

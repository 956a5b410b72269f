/*
 * Chains preference writes with Remote Config reads: each call stores one int and returns the long
 * for the next key.
 */
package unnamed

import android.content.SharedPreferences

/** One step of ConfigPrefsAction's copy chain. */
object ConfigPrefsSync {
    /** Puts [value] under [key] and hands back the Remote Config value of the next key. */
    @JvmStatic
    fun putAndFetch(editor: SharedPreferences.Editor, key: String, value: Int, remoteConfig: RemoteConfigHolder, nextKey: String): Long {
        // The editor is neither applied nor committed here, so the caller must do that after the
        // last step.
        editor.putInt(key, value)
        return remoteConfig.getLong(nextKey)
    }
}

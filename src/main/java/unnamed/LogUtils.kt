/*
 * Debug-level logging that joins three strings in order and writes them under the given tag.
 */
package unnamed

import android.util.Log

object LogUtils {
    /** Logs the three parts joined, under [tag]. */
    @JvmStatic
    fun logJoined(first: String, second: String, third: String, tag: String) {
        Log.d(tag, first + second + third)
    }
}

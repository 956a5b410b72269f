/*
 * One process-wide slot, exposed to Java as a static field; null until set.
 */
package state

import okhttp3.ResponseBody
import retrofit2.Response

/** App-wide flags: the response of the last enhance request. */
object AppFlags {
    @JvmField
    var lastResponse: Response<ResponseBody>? = null
}

/*
 * Events and screens only reach Logcat under the Analytics tag, while exceptions and errors also
 * go to Crashlytics as a log line plus a recorded exception.
 */
package unnamed

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/** The app's analytics and crash log: events go to Logcat, exceptions to Crashlytics. */
object AnalyticsLogger {
    private const val TAG = "Analytics"

    @JvmStatic
    fun logEvent(event: String) {
        Log.d(TAG, event)
    }

    @JvmStatic
    fun logScreen(screen: String) {
        Log.d(TAG, "screen: $screen")
    }

    @JvmStatic
    fun logException(message: String, exception: Exception) {
        Log.e(TAG, message, exception)
        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(exception)
    }

    /**
     * logError takes any Throwable and logException only an Exception; otherwise they behave
     * alike.
     */
    @JvmStatic
    fun logError(message: String, error: Throwable) {
        Log.e(TAG, message, error)
        FirebaseCrashlytics.getInstance().log(message)
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}

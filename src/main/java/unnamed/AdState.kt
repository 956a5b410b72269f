/*
 * One process-wide slot, exposed to Java as a static field.
 */
package unnamed

import com.google.android.gms.ads.appopen.AppOpenAd

/** The app-open ad on screen, if any. */
object AdState {
    @JvmField
    var activeAd: AppOpenAd? = null
}

/*
 * Receives the single outcome of one native ad request: the loaded ad or the error that ended it.
 */
package callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/** Told how one native ad request ended. */
interface NativeAdCallback {
    fun onNativeAdLoaded(nativeAd: NativeAd)

    fun onNativeAdFailedToLoad(error: LoadAdError)
}

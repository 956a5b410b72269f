/*
 * Load listener for a native ad: it stores the ad in the loader, clears the loader's loading flag,
 * and only then notifies the listener.
 */
package nativeads

import callbacks.NativeAdCallback
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd

/** Keeps a loaded native ad in the loader that asked for it and tells the listener. */
class NativeAdLoadedHandler(
    private val adStateHolder: NativeAdLoader,
    private val nativeAdListener: NativeAdCallback,
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        adStateHolder.nativeAd = nativeAd
        // Because the flag is cleared first, the listener already sees an idle loader with the ad
        // in place.
        adStateHolder.isLoading = false
        nativeAdListener.onNativeAdLoaded(nativeAd)
    }
}

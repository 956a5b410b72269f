/*
 * Handles only a failed native load; other AdListener events keep their default behavior.
 */
package ads

import android.util.Log
import callbacks.NativeAdCallback
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/** The ad listener of a native request: a failed load ends the loader's loading state. */
class NativeAdListenerAdapter(
    private val adStateHolder: NativeAdLoader,
    private val nativeAdListener: NativeAdCallback,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        Log.d("AdsInformation", "native Ad is FailedToLoad $error")
        // Reset before the callback, so the loader reads as idle if the callback asks for another
        // ad.
        adStateHolder.isLoading = false
        nativeAdListener.onNativeAdFailedToLoad(error)
    }
}

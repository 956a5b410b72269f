/*
 * Does nothing once the splash is detached or an ad has been shown. Otherwise it counts one wait,
 * then hides the loader for premium users or calls loadNativeAd while nativeAdLoaded is false.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.entrance.FragmentSplash

/**
 * The splash's wait while no ad is shown: a free user's native splash ad is requested once, and
 * the loader is hidden when there is nothing to wait for.
 */
class TimeoutRunnable(private val splash: FragmentSplash) : Runnable {
    override fun run() {
        if (!splash.isAdded || splash.adShown) return
        splash.waitCount++
        if (splash.diComponent.appPreferences.isPremium()) {
            splash.hideLoader()
        } else if (!splash.nativeAdLoaded) {
            splash.loadNativeAd()
        }
    }
}

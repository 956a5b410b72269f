package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** Kind 9: when a native ad load ends, runs [onLoaded] if the loader holds an ad, else [onUnavailable]. */
class AdLoadCallback(
    private val kind: Int,
    private val onUnavailable: NoArgAction,
    private val onLoaded: NoArgAction,
    private val flag: Boolean,
) : () -> Unit, KoinComponent {
    override fun invoke() {
        if (get<NativeAdLoader>().nativeAd != null) onLoaded.invoke() else onUnavailable.invoke()
    }
}

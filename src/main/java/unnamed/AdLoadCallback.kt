package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A native-ad load's end (kind 9): [onLoaded] when the loader now holds an ad, [onFailed] when none came.
 * [flag] is the caller's fourth argument (false at every call).
 */
class AdLoadCallback(
    private val kind: Int,
    private val onFailed: NoArgAction,
    private val onLoaded: NoArgAction,
    private val flag: Boolean,
) : () -> Unit, KoinComponent {
    override fun invoke() {
        if (get<NativeAdLoader>().nativeAd != null) onLoaded.invoke() else onFailed.invoke()
    }
}

/*
 * Declares one Koin module in which every definition is single, so each type is built once on its
 * first request and then shared; each get() argument is resolved by the constructor parameter's
 * type from the same container.
 */
package unnamed

import ads.AdManager
import ads.AdsManager
import ads.AdsRepository
import ads.RewardedAdManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.ConsentManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.InternetManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils.LoadingDialog
import com.belberen.billing.BillingManager
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsLayoutConfig
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.AdsPreferences
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.NativeAdLoader
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerHelper
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.imageEnhancer.ImageEnhancerRepo
import editor.EditorRepository
import enhancer.EnhancerRepository
import gallery.GalleryRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import preferences.AppPreferences
import remoteconfig.RemoteConfigViewModel
import session.SessionManager
import storage.StorageManager

/** The app's Koin modules: one instance of each app-wide object for the whole app. */
object AppModules {
    /**
     * Singles are built lazily, so the order of definitions here doesn't matter: a dependency
     * declared further down is still found when first needed.
     */
    private val appModule = module {
        single { DIComponent() }
        single { AppPreferences(get()) }
        single { StorageManager() }
        single { SessionManager() }
        single { EditorRepository() }
        single { ImageEnhancerRepo() }
        single { ImageEnhancerHelper(get()) }
        single { GalleryRepository() }
        single { EnhancerRepository(get()) }
        single { RemoteConfigViewModel() }
        single { AdsManager() }
        // This qualified AdsManager is a separate singleton from the unqualified one above, so
        // code asking for the BANNER name gets its own instance.
        single(named(DIComponent.BANNER)) { AdsManager() }
        single { AdsLayoutConfig() }
        single { NativeAdLoader() }
        single { AdsPreferences() }
        single { AdsRepository() }
        single { BillingManager(get()) }
        single { InternetManager(get()) }
        single { ConsentManager() }
        single { RewardedAdManager() }
        single { LoadingDialog() }
        // Each of AdManager's two get() calls resolves the type of its own constructor parameter.
        single { AdManager(get(), get()) }
    }

    /**
     * all wraps the module in a list, the form Koin's module loading accepts.
     */
    @JvmField
    val all: List<Module> = listOf(appModule)
}

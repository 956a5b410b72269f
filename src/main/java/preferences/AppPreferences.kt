package preferences

import android.content.Context
import android.content.SharedPreferences

/** The app's settings, kept in SharedPreferences; the ad switches are read by their Remote Config keys. */
class AppPreferences(context: Context) {
    @JvmField
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @JvmField val firstTimeKey = "isFirstTime"
    @JvmField val showIntroKey = "showIntro"
    @JvmField val languageKey = "selectedLanguageCode"
    @JvmField val storagePermissionKey = "storagePermissionRequests"
    @JvmField val mediaPermissionKey = "mediaPermissionRequests"
    private val premiumKey = "isPremium"

    // The ad switches of the ui enhancer, by their Remote Config keys (likely; see canonical.md 5.1).
    @JvmField val adItemIndexKey = "enhanceWatchAdType"
    @JvmField val bannerAdsIndexKey = "collapsibleBannerPreview"
    @JvmField val toggleCollapsibleKey = "collapsibleBannerPreview"

    fun isFirstTime(): Boolean = sharedPreferences.getBoolean(firstTimeKey, true)

    /** The entrance flow has been seen: later launches go straight to the app. */
    fun updateLaunchState() {
        sharedPreferences.edit().putBoolean(firstTimeKey, false).putBoolean(showIntroKey, false).apply()
    }

    fun isPremium(): Boolean = sharedPreferences.getBoolean(premiumKey, false)

    fun setPremium(value: Boolean) {
        sharedPreferences.edit().putBoolean(premiumKey, value).apply()
    }
}

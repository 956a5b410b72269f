/*
 * Wrapper around one private SharedPreferences file: key-name fields for other code to read and
 * write, a few typed getters and setters, and a LiveData copy of the premium flag. Every write
 * uses apply, so the new value is visible in memory at once while the disk write happens in the
 * background.
 */
package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData

/** The app's settings, kept in SharedPreferences; the ad switches are read by their Remote Config keys. */
class AppPreferences(context: Context) {
    /**
     * MODE_PRIVATE keeps the file to this app, and every instance opened with the name
     * "app_preferences" shares the same stored values.
     */
    @JvmField
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    @JvmField val firstTimeKey = "isFirstTime"
    @JvmField val showIntroKey = "showIntro"
    @JvmField val languageKey = "selectedLanguageCode"
    @JvmField val storagePermissionKey = "storagePermissionRequests"
    @JvmField val mediaPermissionKey = "mediaPermissionRequests"
    /** The app-open ad switch (Remote Config "openAD", copied by ConfigPrefsAction). */
    @JvmField val appOpenAdKey = "openAD"
    /**
     * Private, so it is reached only through isPremium and setPremium.
     */
    private val premiumKey = "isPremium"
    /** The result screens' interstitial switch (Remote Config "interResultPreview"). */
    @JvmField val counterKey = "interResultPreview"
    /**
     * counterKey and interstitialKey hold the same string, so they name one stored value.
     */
    @JvmField val interstitialKey = "interResultPreview"
    /** The save-screen ad switch (Remote Config "saveWatchAdType"). */
    @JvmField val backActionKey = "saveWatchAdType"
    private val featureKey = "selectedFeature"

    /** Premium state changes, for screens that show or hide their premium badge. */
    val premiumLiveData = MutableLiveData(sharedPreferences.getBoolean(premiumKey, false))

    /** Remote Config switches of the entrance screens' native ads (0 = off). */
    @JvmField val nativeLanguageKey = "nativeLanguageNew"
    @JvmField val nativeGetStartedKey = "nativeGetStarted"
    private val premiumScreenShownKey = "premiumScreenShown"
    // Remote Config ad switches of the gallery and exit screens.
    /** The gallery banner's switch (Int, default 1). */
    @JvmField val bannerHomeKey = "collapsibleBannerHome"
    /** The gallery banner is collapsible when 1 (Int, default 0). */
    @JvmField val collapsibleBannerKey = "collapsibleBannerGallery"
    /** The exit screen's native ad: 0 off, 1 load (Int, default 1). */
    @JvmField val nativeExitKey = "nativeExitScreen"
    // The ad switches of the ui enhancer, by their Remote Config keys.
    @JvmField val adItemIndexKey = "enhanceWatchAdType"
    @JvmField val bannerAdsIndexKey = "collapsibleBannerPreview"
    /**
     * bannerAdsIndexKey and toggleCollapsibleKey also hold the same string and name one stored
     * value.
     */
    @JvmField val toggleCollapsibleKey = "collapsibleBannerPreview"

    /**
     * A missing key counts as true, so this stays true until updateLaunchState has run.
     */
    fun isFirstTime(): Boolean = sharedPreferences.getBoolean(firstTimeKey, true)

    /** The entrance flow has been seen: later launches go straight to the app. */
    fun updateLaunchState() {
        // A single editor writes both flags, so they are applied together.
        sharedPreferences.edit().putBoolean(firstTimeKey, false).putBoolean(showIntroKey, false).apply()
    }

    /**
     * Reads storage, not premiumLiveData; the two agree once setPremium has run.
     */
    fun isPremium(): Boolean = sharedPreferences.getBoolean(premiumKey, false)

    fun setPremium(value: Boolean) {
        sharedPreferences.edit().putBoolean(premiumKey, value).apply()
        // postValue lets setPremium run on any thread; observers get the value later on the main
        // thread, while isPremium returns it at once.
        premiumLiveData.postValue(value)
    }

    /** The last tool the user picked, kept across launches. */
    fun getFeature(): String? = sharedPreferences.getString(featureKey, null)

    /** The splash paywall has been seen. */
    fun setPremiumScreenShown() {
        // Only ever set to true; nothing in this class clears it.
        sharedPreferences.edit().putBoolean(premiumScreenShownKey, true).apply()
    }
}

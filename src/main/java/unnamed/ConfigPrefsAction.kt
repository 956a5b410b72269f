/*
 * Copies Remote Config numbers into a SharedPreferences editor through a mode-switched function
 * object, and a static helper opens the editor, runs the copy and saves it. Control goes from
 * copyToPreferences to invoke in mode 1, which builds two nested chains of
 * ConfigPrefsSync.putAndFetch calls, and then to apply. The editor is the only state the steps
 * share. apply must come after invoke, or the staged values are not saved.
 */
package unnamed

import android.content.SharedPreferences
import preferences.AppPreferences

/**
 * Mode 1 copies the Remote Config ad switches into the preferences that every ad call reads; the
 * constructor's value is the value stored under "splashPremium". Only mode 1 is in the build; the
 * full class with its other modes stays in left-out/.
 */
class ConfigPrefsAction(val value: Int, val mode: Int, val target: Any?) : (Any?) -> Any? {
    /**
     * Any mode other than 1 writes nothing and returns null. In mode 1, a target that is not a
     * RemoteConfigHolder or an argument that is not an Editor throws ClassCastException before any
     * put.
     */
    override fun invoke(argument: Any?): Any? {
        return when (mode) {
            1 -> {
                val remoteConfig = target as RemoteConfigHolder
                // Inner arguments run before the calls that take them, so "interEnhanceResult" is
                // read first with getLong and cut to Int. Each putAndFetch then receives the
                // number read for its own key and reads the key one level out, and the outer
                // putInt writes "interPremiumClose" last. To add a key, insert one putAndFetch at
                // the right depth: its key must match the read below it, and its read must match
                // the key above it.
                val editor = argument as SharedPreferences.Editor

                // Each step gets the previous step's result as its value and the next key to read
                editor.putInt("interPremiumClose",
                    ConfigPrefsSync.putAndFetch(editor, "interResultPreview",
                    ConfigPrefsSync.putAndFetch(editor, "interOnBoarding",
                    ConfigPrefsSync.putAndFetch(editor, "saveWatchAdType",
                    ConfigPrefsSync.putAndFetch(editor, "interSaveScreen",
                    ConfigPrefsSync.putAndFetch(editor, "interSplash",
                    ConfigPrefsSync.putAndFetch(editor, "expPreviewAd",
                    ConfigPrefsSync.putAndFetch(editor, "expSplashAd",
                    ConfigPrefsSync.putAndFetch(editor, "homeBottomAdType",
                    ConfigPrefsSync.putAndFetch(editor, "nativeHomeNew",
                    ConfigPrefsSync.putAndFetch(editor, "nativeResultScreen",
                    ConfigPrefsSync.putAndFetch(editor, "nativeGetStarted",
                    ConfigPrefsSync.putAndFetch(editor, "nativeLanguageNew",
                    ConfigPrefsSync.putAndFetch(editor, "collapsibleBannerPreview",
                    ConfigPrefsSync.putAndFetch(editor, "adjustBottomAdType",
                    ConfigPrefsSync.putAndFetch(editor, "nativeAdjustScreen",
                    ConfigPrefsSync.putAndFetch(editor, "collapsibleBannerAdjustScreen",
                    ConfigPrefsSync.putAndFetch(editor, "collapsibleBannerGallery",
                    ConfigPrefsSync.putAndFetch(editor, "collapsibleBannerHome",
                    ConfigPrefsSync.putAndFetch(editor, "openAD",
                    ConfigPrefsSync.putAndFetch(editor, "interCollectionItem",
                    ConfigPrefsSync.putAndFetch(editor, "interHomeFeaturesCounterAndContol",
                    ConfigPrefsSync.putAndFetch(editor, "interHomeCounter",
                    ConfigPrefsSync.putAndFetch(editor, "interHome",
                    ConfigPrefsSync.putAndFetch(editor, "enhanceWatchAdType",
                    ConfigPrefsSync.putAndFetch(editor, "interEnhanceResult",
                    remoteConfig.getLong("interEnhanceResult").toInt(),
                    remoteConfig, "enhanceWatchAdType").toInt(),
                    remoteConfig, "interHome").toInt(),
                    remoteConfig, "interHomeCounter").toInt(),
                    remoteConfig, "interHomeFeaturesCounterAndContol").toInt(),
                    remoteConfig, "interCollectionItem").toInt(),
                    remoteConfig, "openAD").toInt(),
                    remoteConfig, "collapsibleBannerHome").toInt(),
                    remoteConfig, "collapsibleBannerGallery").toInt(),
                    remoteConfig, "collapsibleBannerAdjustScreen").toInt(),
                    remoteConfig, "nativeAdjustScreen").toInt(),
                    remoteConfig, "adjustBottomAdType").toInt(),
                    remoteConfig, "collapsibleBannerPreview").toInt(),
                    remoteConfig, "nativeLanguageNew").toInt(),
                    remoteConfig, "nativeGetStarted").toInt(),
                    remoteConfig, "nativeResultScreen").toInt(),
                    remoteConfig, "nativeHomeNew").toInt(),
                    remoteConfig, "homeBottomAdType").toInt(),
                    remoteConfig, "expSplashAd").toInt(),
                    remoteConfig, "expPreviewAd").toInt(),
                    remoteConfig, "interSplash").toInt(),
                    remoteConfig, "interSaveScreen").toInt(),
                    remoteConfig, "saveWatchAdType").toInt(),
                    remoteConfig, "interOnBoarding").toInt(),
                    remoteConfig, "interResultPreview").toInt(),
                    remoteConfig, "interPremiumClose").toInt())

                // This chain is seeded with value for the "splashPremium" key instead of a config
                // read, and it then climbs the same way up to "nativeSplashScreen". Each .toInt()
                // keeps only the low 32 bits of the Long, so 4294967297 would be stored as 1.
                editor.putInt("nativeSplashScreen",
                    ConfigPrefsSync.putAndFetch(editor, "nativeExitScreen",
                    ConfigPrefsSync.putAndFetch(editor, "interEnhancerBackPress",
                    ConfigPrefsSync.putAndFetch(editor, "interExitPressed",
                    ConfigPrefsSync.putAndFetch(editor, "interImageSelection",
                    ConfigPrefsSync.putAndFetch(editor, "bottomNavInterCounter",
                    ConfigPrefsSync.putAndFetch(editor, "counterHomeNavigationInter",
                    ConfigPrefsSync.putAndFetch(editor, "interHomeNavigation",
                    ConfigPrefsSync.putAndFetch(editor, "interOnboardingGetStarted",
                    ConfigPrefsSync.putAndFetch(editor, "nativeMenu",
                    ConfigPrefsSync.putAndFetch(editor, "bannerMenuTop",
                    ConfigPrefsSync.putAndFetch(editor, "bannerOnboardingTop",
                    ConfigPrefsSync.putAndFetch(editor, "bannerLanguageTop",
                    ConfigPrefsSync.putAndFetch(editor, "bannerSplashScreen",
                    ConfigPrefsSync.putAndFetch(editor, "expOfferPremium",
                    ConfigPrefsSync.putAndFetch(editor, "expSnowAnim",
                    ConfigPrefsSync.putAndFetch(editor, "splashPremium", value,
                    remoteConfig, "expSnowAnim").toInt(),
                    remoteConfig, "expOfferPremium").toInt(),
                    remoteConfig, "bannerSplashScreen").toInt(),
                    remoteConfig, "bannerLanguageTop").toInt(),
                    remoteConfig, "bannerOnboardingTop").toInt(),
                    remoteConfig, "bannerMenuTop").toInt(),
                    remoteConfig, "nativeMenu").toInt(),
                    remoteConfig, "interOnboardingGetStarted").toInt(),
                    remoteConfig, "interHomeNavigation").toInt(),
                    remoteConfig, "counterHomeNavigationInter").toInt(),
                    remoteConfig, "bottomNavInterCounter").toInt(),
                    remoteConfig, "interImageSelection").toInt(),
                    remoteConfig, "interExitPressed").toInt(),
                    remoteConfig, "interEnhancerBackPress").toInt(),
                    remoteConfig, "nativeExitScreen").toInt(),
                    remoteConfig, "nativeSplashScreen").toInt())

                // Mode 1 returns Unit instead of any written value.
                Unit
            }
            else -> null
        }
    }

    companion object {
        /**
         * The hand-off of the splash's Remote Config completion: copies the fetched ad switches,
         * and [splashPremium] under "splashPremium", into the preferences and applies them.
         */
        @JvmStatic
        fun copyToPreferences(appPreferences: AppPreferences, splashPremium: Int, remoteConfig: RemoteConfigHolder) {
            // edit() hands out a fresh editor whose puts stay staged in it, so the invoke below
            // must receive this same editor.
            val editor = appPreferences.sharedPreferences.edit()
            // Mode 1 is the only branch that writes, and its Unit result is dropped.
            ConfigPrefsAction(splashPremium, 1, remoteConfig).invoke(editor)
            // apply updates the in-memory preferences at once and writes to disk in the background
            // without reporting failure. If invoke threw, this line never runs and no staged key
            // is saved.
            editor.apply()
        }
    }
}

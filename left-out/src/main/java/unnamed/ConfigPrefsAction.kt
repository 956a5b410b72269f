/*
 * Acts as a one-argument function whose behavior is picked by mode, with value and target fixed at
 * construction and the argument supplied on each call. Mode 0 checks a flag on the argument and
 * leaves the answer in a shared reference. Mode 1 copies Remote Config numbers into a preferences
 * editor. Any other mode inserts a collection into the argument list. Every branch casts its
 * inputs first, so a mismatched argument or target throws ClassCastException before anything is
 * stored.
 */
package unnamed

import android.content.SharedPreferences
import com.google.firebase.remoteconfig.get
import kotlin.jvm.internal.Ref

/**
 * value means something different in each mode: the flag to test in mode 0, the number stored
 * under "splashPremium" in mode 1, and the insertion index otherwise. target must have the type
 * that mode casts it to.
 */
class ConfigPrefsAction(val value: Int, val mode: Int, val target: Any?) : f61 {
    /**
     * The argument must be a FlagChecker for mode 0, a SharedPreferences.Editor for mode 1 and a
     * MutableList for any other mode.
     */
    override fun invoke(o: Any?): Any? {
        // mode 0: flag check into a ref, 1: Remote Config values into preferences, otherwise: insert into a list
        return when (mode) {
            // Returns the same result it stores, so the caller can read the answer from the return
            // value or later from ref.element.
            0 -> {
                val ref = target as Ref.ObjectRef<Any?>
                val result = (o as FlagChecker).isSet(value)
                ref.element = result
                result
            }
            // Puts here are only staged in the editor and reach storage only when the caller
            // commits or applies it. A throw partway through leaves some keys staged but unsaved.
            1 -> {
                val holder = target as RemoteConfigHolder
                val editor = o as SharedPreferences.Editor
                // Nested arguments are evaluated before the call that takes them, so
                // "interEnhanceResult" is read here first and "interPremiumClose" is written last
                // by the outer putInt. Each putAndFetch is passed the key whose value the call
                // inside it read, so every preference key gets the Remote Config entry of the same
                // name. Long.toInt keeps only the low 32 bits, so a config value of 4294967297
                // becomes 1.
                val remoteConfig = holder.remoteConfig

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
                    remoteConfig["interEnhanceResult"].asLong().toInt(),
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

                // This chain starts from value for "splashPremium" rather than from a config read,
                // and it ends with "nativeSplashScreen" stored by putInt. Its keys are staged
                // after the whole first chain.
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

                // Mode 1 returns mq3.a, not any number it read.
                mq3.a
            }
            else -> (o as MutableList<Any?>).addAll(value, target as Collection<Any?>)
        }
    }

    /**
     * Fixes mode at 2, so invoke(list) inserts the collection at index value and returns the
     * Boolean from addAll. For example, value 1 with list [a, b] and collection [x] gives [a, x,
     * b]. An index outside 0..list.size throws IndexOutOfBoundsException.
     */
    constructor(value: Int, collection: Collection<*>) : this(value, 2, collection)
}

/*
 * Tracks the front activity through activity callbacks and the app leaving the foreground through
 * the process lifecycle. The two meet in onStateChanged, which opens the ad screen over the
 * tracked activity when the process starts again. register must run once, from the Application,
 * before either source reports anything.
 */
package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.InterstitialActivity

/**
 * The app-open ad: each time the app comes back to the foreground, InterstitialActivity opens over
 * the activity in front and shows it, unless the user is premium or the "openAD" switch is 0.
 */
class AdManager(@JvmField val context: Context, @JvmField val appContainer: DIComponent) :
    LifecycleEventObserver, Application.ActivityLifecycleCallbacks {
    /** The app's activity in front: the one the app-open ad opens over, or InterstitialActivity. */
    @JvmField var currentActivity: Activity? = null
    /**
     * Set by a process stop and cleared by the next start, so only a return from the background
     * counts; the first start after launch shows nothing.
     */
    private var wasInBackground = false

    /** Follows the app's activities and the app going to the background and back. */
    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
        // Started here when lifecycle-process's start-up provider has not already done it (the
        // build merges no library manifest).
        AppInitializer.getInstance(application).initializeComponent(ProcessLifecycleInitializer::class.java)
        // Adding the observer replays events up to the current state; wasInBackground is still
        // false then, so a replayed start shows nothing.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            wasInBackground = true
        } else if (event == Lifecycle.Event.ON_START && wasInBackground) {
            wasInBackground = false
            // With no tracked activity the return passes without an ad, and the flag is already
            // cleared.
            val activity = currentActivity ?: return
            val preferences = appContainer.appPreferences
            // The ad screen never opens over itself; a missing switch key reads as 1, so the ad
            // stays on until the stored value is 0.
            if (activity !is InterstitialActivity && !preferences.isPremium() &&
                preferences.sharedPreferences.getInt(preferences.appOpenAdKey, 1) != 0
            ) {
                activity.startActivity(Intent(activity, InterstitialActivity::class.java))
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Only the tracked activity clears the reference; destroying an older activity behind it
        // leaves the front one in place.
        if (currentActivity === activity) currentActivity = null
    }
}

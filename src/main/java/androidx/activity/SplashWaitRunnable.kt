/*
 * Polls on the splash's handler until a result arrives or the tick limit is reached, then hands
 * over to the splash's navigation exactly once.
 */
package androidx.activity

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.FragmentSplash

/**
 * The splash's wait (ui tree): every [TICK_MS] it looks whether Remote Config has answered
 * ([FragmentSplash.pendingCount]) and then goes on once; after [MAX_TICKS] ticks it goes on without
 * the answer.
 */
class SplashWaitRunnable(private val splash: FragmentSplash) : Runnable {
    override fun run() {
        // Stops when the fragment is detached or navigation has begun, so a late post does
        // nothing.
        if (!splash.isAdded || splash.isNavigating) return
        splash.launchCount++
        if (splash.pendingCount > 0 || splash.launchCount >= MAX_TICKS) {
            // Set before navigating, so any run still queued returns at the guard above.
            splash.isNavigating = true
            splash.navigateNext()
        } else {
            splash.handler.postDelayed(this, TICK_MS)
        }
    }

    companion object {
        const val TICK_MS = 500L
        /**
         * Bounds the polling at 20 × 500 ms, about 10 s.
         */
        const val MAX_TICKS = 20
    }
}

/*
 * Reuses MainActivity's setup with its own layout and a splash start destination, and hands off to
 * MainActivity when the entrance flow ends.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities

import android.content.Intent
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The launcher: the entrance flow (splash, language, onboarding, get started, splash paywall). */
class ActivityEntrance : MainActivity() {
    override val layoutId: Int = R.layout.activity_entrance
    override val startDestination: Int = R.id.fragmentSplash

    /** Leaves the entrance flow for the app's home screen. */
    fun continueToApp() {
        startActivity(Intent(this, MainActivity::class.java))
        // finish removes the entrance from the back stack.
        finish()
    }
}

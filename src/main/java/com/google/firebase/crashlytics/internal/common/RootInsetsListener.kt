/*
 * Dispatches on kind. Kind 17 casts target to a two-argument insets function and returns its
 * result; a target of another type throws ClassCastException. Every other kind, not just 18 and
 * 21, sets the view's top and bottom padding to the system bars, keeps its left and right padding,
 * and returns the insets unconsumed.
 */
package com.google.firebase.crashlytics.internal.common

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * The app's window-insets listeners (an app class, nothing of Crashlytics), by
 * [kind]: 17 hands the insets to the wrapped callback [target]; 18 (Christmas) and 21 (premium) pad the
 * paywall's root by the system bars.
 */
class RootInsetsListener(private val target: Any, private val kind: Int) : OnApplyWindowInsetsListener {
    @Suppress("UNCHECKED_CAST")
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = when (kind) {
        17 -> (target as (View, WindowInsetsCompat) -> WindowInsetsCompat)(view, insets)
        else -> {
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(view.paddingLeft, bars.top, view.paddingRight, bars.bottom)
            insets
        }
    }
}

/*
 * Window-insets listener that sets the view's top and bottom padding to 0, keeps its left and
 * right padding, and passes the insets on unchanged.
 */
package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

/**
 * Insets of the host activity's root while a full-screen paywall ([fragment], kind 1 Christmas, 2
 * premium) shows: the root keeps no padding, so the paywall reaches under the transparent status bar
 * and pads itself.
 */
class InsetsCallback(private val fragment: Fragment, private val kind: Int) : (View, WindowInsetsCompat) -> WindowInsetsCompat {
    override fun invoke(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        view.setPadding(view.paddingLeft, 0, view.paddingRight, 0)
        // The insets are not consumed here, so the children still receive them.
        return insets
    }
}

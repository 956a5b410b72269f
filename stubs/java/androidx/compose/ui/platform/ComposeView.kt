// Stands in for Jetpack Compose's ComposeView (androidx.compose.ui.platform, not served on Maven
// Central): a FrameLayout whose content function adds plain views through the current Composer.
// Like the real view, a disposed composition is built again from the same content on the next
// measure.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.Composer

class ComposeView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var content: ((Composer) -> Unit)? = null
    private var composed = false

    /** Kotlin callers: `setContent { ... }`. */
    fun setContent(content: () -> Unit) {
        setComposition { content() }
    }

    /** Java callers: a compiled composable lambda (composer, changed flags). */
    fun setContent(content: Function2<Composer, Int, Any?>) {
        setComposition { composer -> content(composer, 0) }
    }

    private fun setComposition(block: (Composer) -> Unit) {
        content = block
        disposeComposition()
        // Composes at once, attached or not; Compose's ComposeView composes only once attached to
        // a window or at its first measure.
        compose()
    }

    fun disposeComposition() {
        removeAllViews()
        composed = false
    }

    private fun compose() {
        val block = content ?: return
        val composer = Composer(this)
        val previous = Composer.current
        Composer.current = composer
        try {
            block(composer)
        } finally {
            Composer.current = previous
        }
        composed = true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (!composed) compose()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}

// Stands in for Jetpack Compose's runtime (androidx.compose.runtime, not served on Maven Central):
// only what the app calls. A Composer here is the ComposeView being filled; a "composable" adds
// plain Android views to it.
package androidx.compose.runtime

import android.view.ViewGroup

/** The view a composition puts its content into. */
class Composer(val host: ViewGroup) {
    internal companion object {
        var current: Composer? = null
    }
}

/** The composer of the content being composed right now. */
val currentComposer: Composer
    get() = checkNotNull(Composer.current) { "no composition is running" }

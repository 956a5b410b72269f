/*
 * Carries the enhancer screen's image path through navigation, writing and reading it under the
 * key "imagePath".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The enhancer screen's arguments: the path of the image to enhance. */
data class FragmentEnhancerArgs(val imagePath: String? = null) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("imagePath", imagePath) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentEnhancerArgs {
            bundle.classLoader = FragmentEnhancerArgs::class.java.classLoader
            // A missing key gives null, which the constructor accepts.
            return FragmentEnhancerArgs(bundle.getString("imagePath"))
        }
    }
}

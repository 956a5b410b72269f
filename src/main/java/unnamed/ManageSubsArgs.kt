/*
 * Reads the subscription screen's one required string argument out of a navigation bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

/** The subscription screen's navigation argument: where it was opened from, under the key "isFrom". */
data class ManageSubsArgs(@JvmField val source: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageSubsArgs {
            bundle.classLoader = ManageSubsArgs::class.java.classLoader
            // A missing or null isFrom value throws at once, so no screen is built with a null
            // source.
            val source = bundle.getString("isFrom") ?: throw IllegalArgumentException("Required argument \"isFrom\" is missing")
            return ManageSubsArgs(source)
        }
    }
}

/*
 * NavArgs holder read from the Bundle key "source"; fromBundle never gives null, because a missing
 * or null string becomes empty.
 */
package premium

import android.os.Bundle
import androidx.navigation.NavArgs

/** The paywall's navigation argument: where it was opened from ("" when the caller names none). */
data class FragmentPremiumArgs(val source: String = "") : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentPremiumArgs = FragmentPremiumArgs(bundle.getString("source") ?: "")
    }
}

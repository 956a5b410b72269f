/*
 * Runs the global premium action with an empty bundle, so the destination sees only its default
 * arguments.
 */
package directions

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** To the premium screen, with no source screen named. */
class PaywallDestination : NavDirections {
    override fun getActionId(): Int = R.id.action_global_fragmentPremium

    override fun getArguments(): Bundle = Bundle()
}

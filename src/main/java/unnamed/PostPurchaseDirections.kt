/*
 * Navigation directions with a fixed action id and no arguments. Each getArguments call returns a
 * new empty bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** From the splash paywall after a purchase: on to home. */
class PostPurchaseDirections : NavDirections {
    override fun getActionId(): Int = R.id.action_fragmentSplashPremium_to_fragmentHome

    override fun getArguments(): Bundle = Bundle()
}

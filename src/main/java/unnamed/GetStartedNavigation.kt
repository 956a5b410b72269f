/*
 * Runs the get-started screen's next step by making a new EntranceScreenAction for the same
 * fragment with kind 8 on each call and returning whatever its invoke returns.
 */
package unnamed

import androidx.activity.EntranceScreenAction
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.getstarted.FragmentGetStarted

/** The core get-started screen's next step (kind 18): the same as the ui screen's (EntranceScreenAction kind 8). */
class GetStartedNavigation(private val fragment: FragmentGetStarted, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? = EntranceScreenAction(fragment, 8).invoke()
}

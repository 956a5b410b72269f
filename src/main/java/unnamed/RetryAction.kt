/*
 * Asks the exit screen to load its native ad again with the next count. Every kind behaves the
 * same here.
 */
package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.exit.ExitFragment

/** Kind 1: polls the exit screen's native ad again, one count further. */
class RetryAction(private val count: Int, private val kind: Int, private val fragment: ExitFragment) : NoArgAction {
    override fun invoke(): Any? {
        fragment.retryLoadNativeAd(count + 1)
        return Unit
    }
}

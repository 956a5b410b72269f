/*
 * Supplies values for lazy fields by kind: the fragment's context, the DI component from the
 * global Koin container, or the host activity.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity
import org.koin.core.context.GlobalContext

/**
 * The lazy values of the base fragments: kind 0 the context, 1 and 2 the DI holder, 3 the host
 * MainActivity.
 */
class FragmentLazyProvider(private val fragment: Fragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> fragment.requireContext()
        // Kinds 1 and 2 share this lookup, which needs Koin to be started.
        1, 2 -> GlobalContext.get().get<DIComponent>()
        else -> fragment.requireActivity() as MainActivity
    }
}

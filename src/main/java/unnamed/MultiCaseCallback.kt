package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.managesubs.FragmentManageSubs

/**
 * Shared callback whose behaviour is selected by [kind] and which acts on [target]. Only the app's
 * cases that kept files construct are here; the full class stays in left-out/.
 */
class MultiCaseCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    /** Each kind casts target and argument to its own types, so a mismatched pair throws ClassCastException. */
    override fun invoke(o: Any?) {
        when (kind) {
            27 -> { val preview = target as FragmentResultPreview; if (o as Boolean && preview.isAdded) preview.checkAndSave() }
            24 -> {
                val fragment: BaseNavFragment = target as FragmentManageSubs
                if (!(o as Boolean)) fragment.navigateTo(R.id.fragmentManageSubs, R.id.action_global_fragmentHome)
            }
        }
    }
}

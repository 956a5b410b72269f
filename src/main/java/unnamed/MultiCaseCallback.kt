package unnamed

import androidx.camera.core.CameraSelector
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.exit.ExitFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.home.FragmentHome
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.flows.managesubs.FragmentManageSubs

/**
 * Shared callback whose behaviour is selected by [kind] and which acts on [target]. Only the app's
 * cases are kept here; the rest of the class stays in left-out/.
 */
class MultiCaseCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {

    /**
     * Each kind casts target and argument to its own types, so a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            18 -> {
                val fragment: BaseNavFragment = target as ExitFragment
                // Navigation home happens only when the value is false.
                if (!(o as Boolean)) fragment.navigateTo(R.id.fragmentExit, R.id.action_global_fragmentHome)
            }
            21 -> {
                val camera = target as FragmentCamera
                // The isAdded check keeps a detached fragment from being touched.
                if (o as Boolean && camera.isAdded) {
                    camera.bindCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                }
            }
            23 -> {
                val fragment: BaseNavFragment = target as FragmentHome
                // A null string is ignored, and any other string runs once the fragment is created.
                val s = o as String?
                if (s != null) fragment.launchWhenCreated(FragmentAction(15, fragment, s))
            }
            27 -> {
                val preview = target as FragmentResultPreview
                if (o as Boolean && preview.isAdded) preview.checkAndSave()
            }
            24 -> {
                val fragment: BaseNavFragment = target as FragmentManageSubs
                if (!(o as Boolean)) fragment.navigateTo(R.id.fragmentManageSubs, R.id.action_global_fragmentHome)
            }
        }
    }
}

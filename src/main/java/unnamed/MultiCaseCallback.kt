/*
 * Handles six screen callbacks, picked by kind 18, 21, 22, 23, 24 or 27, by casting target to that
 * kind's fragment and the value to a Boolean or String; any other kind does nothing and every case
 * returns Unit. Boolean values send a screen home on false or act only on true while the fragment
 * is added, and strings drive the progress label or a home-screen launch.
 */
package unnamed

import android.widget.TextView
import androidx.camera.core.CameraSelector
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.base.BaseNavFragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.camera.FragmentCamera
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.enhancer.FragmentEnhancer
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
    override fun invoke(value: Any?) {
        when (kind) {
            18 -> {
                val fragment: BaseNavFragment = target as ExitFragment
                // False navigates from the exit screen to home; true leaves it where it is.
                if (!(value as Boolean)) fragment.navigateTo(R.id.fragmentExit, R.id.action_global_fragmentHome)
            }
            21 -> {
                val camera = target as FragmentCamera
                // Binds the back camera only when value is true and the fragment is still added.
                if (value as Boolean && camera.isAdded) {
                    camera.bindCamera(CameraSelector.DEFAULT_BACK_CAMERA)
                }
            }
            22 -> {
                val enhancer = target as FragmentEnhancer
                // The progress text view is fetched once from the loading dialog and cached. While
                // the dialog is null, the lookup repeats on the next call.
                val status = value as String?
                if (enhancer.titleText === null) { enhancer.titleText = enhancer.loadingDialog?.findViewById<TextView>(R.id.progressTV) }
                // The repository's selected feature picks the halfway message. A null feature is
                // replaced by the wait text, and a name that matches no label shows R.string.wait.
                when (status) {
                    null -> { }
                    "Complete!" -> { }
                    "Loading..." -> enhancer.titleText?.setText(enhancer.getString(R.string.processing))
                    "Halfway there..." -> enhancer.titleText?.let { tv -> val feature = enhancer.diComponent.galleryRepository.selectedFeature ?: enhancer.getString(R.string.wait); tv.setText(enhancer.getString(when (feature) { "Enhance" -> R.string.wait; "DeScratch" -> R.string.wait_scratch; "Restore" -> R.string.wait_old_photo; "Improve" -> R.string.wait_clarity; "ColorPop" -> R.string.wait_colorize; "Colorize" -> R.string.wait_color_pop; "RestoreColor" -> R.string.wait_color_restore; "3D Cartoon" -> R.string.wait_cartonize; else -> R.string.wait })) }
                    "Almost complete..." -> enhancer.titleText?.setText(enhancer.getString(R.string.finalizing))
                    else -> { }
                }
            }
            23 -> {
                val fragment: BaseNavFragment = target as FragmentHome
                // A null string is ignored, and any other string runs once the fragment is created.
                val tool = value as String?
                if (tool != null) fragment.launchWhenCreated(FragmentAction(15, fragment, tool))
            }
            27 -> {
                val preview = target as FragmentResultPreview
                // Saves only on true while the fragment is still added.
                if (value as Boolean && preview.isAdded) preview.checkAndSave()
            }
            24 -> {
                val fragment: BaseNavFragment = target as FragmentManageSubs
                // False sends the subscriptions screen back home.
                if (!(value as Boolean)) fragment.navigateTo(R.id.fragmentManageSubs, R.id.action_global_fragmentHome)
            }
        }
    }
}

package unnamed

import android.widget.TextView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.enhancer.FragmentEnhancer

/** Shared callback whose behaviour is selected by [kind] and which acts on [target]. */
class MultiCaseCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each kind casts target and argument to its own types, so a mismatched pair throws
     * ClassCastException. Only the app's cases are kept here; the rest of the class stays in
     * left-out/.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            22 -> {
                val enhancer = target as FragmentEnhancer
                val s = o as String?
                if (enhancer.titleText === null) { val v = enhancer.loadingDialog; enhancer.titleText = v?.findViewById<TextView>(R.id.progressTV) }
                // Messages are matched by exact text. Null, "Complete!" and any unknown text leave
                // the title unchanged.
                when (s) {
                    null -> { }
                    "Complete!" -> { }
                    "Loading..." -> enhancer.titleText?.setText(enhancer.getString(R.string.processing))
                    "Halfway there..." -> enhancer.titleText?.let { tv -> val feature = enhancer.diComponent.galleryRepository.selectedFeature ?: enhancer.getString(R.string.wait); tv.setText(enhancer.getString(when (feature) { "Enhance" -> R.string.wait; "DeScratch" -> R.string.wait_scratch; "Restore" -> R.string.wait_old_photo; "Improve" -> R.string.wait_clarity; "ColorPop" -> R.string.wait_color_pop; "Colorize" -> R.string.wait_colorize; "RestoreColor" -> R.string.wait_color_restore; "3D Cartoon" -> R.string.wait_cartonize; else -> R.string.wait })) }
                    "Almost complete..." -> enhancer.titleText?.setText(enhancer.getString(R.string.finalizing))
                    else -> { }
                }; return Unit
            }
            else -> throw IllegalArgumentException("MultiCaseCallback kind $kind is not in the build")
        }
    }
}

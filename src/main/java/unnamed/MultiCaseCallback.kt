package unnamed

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.result.FragmentResultPreview

/** Shared callback whose behaviour is selected by [kind] and which acts on [target]. */
class MultiCaseCallback(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    /**
     * Each kind casts target and argument to its own types, so a mismatched pair throws
     * ClassCastException. Only the app's cases are kept here; the rest of the class stays in
     * left-out/.
     */
    override fun invoke(o: Any?) {
        when (kind) {
            27 -> { val preview = target as FragmentResultPreview; if (o as Boolean && preview.isAdded) preview.checkAndSave() }
        }
    }
}

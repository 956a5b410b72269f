/*
 * Each button adds one operation to the matrix that the fragment's rotateBitmap passes in; this
 * listener only edits that matrix.
 */
package rotate

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.enhancer.rotateImage.FragmentRotateImage

/** The rotate screen's transform buttons by [kind]: 0 flip vertical, 1 rotate right, 2 rotate left, 3 flip horizontal. */
class RotateOptionListener(private val fragment: FragmentRotateImage, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.rotateBitmap { matrix ->
            when (kind) {
                // A y scale of -1 mirrors top to bottom; any kind above 2 lands in the horizontal
                // flip.
                0 -> matrix.postScale(1f, -1f)
                1 -> matrix.postRotate(90f)
                2 -> matrix.postRotate(-90f)
                else -> matrix.postScale(-1f, 1f)
            }
        }
    }
}

/*
 * Maps each transform button to one matrix step passed to the fragment's rotateBitmap. A scale of
 * -1 on one axis mirrors along that axis. Any kind above 2 flips vertically.
 */
package unnamed

import android.view.View
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.rotateImage.FragmentRotateImage

/** The rotate screen's transform buttons by [kind]: 0 rotate left, 1 rotate right, 2 flip horizontal, 3 flip vertical. */
class RotateOptionClickListener(private val fragment: FragmentRotateImage, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.rotateBitmap { matrix ->
            when (kind) {
                0 -> matrix.postRotate(-90f)
                1 -> matrix.postRotate(90f)
                2 -> matrix.postScale(-1f, 1f)
                else -> matrix.postScale(1f, -1f)
            }
        }
    }
}

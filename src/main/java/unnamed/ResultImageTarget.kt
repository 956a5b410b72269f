/*
 * Glide target that looks up the result image view on each callback instead of holding a reference
 * to it. Once the fragment's view is gone, every update does nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Glide target that shows the loaded result (or its placeholder) in the share screen's image. */
class ResultImageTarget(private val fragment: Fragment) : CustomTarget<Bitmap>() {
    /**
     * Returns null when the fragment has no view or the view lacks resultImage, and the safe calls
     * then skip the update.
     */
    private val image: ImageView? get() = fragment.view?.findViewById<ImageView>(R.id.resultImage)

    override fun onLoadStarted(placeholder: Drawable?) {
        image?.setImageDrawable(placeholder)
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        image?.setImageBitmap(resource)
    }

    /**
     * Showing the placeholder on clear stops the view from displaying a bitmap that Glide may
     * reuse or recycle.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        image?.setImageDrawable(placeholder)
    }
}

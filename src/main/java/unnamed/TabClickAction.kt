/*
 * Runs one of four scale-screen actions chosen by kind and always returns Unit. Kinds 0 and 1 call
 * setRotateMode with true and false. Kind 2 asks the crop view to write the framed image as a PNG
 * at quality 100, then decodes that file into the editor repository and navigates. Any other kind
 * goes back.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.features.scaleImage.FragmentScaleImage
import com.yalantis.ucrop.callback.BitmapCropCallback

/**
 * The scale screen's buttons by [kind]: 0 rotate tab, 1 scale tab, 2 confirm (the framed image
 * becomes the edit image), 3 close.
 */
class TabClickAction(private val fragment: FragmentScaleImage, private val kind: Int) : NoArgAction {
    override fun invoke(): Any? {
        when (kind) {
            0 -> fragment.setRotateMode(true)
            1 -> fragment.setRotateMode(false)
            // With no crop view, ?. skips the crop, so nothing happens and no callback runs.
            2 -> fragment.cropView?.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
                override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
                    fragment.diComponent.editorRepository.bitmap = BitmapFactory.decodeFile(resultUri.path)
                    fragment.navigateToId(R.id.fragmentScaleImage)
                }

                override fun onCropFailure(t: Throwable) {
                    fragment.showToast(fragment.getStringSafe(R.string.try_again))
                }
            })
            else -> fragment.onBackPress()
        }
        return Unit
    }
}

/*
 * Builds the two dialogs that screens show over themselves. The first is a cancelable save bottom
 * sheet whose buttons close it before running their action. The second is a non-cancelable
 * enhancing dialog that the caller shows and dismisses. Both have transparent window backgrounds,
 * so only their layouts draw.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.AdIdentifier
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.enums.NativeType
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.koin.DIComponent
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.core.context.GlobalContext
import unnamed.BottomSheetCutSaveBinding
import unnamed.DebouncedClickListener
import unnamed.NoArgAction
import utils.loadBitmap

/** The app's bottom sheets and dialogs shown over a screen. */
object ExitDialogHelper {
    /**
     * The save choices under the result: a thumbnail of [bitmap], "save" runs [onSave], "remove
     * ads" runs [onOther], close only closes. With [nativeAllowed] the sheet shows the native ad
     * when one is loaded.
     */
    @JvmStatic
    fun show(activity: MainActivity, bitmap: Bitmap, nativeAllowed: Boolean, onSave: NoArgAction, onOther: NoArgAction) {
        val binding = BottomSheetCutSaveBinding.inflate(activity.layoutInflater)
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetTheme)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        binding.previewIfv.loadBitmap(bitmap)
        if (nativeAllowed) {
            binding.nativeAdView.visibility = View.VISIBLE
            // The loader comes from the global Koin container, which must already hold
            // DIComponent.
            GlobalContext.get().get<DIComponent>().nativeAdLoader
                .showInto(activity, binding.nativeAdView, AdIdentifier.NATIVE_RESULT, NativeType.BANNER, activity)
        }
        // Dismissing before the action means the sheet is gone even if the action navigates away
        // or throws.
        binding.btnSaveImage.setOnClickListener(DebouncedClickListener(500L) { dialog.dismiss(); onSave.invoke() })
        binding.btnRemoveAd.setOnClickListener(DebouncedClickListener(500L) { dialog.dismiss(); onOther.invoke() })
        binding.btnClose.setOnClickListener(DebouncedClickListener(500L) { dialog.dismiss() })
        // show throws BadTokenException when the activity's window is gone. The exception is
        // swallowed, and the sheet simply does not appear.
        try {
            dialog.show()
        } catch (e: WindowManager.BadTokenException) {
        }
    }

    /**
     * The "enhancing" dialog: the image being enhanced and the progress text (R.id.progressTV).
     * Builds the dialog for the image at [path]; the caller shows it.
     */
    @JvmStatic
    fun show(activity: Activity, path: String): Dialog =
        Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_enhancing)
            window?.setBackgroundDrawable(ColorDrawable(0))
            // Decodes at a quarter of each side, so a 4000 × 3000 photo becomes 1000 × 750, a
            // sixteenth of the pixels. An unreadable path yields null and leaves the image view
            // empty.
            val options = BitmapFactory.Options().apply { inSampleSize = 4 }
            findViewById<ImageView>(R.id.enhancingImage)?.setImageBitmap(BitmapFactory.decodeFile(path, options))
            // The dialog is 90% of the screen width, for example 972 px on a 1080 px screen, and
            // its height follows the content.
            window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
}

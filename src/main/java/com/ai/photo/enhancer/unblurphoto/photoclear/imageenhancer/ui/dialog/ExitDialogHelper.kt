package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R

/** The "enhancing" dialog: the image being enhanced and the progress text (R.id.progressTV). */
object ExitDialogHelper {
    /** Builds the dialog for the image at [path]; the caller shows it. */
    @JvmStatic
    fun show(activity: Activity, path: String): Dialog =
        Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(false)
            setContentView(R.layout.dialog_enhancing)
            window?.setBackgroundDrawable(ColorDrawable(0))
            val options = BitmapFactory.Options().apply { inSampleSize = 4 }
            findViewById<ImageView>(R.id.enhancingImage)?.setImageBitmap(BitmapFactory.decodeFile(path, options))
            window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
}

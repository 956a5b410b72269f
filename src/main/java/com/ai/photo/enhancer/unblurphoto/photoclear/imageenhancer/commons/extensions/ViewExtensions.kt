/*
 * Small view helpers: hide removes a view from layout, and handleAiModelGlobal shows an error
 * dialog with a transparent window 90% of the screen wide.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.extensions

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import unnamed.DialogErrorBinding

fun View.hide() {
    visibility = View.GONE
}

/** The "enhancement failed" dialog: retry runs [onRetry], cancel closes it. */
fun handleAiModelGlobal(activity: Activity, onRetry: () -> Unit) {
    // Showing a dialog on a finishing or destroyed activity fails, so nothing is shown then.
    if (activity.isFinishing || activity.isDestroyed) return
    Dialog(activity).apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val dialogBinding = DialogErrorBinding.inflate(activity.layoutInflater)
        setContentView(dialogBinding.root)
        window?.setBackgroundDrawable(ColorDrawable(0))
        dialogBinding.cancelButton.setOnClickListener { dismiss() }
        dialogBinding.retryButton.setOnClickListener {
            // The dialog closes before onRetry runs.
            dismiss()
            onRetry()
        }
        // Set after setContentView and before show. For example, a 1080 px wide screen gives a 972
        // px wide dialog of wrapped height.
        window?.setLayout((activity.resources.displayMetrics.widthPixels * 0.9).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        show()
    }
}

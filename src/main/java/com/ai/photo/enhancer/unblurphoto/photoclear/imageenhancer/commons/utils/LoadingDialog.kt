/*
 * Keeps at most one blocking message dialog per instance: show replaces any dialog it holds, and
 * dismiss closes it and forgets it.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.utils

import android.app.Activity
import android.app.Dialog
import android.widget.TextView

/** The "ad loading" dialog shown while an ad is being fetched before a gated step. */
class LoadingDialog {
    private var dialog: Dialog? = null

    fun show(activity: Activity, message: String) {
        dismiss()
        // A finishing or destroyed activity has no usable window, so nothing is shown and dialog
        // stays null.
        if (activity.isFinishing || activity.isDestroyed) return
        dialog = Dialog(activity).apply {
            setContentView(TextView(activity).apply { text = message; setPadding(48, 48, 48, 48) })
            // Back and outside taps cannot close it; only dismiss does.
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}

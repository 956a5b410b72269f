/*
 * Static helpers that hold no state; the private constructor stops the class from being
 * instantiated.
 */
package androidx.camera.extensions.internal.sessionprocessor;

import android.app.Activity;
import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** App view helpers (not CameraX): hideView hides a view, showOutOfMemoryDialog tells the user the device ran out of memory. */
public final class ViewHelpers {
    private ViewHelpers() {
    }

    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showOutOfMemoryDialog(Activity activity) {
        // A finishing activity gets no dialog, since its window is going away.
        if (activity.isFinishing()) {
            return;
        }
        // The OK button has no listener, so it only dismisses the dialog.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.out_of_memory_title)
                .setMessage(R.string.out_of_memory_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }
}

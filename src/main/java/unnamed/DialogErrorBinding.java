/*
 * Inflates the error dialog layout unattached and keeps typed TextView references to its cancel
 * and retry buttons, each looked up once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** View binding of layout dialog_error: the request failed, with cancel and retry. */
public final class DialogErrorBinding {
    public final View root;
    public final TextView cancelButton;
    public final TextView retryButton;

    private DialogErrorBinding(View root) {
        this.root = root;
        // The result is cast to TextView on assignment, so a view of another type under either id
        // throws ClassCastException here.
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.retryButton = root.findViewById(R.id.retryButton);
    }

    public static DialogErrorBinding inflate(LayoutInflater inflater) {
        return new DialogErrorBinding(inflater.inflate(R.layout.dialog_error, null, false));
    }
}

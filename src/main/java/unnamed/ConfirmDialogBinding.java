/*
 * Inflates the confirm dialog layout with no parent and keeps its root plus the cancel and confirm
 * buttons, each found once by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** View binding of layout confirm_dialog: the "discard?" dialog with its two buttons. */
public final class ConfirmDialogBinding {
    public final View root;
    public final View cancelButton;
    public final View confirmButton;

    private ConfirmDialogBinding(View root) {
        this.root = root;
        cancelButton = root.findViewById(R.id.cancelButton);
        confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
        // The constructor is private, so this factory is the only way to get an instance, and the
        // root it returns is unattached.
        return new ConfirmDialogBinding(inflater.inflate(R.layout.confirm_dialog, null, false));
    }
}

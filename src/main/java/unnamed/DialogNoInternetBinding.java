/*
 * Inflates the offline dialog layout with no parent and holds its root and the OK button as a
 * TextView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** View binding of layout dialog_no_internet: the device is offline, with OK. */
public final class DialogNoInternetBinding {
    public final View root;
    public final TextView btnOk;

    private DialogNoInternetBinding(View root) {
        this.root = root;
        this.btnOk = root.findViewById(R.id.btnOk);
    }

    /**
     * The constructor is private, so this is the only way to build one, and attaching the root is
     * left to the caller.
     */
    public static DialogNoInternetBinding inflate(LayoutInflater inflater) {
        return new DialogNoInternetBinding(inflater.inflate(R.layout.dialog_no_internet, null, false));
    }
}

/*
 * Binds only the root: the plain tag is cleared, and the root keeps this binding under
 * dataBinding.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout bottom_sheet_exit. */
public final class BottomSheetExitBinding extends BindingBase {
    public BottomSheetExitBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

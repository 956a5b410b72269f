/*
 * Has no child fields: it clears the root's plain tag and then tags the root with this binding, so
 * the view leads back to it.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout bottom_sheet_cartoon. */
public final class BottomSheetCartoonBinding extends BindingBase {
    public BottomSheetCartoonBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

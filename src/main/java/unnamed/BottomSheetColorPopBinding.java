/*
 * Binds only the root view: the plain tag is cleared once the binding exists, and the keyed
 * dataBinding tag then points at this object.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout bottom_sheet_color_pop. */
public final class BottomSheetColorPopBinding extends BindingBase {
    public BottomSheetColorPopBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

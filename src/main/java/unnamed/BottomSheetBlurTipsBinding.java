/*
 * Binds the root with no child views, then clears its plain tag and stores this binding under the
 * dataBinding key.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout bottom_sheet_blur_tips. */
public final class BottomSheetBlurTipsBinding extends BindingBase {
    public BottomSheetBlurTipsBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

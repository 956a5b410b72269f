/*
 * Child-free binding whose constructor clears the root's plain tag and stores this binding under
 * the dataBinding key.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout bottom_sheet_scratch_tips. */
public final class BottomSheetScratchTipsBinding extends BindingBase {
    public BottomSheetScratchTipsBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

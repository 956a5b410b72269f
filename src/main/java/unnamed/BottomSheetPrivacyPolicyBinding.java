/*
 * No child fields here; the constructor clears the root's plain tag and stores this binding under
 * the dataBinding key.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout bottom_sheet_privacy_policy. */
public final class BottomSheetPrivacyPolicyBinding extends BindingBase {
    public BottomSheetPrivacyPolicyBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

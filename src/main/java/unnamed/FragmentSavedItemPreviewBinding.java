package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_saved_item_preview. */
public final class FragmentSavedItemPreviewBinding extends BindingBase {
    public FragmentSavedItemPreviewBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

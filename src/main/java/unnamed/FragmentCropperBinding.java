package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_cropper. */
public final class FragmentCropperBinding extends BindingBase {
    public FragmentCropperBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_languages. */
public final class FragmentLanguagesBinding extends BindingBase {
    public FragmentLanguagesBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

/*
 * Binds the main layout, which exposes no views, after clearing the root's plain tag, and stores
 * itself under R.id.dataBinding for BindingBase.getBinding.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout activity_main. */
public final class ActivityMainBinding extends BindingBase {
    public ActivityMainBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

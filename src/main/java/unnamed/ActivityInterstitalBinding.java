/*
 * Binds the interstitial layout, which exposes no views, and stores itself on the root under
 * R.id.dataBinding so BindingBase.getBinding finds it.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout activity_interstital. */
public final class ActivityInterstitalBinding extends BindingBase {
    public ActivityInterstitalBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

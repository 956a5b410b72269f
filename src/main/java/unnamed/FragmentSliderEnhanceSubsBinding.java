/*
 * Binds the enhance slider layout with no view fields; its constructor clears the root's plain tag
 * and then stores this binding under the dataBinding key.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_slider_enhance_subs. */
public final class FragmentSliderEnhanceSubsBinding extends BindingBase {
    public FragmentSliderEnhanceSubsBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

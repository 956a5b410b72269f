/*
 * Binds the scratch slider layout without view fields; construction clears the root's plain tag
 * and keeps this binding on the root under the dataBinding key.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_slider_scratch_subs. */
public final class FragmentSliderScratchSubsBinding extends BindingBase {
    public FragmentSliderScratchSubsBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

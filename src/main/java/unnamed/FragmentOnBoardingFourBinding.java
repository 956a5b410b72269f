/*
 * Binds the fourth onboarding page, which exposes no views; it clears the root's plain tag and
 * tags it with this binding.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_on_boarding_four. */
public final class FragmentOnBoardingFourBinding extends BindingBase {
    public FragmentOnBoardingFourBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

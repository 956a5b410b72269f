/*
 * Binds the un-blur slider layout and keeps only a word of dirty bits. executeBindings resets the
 * word to 0 and hasPendingBindings reports whether any bit is set, both under this object's lock
 * so the reset and the check never overlap.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of layout fragment_slider_un_blur_subs; DataBinderMapperImpl maps its views and tags its root. */
public final class FragmentSliderUnBlurSubsBinding extends BindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public FragmentSliderUnBlurSubsBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is updated, so a pass only clears the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}

package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of layout fragment_splash_premium; DataBinderMapperImpl maps its views and tags its root. */
public final class FragmentSplashPremiumBinding extends BindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public FragmentSplashPremiumBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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

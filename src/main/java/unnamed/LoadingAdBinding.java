package unnamed;

import android.util.SparseIntArray;
import android.view.View;

/** Binding of layout loading_ad; DataBinderMapperImpl maps its views and tags its root. */
public final class LoadingAdBinding extends BindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    public LoadingAdBinding(View root, int localFieldCount, Object bindingComponent) {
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

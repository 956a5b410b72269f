/*
 * Binding for the loading overlay layout, whose root view is the overlay itself. bind reuses a
 * binding already attached to the view, or else asks the binder mapper for one. executeBindings
 * and hasPendingBindings only clear and test a dirty-flag word while holding the object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout loading_ad; DataBinderMapperImpl maps its views and tags its root. */
public final class LoadingAdBinding extends BindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;
    /** The "ad loading" overlay (the layout's root). */
    public final View loadingContainer;

    public LoadingAdBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
        loadingContainer = root;
    }

    /** The binding of an included loading_ad root. */
    public static LoadingAdBinding bind(View view) {
        // Reusing an existing binding stops a second LoadingAdBinding from being made for the same
        // root.
        BindingBase binding = getBinding(view);
        if (binding instanceof LoadingAdBinding) {
            return (LoadingAdBinding) binding;
        }
        return (LoadingAdBinding) BindingMappers.mapper.getDataBinder(R.layout.loading_ad, view);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No values are bound, so clearing the flags is the whole execute pass.
            // hasPendingBindings then reports false.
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

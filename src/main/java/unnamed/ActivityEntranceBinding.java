/*
 * Binding of the entrance layout that keeps one dirty flag under the instance lock: invalidateAll
 * sets it and asks for a rebind, which runs executeBindings at once because hasPendingBindings now
 * reports true, and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout activity_entrance: the navigation host inside the root layout. */
public final class ActivityEntranceBinding extends BindingBase {
    /**
     * Maps the navigation host's view id to slot 1 for BindingBase.mapBindings; it is filled once
     * when the class loads.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.navHostFragment, 1);
    }

    public final FragmentContainerView navHostFragment;
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public ActivityEntranceBinding(Object bindingComponent, View root, FragmentContainerView navHostFragment,
            ConstraintLayout rootLayout) {
        super(root, 0, bindingComponent);
        this.navHostFragment = navHostFragment;
        this.rootLayout = rootLayout;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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

/*
 * Binds a native ad layout: the placeholder and close views are found by id, the root view is
 * tagged with this binding, and a first rebind is scheduled. mDirtyFlags tracks pending work under
 * the instance lock, and any non-zero value counts as pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;

public final class NativeAdBinding extends BindingBase {
    public static final SparseIntArray sViewsWithIds;
    public final NativeAdPlaceholderView adPlaceholderView;
    public final ImageFilterView closeButton;
    public long mDirtyFlags;

    public NativeAdBinding(final View view) {
        // Maps three slots: slot 0 is the root ConstraintLayout, and slots 1 and 2 come from
        // sViewsWithIds.
        this(view, BindingBase.mapBindings(view, 3, null, NativeAdBinding.sViewsWithIds));
    }

    private NativeAdBinding(final View view, final Object[] bindings) {
        super(view, 0, null);
        final NativeAdPlaceholderView adPlaceholderView = (NativeAdPlaceholderView) bindings[1];
        final ImageFilterView closeButton = (ImageFilterView) bindings[2];
        this.adPlaceholderView = adPlaceholderView;
        this.closeButton = closeButton;
        // Starts with all bits set, then is narrowed to 1 under the lock before the first rebind
        // request.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll and the constructor use
            // when writing them.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    static {
        // Maps view ids to the slot indexes that the constructor reads from the bindings array.
        sViewsWithIds = new SparseIntArray();
        NativeAdBinding.sViewsWithIds.put(R.id.ads_place_holder, 1);
        NativeAdBinding.sViewsWithIds.put(R.id.close, 2);
    }
}

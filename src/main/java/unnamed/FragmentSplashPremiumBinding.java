/*
 * Binds the splash premium layout, keeping the close button, the unlock button and the terms text
 * as fields. A dirty-bit word is cleared by executeBindings and tested by hasPendingBindings under
 * this object's lock. The id table is filled once at class load, and the constructor maps the root
 * into 12 slots, of which it keeps 1, 5 and 8.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout fragment_splash_premium; DataBinderMapperImpl maps its views and tags its root,
 * the fields take the slots of that mapping.
 */
public final class FragmentSplashPremiumBinding extends BindingBase {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    // views
    public final ImageView btnClose;
    public final MaterialButton btnUnlockPrem;
    public final TextView tvTermsPrivacy;

    static {
        viewsWithIds.put(R.id.btnClose, 1);
        // tvPremiumTitle, tvFeatureOne and tvFeatureTwo get slots 4, 10 and 11 but no field, so
        // their views are mapped and then not kept.
        viewsWithIds.put(R.id.tvPremiumTitle, 4);
        viewsWithIds.put(R.id.btnUnlockPrem, 5);
        viewsWithIds.put(R.id.tvTermsPrivacy, 8);
        viewsWithIds.put(R.id.tvFeatureOne, 10);
        viewsWithIds.put(R.id.tvFeatureTwo, 11);
    }

    public FragmentSplashPremiumBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
        // 12 is one more than the highest slot, 11, which belongs to tvFeatureTwo.
        Object[] bindings = mapBindings(root, 12, null, viewsWithIds);
        btnClose = (ImageView) bindings[1];
        btnUnlockPrem = (MaterialButton) bindings[5];
        tvTermsPrivacy = (TextView) bindings[8];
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

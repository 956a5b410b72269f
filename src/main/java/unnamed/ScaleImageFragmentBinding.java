/*
 * Binds the crop screen's inflated views to typed fields once, in the constructor. The public
 * constructor runs mapBindings over the root with the id-to-slot table sViewsWithIds, and the
 * private one reads each slot. Plain views are cast, the toolbar and loading layouts go through
 * their own bind methods, and each wheel layout has its two children checked before it is wrapped
 * in a WheelBinding. dirtyBits is the only mutable state and is guarded by the binding's own lock:
 * the constructor marks it dirty and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.textview.MaterialTextView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

/**
 * Binding for the crop screen layout. Views come from a 10-slot array filled by mapBindings, and
 * each field reads the slot of its view.
 */
public final class ScaleImageFragmentBinding extends BindingBase {

    /**
     * Maps view ids to slots in the bindings array. Slots 0 and 1 have no entry here and are read
     * below as the ConstraintLayout and the FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Each view field is final and assigned once in the private constructor from its slot; a slot
     * that mapBindings left null leaves the field null rather than failing.
     */
    public final MaterialTextView btnRotate;
    public final MaterialTextView btnScale;
    public final AdLoadingBinding cropperLoading;
    public final FrameLayout layoutRoot;
    public final WheelBinding rotateWheelLayout;
    public final WheelBinding scaleWheelLayout;
    public final ToolbarBinding toolbar;
    public final UCropView ucropView;
    /**
     * Pending-work bits; every read and write in this class happens under synchronized (this),
     * shared by hasPendingBindings, the constructor and executeBindings.
     */
    public long dirtyBits;

    @Override
    public final boolean hasPendingBindings() {
        // Same monitor as every write, so the 64-bit long is never read half-written.
        synchronized (this) {
            if (dirtyBits != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        // Built once when the class loads, before any constructor can hand it to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolBar, 2);
        sparseIntArray.put(R.id.rotateWheel, 3);
        sparseIntArray.put(R.id.scaleWheel, 4);
        sparseIntArray.put(R.id.cropperLoading, 5);
        sparseIntArray.put(R.id.ucrop, 6);
        sparseIntArray.put(R.id.flowBottom, 7);
        sparseIntArray.put(R.id.btnRotate, 8);
        sparseIntArray.put(R.id.btnScale, 9);
    }

    public ScaleImageFragmentBinding(View root) {
        // 10 is the slot count and must stay above the largest slot in sViewsWithIds, 9.
        this(root, BindingBase.mapBindings(root, 10, null, sViewsWithIds));
    }

    private ScaleImageFragmentBinding(View root, Object[] bindings) {
        super(root, 0, null);
        // A view of another type in a slot fails here with ClassCastException; a null slot casts
        // through as null.
        this.btnRotate = (MaterialTextView) bindings[8];
        this.btnScale = (MaterialTextView) bindings[9];
        // An included layout may be absent; its binding field is then null.
        Object containedBinding = bindings[5];
        this.cropperLoading = containedBinding != null ? AdLoadingBinding.bind((View) containedBinding) : null;
        Flow flowBottom = (Flow) bindings[7];
        this.layoutRoot = (FrameLayout) bindings[1];
        // The wheel layouts are bound by hand; a missing child view is fatal.
        Object containedBinding2 = bindings[3];
        if (containedBinding2 != null) {
            View rotateView = (View) containedBinding2;
            // id is set before each lookup so a failure message names the view that is missing.
            int id = R.id.rotate_scroll_wheel;
            HorizontalProgressWheelView rotateWheel = (HorizontalProgressWheelView) rotateView.findViewById(R.id.rotate_scroll_wheel);
            if (rotateWheel == null) {
                // getResourceName gives the package:type/entry form of the id, ending in
                // id/rotate_scroll_wheel here, so the message names the missing child.
                throw new NullPointerException("Missing required view with ID: ".concat(rotateView.getResources().getResourceName(id)));
            }
            id = R.id.tvAngleRotate;
            MaterialTextView rotateAngle = (MaterialTextView) rotateView.findViewById(R.id.tvAngleRotate);
            if (rotateAngle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rotateView.getResources().getResourceName(id)));
            }
            // The last argument is 0 here and 1 for the scale wheel.
            this.rotateWheelLayout = new WheelBinding((LinearLayout) rotateView, rotateWheel, rotateAngle, 0);
        } else {
            this.rotateWheelLayout = null;
        }
        // Same checks as the rotate wheel, reading slot 4 instead of 3 and using the scale wheel's
        // own child ids.
        Object containedBinding3 = bindings[4];
        if (containedBinding3 != null) {
            View scaleView = (View) containedBinding3;
            int id = R.id.scale_scroll_wheel;
            HorizontalProgressWheelView scaleWheel = (HorizontalProgressWheelView) scaleView.findViewById(R.id.scale_scroll_wheel);
            if (scaleWheel == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(scaleView.getResources().getResourceName(id)));
            }
            id = R.id.tvAngleScale;
            MaterialTextView scaleAngle = (MaterialTextView) scaleView.findViewById(R.id.tvAngleScale);
            if (scaleAngle == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(scaleView.getResources().getResourceName(id)));
            }
            // The cast requires the included layout's root to be a LinearLayout.
            this.scaleWheelLayout = new WheelBinding((LinearLayout) scaleView, scaleWheel, scaleAngle, 1);
        } else {
            this.scaleWheelLayout = null;
        }
        // Slot 2 holds the toolbar include; ToolbarBinding.bind throws if one of its required
        // children is missing.
        Object containedBinding4 = bindings[2];
        this.toolbar = containedBinding4 != null ? ToolbarBinding.bind((View) containedBinding4) : null;
        this.ucropView = (UCropView) bindings[6];
        // Every bit is set; the locked write below narrows it to 1, and either value reads as
        // pending.
        this.dirtyBits = -1L;
        // Both container views get a null tag; the root then carries this binding under
        // R.id.dataBinding.
        layoutRoot.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // A dirty value of 1 makes hasPendingBindings report true until executeBindings clears
            // it.
            this.dirtyBits = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Taking the same lock as hasPendingBindings means a check made during the reset sees
        // either the old bits or zero.
        synchronized (this) {
            // There are no variables to bind, so executing only clears the dirty state.
            this.dirtyBits = 0L;
        }
    }
}

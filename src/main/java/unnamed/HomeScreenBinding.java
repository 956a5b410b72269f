/*
 * Binds the home screen layout's views to typed fields. A static map gives each view id a slot,
 * mapBindings fills the array from the root, and the constructor keeps only some slots as fields.
 * dirtyFlags marks a pending rebind: it is set at construction, cleared by executeBindings and
 * read by hasPendingBindings, each under the instance lock except the first write.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class HomeScreenBinding extends BindingBase {

	// views
	public final NativeAdPlaceholderView adPlaceholder;
	/**
	 * Filled from slot 8, the id clHome, not from the root in slot 0.
	 */
	public final ConstraintLayout homeContainer;
	/**
	 * Taken from slot 1, the view with id ads_banner_top_place_holder.
	 */
	public final FrameLayout adsBannerContainer;
	public final ShapeableImageView shapeableImageView14;
	public final MaterialTextView materialTextView14;
	public final ShapeableImageView shapeableImageView15;
	public final RecyclerView rvFeatures;

    static {
        final SparseIntArray indices = new SparseIntArray();
        // A slot number decides which array element a view lands in. Changing a number here means
        // changing the matching cast in the constructor too.
        indices.put(R.id.ads_banner_top_place_holder, 1);
        indices.put(R.id.shapeableImageView2, 2);
        indices.put(R.id.contentContainer, 3);
        indices.put(R.id.tvWc, 4);
        indices.put(R.id.tvAi, 5);
        indices.put(R.id.tvMajic, 6);
        indices.put(R.id.ads_place_holder, 7);
        indices.put(R.id.clHome, 8);
        indices.put(R.id.shapeableImageView14, 9);
        indices.put(R.id.materialTextView14, 10);
        indices.put(R.id.shapeableImageView15, 11);
        indices.put(R.id.rvFeatures, 12);

        viewIdMap = indices;
    }
	public final static android.util.SparseIntArray viewIdMap;

	public HomeScreenBinding(@androidx.annotation.NonNull View root) {
		// 13 is one more than the highest slot (12), leaving slot 0 for the root.
		this(root, (Object[]) mapBindings(root, 13, null, viewIdMap));
	}

	private HomeScreenBinding(View root, Object[] indices) {
		super(root, 0, null);
		// Only slots 1, 7, 8 and 9 to 12 become fields. The other mapped ids are matched but not kept.
		adsBannerContainer = (FrameLayout) indices[1];
		adPlaceholder = (NativeAdPlaceholderView) indices[7];
		homeContainer = (ConstraintLayout) indices[8];
		shapeableImageView14 = (ShapeableImageView) indices[9];
		materialTextView14 = (MaterialTextView) indices[10];
		shapeableImageView15 = (ShapeableImageView) indices[11];
		rvFeatures = (RecyclerView) indices[12];
		// -1 sets every bit. The value is replaced by 1 under the lock once the tags are set.
		dirtyFlags = -1L;

		((ConstraintLayout) indices[0]).setTag(null);
		// Stores this binding on the root under the dataBinding id, after clearing the tag of the
		// view in slot 0.
		root.setTag(R.id.dataBinding, this);

		synchronized(this) {
			dirtyFlags = 1L;
		}
		// Requests a rebind from the base class. Until executeBindings clears the flag,
		// hasPendingBindings returns true.
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// Nothing is bound, so a rebind only sets the flag back to 0.
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// True for any non-zero value, including the constructor's 1 and the earlier -1.
			return dirtyFlags != 0L ;
		}
	}

	/**
	 * Declared after the methods that use it. Where an instance field is declared has no effect on
	 * when it is available to them.
	 */
	public long dirtyFlags;
}

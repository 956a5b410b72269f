/*
 * Binds a feedback layout's views to typed fields. A static map gives each view id a slot,
 * mapBindings fills a 19-slot array from the root, and the constructor casts the slots it keeps
 * into fields and binds the included toolbar. dirtyFlags marks a pending rebind: the constructor
 * sets it and requests a rebind, and executeBindings only clears it because no variables are
 * bound.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FeedbackBinding extends BindingBase {

	// views
	public final TextInputEditText thoughtsInput;
	public final MaterialTextView bugsText;
	public final MaterialTextView distortionText;
	public final MaterialTextView faceDetailText;
	public final MaterialTextView lowQualityText;
	public final MaterialTextView otherText;
	public final MaterialTextView poorEffectText;
	public final MaterialTextView premiumText;
	public final MaterialTextView sendText;

	// includes
	public final ToolbarBinding toolBarBinding;

	/**
	 * Non-zero means a rebind is pending. Every access is under synchronized(this) except the
	 * constructor's first write.
	 */
	public long dirtyFlags;

	static {
		// Slots start at 1 because slot 0 holds the root view, which is cast to ConstraintLayout
		// in the constructor.
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolBar, 1);
		indices.put(R.id.appCompatTextView5, 2);
		indices.put(R.id.appCompatTextView6, 3);
		indices.put(R.id.pro, 4);
		indices.put(R.id.appCompatTextView7, 5);
		indices.put(R.id.ll_1, 6);
		indices.put(R.id.distortion, 7);
		indices.put(R.id.poor_effect, 8);
		indices.put(R.id.ll_2, 9);
		indices.put(R.id.face_detail, 10);
		indices.put(R.id.low_quality, 11);
		indices.put(R.id.ll_3, 12);
		indices.put(R.id.bugs, 13);
		indices.put(R.id.other, 14);
		indices.put(R.id.premium, 15);
		indices.put(R.id.shareTV, 16);
		indices.put(R.id.thoughts_et, 17);
		indices.put(R.id.sendTV, 18);

		viewIdMap = indices;
	}
	public final static android.util.SparseIntArray viewIdMap;

	public FeedbackBinding(@androidx.annotation.NonNull View root) {
		// 19 is one more than the highest slot, 18.
		this(root, (Object[]) mapBindings(root, 19, null, viewIdMap));
	}

	private FeedbackBinding(View root, Object[] indices) {
		super(root, 0, null);
		// Field names differ from the ids: bugsText comes from slot 13, the id bugs. Slots 2 to 6,
		// 9, 12 and 16 are matched but not kept.
		bugsText = (MaterialTextView) indices[13];
		distortionText = (MaterialTextView) indices[7];
		faceDetailText = (MaterialTextView) indices[10];
		lowQualityText = (MaterialTextView) indices[11];
		otherText = (MaterialTextView) indices[14];
		poorEffectText = (MaterialTextView) indices[8];
		premiumText = (MaterialTextView) indices[15];
		sendText = (MaterialTextView) indices[18];
		thoughtsInput = (TextInputEditText) indices[17];

		final Object toolBarViewFinder = indices[1];
		// The include is bound only if its view was found. Otherwise toolBarBinding stays null.
		toolBarBinding = toolBarViewFinder != null ? ToolbarBinding.bind((View) toolBarViewFinder) : null;

		dirtyFlags = -1L;

		((ConstraintLayout) indices[0]).setTag(null);
		// Stores this binding on the root under the dataBinding id, after the root's own tag has
		// been cleared.
		root.setTag(R.id.dataBinding, this);

		synchronized(this) {
			// Marks the binding dirty, so hasPendingBindings reports true until executeBindings
			// runs.
			dirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			// No variables are bound, so executing only resets the flag.
			dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Reads the flag under the same lock that guards its writes.
			if (dirtyFlags == 0L) return false;
		}
		return true;
	}
}

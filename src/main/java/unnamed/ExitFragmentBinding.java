/*
 * Binds fragment_exit through the data-binding base. The public constructor has mapBindings gather
 * the views into a six-slot array, and the private one copies slots 1 to 5 into typed fields. Slot
 * 0 is cast to ConstraintLayout and its plain tag is cleared before the binding stores itself on
 * the root.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_exit. */
public final class ExitFragmentBinding extends BindingBase {

	// views
	public final NativeAdPlaceholderView nativeAdPlaceholder;
	public final ProgressBar loadingView;
	public final MaterialTextView exitText;
	public final MaterialTextView stayButton;
	public final MaterialTextView upgradeBanner;

	static {
		final SparseIntArray indices = new SparseIntArray();
		// Keys are view ids and values are the slot numbers read below, so changing a slot here
		// means changing the matching cast, or a view lands in the wrong field.
		indices.put(R.id.nativeAdPlaceholder, 1);
		indices.put(R.id.loadingView, 2);
		indices.put(R.id.exitText, 3);
		indices.put(R.id.stayButton, 4);
		indices.put(R.id.upgradeBanner, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public ExitFragmentBinding(View root) {
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private ExitFragmentBinding(View root, Object[] indices) {
		super(root, 0, null);
		nativeAdPlaceholder = (NativeAdPlaceholderView) indices[1];
		loadingView = (ProgressBar) indices[2];
		exitText = (MaterialTextView) indices[3];
		stayButton = (MaterialTextView) indices[4];
		upgradeBanner = (MaterialTextView) indices[5];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

/*
 * Binding for the result preview layout. A static table assigns slots 1 to 5 to the toolbar,
 * compose view, native ad view, save button and loading overlay. The public constructor has
 * mapBindings fill a six-slot array, with slot 0 as the root. The private constructor wraps the
 * included toolbar and overlay in their own binding classes.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;

/** Binding of layout fragment_result_preview. */
public final class ResultPreviewBinding extends BindingBase {

	// views
	public final ToolbarBinding toolbar;
	public final ComposeView composeView;
	public final NativeAdPlaceholderView nativeAdView;
	public final View saveButton;
	public final LoadingAdBinding loadingOverlay;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolbar, 1);
		indices.put(R.id.composeView, 2);
		indices.put(R.id.nativeAdView, 3);
		indices.put(R.id.saveButton, 4);
		indices.put(R.id.loadingOverlay, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public ResultPreviewBinding(View root) {
		// The count 6 is the root's slot 0 plus the five mapped views.
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private ResultPreviewBinding(View root, Object[] indices) {
		super(root, 0, null);
		// The toolbar slot holds the root of an included layout, so it goes through
		// ToolbarBinding.bind rather than a plain cast.
		toolbar = ToolbarBinding.bind((View) indices[1]);
		composeView = (ComposeView) indices[2];
		nativeAdView = (NativeAdPlaceholderView) indices[3];
		saveButton = (View) indices[4];
		// A new LoadingAdBinding is built directly, so no binding already on that view is looked
		// up.
		loadingOverlay = new LoadingAdBinding((View) indices[5], 0, null);

		((ConstraintLayout) indices[0]).setTag(null);
		// Slot 0 must be a ConstraintLayout or the cast above throws. Its plain tag is cleared
		// before this binding is stored on root.
		root.setTag(R.id.dataBinding, this);
	}
}

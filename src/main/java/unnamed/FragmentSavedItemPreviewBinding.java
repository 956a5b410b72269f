/*
 * Binds the saved-item preview layout: its included toolbar, the preview image and the share and
 * delete buttons. The static table gives ids slots 1 to 4, the public constructor requests 5
 * slots, and the private constructor casts each slot into its field before tagging the root with
 * this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_saved_item_preview. */
public final class FragmentSavedItemPreviewBinding extends BindingBase {

	// views
	public final ToolbarBinding included;
	public final ImageView imagePreview;
	public final View shareButton;
	public final View deleteButton;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.included, 1);
		indices.put(R.id.imagePreview, 2);
		indices.put(R.id.shareButton, 3);
		indices.put(R.id.deleteButton, 4);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentSavedItemPreviewBinding(View root) {
		this(root, mapBindings(root, 5, null, viewIdMap));
	}

	private FragmentSavedItemPreviewBinding(View root, Object[] indices) {
		super(root, 0, null);
		// Slot 1 is handed to ToolbarBinding.bind, so included holds a nested binding, not the raw
		// view.
		included = ToolbarBinding.bind((View) indices[1]);
		imagePreview = (ImageView) indices[2];
		shareButton = (View) indices[3];
		deleteButton = (View) indices[4];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

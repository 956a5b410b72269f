/*
 * Gives the rotate screen's preview image, its two rotate buttons and its two flip buttons typed
 * fields, plus the toolbar as a nested binding. Ids get slots 1 to 6 in the static table, the
 * public constructor asks for 7 slots, and the private constructor casts each slot into its field.
 * A slot number changed in one place must change in the other.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_rotate_image. */
public final class FragmentRotateImageBinding extends BindingBase {

	// views
	public final ToolbarBinding toolbar;
	public final ShapeableImageView strokeIvPreview;
	public final MaterialTextView btnRotateLeft;
	public final MaterialTextView btnRotateRight;
	public final MaterialTextView btnFlipHorizontal;
	public final MaterialTextView btnFlipVertical;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolbar, 1);
		indices.put(R.id.strokeIvPreview, 2);
		indices.put(R.id.btnRotateLeft, 3);
		indices.put(R.id.btnRotateRight, 4);
		indices.put(R.id.btnFlipHorizontal, 5);
		indices.put(R.id.btnFlipVertical, 6);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentRotateImageBinding(View root) {
		this(root, mapBindings(root, 7, null, viewIdMap));
	}

	private FragmentRotateImageBinding(View root, Object[] indices) {
		super(root, 0, null);
		toolbar = ToolbarBinding.bind((View) indices[1]);
		strokeIvPreview = (ShapeableImageView) indices[2];
		btnRotateLeft = (MaterialTextView) indices[3];
		btnRotateRight = (MaterialTextView) indices[4];
		btnFlipHorizontal = (MaterialTextView) indices[5];
		btnFlipVertical = (MaterialTextView) indices[6];

		((ConstraintLayout) indices[0]).setTag(null);
		// Stores this binding under the dataBinding key, which is separate from the plain tag, so
		// code holding only the root view can get it back with getTag(R.id.dataBinding).
		root.setTag(R.id.dataBinding, this);
	}
}

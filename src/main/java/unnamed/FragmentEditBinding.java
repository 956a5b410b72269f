/*
 * Holds the edit screen's views: an included toolbar, an image preview and the crop, rotate and
 * scale buttons. The static table maps each id to slots 1 to 5, and the private constructor casts
 * them in that order, wrapping the toolbar include in a ToolbarBinding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_edit. */
public final class FragmentEditBinding extends BindingBase {

	// views
	public final ToolbarBinding toolbar;
	public final ShapeableImageView sivPreview;
	public final MaterialTextView btnCrop;
	public final MaterialTextView btnRotate;
	public final MaterialTextView btnScale;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolbar, 1);
		indices.put(R.id.sivPreview, 2);
		indices.put(R.id.btnCrop, 3);
		indices.put(R.id.btnRotate, 4);
		indices.put(R.id.btnScale, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentEditBinding(View root) {
		// Six slots cover 0 to 5; slot 0 is the ConstraintLayout whose plain tag is cleared below.
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private FragmentEditBinding(View root, Object[] indices) {
		super(root, 0, null);
		// The field toolbar is a binding, not the toolbar view itself.
		toolbar = ToolbarBinding.bind((View) indices[1]);
		sivPreview = (ShapeableImageView) indices[2];
		btnCrop = (MaterialTextView) indices[3];
		btnRotate = (MaterialTextView) indices[4];
		btnScale = (MaterialTextView) indices[5];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

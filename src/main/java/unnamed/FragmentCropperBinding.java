/*
 * Holds the cropper screen's views: the crop view, a progress indicator, the crop list and two
 * included layouts. The toolbar header and the loading placeholder are each wrapped by their own
 * binding's bind call. Slots 1 to 5 come from the static table.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.crop.cropview.CropView;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_cropper. */
public final class FragmentCropperBinding extends BindingBase {

	// views
	public final ToolbarBinding header;
	public final CropView cropView;
	/**
	 * Typed only as View, so any view type at this id binds without a cast failure.
	 */
	public final View progressCircular;
	public final RecyclerView rvCrop;
	public final AdLoadingBinding placeholder;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.header, 1);
		indices.put(R.id.cropView, 2);
		indices.put(R.id.progressCircular, 3);
		indices.put(R.id.rvCrop, 4);
		indices.put(R.id.placeholder, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentCropperBinding(View root) {
		// Six slots cover 0 to 5.
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private FragmentCropperBinding(View root, Object[] indices) {
		super(root, 0, null);
		header = ToolbarBinding.bind((View) indices[1]);
		cropView = (CropView) indices[2];
		progressCircular = (View) indices[3];
		rvCrop = (RecyclerView) indices[4];
		placeholder = AdLoadingBinding.bind((View) indices[5]);

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

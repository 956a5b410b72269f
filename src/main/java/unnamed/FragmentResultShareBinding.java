/*
 * Gives the result-and-share screen's views typed fields. The static table assigns each view id a
 * slot from 1 to 6, and the public constructor has the root mapped into an array of those slots.
 * The private constructor then casts each slot into the field of the same name. Slot 0 has no id
 * entry; it is cast to ConstraintLayout only to clear its plain tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_result_share. */
public final class FragmentResultShareBinding extends BindingBase {

	// views
	public final ToolbarBinding toolbar;
	public final ImageView resultImage;
	public final View shareImage;
	public final View shareRow;
	public final View backToGallery;
	public final RecyclerView recyclerView;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolbar, 1);
		indices.put(R.id.resultImage, 2);
		indices.put(R.id.shareImage, 3);
		indices.put(R.id.shareRow, 4);
		indices.put(R.id.backToGallery, 5);
		indices.put(R.id.recyclerView, 6);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentResultShareBinding(View root) {
		// 7 is one more than the highest slot, 6, which matches the indices 0 to 6 that the
		// private constructor reads.
		this(root, mapBindings(root, 7, null, viewIdMap));
	}

	private FragmentResultShareBinding(View root, Object[] indices) {
		super(root, 0, null);
		toolbar = ToolbarBinding.bind((View) indices[1]);
		resultImage = (ImageView) indices[2];
		shareImage = (View) indices[3];
		shareRow = (View) indices[4];
		backToGallery = (View) indices[5];
		recyclerView = (RecyclerView) indices[6];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

/*
 * Binds the saved-items screen's toolbar, list, loading view, empty view and add button. The
 * static table gives ids slots 1 to 5, and the private constructor reads the same numbers, casting
 * the list slot to RecyclerView and the others to View. Slot 0 has no id and is cast to
 * ConstraintLayout only to clear its plain tag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_saved_items. */
public final class FragmentSavedItemsBinding extends BindingBase {

	// views
	public final ToolbarBinding toolbar;
	public final RecyclerView recyclerView;
	public final View loadingView;
	public final View emptyView;
	public final View addButton;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolbar, 1);
		indices.put(R.id.recyclerView, 2);
		indices.put(R.id.loadingView, 3);
		indices.put(R.id.emptyView, 4);
		indices.put(R.id.addButton, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentSavedItemsBinding(View root) {
		// 6 is one more than the highest slot, 5, so slots 0 to 5 are all requested.
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private FragmentSavedItemsBinding(View root, Object[] indices) {
		super(root, 0, null);
		toolbar = ToolbarBinding.bind((View) indices[1]);
		recyclerView = (RecyclerView) indices[2];
		loadingView = (View) indices[3];
		emptyView = (View) indices[4];
		addButton = (View) indices[5];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

/*
 * Holds the language screen's list and done button, mapped to slots 1 and 2 by the static table.
 * The private constructor casts them into fields, then tags the root with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.button.MaterialButton;

/** Binding of layout fragment_language. */
public final class FragmentLanguageBinding extends BindingBase {

	// views
	public final RecyclerView languageList;
	public final MaterialButton doneButton;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.languageList, 1);
		indices.put(R.id.doneButton, 2);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentLanguageBinding(View root) {
		// Three slots: 0 for the ConstraintLayout without an id entry, and 1 and 2 for the table's
		// ids.
		this(root, mapBindings(root, 3, null, viewIdMap));
	}

	private FragmentLanguageBinding(View root, Object[] indices) {
		super(root, 0, null);
		languageList = (RecyclerView) indices[1];
		doneButton = (MaterialButton) indices[2];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

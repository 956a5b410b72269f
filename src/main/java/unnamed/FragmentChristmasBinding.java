/*
 * Holds typed references to the views of the christmas layout: a close button, a list, the
 * original price, the monthly payment text and a continue button. Ids map to slots 1 to 5 in the
 * static table, and the private constructor reads them back by slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_christmas. */
public final class FragmentChristmasBinding extends BindingBase {

	// views
	public final ShapeableImageView btnClose;
	public final RecyclerView recyclerView;
	public final MaterialTextView tVOriginalPrice;
	public final TextView monthlyPaymentTV;
	public final AppCompatTextView continueBTN;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.btnClose, 1);
		indices.put(R.id.recyclerView, 2);
		indices.put(R.id.tVOriginalPrice, 3);
		indices.put(R.id.monthlyPaymentTV, 4);
		indices.put(R.id.continueBTN, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentChristmasBinding(View root) {
		// Six slots: 0 for the ConstraintLayout that has no id entry, and 1 to 5 for the listed
		// ids.
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private FragmentChristmasBinding(View root, Object[] indices) {
		super(root, 0, null);
		btnClose = (ShapeableImageView) indices[1];
		recyclerView = (RecyclerView) indices[2];
		tVOriginalPrice = (MaterialTextView) indices[3];
		// monthlyPaymentTV is cast to a plain TextView while the price above is a
		// MaterialTextView, and each cast must match the view's type in the layout.
		monthlyPaymentTV = (TextView) indices[4];
		continueBTN = (AppCompatTextView) indices[5];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

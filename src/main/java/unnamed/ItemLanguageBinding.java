package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout item_language. */
public final class ItemLanguageBinding extends BindingBase {

	// views
	public final TextView languageName;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.languageName, 1);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public ItemLanguageBinding(View root) {
		this(root, mapBindings(root, 2, null, viewIdMap));
	}

	private ItemLanguageBinding(View root, Object[] indices) {
		super(root, 0, null);
		languageName = (TextView) indices[1];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

/*
 * Binds the language row layout to its two views. A static table gives each view id a slot number.
 * The public constructor has mapBindings fill an array from the root, and the private constructor
 * casts slots 1 and 2 to the name text and the radio button.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout item_language. */
public final class ItemLanguageBinding extends BindingBase {

	// views
	public final TextView languageName;
	public final RadioButton languageCheck;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.languageName, 1);
		indices.put(R.id.languageCheck, 2);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public ItemLanguageBinding(View root) {
		// The count 3 is one more than the highest slot in viewIdMap, so indices[1] and indices[2]
		// both exist. Slot 0 holds the root.
		this(root, mapBindings(root, 3, null, viewIdMap));
	}

	private ItemLanguageBinding(View root, Object[] indices) {
		super(root, 0, null);
		languageName = (TextView) indices[1];
		languageCheck = (RadioButton) indices[2];

		((View) indices[0]).setTag(null);
		// The root's plain tag is cleared first, then this binding is stored on the root under the
		// dataBinding key.
		root.setTag(R.id.dataBinding, this);
	}
}

/*
 * Holds the onboarding pager and its skip and next controls, mapped to slots 1 to 4 by the static
 * table and cast into fields by the private constructor.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_on_board. */
public final class FragmentOnBoardBinding extends BindingBase {

	// views
	public final ViewPager2 vpOnboarding;
	public final TextView tvSkip;
	public final TextView tvNext;
	public final View ibNext;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.vpOnboarding, 1);
		indices.put(R.id.tvSkip, 2);
		indices.put(R.id.tvNext, 3);
		indices.put(R.id.ibNext, 4);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentOnBoardBinding(View root) {
		// Five slots: 0 for the view with no table entry whose tag is cleared, and 1 to 4 for the
		// ids.
		this(root, mapBindings(root, 5, null, viewIdMap));
	}

	private FragmentOnBoardBinding(View root, Object[] indices) {
		super(root, 0, null);
		vpOnboarding = (ViewPager2) indices[1];
		tvSkip = (TextView) indices[2];
		tvNext = (TextView) indices[3];
		// ibNext is typed as View, so any widget at that id binds.
		ibNext = (View) indices[4];

		((View) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

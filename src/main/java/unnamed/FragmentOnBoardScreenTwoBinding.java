/*
 * Holds the second onboarding page's before and after images, glow animation and seek bar. The
 * static table maps them to slots 1 to 4, and the private constructor casts each into its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout fragment_on_board_screen_two. */
public final class FragmentOnBoardScreenTwoBinding extends BindingBase {

	// views
	public final ImageView imBefore;
	public final ImageView imAfter;
	public final LottieAnimationView glow;
	public final SeekBar vsSeekBar;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.imBefore, 1);
		indices.put(R.id.imAfter, 2);
		indices.put(R.id.glow, 3);
		indices.put(R.id.vsSeekBar, 4);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentOnBoardScreenTwoBinding(View root) {
		// Five slots: 0 for the view whose plain tag is cleared, and 1 to 4 for the mapped ids.
		this(root, mapBindings(root, 5, null, viewIdMap));
	}

	private FragmentOnBoardScreenTwoBinding(View root, Object[] indices) {
		super(root, 0, null);
		imBefore = (ImageView) indices[1];
		imAfter = (ImageView) indices[2];
		// Needs a Lottie view at R.id.glow.
		glow = (LottieAnimationView) indices[3];
		vsSeekBar = (SeekBar) indices[4];

		((View) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

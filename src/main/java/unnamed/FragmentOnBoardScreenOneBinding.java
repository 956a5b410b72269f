/*
 * Holds the first onboarding page's single animation view at slot 1. Slot 0, cast only to View,
 * has its plain tag cleared, and the root is tagged with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout fragment_on_board_screen_one. */
public final class FragmentOnBoardScreenOneBinding extends BindingBase {

	// views
	public final LottieAnimationView animationView;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.animationView, 1);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentOnBoardScreenOneBinding(View root) {
		// Two slots: 0 and the animation's slot 1.
		this(root, mapBindings(root, 2, null, viewIdMap));
	}

	private FragmentOnBoardScreenOneBinding(View root, Object[] indices) {
		super(root, 0, null);
		// The cast requires a Lottie view at this id.
		animationView = (LottieAnimationView) indices[1];

		((View) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

/*
 * Binds the get-started screen's animation, next button and ad placeholder frame. The static table
 * puts the ids in slots 1 to 3, and the public constructor asks for 4 slots. The private
 * constructor casts the slots into fields, clears slot 0's plain tag (cast only to View, so any
 * view type passes) and tags the root with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout fragment_get_started. */
public final class GetStartedFragmentBinding extends BindingBase {

	// views
	public final LottieAnimationView animationView;
	public final View btnNext;
	public final FrameLayout adsPlaceHolder;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.animationView, 1);
		indices.put(R.id.btnNext, 2);
		indices.put(R.id.adsPlaceHolder, 3);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public GetStartedFragmentBinding(View root) {
		this(root, mapBindings(root, 4, null, viewIdMap));
	}

	private GetStartedFragmentBinding(View root, Object[] indices) {
		super(root, 0, null);
		animationView = (LottieAnimationView) indices[1];
		btnNext = (View) indices[2];
		adsPlaceHolder = (FrameLayout) indices[3];

		((View) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

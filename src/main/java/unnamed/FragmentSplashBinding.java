/*
 * Binds the splash screen's content and ad containers, its animation, the loader and a native-ad
 * placeholder. The static table gives ids slots 1 to 5, and the public constructor requests 6
 * slots. The private constructor casts each slot into its field, then clears slot 0's plain tag
 * and tags the root with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of layout fragment_splash. */
public final class FragmentSplashBinding extends BindingBase {

	// views
	public final LottieAnimationView lottieAnimation;
	public final View loader;
	public final ConstraintLayout splashContent;
	public final ConstraintLayout splashAdContainer;
	public final NativeAdPlaceholderView nativeAdPlaceholder;

	static {
		final SparseIntArray indices = new SparseIntArray();
		// splashContent has slot 1 even though its field is declared after lottieAnimation; the
		// slot number, not the field order, decides which view each field gets.
		indices.put(R.id.splashContent, 1);
		indices.put(R.id.lottieAnimation, 2);
		indices.put(R.id.loader, 3);
		indices.put(R.id.splashAdContainer, 4);
		indices.put(R.id.nativeAdPlaceholder, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentSplashBinding(View root) {
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private FragmentSplashBinding(View root, Object[] indices) {
		super(root, 0, null);
		splashContent = (ConstraintLayout) indices[1];
		lottieAnimation = (LottieAnimationView) indices[2];
		loader = (View) indices[3];
		splashAdContainer = (ConstraintLayout) indices[4];
		nativeAdPlaceholder = (NativeAdPlaceholderView) indices[5];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

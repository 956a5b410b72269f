/*
 * Holds the languages screen's views: a banner container, a loading indicator, a done button, the
 * language list and a native ad placeholder. The static table maps them to slots 1 to 5, the
 * public constructor collects six slots, and the private one casts each into its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.commons.adsconfig.views.NativeAdPlaceholderView;
import com.google.android.material.button.MaterialButton;

/** Binding of layout fragment_languages. */
public final class FragmentLanguagesBinding extends BindingBase {

	// views
	public final FrameLayout bannerContainer;
	public final View loadingIndicator;
	public final MaterialButton doneButton;
	public final RecyclerView languageList;
	public final NativeAdPlaceholderView nativeAdPlaceholder;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.bannerContainer, 1);
		indices.put(R.id.loadingIndicator, 2);
		indices.put(R.id.doneButton, 3);
		indices.put(R.id.languageList, 4);
		indices.put(R.id.nativeAdPlaceholder, 5);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentLanguagesBinding(View root) {
		this(root, mapBindings(root, 6, null, viewIdMap));
	}

	private FragmentLanguagesBinding(View root, Object[] indices) {
		super(root, 0, null);
		bannerContainer = (FrameLayout) indices[1];
		// Kept as a plain View, so its concrete type in the layout does not matter.
		loadingIndicator = (View) indices[2];
		doneButton = (MaterialButton) indices[3];
		languageList = (RecyclerView) indices[4];
		nativeAdPlaceholder = (NativeAdPlaceholderView) indices[5];

		((View) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

/*
 * Holds the gallery screen's views: a toolbar made of a root, a close button and a PRO button, two
 * lists, a progress bar, the permission card and row, a camera button and a banner holder. The
 * three toolbar views are grouped in a small nested holder rather than an include binding. The
 * static table maps each id to slots 1 to 10.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_gallery. */
public final class FragmentGalleryBinding extends BindingBase {

	/** The gallery's toolbar: its close and PRO buttons. */
	public static final class Toolbar {
		public final ConstraintLayout root;
		public final ShapeableImageView close;
		public final MaterialTextView btnPro;

		/**
		 * Package-private, so only this binding builds it, from slots 1, 2 and 3.
		 */
		Toolbar(ConstraintLayout root, ShapeableImageView close, MaterialTextView btnPro) {
			this.root = root;
			this.close = close;
			this.btnPro = btnPro;
		}
	}

	// views
	public final Toolbar toolbar;
	public final RecyclerView rvFolder;
	public final RecyclerView rvHomeScreen;
	public final ProgressBar progressBar;
	public final MaterialCardView allowCV;
	public final LinearLayout allowLL;
	public final MaterialTextView mtCamera;
	public final FrameLayout adsBannerPlaceHolder;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolbar, 1);
		indices.put(R.id.close, 2);
		indices.put(R.id.btnPro, 3);
		indices.put(R.id.rvFolder, 4);
		indices.put(R.id.rvHomeScreen, 5);
		indices.put(R.id.progressBar, 6);
		indices.put(R.id.allowCV, 7);
		indices.put(R.id.allowLL, 8);
		indices.put(R.id.mtCamera, 9);
		indices.put(R.id.adsBannerPlaceHolder, 10);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentGalleryBinding(View root) {
		// Eleven slots hold slot 0 and the ten listed ids.
		this(root, mapBindings(root, 11, null, viewIdMap));
	}

	private FragmentGalleryBinding(View root, Object[] indices) {
		super(root, 0, null);
		// Slot 1 is cast to the toolbar's ConstraintLayout, 2 to its close icon and 3 to its PRO
		// button, and each cast throws if the layout's type differs.
		toolbar = new Toolbar((ConstraintLayout) indices[1], (ShapeableImageView) indices[2], (MaterialTextView) indices[3]);
		rvFolder = (RecyclerView) indices[4];
		rvHomeScreen = (RecyclerView) indices[5];
		progressBar = (ProgressBar) indices[6];
		allowCV = (MaterialCardView) indices[7];
		allowLL = (LinearLayout) indices[8];
		mtCamera = (MaterialTextView) indices[9];
		adsBannerPlaceHolder = (FrameLayout) indices[10];

		((ConstraintLayout) indices[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	}
}

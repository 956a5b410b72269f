/*
 * Holds typed references to the adjust screen's views, found by resource id in the inflated tree.
 * The static table gives each id a slot number, the public constructor collects the slots, and the
 * private one casts each slot into its field. The private constructor also wraps the included
 * toolbar and loading layouts in their own bindings, then tags the root with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.helpers.biDirection.BiDirectionalSeekBar;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_adjust. */
public final class FragmentAdjustBinding extends BindingBase {

	// views
	public final ToolbarBinding toolbarAdjust;
	public final ImageFilterView ifvPreview;
	public final ImageFilterView ifvPreviewOriginal;
	public final View beforeAfterSlider;
	public final BiDirectionalSeekBar seekbarBrightness;
	public final BiDirectionalSeekBar seekbarContrast;
	public final BiDirectionalSeekBar seekbarColor;
	public final BiDirectionalSeekBar seekbarSharpness;
	public final MaterialTextView tvBrightness;
	public final MaterialTextView tvContrast;
	public final MaterialTextView tvSaturate;
	public final MaterialTextView tvSharpness;
	public final AdLoadingBinding processingLayout;

	static {
		// Slot 0 gets no entry; the constructor reads it as a ConstraintLayout.
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.toolbarAdjust, 1);
		indices.put(R.id.ifvPreview, 2);
		indices.put(R.id.ifvPreviewOriginal, 3);
		indices.put(R.id.beforeAfterSlider, 4);
		indices.put(R.id.seekbarBrightness, 5);
		indices.put(R.id.seekbarContrast, 6);
		indices.put(R.id.seekbarColor, 7);
		indices.put(R.id.seekbarSharpness, 8);
		indices.put(R.id.tvBrightness, 9);
		indices.put(R.id.tvContrast, 10);
		indices.put(R.id.tvSaturate, 11);
		indices.put(R.id.tvSharpness, 12);
		indices.put(R.id.processingLayout, 13);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentAdjustBinding(View root) {
		// 14 is one more than the highest slot, 13, so the array has room for slots 0 to 13.
		this(root, mapBindings(root, 14, null, viewIdMap));
	}

	private FragmentAdjustBinding(View root, Object[] indices) {
		super(root, 0, null);
		// Slot 1 holds the included toolbar's view, so it goes through ToolbarBinding.bind rather
		// than being stored as a plain view; slot 13 is handled the same way.
		toolbarAdjust = ToolbarBinding.bind((View) indices[1]);
		ifvPreview = (ImageFilterView) indices[2];
		ifvPreviewOriginal = (ImageFilterView) indices[3];
		beforeAfterSlider = (View) indices[4];
		seekbarBrightness = (BiDirectionalSeekBar) indices[5];
		seekbarContrast = (BiDirectionalSeekBar) indices[6];
		seekbarColor = (BiDirectionalSeekBar) indices[7];
		seekbarSharpness = (BiDirectionalSeekBar) indices[8];
		tvBrightness = (MaterialTextView) indices[9];
		tvContrast = (MaterialTextView) indices[10];
		tvSaturate = (MaterialTextView) indices[11];
		tvSharpness = (MaterialTextView) indices[12];
		processingLayout = AdLoadingBinding.bind((View) indices[13]);

		((ConstraintLayout) indices[0]).setTag(null);
		// The keyed tag is kept apart from the plain tag cleared just above, so setting one does
		// not touch the other.
		root.setTag(R.id.dataBinding, this);
	}
}

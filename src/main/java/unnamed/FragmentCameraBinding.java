/*
 * Holds typed references to the camera screen's views: the preview, the captured image, the close,
 * capture, retry and tick icons, and the control buttons. The static table maps each view id to a
 * slot, the public constructor gathers the slots, and the private one casts each into its field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout fragment_camera. */
public final class FragmentCameraBinding extends BindingBase {

	// views
	public final PreviewView previewView;
	public final ShapeableImageView previewImage;
	public final ShapeableImageView close;
	public final LinearLayout controlsContainer;
	public final MaterialTextView controlButton;
	public final ShapeableImageView captureIV;
	public final MaterialTextView secondaryControlButton;
	public final ShapeableImageView iVRetry;
	public final ShapeableImageView iVTick;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.previewView, 1);
		indices.put(R.id.previewImage, 2);
		indices.put(R.id.close, 3);
		indices.put(R.id.controlsContainer, 4);
		indices.put(R.id.controlButton, 5);
		indices.put(R.id.captureIV, 6);
		indices.put(R.id.secondaryControlButton, 7);
		indices.put(R.id.iVRetry, 8);
		indices.put(R.id.iVTick, 9);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public FragmentCameraBinding(View root) {
		// 10 is one more than the highest slot, 9, so slots 0 to 9 fit.
		this(root, mapBindings(root, 10, null, viewIdMap));
	}

	private FragmentCameraBinding(View root, Object[] indices) {
		// Every slot is cast directly, so a view of another type at a listed id throws
		// ClassCastException here.
		super(root, 0, null);
		previewView = (PreviewView) indices[1];
		previewImage = (ShapeableImageView) indices[2];
		close = (ShapeableImageView) indices[3];
		controlsContainer = (LinearLayout) indices[4];
		controlButton = (MaterialTextView) indices[5];
		captureIV = (ShapeableImageView) indices[6];
		secondaryControlButton = (MaterialTextView) indices[7];
		iVRetry = (ShapeableImageView) indices[8];
		iVTick = (ShapeableImageView) indices[9];

		((ConstraintLayout) indices[0]).setTag(null);
		// The root also carries this binding under the R.id.dataBinding key once all fields are
		// set.
		root.setTag(R.id.dataBinding, this);
	}
}

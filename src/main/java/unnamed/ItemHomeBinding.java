/*
 * Binds one home list item: the container from slot 0, plus the image, icon, title and body text
 * from slots 1 to 4 of the static table. The public constructor requests 5 slots, and the private
 * one casts each to its field and clears the container's plain tag. inflate builds the view and
 * gets the binding through BindingMappers.mapper.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout item_home. */
public final class ItemHomeBinding extends BindingBase {

	// views
	public final ConstraintLayout homeItem;
	public final ShapeableImageView ivImage;
	public final ShapeableImageView ivIcon;
	public final MaterialTextView tvTitle;
	public final MaterialTextView tvBody;

	static {
		final SparseIntArray indices = new SparseIntArray();
		indices.put(R.id.ivImage, 1);
		indices.put(R.id.ivIcon, 2);
		indices.put(R.id.tvTitle, 3);
		indices.put(R.id.tvBody, 4);

		viewIdMap = indices;
	}
	public final static SparseIntArray viewIdMap;

	public ItemHomeBinding(View root) {
		// 5 covers slot 0, the container with no id entry, and slots 1 to 4 from viewIdMap.
		this(root, mapBindings(root, 5, null, viewIdMap));
	}

	private ItemHomeBinding(View root, Object[] indices) {
		super(root, 0, null);
		// The container is slot 0, so it must be a ConstraintLayout or this cast throws
		// ClassCastException.
		homeItem = (ConstraintLayout) indices[0];
		ivImage = (ShapeableImageView) indices[1];
		ivIcon = (ShapeableImageView) indices[2];
		tvTitle = (MaterialTextView) indices[3];
		tvBody = (MaterialTextView) indices[4];

		homeItem.setTag(null);
		root.setTag(R.id.dataBinding, this);
	}

	public static ItemHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return (ItemHomeBinding) BindingMappers.mapper.getDataBinder(R.layout.item_home,
				inflater.inflate(R.layout.item_home, parent, attachToParent));
	}
}

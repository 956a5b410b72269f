/*
 * Binds the folder list item, whose single text view comes from slot 0 since mapBindings gets no
 * id table. inflate inflates item_folders, passes the layout id and the view to
 * BindingMappers.mapper.getDataBinder, and casts the result to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.textview.MaterialTextView;

/** Binding of layout item_folders. */
public final class ItemFoldersBinding extends BindingBase {

	// views
	public final MaterialTextView tvFolder;

	public ItemFoldersBinding(View root) {
		this(root, mapBindings(root, 1, null, null));
	}

	private ItemFoldersBinding(View root, Object[] indices) {
		super(root, 0, null);
		tvFolder = (MaterialTextView) indices[0];

		tvFolder.setTag(null);
		root.setTag(R.id.dataBinding, this);
	}

	public static ItemFoldersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		return (ItemFoldersBinding) BindingMappers.mapper.getDataBinder(R.layout.item_folders,
				inflater.inflate(R.layout.item_folders, parent, attachToParent));
	}
}

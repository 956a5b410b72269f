/*
 * Binds one gallery image cell whose only field, the photo view, is slot 0, mapped without an id
 * table. Its plain tag is cleared and the root is tagged with this binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of layout item_gallery_images. */
public final class ItemGalleryImagesBinding extends BindingBase {

	// views
	public final ShapeableImageView ivPhoto;

	public ItemGalleryImagesBinding(View root) {
		this(root, mapBindings(root, 1, null, null));
	}

	private ItemGalleryImagesBinding(View root, Object[] indices) {
		super(root, 0, null);
		ivPhoto = (ShapeableImageView) indices[0];

		ivPhoto.setTag(null);
		root.setTag(R.id.dataBinding, this);
	}

	public static ItemGalleryImagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The view is inflated first, then handed with the item_gallery_images layout id to
		// BindingMappers.mapper.getDataBinder, whose result is cast here.
		return (ItemGalleryImagesBinding) BindingMappers.mapper.getDataBinder(R.layout.item_gallery_images,
				inflater.inflate(R.layout.item_gallery_images, parent, attachToParent));
	}
}

/*
 * Binds the item_premium layout, which exposes no views. It only clears the root's plain tag and
 * stores the binding under the dataBinding key.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout item_premium. */
public final class ItemPremiumBinding extends BindingBase {
    public ItemPremiumBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

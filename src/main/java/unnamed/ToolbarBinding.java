package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of the toolbar include (layout_toolbar): back icon and title. */
public final class ToolbarBinding {
    public final View root;
    public final ShapeableImageView backIcon;
    public final MaterialTextView titleText;

    private ToolbarBinding(View root, ShapeableImageView backIcon, MaterialTextView titleText) {
        this.root = root;
        this.backIcon = backIcon;
        this.titleText = titleText;
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding(root, root.findViewById(R.id.backIcon), root.findViewById(R.id.titleText));
    }
}

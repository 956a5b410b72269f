package unnamed;

import android.view.View;
import android.widget.TextView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding of layout toolbar (the screens' top bar): back button, title, action icon. */
public final class ToolbarBinding {
    public final View root;
    public final ShapeableImageView backButton;
    public final TextView title;
    public final ShapeableImageView actionIcon;

    private ToolbarBinding(View root, ShapeableImageView backButton, TextView title, ShapeableImageView actionIcon) {
        this.root = root;
        this.backButton = backButton;
        this.title = title;
        this.actionIcon = actionIcon;
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding(root, root.findViewById(R.id.backButton), root.findViewById(R.id.title),
                root.findViewById(R.id.actionIcon));
    }
}

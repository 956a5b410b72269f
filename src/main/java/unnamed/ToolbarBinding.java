package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/**
 * Binding of a screen's toolbar row. The screens name its views differently (back button, title,
 * menu, home or badge); a view the row does not hold stays null.
 */
public final class ToolbarBinding {
    public final View root;
    public final ImageView backButton;
    public final TextView titleText;
    public final TextView title;
    public final View menuButton;
    public final ImageView actionButton;
    public final TextView titleView;

    private ToolbarBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.backButton);
        titleText = root.findViewById(R.id.titleText);
        title = root.findViewById(R.id.title);
        menuButton = root.findViewById(R.id.menuButton);
        actionButton = root.findViewById(R.id.actionButton);
        titleView = root.findViewById(R.id.titleView);
    }

    public static ToolbarBinding bind(View root) {
        return new ToolbarBinding(root);
    }
}

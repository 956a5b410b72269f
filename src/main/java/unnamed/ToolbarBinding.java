package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/** View binding of layout layout_toolbar (the screens' top bar: close, title, action icon). */
public final class ToolbarBinding {
    public final View root;
    public final ShapeableImageView close;
    public final MaterialTextView title;
    public final ShapeableImageView sivGeneral;

    private ToolbarBinding(View root, ShapeableImageView close, MaterialTextView title, ShapeableImageView sivGeneral) {
        this.root = root;
        this.close = close;
        this.title = title;
        this.sivGeneral = sivGeneral;
    }

    public static ToolbarBinding bind(View root) {
        ShapeableImageView close = root.findViewById(R.id.close);
        MaterialTextView title = root.findViewById(R.id.title);
        ShapeableImageView sivGeneral = root.findViewById(R.id.sivGeneral);
        if (close == null || title == null || sivGeneral == null) {
            throw new NullPointerException("Missing required view in layout_toolbar: ".concat(root.toString()));
        }
        return new ToolbarBinding(root, close, title, sivGeneral);
    }
}

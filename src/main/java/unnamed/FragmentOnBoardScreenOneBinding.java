package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** Binding of layout fragment_on_board_screen_one. */
public final class FragmentOnBoardScreenOneBinding extends BindingBase {
    public FragmentOnBoardScreenOneBinding(View root) {
        super(root, 0, null);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
    }
}

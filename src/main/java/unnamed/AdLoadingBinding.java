/*
 * bind is the only way to build this binding; it looks the container up by id and throws if it is
 * absent, so every instance holds both views.
 */
package unnamed;

import android.view.View;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/** View binding of layout layout_ad_loading (a full-screen progress overlay). */
public final class AdLoadingBinding {
    public final View root;
    public final View loadingContainer;

    private AdLoadingBinding(View root, View loadingContainer) {
        this.root = root;
        this.loadingContainer = loadingContainer;
    }

    public static AdLoadingBinding bind(View root) {
        View loadingContainer = root.findViewById(R.id.loadingContainer);
        if (loadingContainer == null) {
            throw new NullPointerException("Missing required view in layout_ad_loading: loadingContainer");
        }
        return new AdLoadingBinding(root, loadingContainer);
    }
}

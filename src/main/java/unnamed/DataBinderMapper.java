/*
 * An abstract lookup that turns an inflated view or view array, plus a layout id, into a
 * BindingBase, and turns a layout tag into its id.
 */
package unnamed;

import android.view.View;

import java.util.List;

/** Maps a binding layout (by id, or by its root's "layout/<name>_0" tag) to its binding. */
public abstract class DataBinderMapper {
    public abstract BindingBase getDataBinder(int layoutId, View view);

    public abstract BindingBase getDataBinder(View[] views, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract List collectDependencies();
}

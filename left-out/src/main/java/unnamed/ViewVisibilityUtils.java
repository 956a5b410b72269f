/*
 * Holds two visibility helpers. One is built directly; the other comes from
 * LoadedVisibilityHelper's no-argument constructor, called by reflection in the static
 * initializer. setAllVisibility applies one visibility value to every View in a list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewVisibilityUtils {

    public static final BuiltInVisibilityHelper helper = new BuiltInVisibilityHelper();
    public static final ViewVisibilityHelper reflectiveImpl;

    /**
     * Each entry is cast to View, so a non-View element throws ClassCastException.
     */
    public static final void setAllVisibility(int visibility, ArrayList views) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }

    static {
        ViewVisibilityHelper instance = null;

        // Left null when the implementation cannot be instantiated.
        try {
            instance = (ViewVisibilityHelper) LoadedVisibilityHelper.class.getDeclaredConstructor((Class<?>[]) null).newInstance((Object[]) null);
        }
        catch (Exception e) {}

        reflectiveImpl = instance;
    }
}

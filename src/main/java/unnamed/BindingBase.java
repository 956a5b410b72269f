/*
 * Keeps a binding's root, runs pending bindings synchronously whenever a rebind is requested,
 * finds a view's binding through its R.id.dataBinding tag, and walks a layout tree to fill slots
 * by index. Subclasses override hasPendingBindings and executeBindings to hold real state; by
 * default nothing is pending, so a rebind does nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.R;

/**
 * The one data-binding base of the app (androidx databinding-runtime is not served): the bindings
 * of the layouts that DataBinderMapperImpl maps extend it. A layout's root carries the tag
 * "layout/<name>_0"; views that a binding keeps carry "binding_<n>" tags or ids listed in the
 * binding's id table.
 */
public abstract class BindingBase {
    public final View root;

    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Binds the variables that changed; bindings without variables have nothing to do. */
    public void executeBindings() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    public void invalidateAll() {
        requestRebind();
    }

    /** Bindings are executed at once on the calling thread. */
    public void requestRebind() {
        executePendingBindings();
    }

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    public static BindingBase getBinding(View view) {
        // A null view gives null; a non-binding object under that key makes the cast throw.
        return view == null ? null : (BindingBase) view.getTag(R.id.dataBinding);
    }

    /**
     * Collects the views of a binding layout into numBindings slots: the root tagged
     * "layout/<name>_<n>" and each view tagged "binding_<n>" go to slot n, a view whose id is in
     * viewsWithIds goes to the slot mapped there. Views inside another binding are skipped.
     */
    public static Object[] mapBindings(View root, int numBindings, Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // Only this top call passes true, so only the root may claim a slot through a layout tag.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        // A view that already carries a binding belongs to another layout, so it and its whole
        // subtree are left out.
        if (getBinding(view) != null) {
            return;
        }
        Object tagObject = view.getTag();
        String tag = tagObject instanceof String ? (String) tagObject : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            // The index is the digits after the last underscore: layout/activity_main_0 gives 0.
            int index = tagIndex(tag, tag.lastIndexOf('_') + 1);
            if (index >= 0) {
                // The first view to claim an index keeps it; a later claim is dropped, yet that
                // view still counts as bound and skips the id table.
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = tagIndex(tag, "binding_".length());
            if (index >= 0) {
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        }
        // The id table is consulted only for a view no tag claimed and with a positive id; ids not
        // in the table read -1 and are skipped.
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int tagIndex(String tag, int start) {
        // start is 0 when the tag has no underscore and equals the length when nothing follows the
        // prefix or underscore; both yield -1.
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            // Any non-digit rejects the whole tag, so binding_3a yields -1.
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}

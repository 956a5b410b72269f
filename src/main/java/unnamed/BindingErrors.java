/*
 * Writes a binding failure to logcat at error level under the tag DataBinding, and never throws.
 */
package unnamed;

import android.util.Log;

/** Reports a view that cannot be bound; the mapper then answers null instead of throwing. */
public final class BindingErrors {
    private BindingErrors() {
    }

    public static void report(String message) {
        Log.e("DataBinding", message);
    }
}

/*
 * Holds one immutable enabled flag; the DefaultConstructorMarker argument is not read.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ConfigFlags {
    public final boolean enabled;

    public ConfigFlags(boolean enabled, DefaultConstructorMarker marker) {
        this.enabled = enabled;
    }
}

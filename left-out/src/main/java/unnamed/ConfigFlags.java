package unnamed;

public final class ConfigFlags {
    public final boolean enabled;

    /**
     * The marker argument is neither stored nor read.
     */
    public ConfigFlags(boolean enabled, ConstructorMarker marker) {
        this.enabled = enabled;
    }
}

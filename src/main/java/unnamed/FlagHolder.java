package unnamed;

/**
 * Immutable holder for a single boolean flag set at construction.
 */
public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}

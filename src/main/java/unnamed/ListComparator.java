package unnamed;

import java.util.ArrayList;

/**
 * What counts as equivalent is left to each implementation.
 */
public interface ListComparator {
    /**
     * Checks if two versions of a list are equivalent or not.
     */
    boolean areEquivalent(ArrayList before, ArrayList after);
}

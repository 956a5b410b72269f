/*
 * Every method here only throws, so a call can end a branch that has no value to return. The
 * exception type carries the meaning: a bad argument, a bad state, or a when with no matching
 * branch.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The static throw helpers that the build's files call, kept from the multi-type dispatcher; the
 * full class, MultiTypeDispatcher, stays in left-out/.
 */
public final class ThrowHelpers
{
    public static void throwIllegalArgument(final String s) {
        throw new IllegalArgumentException(s);
    }

    public static void throwIllegalState(final String s) {
        throw new IllegalStateException(s);
    }

    public static void throwNoWhenBranchMatched() {
        throw new NoWhenBranchMatchedException();
    }
}

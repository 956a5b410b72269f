package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * The static throw helpers of the multi-type dispatcher that the build's files call; the rest of
 * the class stays in left-out/.
 */
public final class MultiTypeDispatcher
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

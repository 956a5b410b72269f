/*
 * Acts as the identity of modifier chaining: with no elements, folding returns the initial value
 * unchanged, any is always false, and then returns the other modifier as is. One shared INSTANCE
 * is built in the static initializer.
 */
package unnamed;

public final class EmptyModifier implements ComposeModifier {
    public static final EmptyModifier INSTANCE;

    @Override
    public final Object foldIn(final Object o, final ModifierFoldOperation modifierFoldOperation) {
        return o;
    }

    @Override
    public final boolean any(final UnaryFunction predicate) {
        // There are no elements, so none matches.
        return false;
    }

    @Override
    public final ComposeModifier then(final ComposeModifier composeModifier) {
        return composeModifier;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }

    static {
        INSTANCE = new EmptyModifier();
    }
}

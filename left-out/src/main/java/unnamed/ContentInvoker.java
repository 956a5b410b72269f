/*
 * Composable lambda that captures every argument of BeforeAfterContent.content. When it is invoked
 * with a Composer and an Integer, it calls that function with the captured values and a fixed
 * flags value, then returns Unit.
 */
package unnamed;

import com.bramerel.beforeafter.ContentOrder;

public final class ContentInvoker implements ModifierFoldOperation
{
    public final ComposeModifier state;

    public final boolean enabled;

    public final boolean expanded;

    public final ContentOrder order;

    public final ContentColors colors;

    public final androidx.compose.runtime.internal.a header;

    public final androidx.compose.runtime.internal.a footer;

    public final ComposableSlot leading;

    public final ComposableSlot trailing;

    /**
     * The trailing int n is accepted but not stored.
     */
    public ContentInvoker(final ComposeModifier state, final boolean enabled, final boolean expanded, final ContentOrder order, final ContentColors colors, final androidx.compose.runtime.internal.a header, final androidx.compose.runtime.internal.a footer, final ComposableSlot leading, final ComposableSlot trailing, final int n)
    {
        this.state = state;
        this.enabled = enabled;
        this.expanded = expanded;
        this.order = order;
        this.colors = colors;
        this.header = header;
        this.footer = footer;
        this.leading = leading;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(final Object o, final Object o2)
    {
        // o must be a Composer and o2 must be a non-null Integer, or the cast or getClass throws.
        // The Integer's value is otherwise ignored.
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        // The flags come from the constant 1772551 through ChangedFlags.update rather than from
        // o2, so every invocation passes the same flags.
        final int flags = ChangedFlags.update(1772551);
        BeforeAfterContent.content(this.state, this.enabled, this.expanded, this.order, this.colors, this.header, this.footer, this.leading, this.trailing, composer, flags);
        return KotlinUnit.INSTANCE;
    }
}

/*
 * Holds one immutable packed color int, defaulting to -256 when none is given.
 */
package unnamed;

public final class ColorTint extends ColorSource {
    public final int color;

    public ColorTint() {
        this(-256);
    }

    public ColorTint(final int color) {
        this.color = color;
    }
}

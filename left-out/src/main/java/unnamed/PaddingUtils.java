/*
 * Maps inset bit flags to window-inset rulers and writes packed paddings into a set of edge
 * rulers. sizeFlags looks up a ruler by a single power-of-two flag. flagTypes lists the rulers in
 * a different order and also includes unflaggedRuler, which has no flag.
 */
package unnamed;

public abstract class PaddingUtils {

    public static final IntKeyMap sizeFlags;

    public static final InsetsRuler[] flagTypes;

    static {
        IntKeyMap flagMap = new IntKeyMap(8);
        InsetsRuler.Companion.getClass();
        flagMap.put(1, InsetsRulers.statusBars);
        flagMap.put(2, InsetsRulers.navigationBars);
        flagMap.put(4, InsetsRulers.captionBar);
        flagMap.put(8, InsetsRulers.ime);
        flagMap.put(16, InsetsRulers.systemGestures);
        flagMap.put(32, InsetsRulers.mandatorySystemGestures);
        flagMap.put(64, InsetsRulers.tappableElement);
        flagMap.put(128, InsetsRulers.displayCutout);
        sizeFlags = flagMap;

        flagTypes = new InsetsRuler[]{
                InsetsRulers.statusBars, InsetsRulers.navigationBars, InsetsRulers.captionBar,
                InsetsRulers.tappableElement, InsetsRulers.systemGestures,
                InsetsRulers.mandatorySystemGestures, InsetsRulers.ime, InsetsRulers.unflaggedRuler, InsetsRulers.displayCutout
        };
    }

    // Paddings are packed as four unsigned 16-bit values: left, top, right, bottom.
    public static final void applyPadding(RulerValues modifications, EdgeRulers edge, long paddings, int rectWidth, int rectHeight) {
        // A packed value of -1, all bits set, means no padding, so no ruler values are provided.
        if (!PackedLongs.areEqual(paddings, -1L)) {
            // E.g. 0x0010002000300040 gives left 16, top 32, right rectWidth - 48 and bottom
            // rectHeight - 64.
            modifications.provide(edge.left, (int) ((paddings >>> 48) & 0xFFFFL));
            modifications.provide(edge.top, (int) ((paddings >>> 32) & 0xFFFFL));
            // Right and bottom become positions measured from the left and top edges, e.g. width
            // 1080 with right padding 24 gives 1056.
            modifications.provide(edge.right, rectWidth - (int) ((paddings >>> 16) & 0xFFFFL));
            modifications.provide(edge.bottom, rectHeight - (int) (paddings & 0xFFFFL));
        }
    }

}

package unnamed;

public final class FloatBitsCombiner {
    public final ModifierFoldOperation source;
    public final int variant;

    public FloatBitsCombiner(final int variant, ModifierFoldOperation source) {
        this.variant = variant;
        this.source = source;
    }

    // Maps a point (given value on one axis, half the size on the other) between
    // coordinate spaces; positions are two float bit patterns packed in a long.
    public final float combine(float n, CoordinateSpace from, CoordinateSpace to) {
        switch (this.variant) {
            default: {
                // The default variant puts n in the high 32 bits and half the low size word in the
                // low bits, and reads the result from the high bits. For example, a low word of
                // 100 gives 50.0.
                final float halfHeight = (int) (from.packedSize() & 0xFFFFFFFFL) / 2.0f;
                final long valueBits = Float.floatToRawIntBits(n);
                return Float.intBitsToFloat((int) (to.mapPosition(from, (Float.floatToRawIntBits(halfHeight) & 0xFFFFFFFFL) | valueBits << 32) >> 32));
            }
            case 0: {
                final long halfWidthBits = Float.floatToRawIntBits((int) (from.packedSize() >> 32) / 2.0f);
                // The 0xFFFFFFFFL mask stops sign extension of negative float bits from
                // overwriting the high half.
                return Float.intBitsToFloat((int) (to.mapPosition(from, (Float.floatToRawIntBits(n) & 0xFFFFFFFFL) | halfWidthBits << 32) & 0xFFFFFFFFL));
            }
        }
    }
}

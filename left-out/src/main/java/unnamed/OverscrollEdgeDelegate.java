/*
 * Splits one scroll delta between edge-effect stretch and actual scrolling. The delta is packed as
 * two floats in a long, x in the high 32 bits and y in the low 32 bits. Stretched edges first
 * absorb delta of their matching sign; the remainder is scrolled by the inner logic taken from
 * scrollLogic.m.b, and for source 1 any leftover beyond 0.5 is fed back into the edges. The result
 * is the packed sum of what the edges and the scroll consumed.
 */
package unnamed;

import android.widget.EdgeEffect;

public final class OverscrollEdgeDelegate {
    public final androidx.compose.foundation.gestures.k scrollLogic;

    public OverscrollEdgeDelegate(final androidx.compose.foundation.gestures.k scrollLogic) {
        this.scrollLogic = scrollLogic;
    }

    /**
     * j is the input source and is stored on scrollLogic before any other work; n is the packed
     * delta. Source 2 scales edge pulls by 4, and source 1 enables leftover pulls.
     */
    public final long consumeFlingVelocity(final int j, final long n) {
        final androidx.compose.foundation.gestures.k scrollLogic = this.scrollLogic;
        scrollLogic.j = j;
        final androidx.compose.foundation.b overscrollEffect = scrollLogic.b_3;
        // With no overscroll effect, or when neither a.d() nor a.c() holds, the whole delta goes
        // to scrollLogic.c and no edge logic runs.
        if (overscrollEffect == null || (!scrollLogic.a.d() && !scrollLogic.a.c())) {
            return scrollLogic.c(scrollLogic.k, n, j);
        }
        final int source = scrollLogic.j;
        final androidx.compose.foundation.gestures.k innerLogic = (androidx.compose.foundation.gestures.k) scrollLogic.m.b;
        final EdgeEffects edges = overscrollEffect.c;
        // When the packed size g is empty, edges are skipped and the inner logic scrolls the whole
        // delta.
        if (PackedSize.isEmpty(overscrollEffect.g)) {
            final long scrolled = innerLogic.c(innerLogic.k, n, innerLogic.j);
            return new PackedOffset(scrolled).packed;
        }
        // At the start of a scroll cycle, release stretches left over from the previous one
        if (!overscrollEffect.f) {
            if (EdgeEffects.isStretched(edges.leftEffect)) {
                overscrollEffect.f(0L);
            }
            if (EdgeEffects.isStretched(edges.rightEffect)) {
                overscrollEffect.g(0L);
            }
            if (EdgeEffects.isStretched(edges.topEffect)) {
                overscrollEffect.h(0L);
            }
            if (EdgeEffects.isStretched(edges.bottomEffect)) {
                overscrollEffect.e(0L);
            }
            // Setting the flag keeps this release block from running on later calls while the flag
            // stays true.
            overscrollEffect.f = true;
        }
        final int defaultSource = ScrollSources.defaultSource;
        float pullMultiplier;
        // Source 2 pulls edges four times as hard, and consumed amounts are divided back by the
        // same factor. Example: y -10 becomes a pull of -40; if h returns -20, consumedY is -20 /
        // 4 = -5.
        if (source == 2) {
            pullMultiplier = 4.0f;
        }
        else {
            pullMultiplier = 1.0f;
        }
        final long scaledDelta = PackedOffset.times(n, pullMultiplier);
        // y is the low 32 bits read back as raw float bits; x is read from the high 32 bits
        // further down.
        final int yBits = (int)(n & 0xFFFFFFFFL);
        float consumedY;
        if (Float.intBitsToFloat(yBits) != 0.0f) {
            if (EdgeEffects.isStretched(edges.topEffect) && Float.intBitsToFloat(yBits) < 0.0f) {
                final float pulled = overscrollEffect.h(scaledDelta);
                // If the pull fully relaxed the top edge, its platform EdgeEffect is finished at
                // once.
                if (!EdgeEffects.isStretched(edges.topEffect)) {
                    edges.topEdge().finish();
                }
                // An exact match means the edge took the whole scaled delta, so the unscaled y is
                // reported as is instead of a value divided back.
                if (pulled == Float.intBitsToFloat((int)(scaledDelta & 0xFFFFFFFFL))) {
                    consumedY = Float.intBitsToFloat(yBits);
                }
                else {
                    consumedY = pulled / pullMultiplier;
                }
            }
            else if (EdgeEffects.isStretched(edges.bottomEffect) && Float.intBitsToFloat(yBits) > 0.0f) {
                final float pulled = overscrollEffect.e(scaledDelta);
                if (!EdgeEffects.isStretched(edges.bottomEffect)) {
                    edges.bottomEdge().finish();
                }
                if (pulled == Float.intBitsToFloat((int)(scaledDelta & 0xFFFFFFFFL))) {
                    consumedY = Float.intBitsToFloat(yBits);
                }
                else {
                    consumedY = pulled / pullMultiplier;
                }
            }
            else {
                // Neither stretched vertical edge matches y's sign, so no vertical delta is
                // consumed by pulling.
                consumedY = 0.0f;
            }
        }
        else {
            consumedY = 0.0f;
        }
        final int xBits = (int)(n >> 32);
        float consumedX;
        if (Float.intBitsToFloat(xBits) != 0.0f) {
            if (EdgeEffects.isStretched(edges.leftEffect) && Float.intBitsToFloat(xBits) < 0.0f) {
                final float pulled = overscrollEffect.f(scaledDelta);
                if (!EdgeEffects.isStretched(edges.leftEffect)) {
                    edges.leftEdge().finish();
                }
                // Same exact-match rule as for y: a full take reports the original x.
                if (pulled == Float.intBitsToFloat((int)(scaledDelta >> 32))) {
                    consumedX = Float.intBitsToFloat(xBits);
                }
                else {
                    consumedX = pulled / pullMultiplier;
                }
            }
            else if (EdgeEffects.isStretched(edges.rightEffect) && Float.intBitsToFloat(xBits) > 0.0f) {
                final float pulled = overscrollEffect.g(scaledDelta);
                if (!EdgeEffects.isStretched(edges.rightEffect)) {
                    edges.rightEdge().finish();
                }
                if (pulled == Float.intBitsToFloat((int)(scaledDelta >> 32))) {
                    consumedX = Float.intBitsToFloat(xBits);
                }
                else {
                    consumedX = pulled / pullMultiplier;
                }
            }
            else {
                consumedX = 0.0f;
            }
        }
        else {
            consumedX = 0.0f;
        }
        // Repacks the pulled x and y into one offset with the same high and low layout as n.
        final long consumedByPull = (long)Float.floatToRawIntBits(consumedX) << 32 | ((long)Float.floatToRawIntBits(consumedY) & 0xFFFFFFFFL);
        // d is called whenever any part of the delta was consumed by pulling.
        if (!PackedOffset.areEqual(consumedByPull, 0L)) {
            overscrollEffect.d();
        }
        final long leftForScroll = PackedOffset.minus(n, consumedByPull);
        // Only what the edges did not take is scrolled, using the inner logic's own k and j
        // fields.
        final long scrolled = innerLogic.c(innerLogic.k, leftForScroll, innerLogic.j);
        final long consumedByScroll = new PackedOffset(scrolled).packed;
        final long leftAfterScroll = PackedOffset.minus(leftForScroll, consumedByScroll);
        // a is called only when a non-zero remainder was passed to scroll, the scroll consumed
        // something, and at least one edge is still stretched.
        if ((Float.intBitsToFloat((int)(leftForScroll >> 32)) != 0.0f || Float.intBitsToFloat((int)(leftForScroll & 0xFFFFFFFFL)) != 0.0f)
                && (Float.intBitsToFloat((int)(consumedByScroll >> 32)) != 0.0f
                || Float.intBitsToFloat((int)(consumedByScroll & 0xFFFFFFFFL)) != 0.0f)
                && (EdgeEffects.isStretched(edges.leftEffect) || EdgeEffects.isStretched(edges.topEffect)
                || EdgeEffects.isStretched(edges.rightEffect) || EdgeEffects.isStretched(edges.bottomEffect))) {
            overscrollEffect.a();
        }
        boolean needsInvalidate;
        // Only source 1 pushes leftover delta into the edges, and magnitudes up to 0.5 are
        // ignored. Example: leftover x of 3 calls f, while -0.3 pulls nothing.
        if (source == 1) {
            final int leftXBits = (int)(leftAfterScroll >> 32);
            boolean pulledX;
            if (Float.intBitsToFloat(leftXBits) > 0.5f) {
                overscrollEffect.f(leftAfterScroll);
                pulledX = true;
            }
            else if (Float.intBitsToFloat(leftXBits) < -0.5f) {
                overscrollEffect.g(leftAfterScroll);
                pulledX = true;
            }
            else {
                pulledX = false;
            }
            final int leftYBits = (int)(leftAfterScroll & 0xFFFFFFFFL);
            boolean pulledY;
            if (Float.intBitsToFloat(leftYBits) > 0.5f) {
                overscrollEffect.h(leftAfterScroll);
                pulledY = true;
            }
            else if (Float.intBitsToFloat(leftYBits) < -0.5f) {
                overscrollEffect.e(leftAfterScroll);
                pulledY = true;
            }
            else {
                pulledY = false;
            }
            needsInvalidate = pulledX || pulledY;
        }
        else {
            needsInvalidate = false;
        }
        // When any delta was left to scroll, an animating edge whose side matches the sign of the
        // original n is released. An AccumulatingEdgeEffect instead sums deltas and releases only
        // past its threshold; example: threshold 10, deltas -4 then -7 give |-11| > 10, so the
        // second call releases.
        if (!PackedOffset.areEqual(leftForScroll, 0L)) {
            boolean released;
            if (EdgeEffects.isAnimating(edges.leftEffect) && Float.intBitsToFloat(xBits) < 0.0f) {
                final EdgeEffect effect = edges.leftEdge();
                final float delta = Float.intBitsToFloat(xBits);
                if (effect instanceof AccumulatingEdgeEffect) {
                    final AccumulatingEdgeEffect accumulating = (AccumulatingEdgeEffect)effect;
                    if (Math.abs(accumulating.accumulatedDelta += delta) > accumulating.releaseThreshold) {
                        accumulating.onRelease();
                    }
                }
                else {
                    effect.onRelease();
                }
                // released holds whether the left edge is still animating after the release
                // attempt.
                released = EdgeEffects.isAnimating(edges.leftEffect);
            }
            else {
                released = false;
            }
            if (EdgeEffects.isAnimating(edges.rightEffect) && Float.intBitsToFloat(xBits) > 0.0f) {
                final EdgeEffect effect = edges.rightEdge();
                final float delta = Float.intBitsToFloat(xBits);
                if (effect instanceof AccumulatingEdgeEffect) {
                    final AccumulatingEdgeEffect accumulating = (AccumulatingEdgeEffect)effect;
                    if (Math.abs(accumulating.accumulatedDelta += delta) > accumulating.releaseThreshold) {
                        accumulating.onRelease();
                    }
                }
                else {
                    effect.onRelease();
                }
                released = released || EdgeEffects.isAnimating(edges.rightEffect);
            }
            if (EdgeEffects.isAnimating(edges.topEffect) && Float.intBitsToFloat(yBits) < 0.0f) {
                final EdgeEffect effect = edges.topEdge();
                final float delta = Float.intBitsToFloat(yBits);
                if (effect instanceof AccumulatingEdgeEffect) {
                    final AccumulatingEdgeEffect accumulating = (AccumulatingEdgeEffect)effect;
                    if (Math.abs(accumulating.accumulatedDelta += delta) > accumulating.releaseThreshold) {
                        accumulating.onRelease();
                    }
                }
                else {
                    effect.onRelease();
                }
                released = released || EdgeEffects.isAnimating(edges.topEffect);
            }
            if (EdgeEffects.isAnimating(edges.bottomEffect) && Float.intBitsToFloat(yBits) > 0.0f) {
                final EdgeEffect effect = edges.bottomEdge();
                final float delta = Float.intBitsToFloat(yBits);
                if (effect instanceof AccumulatingEdgeEffect) {
                    final AccumulatingEdgeEffect accumulating = (AccumulatingEdgeEffect)effect;
                    if (Math.abs(accumulating.accumulatedDelta += delta) > accumulating.releaseThreshold) {
                        accumulating.onRelease();
                    }
                }
                else {
                    effect.onRelease();
                }
                released = released || EdgeEffects.isAnimating(edges.bottomEffect);
            }
            // Either a leftover pull or an edge still animating after release asks for d below.
            needsInvalidate = released || needsInvalidate;
        }
        if (needsInvalidate) {
            // d runs at most once for both of these causes, even when several edges changed.
            overscrollEffect.d();
        }
        // Adds the pull-consumed and scroll-consumed offsets component by component.
        return PackedOffset.plus(consumedByPull, consumedByScroll);
    }
}

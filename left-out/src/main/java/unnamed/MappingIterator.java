/*
 * Adapts a MappedSequence into an iterator that applies the sequence's transform to each element
 * of source.base as next() is called. The base iterator is taken once, at construction, and
 * removal always throws.
 */
package unnamed;

import java.util.Iterator;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final MappedSequence source;

    public final Iterator baseIterator;

    public MappingIterator(MappedSequence source) {
        this.source = source;
        this.baseIterator = source.base.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.baseIterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transform runs once per next() call, so a side-effecting transform repeats on every
        // pass.
        return this.source.transform.invoke(this.baseIterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

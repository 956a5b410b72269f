package unnamed;

/**
 * Walks a 32-way trie. The nodes array holds one node per level from root to leaf, and each level
 * uses 5 bits of the index.
 */
public final class PersistentVectorIterator extends IndexedListIterator {
    public Object[] nodes;

    public boolean atEnd;

    public int levels;

    public PersistentVectorIterator(Object[] objArr, int i, int i2, int i3) {
        super(i, i2);
        this.levels = i3;
        Object[] objArr2 = new Object[i3];
        this.nodes = objArr2;
        boolean z = i == i2;
        this.atEnd = z;
        objArr2[0] = objArr;
        // Starting at the end has no leaf to point to, so the path is built for index minus one,
        // for example 39 when size is 40.
        rebuildPath(i - (z ? 1 : 0), 1);
    }

    public final Object currentElement() {
        // The low 5 bits select the leaf slot, for example index 37 gives slot 5.
        int i = this.index & 31;
        Object[] objArr = this.nodes;
        int i2 = this.levels;
        Object obj = objArr[i2 - 1];
        obj.getClass();
        return ((Object[]) obj)[i];
    }

    // Refills the path of trie nodes from the given level down to the leaf holding the index.
    public final void rebuildPath(int i, int i2) {
        // The shift drops 5 bits per level, for example 3 levels starting at level 1 use shifts 10
        // then 5.
        int size = (this.levels - i2) * 5;
        while (i2 < this.levels) {
            Object[] objArr = this.nodes;
            Object obj = objArr[i2 - 1];
            obj.getClass();
            objArr[i2] = ((Object[]) obj)[TrieIndexing.indexSegment(i, size)];
            size -= 5;
            i2++;
        }
    }

    public final void stepOutOfLeaf(int i) {
        int i2 = 0;
        // Counts the trailing 5-bit segments equal to the boundary value: 0 after next, 31 after
        // previous. That many levels crossed a node edge and are rebuilt.
        while (TrieIndexing.indexSegment(this.index, i2) == i) {
            i2 += 5;
        }
        if (i2 > 0) {
            rebuildPath(this.index, (this.levels - 1) - (i2 / 5) + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object objCurrentElement = currentElement();
            int i = this.index + 1;
            this.index = i;
            // Reaching size keeps the path at the last element, so previous only clears atEnd.
            if (i == this.size) {
                this.atEnd = true;
            } else {
                stepOutOfLeaf(0);
            }
            return objCurrentElement;
        }
        Errors.noSuchElement();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            this.index--;
            if (this.atEnd) {
                this.atEnd = false;
            } else {
                stepOutOfLeaf(31);
            }
            return currentElement();
        }
        Errors.noSuchElement();
        return null;
    }
}

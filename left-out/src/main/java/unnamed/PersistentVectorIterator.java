/*
 * Walks a persistent vector stored as a trie of Object arrays in either direction. nodes holds the
 * path from the root in slot 0 to the current leaf in slot levels - 1, and the element is read at
 * leaf slot index & 31, so index 37 reads slot 5. Moves call stepOutOfLeaf so that only the lower
 * part of the path is reloaded.
 */
package unnamed;

public final class PersistentVectorIterator extends IndexedListIterator {
    public Object[] nodes;

    public boolean atEnd;

    public int levels;

    public PersistentVectorIterator(Object[] rootNode, int initialIndex, int listSize, int trieHeight) {
        super(initialIndex, listSize);
        this.levels = trieHeight;
        Object[] nodePath = new Object[trieHeight];
        this.nodes = nodePath;
        // Starting at size has no element under the index, so the path is built for index - 1 and
        // atEnd is set; size 40 with index 40 loads the leaf of 39.
        boolean startsAtEnd = initialIndex == listSize;
        this.atEnd = startsAtEnd;
        nodePath[0] = rootNode;
        rebuildPath(initialIndex - (startsAtEnd ? 1 : 0), 1);
    }

    public final Object currentElement() {
        int leafSlot = this.index & 31;
        Object[] nodePath = this.nodes;
        int trieHeight = this.levels;
        Object leafNode = nodePath[trieHeight - 1];
        leafNode.getClass();
        return ((Object[]) leafNode)[leafSlot];
    }

    // Refills the path of trie nodes from the given level down to the leaf holding the index.
    public final void rebuildPath(int elementIndex, int pathLevel) {
        // The shift is 5 bits per level below pathLevel; for example, levels 3 and pathLevel 1
        // pick children with shifts 10 and then 5.
        int size = (this.levels - pathLevel) * 5;
        while (pathLevel < this.levels) {
            Object[] nodePath = this.nodes;
            Object parentNode = nodePath[pathLevel - 1];
            parentNode.getClass();
            nodePath[pathLevel] = ((Object[]) parentNode)[TrieIndexing.indexSegment(elementIndex, size)];
            size -= 5;
            pathLevel++;
        }
    }

    public final void stepOutOfLeaf(int boundarySlot) {
        int shiftBits = 0;
        // k matching 5-bit groups restart the path at level levels - k, so levels 3 with k 1
        // reloads only the leaf.
        while (TrieIndexing.indexSegment(this.index, shiftBits) == boundarySlot) {
            shiftBits += 5;
        }
        if (shiftBits > 0) {
            rebuildPath(this.index, (this.levels - 1) - (shiftBits / 5) + 1);
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            Object returnedElement = currentElement();
            int nextIndex = this.index + 1;
            this.index = nextIndex;
            // Reaching size keeps the path on the last leaf, so a later previous() reads it with
            // no rebuild.
            if (nextIndex == this.size) {
                this.atEnd = true;
            } else {
                stepOutOfLeaf(0);
            }
            return returnedElement;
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

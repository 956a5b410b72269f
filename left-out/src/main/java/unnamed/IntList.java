/*
 * Growable int buffer: elements grows on demand, and build returns a copy trimmed to count.
 */
package unnamed;

import java.util.Arrays;

public final class IntList extends ArrayBuilder
{
    public int[] elements;
    public int count;

    @Override
    public final void ensureCapacity(int newCapacity)
    {
        // Grows to the larger of the request and twice the current length. With length 4, a
        // request of 5 gives 8 and a request of 10 gives 10. count is left unchanged.
        int[] current = this.elements;
        if (current.length < newCapacity)
        {
            int doubled = current.length * 2;
            if (newCapacity < doubled)
            {
                newCapacity = doubled;
            }
            this.elements = Arrays.copyOf(current, newCapacity);
        }
    }

    @Override
    public final Object build()
    {
        return Arrays.copyOf(elements, this.count);
    }

    @Override
    public final int getSize()
    {
        return this.count;
    }
}

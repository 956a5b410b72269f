/*
 * Presents a MutableElementSet as a java.util.Set. Both fields hold the same object: reads go
 * through the androidx.collection.e type and writes through the mutable one. Bulk operations
 * report a change by comparing the count d before and after. removeAll and retainAll work on the
 * backing arrays directly: a packs one metadata byte per slot, eight to a long, b holds the
 * elements, and c masks slot indexes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class ScatterSetWrapper implements MutableSetMarker, Set, CollectionMarker {
   public final androidx.collection.e set;
   public final MutableElementSet mutableSet;

   public ScatterSetWrapper(MutableElementSet mutableSet) {
      this.set = mutableSet;
      this.mutableSet = mutableSet;
   }

   @Override
   public boolean add(Object element) {
      return this.mutableSet.add(element);
   }

   @Override
   public boolean addAll(Collection elements) {
      int previousSize = this.mutableSet.d;
      for (Object element : elements) {
         this.mutableSet.addElement(element);
      }
      return previousSize != this.mutableSet.d;
   }

   @Override
   public void clear() {
      this.mutableSet.clear();
   }

   @Override
   public boolean contains(Object element) {
      return this.set.a(element);
   }

   @Override
   public boolean containsAll(Collection elements) {
      for (Object element : elements) {
         if (!this.set.a(element)) {
            return false;
         }
      }
      return true;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (ScatterSetWrapper.class != other.getClass()) {
         return false;
      } else {
         return this.set.equals(((ScatterSetWrapper)other).set);
      }
   }

   @Override
   public int hashCode() {
      return this.set.hashCode();
   }

   @Override
   public boolean isEmpty() {
      return this.set.b();
   }

   @Override
   public Iterator iterator() {
      return new androidx.collection.b(this);
   }

   @Override
   public boolean remove(Object element) {
      return this.mutableSet.remove(element);
   }

   @Override
   public boolean removeAll(Collection elements) {
      MutableElementSet target = this.mutableSet;
      int previousSize = target.d;

      for (Object element : elements) {
         // Locate the element by probing the hash table group by group.
         int hash = (element != null ? element.hashCode() : 0) * -862048943;
         hash = hash ^ hash << 16;
         int hashTag = hash & 0x7f;
         int capacity = target.c;
         int probeOffset = hash >>> 7 & capacity;
         int probeStep = 0;
         int foundIndex = -1;

         search:
         while (true) {
            long[] metadata = target.a;
            int slot = probeOffset >> 3;
            int shift = (probeOffset & 7) << 3;
            // Gathers the eight metadata bytes starting at probeOffset across two longs; for
            // offset 13 that is metadata[1] >>> 40 joined with metadata[2] << 24. When shift is 0
            // the mask term is 0, so the second long drops out rather than being shifted by 64,
            // which Java treats as no shift.
            long group = metadata[slot + 1] << 64 - shift & -(long) shift >> 63 | metadata[slot] >>> shift;
            long tagBits = hashTag * 72340172838076673L ^ group;
            // XOR with the tag copied into every byte zeroes the matching bytes, and this
            // expression marks the high bit of each zero byte; each candidate is still confirmed
            // with areEqual.
            long matches = ~tagBits & tagBits - 72340172838076673L & 0x8080808080808080L;

            while (matches != 0L) {
               // For example, 23 trailing zeros mean byte 2, so the candidate slot is probeOffset
               // + 2 masked by c.
               int candidate = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & capacity;
               if (ObjectChecks.areEqual(target.b[candidate], element)) {
                  foundIndex = candidate;
                  break search;
               }
               matches &= matches - 1L;
            }

            // A byte with the high bit set and bit 1 clear ends probing, leaving foundIndex at -1.
            if ((group & ~group << 6 & 0x8080808080808080L) != 0L) {
               break;
            }

            // The jumps grow by 8, 16, 24 and so on, and the mask wraps them around the table.
            probeStep += 8;
            probeOffset = probeOffset + probeStep & capacity;
         }

         if (foundIndex >= 0) {
            target.removeAt(foundIndex);
         }
      }

      return previousSize != target.d;
   }

   @Override
   public boolean retainAll(Collection elements) {
      MutableElementSet target = this.mutableSet;
      Object[] keys = target.b;
      int previousSize = target.d;
      long[] metadata = target.a;
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int groupIndex = 0;

         while (true) {
            long slot = metadata[groupIndex];
            // Skips a group when every byte has the high bit set and the low bit clear, so none of
            // its slots is full.
            if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
               // groupSize is 8 until the last group. There groupIndex - lastGroup is 0, ~0 >>> 31
               // is 1, and only 7 slots are scanned.
               int groupSize = 8 - (~(groupIndex - lastGroup) >>> 31);

               for (int offset = 0; offset < groupSize; offset++) {
                  // A byte below 128 marks a full slot. slot is shifted right each time so the
                  // next byte sits lowest, and it is a copy taken before any removal in this
                  // group.
                  if ((0xffL & slot) < 128L) {
                     int index = (groupIndex << 3) + offset;
                     if (!IterableUtils.contains((Iterable) elements, keys[index])) {
                        target.removeAt(index);
                     }
                  }

                  slot >>= 8;
               }

               if (groupSize != 8) {
                  break;
               }
            }

            if (groupIndex == lastGroup) {
               break;
            }

            ++groupIndex;
         }
      }

      return previousSize != target.d;
   }

   @Override
   public int size() {
      return this.set.d;
   }

   @Override
   public Object[] toArray(Object[] array) {
      return ArrayConversions.toArray(this, array);
   }

   @Override
   public String toString() {
      return this.set.toString();
   }

   @Override
   public Object[] toArray() {
      return ArrayConversions.toArray(this);
   }
}

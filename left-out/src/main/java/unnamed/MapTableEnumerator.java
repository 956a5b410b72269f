/*
 * Yields four maps when driven by hasMoreElements, which reports more only while index is below 4.
 * In mode 0 each map is built from the matching group in EntryTables.entryGroups, keyed by entry
 * key, so a repeated key keeps the later entry; any other mode yields empty maps.
 */
package unnamed;

import java.util.Enumeration;
import java.util.HashMap;

public final class MapTableEnumerator implements Enumeration {
    public final int mode;
    public int index;

    public MapTableEnumerator(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean hasMoreElements() {
        switch (mode) {
            case 0:
                TableEntry[] entries = EntryTables.primaryEntries;
                return this.index < 4;
            default:
                TableEntry[] entries2 = EntryTables.primaryEntries;
                return this.index < 4;
        }
    }

    @Override
    public final Object nextElement() {
        switch (mode) {
            case 0:
                HashMap map = new HashMap();
                for (TableEntry entry : EntryTables.entryGroups[this.index]) {
                    map.put(entry.key, entry);
                }
                this.index++;
                return map;
            default:
                this.index++;
                return new HashMap();
        }
    }
}

/*
 * Holds a marker pair with an optional value range, and reports itself selected only while the
 * shared items list contains this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MarkerSelectionState
        implements SelectableItem {
    public final int index;
    public final List items;
    public Float minValue;
    public Float maxValue;
    public Marker startMarker;
    public Marker endMarker;

    public MarkerSelectionState(int index, ArrayList list) {
        this.index = index;
        this.items = list;
    }

    @Override
    public final boolean isSelected() {
        return this.items.contains(this);
    }
}

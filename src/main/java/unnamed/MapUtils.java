/*
 * Adds two entries to a raw map in one call. Each id is boxed to Integer on insertion, and if both
 * tags are equal only secondId remains.
 */
package unnamed;

import java.util.Map;

public final class MapUtils {
    private MapUtils() {
    }

    /** Puts two tag to layout-id entries: firstTag to firstId and secondTag to secondId. */
    public static void putPair(int firstId, Map map, String firstTag, int secondId, String secondTag) {
        map.put(firstTag, firstId);
        map.put(secondTag, secondId);
    }
}

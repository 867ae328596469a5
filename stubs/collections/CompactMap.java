// Stand-in for androidx's ArrayMap (a small map with an initial capacity).
package collections;

import java.util.LinkedHashMap;

public class CompactMap extends LinkedHashMap {
    public CompactMap(int capacity) {
        super(Math.max(capacity, 1));
    }
}

// Stand-in for Kotlin's kotlin.collections.MapsKt.mapOf, handing on to kotlin-stdlib through G5.r_2.
package app.collections;

import java.util.Map;

import app.tuples.Pair2;

public final class MapBuilder {
    private MapBuilder() {
    }

    public static Map mapOf(Pair2[] pairs) { return G5.r_2.u(pairs); }
}

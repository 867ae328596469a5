// Stand-in for Kotlin's kotlin.collections.MapsKt (mapOf, mutableMapOf), handing on to kotlin-stdlib.
package G5;

import java.util.Map;

import app.tuples.Pair2;
import kotlin.collections.MapsKt;

public final class r_2 {
    private r_2() {
    }

    public static Map t(Pair2 pair) { return MapsKt.mapOf(pair.toPair()); }

    public static Map u(Pair2... pairs) { return MapsKt.mapOf(kotlinPairs(pairs)); }

    public static Map v(Pair2... pairs) { return MapsKt.mutableMapOf(kotlinPairs(pairs)); }

    private static kotlin.Pair[] kotlinPairs(Pair2[] pairs) {
        kotlin.Pair[] result = new kotlin.Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = pairs[i].toPair();
        }
        return result;
    }
}

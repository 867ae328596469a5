// Stand-in for Kotlin's kotlin.collections.EmptyMap (the shared empty map).
package G5;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class o_2 {
    public static final Map a = MapsKt.emptyMap();

    private o_2() {
    }
}

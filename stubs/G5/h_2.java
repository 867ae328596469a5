// Stand-in for Kotlin's kotlin.collections.CollectionsKt (collectionSizeOrDefault), handing on to kotlin-stdlib.
package G5;

import kotlin.collections.CollectionsKt;

public final class h_2 {
    private h_2() {
    }

    public static int R(Iterable items) { return CollectionsKt.collectionSizeOrDefault(items, 10); }
}

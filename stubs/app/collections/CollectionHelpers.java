// Stand-in for Kotlin's kotlin.collections.CollectionsKt.firstOrNull, handing on to kotlin-stdlib.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static Object fallbackItem(List list) { return CollectionsKt.firstOrNull(list); }
}

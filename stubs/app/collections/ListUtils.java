// Stand-in for Kotlin's kotlin.collections.CollectionsKt.listOf, handing on to kotlin-stdlib.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static List listOf(Object... elements) { return CollectionsKt.listOf(elements); }
}

// Stand-in for Kotlin's kotlin.collections.CollectionsKt.listOf(element), handing on to kotlin-stdlib.
package B2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class g_2 {
    private g_2() {
    }

    public static List J(Object element) { return CollectionsKt.listOf(element); }
}

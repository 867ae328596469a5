// Stand-in for Kotlin's kotlin.collections.CollectionsKt, handing on to kotlin-stdlib.
package G5;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class f_2 {
    private f_2() {
    }

    public static Object W(List list) { return CollectionsKt.firstOrNull(list); }

    /** joinToString with defaults: mask bits 0 separator, 1 prefix, 2 postfix, 5 transform (limit and truncated always default). */
    public static String Y(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) { return CollectionsKt.joinToString(items, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform); }

    public static List c0(Iterable items) { return CollectionsKt.toList(items); }

    public static List e0(Iterable items) { return CollectionsKt.toMutableList(items); }
}

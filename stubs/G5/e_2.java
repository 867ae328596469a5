// Stand-in for Kotlin's kotlin.collections.ArraysKt, handing on to kotlin-stdlib.
package G5;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class e_2 {
    private e_2() {
    }

    public static List l(Object[] elements) { return ArraysKt.asList(elements); }

    /** joinToString with defaults: mask bit 0 separator, bit 5 transform (prefix, postfix, limit and truncated always default). */
    public static String w(byte[] bytes, CharSequence separator, Function1 transform, int mask) { return ArraysKt.joinToString(bytes, (mask & 1) != 0 ? ", " : separator, "", "", -1, "...", (mask & 32) != 0 ? null : transform); }
}

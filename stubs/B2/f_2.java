// Stand-in for Kotlin's kotlin.collections.ArraysKt.copyOfRangeToIndexCheck, handing on to kotlin-stdlib.
package B2;

import kotlin.collections.ArraysKt;

public final class f_2 {
    private f_2() {
    }

    public static void c(int toIndex, int size) { ArraysKt.copyOfRangeToIndexCheck(toIndex, size); }
}

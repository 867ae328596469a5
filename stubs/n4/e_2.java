// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics.stringPlus, handing on to kotlin-stdlib.
package n4;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 {
    private e_2() {
    }

    public static String o(String text, Object other) { return Intrinsics.stringPlus(text, other); }
}

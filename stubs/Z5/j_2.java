// Stand-in for Kotlin's float-text screening (what String.toFloatOrNull accepts), handing on to kotlin-stdlib.
package Z5;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {
    }

    public static boolean s(String text) { return StringsKt.toFloatOrNull(text) != null; }
}

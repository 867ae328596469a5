// Stand-in for Kotlin's kotlin.text.StringsKt.toIntOrNull, handing on to kotlin-stdlib.
package Z5;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static Integer t(String text) { return StringsKt.toIntOrNull(text); }
}

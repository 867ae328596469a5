// Stand-in for Kotlin's kotlin.text.StringsKt, handing on to kotlin-stdlib.
package Z5;

import java.util.List;

import kotlin.text.StringsKt;

public final class d_2 {
    private d_2() {
    }

    /** indexOf with defaults: mask bit 1 startIndex (ignoreCase is always false). */
    public static int A(CharSequence text, String other, int startIndex, int mask) { return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, false); }

    public static List G(CharSequence text, String[] delimiters) { return StringsKt.split(text, delimiters, false, 0); }

    public static String J(int count, String text) { return StringsKt.take(text, count); }

    public static CharSequence K(CharSequence text) { return StringsKt.trim(text); }

    public static boolean x(CharSequence text, CharSequence other) { return StringsKt.contains(text, other, false); }
}

// Stand-in for Kotlin's kotlin.text.StringsKt.trim, handing on to kotlin-stdlib.
package app.text;

import kotlin.text.StringsKt;

public final class TextUtils2 {
    private TextUtils2() {
    }

    public static CharSequence trim(CharSequence text) { return StringsKt.trim(text); }
}

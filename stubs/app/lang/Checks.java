// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics null checks, handing on to kotlin-stdlib.
package app.lang;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }

    public static void checkExpression(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }
}

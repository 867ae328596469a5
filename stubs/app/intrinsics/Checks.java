// Stand-in for Kotlin's kotlin.jvm.internal.Intrinsics null checks, handing on to kotlin-stdlib.
package app.intrinsics;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String paramName) { Intrinsics.checkNotNullParameter(value, paramName); }

    public static void checkNotNull(Object value) { Intrinsics.checkNotNull(value); }
}

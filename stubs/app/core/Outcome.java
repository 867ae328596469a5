// Stand-in for Kotlin's kotlin.Result (boxed): value is the success value or a kotlin.Result.Failure.
package app.core;

import kotlin.Result;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOf(Object value) { return value instanceof Result.Failure ? ((Result.Failure) value).exception : null; }
}

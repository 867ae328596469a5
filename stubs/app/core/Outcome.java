// Stand-in for Kotlin's kotlin.Result (boxed): value is the success value or a FailureMarker.
package app.core;

public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOf(Object value) { return value instanceof FailureMarker ? ((FailureMarker) value).exception : null; }
}

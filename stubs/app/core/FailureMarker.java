// Stand-in for Kotlin's kotlin.Result.Failure: the value a failed Result holds.
package app.core;

public final class FailureMarker {
    public final Throwable exception;

    public FailureMarker(Throwable exception) {
        this.exception = exception;
    }
}

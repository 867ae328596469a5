package app.bridge2;

import app.core.Outcome;

import kotlin.Result;

/**
 * A Result.Failure sets failed and leaves payload null. Any other value becomes the payload. error
 * comes from Outcome.exceptionOf.
 */
public final class ResultBox {
    public final boolean failed;
    public final Object payload;
    public final Throwable error;
    public final Object value;

    public ResultBox(Object value) {
        this.value = value;
        boolean failedFlag = value instanceof Result.Failure;
        this.failed = failedFlag;
        this.payload = failedFlag ? null : value;
        Throwable thrown = Outcome.exceptionOf(value);
        this.error = thrown;
    }
}

/*
 * Adapts four different callbacks to one Kotlin single-argument function. The kind chosen at
 * construction decides how invoke casts the stored target and the argument, and what it does with
 * them. Kind 0 wraps an Outcome's value in a ResultBox for another function, kind 1 runs a
 * DeferredCall, and kind 2 finishes a JobHandle. Any other kind drives a SessionController from a
 * boolean.
 */
package app.bridge2;

import app.core.Outcome;
import app.coroutine.JobHandle;
import app.coroutine.JobToken;
import app.session.ResultListener;
import app.session.SessionController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ActionAdapter implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public ActionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        Object target = this.target;
        // Any kind other than 0, 1 or 2 falls to the default branch, so target must then be a
        // SessionController or the cast throws ClassCastException.
        switch (kind) {
            case 0:
                Function1 function = (Function1) target;
                Outcome resultWrapper = (Outcome) value;
                function.invoke(new ResultBox(resultWrapper.value));
                return Unit.INSTANCE;
            case 1:
                DeferredCall invokable = (DeferredCall) target;
                // Rejects a null argument with an exception before running the call, even though
                // the call itself takes no argument.
                Intrinsics.checkNotNullParameter(value, "it");
                return invokable.invoke();
            case 2:
                JobHandle completable = (JobHandle) target;
                Throwable throwable = (Throwable) value;
                completable.finish(null);
                return Unit.INSTANCE;
            default:
                SessionController session = (SessionController) target;
                boolean deliverResult = (Boolean) value;
                if (deliverResult) {
                    ResultListener resultListener = session.resultListener;
                    if (resultListener != null) {
                        resultListener.notifyResult();
                    }
                } else {
                    session.reset();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 2 so that invoke treats target as a JobHandle.
     */
    public ActionAdapter(JobHandle target, JobToken result) {
        kind = 2;
        this.target = target;
    }
}

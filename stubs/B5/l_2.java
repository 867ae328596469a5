// Stand-in for the webview plugin's removeStrongReference reply callback (short name): logs a failed reply.
package B5;

import android.util.Log;
import app.core.Outcome;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class l_2 implements Function1<Object, Object> {
    public final long a;
    public Throwable failure;

    public l_2(long identifier) {
        this.a = identifier;
    }

    @Override
    public Object invoke(Object outcome) {
        Object value = outcome instanceof Outcome ? ((Outcome) outcome).value : outcome;
        if (value instanceof Result.Failure) {
            failure = ((Result.Failure) value).exception;
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + a);
        }
        return Unit.INSTANCE;
    }
}

// Stand-in for the webview plugin's removeStrongReference reply callback: logs a failed reply.
package io.flutter.plugins.webviewflutter;

import android.util.Log;
import app.core.Outcome;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoveStrongReferenceCallback implements Function1<Object, Object> {
    public final long identifier;
    /**
     * Kept only by this stub; the plugin's callback just logs the failure.
     */
    public Throwable failure;

    public RemoveStrongReferenceCallback(long identifier) {
        this.identifier = identifier;
    }

    @Override
    public Object invoke(Object outcome) {
        Object value = outcome instanceof Outcome ? ((Outcome) outcome).value : outcome;
        if (value instanceof Result.Failure) {
            failure = ((Result.Failure) value).exception;
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: " + identifier);
        }
        return Unit.INSTANCE;
    }
}

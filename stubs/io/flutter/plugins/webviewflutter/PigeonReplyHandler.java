// Stand-in for the webview plugin's pigeon reply handler: turns Dart's reply into a success or failure outcome.
package io.flutter.plugins.webviewflutter;

import app.core.Outcome;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PigeonReplyHandler implements BinaryMessenger.BinaryReply {
    public final int kind;
    public final Function1<Object, Object> callback;

    public PigeonReplyHandler(int kind, Function1<Object, Object> callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        // kind is ignored and failures are IllegalStateException, where pigeon's generated code
        // gives FlutterError with code, message and details.
        if (!(reply instanceof List)) {
            callback.invoke(new Outcome(ResultKt.createFailure(new IllegalStateException("channel-error: Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'."))));
        } else if (((List) reply).size() > 1) {
            List list = (List) reply;
            callback.invoke(new Outcome(ResultKt.createFailure(new IllegalStateException(list.get(0) + ": " + list.get(1)))));
        } else {
            callback.invoke(new Outcome(Unit.INSTANCE));
        }
    }
}

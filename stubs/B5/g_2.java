// Stand-in for the webview plugin's pigeon reply handler (short name): turns Dart's reply into a success or failure outcome.
package B5;

import app.core.Outcome;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class g_2 implements BinaryMessenger.BinaryReply {
    public final int kind;
    public final Function1<Object, Object> b;

    public g_2(int kind, Function1<Object, Object> callback) {
        this.kind = kind;
        this.b = callback;
    }

    @Override
    public void reply(Object reply) {
        if (!(reply instanceof List)) {
            b.invoke(new Outcome(ResultKt.createFailure(new IllegalStateException("channel-error: Unable to establish connection on channel: 'dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference'."))));
        } else if (((List) reply).size() > 1) {
            List list = (List) reply;
            b.invoke(new Outcome(ResultKt.createFailure(new IllegalStateException(list.get(0) + ": " + list.get(1)))));
        } else {
            b.invoke(new Outcome(Unit.INSTANCE));
        }
    }
}

package app.bridge2;

import app.core.Outcome;
import io.flutter.plugin.common.BinaryMessenger;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The reply handler of a webview callback sent to Dart. A list of one or no entries is success; a
 * longer list is the error code, message and details; anything else means no Dart handler
 * answered on the channel. The outcome goes to the callback as a boxed Result; onSchedule hands
 * on a transport event's scheduling outcome the same way.
 */
public class ReplyListener implements BinaryMessenger.BinaryReply {
    public final int kind;
    public final Function1 callback;

    public ReplyListener(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        String method;
        switch (kind) {
            case 0:
                method = "onReceivedRequestError";
                break;
            case 3:
                method = "onFormResubmission";
                break;
            case 23:
                method = "onReceivedHttpError";
                break;
            case 27:
                method = "onReceivedClientCertRequest";
                break;
            case 28:
                method = "requestLoading";
                break;
            default:
                method = "onReceivedSslError";
                break;
        }
        deliver(reply, "dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method);
    }

    /** The outcome of scheduling a transport event: a null error is success. */
    public void onSchedule(Exception error) {
        callback.invoke(new Outcome(error == null ? Unit.INSTANCE : ResultKt.createFailure(error)));
    }

    private void deliver(Object reply, String channelName) {
        if (reply instanceof List) {
            List list = (List) reply;
            if (list.size() > 1) {
                PluginException error = new PluginException((String) list.get(0), (String) list.get(1), list.size() > 2 && list.get(2) != null ? String.valueOf(list.get(2)) : null);
                callback.invoke(new Outcome(ResultKt.createFailure(error)));
            } else {
                callback.invoke(new Outcome(Unit.INSTANCE));
            }
        } else {
            PluginException error = new PluginException("channel-error", "Unable to establish connection on channel: '" + channelName + "'.", "");
            callback.invoke(new Outcome(ResultKt.createFailure(error)));
        }
    }
}

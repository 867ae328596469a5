package app.bridge2;

import io.flutter.plugin.common.BinaryMessenger;
import kotlin.jvm.functions.Function1;

/**
 * The reply handler of the other webview callbacks sent to Dart; it answers the callback as
 * ReplyListener does.
 */
public final class ReplyCallbackAdapter implements BinaryMessenger.BinaryReply {
    public final int kind;
    public final Function1 callback;

    public ReplyCallbackAdapter(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        String method;
        switch (kind) {
            case 27:
                method = "onReceivedClientCertRequest";
                break;
            case 28:
                method = "requestLoading";
                break;
            default:
                method = "onReceivedHttpError";
                break;
        }
        ReplyListener.deliver(reply, callback, "dev.flutter.pigeon.webview_flutter_android.WebViewClient." + method);
    }
}

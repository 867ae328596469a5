package app.bridge2;

import kotlin.jvm.functions.Function1;

/** The reply handler of the other webview callbacks sent to Dart; ReplyListener answers them. */
public final class ReplyCallbackAdapter extends ReplyListener {
    public ReplyCallbackAdapter(int kind, Function1 callback) {
        super(kind, callback);
    }
}

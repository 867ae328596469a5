// Stand-in for the Flutter embedding's MethodChannel: method calls over the in-process messenger.
package io.flutter.plugin.common;

import android.util.Log;

public class MethodChannel {
    public final BinaryMessenger messenger;
    public final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** The in-process messenger encodes nothing and runs handlers on the sender's thread, so codec and task queue go unused. */
    public MethodChannel(BinaryMessenger messenger, String name, MethodCodec codec, BinaryMessenger.TaskQueue taskQueue) {
        this(messenger, name);
    }

    /** Sends a call to the handler the other side registered for this channel; callback may be null. */
    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.send(name, new p5.m_2(method, arguments), callback == null ? null : reply -> {
            if (reply == null) {
                callback.notImplemented();
            } else {
                Object[] envelope = (Object[]) reply;
                if (envelope.length == 1) {
                    callback.success(envelope[0]);
                } else {
                    callback.error((String) envelope[0], (String) envelope[1], envelope[2]);
                }
            }
        });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            o5.h_2 result = new o5.h_2(reply);
            try {
                handler.onMethodCall((MethodCall) message, result);
            } catch (RuntimeException e) {
                Log.e("MethodChannel#" + name, "Failed to handle method call", e);
                result.error("error", e.getMessage(), Log.getStackTraceString(e));
            }
        });
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }
}

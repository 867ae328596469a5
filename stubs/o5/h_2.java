// Stand-in for the Flutter embedding's reply to one incoming method call (the Result a handler gets).
package o5;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

/**
 * Replies go back over the messenger as envelopes: success {result}, error {code, message, details},
 * not implemented null. Only one reply is allowed.
 */
public final class h_2 implements MethodChannel.Result, p5.o_2, app.channel.ResultCallback, app.payment.PaymentResultHandler {
    private final BinaryMessenger.BinaryReply reply;
    private boolean replied;

    public h_2(BinaryMessenger.BinaryReply reply) {
        this.reply = reply;
    }

    private void send(Object envelope) {
        synchronized (this) {
            if (replied) {
                throw new IllegalStateException("Reply already submitted");
            }
            replied = true;
        }
        if (reply != null) {
            reply.reply(envelope);
        }
    }

    @Override
    public void success(Object result) {
        send(new Object[]{result});
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        send(new Object[]{errorCode, errorMessage, errorDetails});
    }

    @Override
    public void notImplemented() {
        send(null);
    }

    @Override
    public void a(Object result) {
        success(result);
    }

    @Override
    public void b() {
        notImplemented();
    }

    @Override
    public void c(String errorCode, String errorMessage, Object errorDetails) {
        error(errorCode, errorMessage, errorDetails);
    }
}

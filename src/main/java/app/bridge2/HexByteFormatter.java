package app.bridge2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One function of one argument; the kind picks the behaviour. Kind 11 formats a byte as two
 * lowercase hex digits. Kind 2 is the reply callback of a webview callback to Dart: the reply is
 * not used.
 */
public final class HexByteFormatter implements Function1<Object, Object> {
    public final int kind;

    public HexByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 11:
                return String.format("%02x", ((Byte) value).byteValue() & 0xff);
            default:
                return Unit.INSTANCE;
        }
    }
}

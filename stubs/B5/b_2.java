// Stand-in for the webview plugin's pigeon codec and its lazy holder (short name); messages pass as Java objects, so the codec encodes nothing.
package B5;

import io.flutter.plugin.common.MessageCodec;

public final class b_2 implements MessageCodec<Object> {
    /** The codec (Lazy.getValue). */
    public MessageCodec<Object> a() {
        return this;
    }
}

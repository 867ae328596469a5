// Stand-in for the Flutter embedding's JSONMethodCodec (the in-process messenger passes Java objects).
package io.flutter.plugin.common;

public final class JSONMethodCodec implements MethodCodec {
    public static final JSONMethodCodec INSTANCE = new JSONMethodCodec();

    private JSONMethodCodec() {
    }
}

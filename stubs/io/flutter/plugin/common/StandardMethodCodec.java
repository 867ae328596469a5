// Stand-in for the Flutter embedding's StandardMethodCodec (the in-process messenger passes Java objects).
package io.flutter.plugin.common;

public class StandardMethodCodec implements MethodCodec {
    public static final StandardMethodCodec INSTANCE = new StandardMethodCodec();

    private StandardMethodCodec() {
    }
}

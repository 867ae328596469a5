// Stand-in for the Flutter embedding's StandardMethodCodec (the in-process messenger passes Java objects).
package messaging;

public final class SecondaryCodec {
    public static final SecondaryCodec INSTANCE = new SecondaryCodec();

    private SecondaryCodec() {
    }
}

// Stand-in for the Flutter embedding's JSONMethodCodec (the in-process messenger passes Java objects).
package messaging;

public final class PrimaryCodec {
    public static final PrimaryCodec INSTANCE = new PrimaryCodec();

    private PrimaryCodec() {
    }
}

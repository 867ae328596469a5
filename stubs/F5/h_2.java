// Stand-in for Kotlin's kotlin.Unit.
package F5;

public final class h_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private h_2() {
    }
}

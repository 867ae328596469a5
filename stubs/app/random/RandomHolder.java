// Stand-in for Kotlin's holder of the default random source.
package app.random;

public final class RandomHolder {
    public static final RandomSource source = new RandomSource();

    private RandomHolder() {
    }
}

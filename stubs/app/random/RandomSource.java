// Stand-in for Kotlin's platform random source: the java.util.Random it draws from.
package app.random;

import java.util.Random;

public final class RandomSource {
    private final Random random = new Random();

    public Random getRandom() {
        return random;
    }
}

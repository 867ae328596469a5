/*
 * Returns a fresh value on each invoke(), chosen by the selector: a new SelectorEntry for every
 * selector except 1, which returns a random int.
 */
package app.bridge2;

import kotlin.jvm.functions.Function0;
import kotlin.random.Random;

public final class ValueFactory implements Function0<Object> {
    public final int selector;

    public ValueFactory(int selector) { this.selector = selector; }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return new SelectorEntry(0);
            case 1: {
                // nextInt(2147418112) returns 0 to 2147418111, and adding 65536 gives 65536 to
                // 2147483647, so the result never falls below 65536 and never overflows.
                return Random.Default.nextInt(2147418112) + 65536;
            }
            case 2:
                return new SelectorEntry(1);
            case 3:
                return new SelectorEntry(3);
            case 4:
                return new SelectorEntry(2);
            case 5:
                return new SelectorEntry(4);
            case 6:
                return new SelectorEntry(5);
            default:
                return new SelectorEntry(5);
        }
    }
}

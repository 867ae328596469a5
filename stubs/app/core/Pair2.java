// Stand-in for Kotlin's kotlin.Pair, under the name app.core uses; F5.c_2 is the same pair.
package app.core;

public class Pair2 extends app.tuples.Pair2 {
    public Pair2(Object first, Object second) {
        super(first, second);
    }
}

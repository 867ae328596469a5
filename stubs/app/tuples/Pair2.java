// Stand-in for Kotlin's kotlin.Pair (first in a, second in b); app.core.Pair2 and F5.c_2 are the same pair.
package app.tuples;

public class Pair2 {
    public final Object a;
    public final Object b;

    public Pair2(Object first, Object second) {
        this.a = first;
        this.b = second;
    }

    public final kotlin.Pair<Object, Object> toPair() { return new kotlin.Pair<>(a, b); }
}

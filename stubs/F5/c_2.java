// Stand-in for Kotlin's kotlin.Pair (a = first, b = second).
package F5;

public class c_2 extends app.core.Pair2 {
    public c_2(Object first, Object second) {
        super(first, second);
    }
}

// Stand-in for a short-named task host: its queue of pending tasks (f) and its stop marker (l).
package W4;

import java.util.ArrayList;

public class e_2 {
    public final ArrayList<X4.d_2> f = new ArrayList<>();
    public Object l;
}

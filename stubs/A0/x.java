// Stand-in for media3's SlidingPercentile (short name): its samples (a), current order (c), total weight (d) and next index (e).
package A0;

import java.util.ArrayList;

public class x {
    public final ArrayList<Object> a = new ArrayList<>();
    public int c = -1;
    public int d;
    public int e;
}

// Stand-in for media3's SlidingPercentile: its samples, current sort order, next sample index and total weight.
package androidx.media3.exoplayer.upstream;

import java.util.ArrayList;

public class SlidingPercentile {
    public final ArrayList<Object> samples = new ArrayList<>();
    public int currentSortOrder = -1;
    public int nextSampleIndex;
    public int totalWeight;
}

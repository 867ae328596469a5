// Stand-in for media3's DefaultBandwidthMeter (short name): its state, the initial estimates by network type and the samples it reported.
package A0;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class h_2 {
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000L;
    public final Context a;
    public final Object d = new Object();
    public final boolean e;
    public final x f = new x();
    public int g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public int n;
    public String o;
    public final Map<Integer, Long> initialBitrateEstimates = new HashMap<>();
    public final List<long[]> samples = new ArrayList<>();
    private long lastReportedBitrateEstimate = Long.MIN_VALUE;

    public h_2(Context context, boolean resetOnNetworkTypeChange) {
        this.a = context;
        this.e = resetOnNetworkTypeChange;
    }

    /** The initial estimate for a network type. */
    public long a(int networkType) {
        Long estimate = initialBitrateEstimates.get(networkType);
        if (estimate == null) {
            estimate = initialBitrateEstimates.get(0);
        }
        return estimate == null ? DEFAULT_INITIAL_BITRATE_ESTIMATE : estimate;
    }

    /** Reports a bandwidth sample unless it repeats an empty one with the same estimate. */
    public void b(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        samples.add(new long[]{elapsedMs, bytesTransferred, bitrateEstimate});
    }
}

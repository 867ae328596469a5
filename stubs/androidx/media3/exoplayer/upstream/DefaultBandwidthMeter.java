// Stand-in for media3's DefaultBandwidthMeter: its state, the initial estimates by network type and the samples it reported.
package androidx.media3.exoplayer.upstream;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultBandwidthMeter {
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000L;
    public final Context context;
    public final Object clock = new Object();
    public final boolean resetOnNetworkTypeChange;
    public final SlidingPercentile slidingPercentile = new SlidingPercentile();
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytesTransferred;
    public long totalElapsedTimeMs;
    public long totalBytesTransferred;
    public long bitrateEstimate;
    public int networkType;
    public String countryCode;
    public final Map<Integer, Long> initialBitrateEstimates = new HashMap<>();
    public final List<long[]> samples = new ArrayList<>();
    private long lastReportedBitrateEstimate = Long.MIN_VALUE;

    public DefaultBandwidthMeter(Context context, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
    }

    /** The initial estimate for a network type. */
    public long getInitialBitrateEstimateForNetworkType(int networkType) {
        // The map starts empty here, so every network type gives 1,000,000 until something fills
        // it, unlike media3, whose builder fills the estimates from country tables.
        Long estimate = initialBitrateEstimates.get(networkType);
        if (estimate == null) {
            estimate = initialBitrateEstimates.get(0);
        }
        return estimate == null ? DEFAULT_INITIAL_BITRATE_ESTIMATE : estimate;
    }

    /** Reports a bandwidth sample unless it repeats an empty one with the same estimate. */
    public void maybeNotifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        // Samples are only kept in this list, unlike media3, which passes each one to its
        // bandwidth listeners.
        samples.add(new long[]{elapsedMs, bytesTransferred, bitrateEstimate});
    }
}

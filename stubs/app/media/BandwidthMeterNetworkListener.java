// Stand-in for media3 DefaultBandwidthMeter's network-type listener (the lambda it registers with NetworkTypeObserver): its meter.
package app.media;

import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;

public class BandwidthMeterNetworkListener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthMeterNetworkListener(DefaultBandwidthMeter meter) {
        this.bandwidthMeter = meter;
    }
}

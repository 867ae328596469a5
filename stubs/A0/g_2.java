// Stand-in for media3 DefaultBandwidthMeter's network-type listener (short name): its meter (a).
package A0;

public class g_2 {
    public final h_2 a;

    public g_2(h_2 meter) {
        this.a = meter;
    }
}

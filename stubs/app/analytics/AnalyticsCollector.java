// Stand-in for media3's metrics listener: keeps the last position-discontinuity reason and whether a seek (reason 1) happened.
package app.analytics;

public class AnalyticsCollector implements AnalyticsListener {
    public boolean reasonFlag;
    public int lastReason;
}

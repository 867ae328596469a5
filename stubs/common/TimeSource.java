// Stand-in for media3's TimestampAdjuster: the first sample timestamp it adjusts to.
package common;

public final class TimeSource {
    public final long firstSampleTimestampUs;

    public TimeSource(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }
}

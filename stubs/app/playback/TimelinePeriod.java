// Stand-in for media3's Timeline.Period: the uid of one period.
package app.playback;

public class TimelinePeriod {
    public Object uid;
}

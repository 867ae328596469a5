// Stand-in for media3's Subtitle: cues over a sorted list of event times.
package app.text;

import java.util.List;

public interface CueTimeline {
    int findIndex(long timeUs);

    int size();

    long getTimestamp(int index);

    List buildLabels(long timeUs);
}

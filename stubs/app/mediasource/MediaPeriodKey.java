// Stand-in for media3's MediaSource.MediaPeriodId: the period uid and window sequence number.
package app.mediasource;

import java.util.Objects;

public final class MediaPeriodKey {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public MediaPeriodKey(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /**
     * Only uid and sequence number; media3 also compares ad group, ad index, next ad group.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPeriodKey && Objects.equals(periodUid, ((MediaPeriodKey) other).periodUid)
                && windowSequenceNumber == ((MediaPeriodKey) other).windowSequenceNumber;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}

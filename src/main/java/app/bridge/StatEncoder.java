package app.bridge;

import java.util.ArrayList;
import java.util.List;

/** Collects the statistic entries of one payment and encodes them with a trade id into one log line. */
public final class StatEncoder {
    private final List<String> entries = new ArrayList<>();

    public synchronized void record(String type, String key, String value) {
        entries.add(type + "," + key + "," + value);
    }

    public synchronized String encode(String tradeId) {
        StringBuilder out = new StringBuilder("[").append(tradeId).append("]");
        for (String entry : entries) {
            out.append('[').append(entry).append(']');
        }
        return out.toString();
    }
}

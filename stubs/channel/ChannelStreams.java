// Stand-in for a stream flat-map: nested iterables are walked and each leaf is mapped.
package channel;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Function;

public final class ChannelStreams {
    public static List<Object> flatten(Object source, Function mapper) {
        List<Object> out = new ArrayList<>();
        walk(source, mapper, out);
        return out;
    }

    private static void walk(Object source, Function mapper, List<Object> out) {
        if (source instanceof Iterable) {
            for (Object item : (Iterable<?>) source) {
                walk(item, mapper, out);
            }
        } else if (source instanceof Object[]) {
            for (Object item : (Object[]) source) {
                walk(item, mapper, out);
            }
        } else {
            out.add(mapper.apply(source));
        }
    }
}

// Stand-in for Guava's immutable-list helpers as the channel code uses them.
package channel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ChannelUtils {
    public static final ChannelConfig DEFAULT_CONFIG = new ChannelConfig();

    /** An unmodifiable copy of an array or an iterable payload; null gives an empty list. */
    public static List<Object> fromInput(Object payload) {
        List<Object> items = new ArrayList<>();
        if (payload instanceof Object[]) {
            items.addAll(Arrays.asList((Object[]) payload));
        } else if (payload instanceof Iterable) {
            for (Object item : (Iterable<?>) payload) {
                items.add(item);
            }
        } else if (payload != null) {
            items.add(payload);
        }
        return Collections.unmodifiableList(items);
    }

    /** An unmodifiable list of the one item. */
    public static List<Object> from(Object item) {
        return Collections.singletonList(item);
    }

    public static List<Object> collect(List<Object> items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}

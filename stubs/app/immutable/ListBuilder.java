// Stand-in for Guava's ImmutableList.Builder.
package app.immutable;

import java.util.ArrayList;
import java.util.List;

public class ListBuilder {
    private final List<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public FixedList build() {
        return new ImmutableSeq(items);
    }
}

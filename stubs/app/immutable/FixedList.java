// Stand-in for Guava's ImmutableList as the media code reads it: a fixed list.
package app.immutable;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FixedList extends AbstractList<Object> {
    private final List<Object> items;

    public FixedList(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}

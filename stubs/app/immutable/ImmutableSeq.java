// Stand-in for Guava's ImmutableList with copyOf.
package app.immutable;

import java.util.Collection;

public class ImmutableSeq extends FixedList {
    public ImmutableSeq(Collection<?> items) {
        super(items);
    }

    public static ImmutableSeq copyOf(Collection<?> items) {
        return items instanceof ImmutableSeq ? (ImmutableSeq) items : new ImmutableSeq(items);
    }
}

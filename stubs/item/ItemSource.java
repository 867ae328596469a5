// Stand-in for Guava's Function as the extractor mappers use it: one input mapped to one item.
package item;

public interface ItemSource {
    Object apply(Object input);
}

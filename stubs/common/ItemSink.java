// Stand-in for a Consumer of one item.
package common;

public interface ItemSink {
    void accept(Object result);
}

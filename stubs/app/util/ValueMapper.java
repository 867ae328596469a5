// Stand-in for Guava's Function.
package app.util;

public interface ValueMapper {
    Object apply(Object input);
}

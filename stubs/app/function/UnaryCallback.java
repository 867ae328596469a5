// Stand-in for Kotlin's kotlin.jvm.functions.Function1.
package app.function;

public interface UnaryCallback extends kotlin.jvm.functions.Function1<Object, Object> {
}

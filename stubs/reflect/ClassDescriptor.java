// Stand-in for Kotlin's kotlin.reflect.KClass.
package reflect;

public interface ClassDescriptor {
}

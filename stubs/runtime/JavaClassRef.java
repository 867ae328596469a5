// Stand-in for Kotlin's kotlin.jvm.internal.ClassReference: a KClass backed by a Java class.
package runtime;

public final class JavaClassRef implements reflect.ClassDescriptor {
    private final kotlin.jvm.internal.ClassReference reference;

    public JavaClassRef(Class javaClass) {
        this.reference = new kotlin.jvm.internal.ClassReference(javaClass);
    }

    public Class getJavaClass() { return reference.getJClass(); }
}

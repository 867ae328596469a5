/*
 * Holds an object weakly but keeps the identity hash taken at construction. This lets the
 * reference serve as a map key both before and after its referent is collected.
 */
package app.bridge2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

/**
 * Weak reference that compares referents by identity.
 */
public final class IdentityWeakReference extends WeakReference<Object> {
    /**
     * hashCode returns this captured value even after the referent is cleared, so a map entry
     * keyed by this reference can still be found.
     */
    public final int identityHashCode;

    public IdentityWeakReference(Object instance) {
        this(instance, null);
    }

    public IdentityWeakReference(Object instance, ReferenceQueue referenceQueue) {
        super(instance, referenceQueue);
        Intrinsics.checkNotNullParameter(instance, "instance");
        this.identityHashCode = System.identityHashCode(instance);
    }

    @Override
    public final boolean equals(Object other) {
        // While the referent is live, equality means holding the very same object. Once it is
        // cleared, a reference equals only itself.
        Object referent = get();
        if (referent != null) {
            if ((other instanceof IdentityWeakReference) && ((IdentityWeakReference) other).get() == referent) {
                return true;
            }
            return false;
        }
        return other == this;
    }

    @Override
    public final int hashCode() {
        return this.identityHashCode;
    }
}

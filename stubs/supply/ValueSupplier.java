// Stand-in for javax.inject.Provider under the name the datatransport factories use.
package supply;

public interface ValueSupplier extends providers.LazyProvider {
    Object get();
}

// Stand-in for datatransport's lazy dagger-style Provider.
package providers;

public interface LazyProvider {
    Object get();
}

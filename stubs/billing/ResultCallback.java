// Stand-in for a library's provider type (datatransport's factories answer get()).
package billing;

public interface ResultCallback extends inject.InstanceProvider, providers.LazyProvider {
    @Override
    Object get();
}

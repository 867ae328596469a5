// Stand-in for javax.inject.Provider as datatransport's generated factories implement it (one type for the provider names the app casts to).
package billing;

public interface ResultCallback extends inject.InstanceProvider, providers.LazyProvider, di.InstanceProvider, app.inject.ValueProvider, supply.ValueSupplier {
    @Override
    Object get();
}

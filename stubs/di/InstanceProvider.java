// Stand-in for javax.inject.Provider as the datatransport database factory reads its context.
package di;

public interface InstanceProvider {
    Object get();
}

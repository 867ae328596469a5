// Stand-in for datatransport's dagger-style Provider.
package inject;

public interface InstanceProvider {
    Object get();
}

// Stand-in for a library's factory interface: create() makes a new instance.
package factory;

public interface InstanceFactory {
    Object create();
}

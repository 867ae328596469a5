// Stand-in for Google datatransport's TransportBackend.
package app.backends;

public interface TransportBackendApi {
}

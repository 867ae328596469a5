// Stand-in for datatransport's backend creation-context settings, as the backend registry is made with them.
package backend;

public class BackendConfig {
}

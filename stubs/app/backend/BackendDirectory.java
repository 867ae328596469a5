// Stand-in for Google datatransport's BackendRegistry: backends by name.
package app.backend;

import app.backends.TransportBackendApi;
import java.util.HashMap;
import java.util.Map;

public class BackendDirectory {
    private final Map<String, TransportBackendApi> backends = new HashMap<>();

    public void register(String name, TransportBackendApi backend) {
        backends.put(name, backend);
    }

    /**
     * Only registered backends are found here; datatransport creates them from factories listed in
     * the manifest.
     */
    public TransportBackendApi get(String name) {
        return backends.get(name);
    }
}

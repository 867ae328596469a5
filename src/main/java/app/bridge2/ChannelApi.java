package app.bridge2;

import app.bridge.ProxyAdapter;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The registrar's instance manager: native instances and their identifiers, compared by identity.
 * The finalization listener is kept for the instances it is told about.
 */
public final class ChannelApi implements InstanceManager {
    public final ProxyAdapter finalizationListener;
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private long nextIdentifier = 65536;

    public ChannelApi(ProxyAdapter finalizationListener) {
        this.finalizationListener = finalizationListener;
    }

    /**
     * Registers an instance made on the host side and returns its identifier; an instance already
     * known keeps its identifier.
     */
    public synchronized long addHostCreatedInstance(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            identifier = nextIdentifier++;
            identifiers.put(instance, identifier);
        }
        return identifier;
    }

    @Override
    public synchronized boolean containsInstance(Object instance) {
        return identifiers.containsKey(instance);
    }
}

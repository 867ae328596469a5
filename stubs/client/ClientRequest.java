// Stand-in for a keyed request entry (key and value).
package client;

public final class ClientRequest {
    public final Object key;
    public final Object value;

    public ClientRequest(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}

// Stand-in for an entry that carries one value.
package request;

public final class RequestContext {
    public final Object value;

    public RequestContext(Object value) {
        this.value = value;
    }
}

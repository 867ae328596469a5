// Stand-in for an action request whose target is built on prepare.
package action;

public final class ActionRequest {
    private final Object source;
    public ActionTarget request;

    public ActionRequest(Object source) {
        this.source = source;
    }

    public void prepare() {
        if (request == null) {
            request = new ActionTarget(source);
        }
    }
}

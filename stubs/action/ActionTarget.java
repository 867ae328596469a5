// Stand-in for the prepared part of an action request: its source items.
package action;

public final class ActionTarget {
    public final Object source;

    public ActionTarget(Object source) {
        this.source = source;
    }
}

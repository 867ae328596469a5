// Stand-in for an event that carries a payload (an array or an iterable of items).
package event;

public final class InputEvent {
    public final Object payload;

    public InputEvent(Object payload) {
        this.payload = payload;
    }
}

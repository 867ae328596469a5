// Stand-in for media3's ListenerSet.Event: one event delivered to one listener.
package app.item;

public interface ItemSource {
    void accept(Object target);
}

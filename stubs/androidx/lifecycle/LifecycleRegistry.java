// Stand-in for AndroidX's LifecycleRegistry: moves its state on each event and keeps the events handled.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {
    private State state = State.INITIALIZED;
    public final List<Event> events = new ArrayList<>();

    public void handleLifecycleEvent(Event event) {
        events.add(event);
        state = event.getTargetState();
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}

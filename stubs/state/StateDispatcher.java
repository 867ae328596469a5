// Stand-in for a library's state-event dispatcher: it keeps each event dispatched to it.
package state;

import java.util.ArrayList;
import java.util.List;

public final class StateDispatcher {
    public final List<Object[]> events = new ArrayList<>();

    public synchronized void dispatch(Object source, String event, Object arg1, Object arg2, int flags) {
        events.add(new Object[]{source, event, arg1, arg2, flags});
    }
}

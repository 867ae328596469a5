// Stand-in for a library task host: its queue of pending tasks and its stop marker.
package app.concurrent;

import java.util.ArrayList;

public class TaskQueueHost {
    public final ArrayList<QueuedTask> tasks = new ArrayList<>();
    public Object stopMarker;
}

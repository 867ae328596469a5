// Stand-in for a library task future: a FutureTask over its callable.
package app.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class TaskFuture extends FutureTask<Object> {
    public TaskFuture(Callable<Object> callable) {
        super(callable);
    }
}

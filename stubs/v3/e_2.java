// Stand-in for a short-named task future: a FutureTask over its callable.
package v3;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class e_2 extends FutureTask<Object> {
    public e_2(Callable<Object> callable) {
        super(callable);
    }
}

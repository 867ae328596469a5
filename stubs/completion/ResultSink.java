// Stand-in for GMS tasks' TaskCompletionSource: completed once; here with a failure.
package completion;

public class ResultSink {
    private boolean complete;
    public Exception failure;

    /** trySetException */
    public synchronized boolean fail(Exception e) {
        if (complete) {
            return false;
        }
        complete = true;
        failure = e;
        return true;
    }
}

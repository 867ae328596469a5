// Stand-in for androidx.activity ComponentActivity's ReportFullyDrawnExecutorImpl: the task waiting to run.
package androidx.activity;

public class ReportFullyDrawnExecutorImpl {
    public Runnable currentRunnable;
}

// Stand-in for androidx.activity's ReportFullyDrawnExecutor (short name): the task waiting to run (b).
package c;

public class i {
    public Runnable b;
}

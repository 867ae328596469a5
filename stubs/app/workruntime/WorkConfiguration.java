// Stand-in for WorkManager's Configuration: how many specs one scheduling pass hands out.
package app.workruntime;

public class WorkConfiguration {
    public int maxSchedulerLimit = 20;
}

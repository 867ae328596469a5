// Stand-in for WorkManager's WorkSpec: its id, generation and whether it was handed to the schedulers.
package app.work;

public class WorkSpec {
    public final String id;
    public final int generation;
    public boolean scheduled;

    public WorkSpec(String id, int generation) {
        this.id = id;
        this.generation = generation;
    }
}

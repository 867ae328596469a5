// Stand-in for WorkManager's WorkSpecKt.generationalId.
package app.workruntime;

import app.holder.WorkIdentifier;
import app.work.WorkSpec;

public final class WorkSpecIds {
    private WorkSpecIds() {
    }

    public static WorkIdentifier generationalIdOf(WorkSpec workSpec) {
        return new WorkIdentifier(workSpec.id, workSpec.generation);
    }
}

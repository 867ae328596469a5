// Stand-in for WorkManager's Room database: the work specs it holds, in memory.
package androidx.work.impl;

import app.work.WorkSpec;
import java.util.ArrayList;
import java.util.List;

public class WorkDatabase {
    public final List<WorkSpec> workSpecs = new ArrayList<>();
}

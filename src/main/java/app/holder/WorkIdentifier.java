/*
 * A value type: two identifiers are equal only when both the id string and the generation match,
 * and the hash is built from the same two fields.
 */
package app.holder;

/**
 * Names one generation of a WorkManager work spec: its id and generation number.
 */
public final class WorkIdentifier {
    public final String workSpecId;
    public final int generation;

    public WorkIdentifier(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof WorkIdentifier)) {
            return false;
        }
        WorkIdentifier id = (WorkIdentifier) other;
        // workSpecId must not be null, because equals and hashCode both dereference it.
        return workSpecId.equals(id.workSpecId) && generation == id.generation;
    }

    @Override
    public int hashCode() {
        // With an id hash of h and generation 2 this gives h*31+2; int overflow just wraps around.
        return workSpecId.hashCode() * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}

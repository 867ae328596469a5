package app.holder;

import androidx.work.impl.WorkDatabase_Impl;

/** Room's shared statement of the WorkTag DAO (kind 20 of the built app's merged statement). */
public final class WorkQueryStatement {
    public final WorkDatabase_Impl database;
    public final int kind;

    public WorkQueryStatement(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}

package app.holder;

import androidx.work.impl.WorkDatabase_Impl;

/** Room's insert adapter of the WorkTag DAO (kind 6 of the built app's merged adapter). */
public final class TagInsertAdapter {
    public final WorkDatabase_Impl database;
    public final int kind;

    public TagInsertAdapter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}

// Stand-in for the unserved note-store library (hidden name com.a.f): the base class of stored
// objects. save() writes the object's row (a new row the first time, the same row after that),
// delete() removes it, getId() is the row id (column "_id"). Written from its callers; replaces the
// library's stored-object base class.
package com.a;

import android.database.sqlite.SQLiteDatabase;

public class f {
    /** Row id in the object's table; null until the object is saved or loaded. */
    Long id;

    public Long getId() {
        return id;
    }

    public void save() {
        SQLiteDatabase db = a_2.database(getClass());
        android.content.ContentValues values = a_2.values(this);
        if (id != null) {
            values.put("_id", id);
        }
        long rowId = db.insertWithOnConflict(a_2.table(getClass()), null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        if (rowId != -1) {
            id = rowId;
        }
    }

    public void delete() {
        if (id == null) {
            return;
        }
        a_2.database(getClass()).delete(a_2.table(getClass()), "_id = ?",
                new String[]{String.valueOf(id)});
        id = null;
    }
}

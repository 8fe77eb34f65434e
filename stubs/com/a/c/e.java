// Stand-in for the unserved note-store library (hidden name com.a.c.e): a query. a(Class) names
// the stored class, b(order) the ORDER BY clause, each a(where, args...) adds a condition (joined
// with AND; values go in as parameters), and b() runs it and returns the objects. Written from
// its callers; replaces the library's select query.
package com.a.c;

import android.database.Cursor;

import com.a.a_2;
import com.a.f;

import java.util.ArrayList;
import java.util.List;

public class e {
    private Class<? extends f> type;
    private String order;
    private final List<String> wheres = new ArrayList<String>();
    private final List<String> args = new ArrayList<String>();

    public e a(Class<? extends f> type) {
        this.type = type;
        return this;
    }

    public e b(String order) {
        this.order = order;
        return this;
    }

    public e a(String where, Object... args) {
        wheres.add("(" + where + ")");
        for (Object arg : args) {
            this.args.add(String.valueOf(arg));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends f> List<T> b() {
        String selection = wheres.isEmpty() ? null : android.text.TextUtils.join(" AND ", wheres);
        Cursor cursor = a_2.database(type).query(a_2.table(type), null, selection,
                args.toArray(new String[args.size()]), null, null, order);
        List<T> list = new ArrayList<T>();
        try {
            while (cursor.moveToNext()) {
                list.add((T) a_2.read(cursor, type));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}

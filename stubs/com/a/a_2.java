// Stand-in for the unserved note-store library (hidden name com.a.a_2): its set-up, a_2.a(ctx),
// opens the one SQLite database on the given context. The other members are this stand-in's own
// plumbing for f and c.e: tables are made from the d_2/a_2 annotations, columns typed from the
// Java field types, and rows are mapped back into objects by reflection. Written from its
// callers; replaces the library's set-up class.
package com.a;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class a_2 {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> made = new HashSet<Class<?>>();

    public static synchronized void a(Context context) {
        // Each application start sets up its own context's database (a test run starts several).
        if (db != null) {
            db.close();
        }
        db = context.openOrCreateDatabase("objects.db", Context.MODE_PRIVATE, null);
        made.clear();
    }

    /** The database, with the class's table made if it is not there yet. */
    public static synchronized SQLiteDatabase database(Class<?> type) {
        if (db == null) {
            throw new IllegalStateException("store not set up: call com.a.a_2.a(context) first");
        }
        if (!made.contains(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                    .append(table(type)).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", ").append(column(field)).append(' ').append(sqlType(field.getType()));
            }
            db.execSQL(sql.append(')').toString());
            made.add(type);
        }
        return db;
    }

    public static String table(Class<?> type) {
        com.a.a.d_2 table = type.getAnnotation(com.a.a.d_2.class);
        return table != null ? table.a() : type.getSimpleName();
    }

    static String column(Field field) {
        return field.getAnnotation(com.a.a.a_2.class).a();
    }

    /** Annotated fields of the class and its superclasses. */
    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(com.a.a.a_2.class)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class) {
            return "INTEGER";
        }
        return "TEXT";
    }

    static ContentValues values(f object) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(object.getClass())) {
                String name = column(field);
                Object v = field.get(object);
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof Long || v instanceof Integer) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }

    /** One object of the given class from the cursor's current row. */
    public static <T extends f> T read(Cursor cursor, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            object.id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            for (Field field : columns(type)) {
                int i = cursor.getColumnIndex(column(field));
                if (i < 0) {
                    continue;
                }
                Class<?> t = field.getType();
                if (cursor.isNull(i)) {
                    if (!t.isPrimitive()) {
                        field.set(object, null);
                    }
                } else if (t == int.class || t == Integer.class) {
                    field.set(object, cursor.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    field.set(object, cursor.getLong(i));
                } else {
                    field.set(object, cursor.getString(i));
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("cannot read " + type.getName(), e);
        }
    }
}

/*
 * Saves objects by reflection into a SQLite table named after the class's simple name; table()
 * issues CREATE TABLE IF NOT EXISTS on every call. Every non-static field becomes a column, TEXT
 * for String and INTEGER otherwise, and a field named id becomes the autoincrement key. Values are
 * written as strings, and rows are read back in rowid order as String, Long or otherwise int.
 */
package org.kymjs.aframe.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** KJFrameForAndroid's KJDB stand-in (not served): fields in a table of the class's name, id the key. */
public class KJDB {

    private final SQLiteDatabase db;

    private KJDB(Context context) {
        db = context.openOrCreateDatabase("kjdb.db", Context.MODE_PRIVATE, null);
    }

    public static KJDB create(Context context) {
        return new KJDB(context);
    }

    public void save(Object entity) {
        db.insert(table(entity.getClass()), null, values(entity));
    }

    public void update(Object entity) {
        ContentValues values = values(entity);
        db.update(table(entity.getClass()), values, "id=?", new String[]{values.getAsString("id")});
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = db.query(table(clazz), null, where, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                T entity = clazz.getDeclaredConstructor().newInstance();
                for (Field f : fields(clazz)) {
                    int i = cursor.getColumnIndexOrThrow(f.getName());
                    if (!cursor.isNull(i)) {
                        f.set(entity, f.getType() == String.class ? cursor.getString(i)
                                : f.getType() == Long.class ? (Object) cursor.getLong(i) : (Object) cursor.getInt(i));
                    }
                }
                list.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        db.delete(table(clazz), where, null);
    }

    private String table(Class<?> clazz) {
        StringBuilder columns = new StringBuilder();
        for (Field f : fields(clazz)) {
            columns.append(columns.length() == 0 ? "" : ",").append(f.getName())
                    .append(f.getType() == String.class ? " TEXT" : " INTEGER")
                    .append(f.getName().equals("id") ? " PRIMARY KEY AUTOINCREMENT" : "");
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS " + clazz.getSimpleName() + " (" + columns + ")");
        return clazz.getSimpleName();
    }

    private static List<Field> fields(Class<?> clazz) {
        return Arrays.stream(clazz.getDeclaredFields()).filter(f -> !Modifier.isStatic(f.getModifiers()) && f.trySetAccessible()).toList();
    }

    private static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : fields(entity.getClass())) {
                Object v = f.get(entity);
                if (v != null) {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}

// Stand-in for LitePal's model base (org.litepal.crud.DataSupport, not served): beans that extend it are stored in SQLite, one table per class, columns made from the bean's fields by reflection; values always go in as bound arguments.
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.litepal.LitePal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataSupport {
    private static final Map<Class<?>, List<Field>> COLUMNS = new HashMap<>();
    private static final Set<Class<?>> TABLES = new HashSet<>();

    transient long baseObjId;

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery order(String column) {
        return new ClusterQuery().order(column);
    }

    public static ClusterQuery limit(int value) {
        return new ClusterQuery().limit(value);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new ClusterQuery().find(modelClass);
    }

    /**
     * Only the row with this id is removed; LitePal's delete also deletes rows of associated
     * models that refer to it.
     */
    public static synchronized int delete(Class<?> modelClass, long id) {
        try (SQLiteStatement st = db(modelClass).compileStatement("DELETE FROM " + quote(modelClass.getSimpleName()) + " WHERE id = ?")) {
            st.bindLong(1, id);
            return st.executeUpdateDelete();
        }
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(quote(modelClass.getSimpleName()));
        if (conditions != null && conditions.length > 0) sql.append(" WHERE ").append(conditions[0]);
        try (SQLiteStatement st = db(modelClass).compileStatement(sql.toString())) {
            for (int i = 1; conditions != null && i < conditions.length; i++) bind(st, i, conditions[i]);
            return st.executeUpdateDelete();
        }
    }

    public boolean save() {
        synchronized (DataSupport.class) {
            try {
                Class<?> c = getClass();
                SQLiteDatabase db = db(c);
                List<Field> fields = columns(c);
                Field idField = idField(c);
                Object idValue = idField != null ? idField.get(this) : null;
                long id = baseObjId > 0 ? baseObjId : idValue != null ? ((Number) idValue).longValue() : 0;
                StringBuilder set = new StringBuilder(), cols = new StringBuilder(), marks = new StringBuilder();
                for (Field f : fields) {
                    if (f == idField) continue;
                    String sep = cols.length() > 0 ? ", " : "";
                    set.append(sep).append(quote(f.getName())).append(" = ?");
                    cols.append(sep).append(quote(f.getName()));
                    marks.append(sep).append('?');
                }
                String table = quote(c.getSimpleName());
                if (id > 0 && cols.length() > 0) {
                    try (SQLiteStatement st = db.compileStatement("UPDATE " + table + " SET " + set + " WHERE id = ?")) {
                        st.bindLong(bindFields(st, fields, idField), id);
                        if (st.executeUpdateDelete() > 0) {
                            baseObjId = id;
                            return true;
                        }
                    }
                }
                try (SQLiteStatement st = db.compileStatement(cols.length() == 0 ? "INSERT INTO " + table + " DEFAULT VALUES"
                        : "INSERT INTO " + table + " (" + cols + ") VALUES (" + marks + ")")) {
                    bindFields(st, fields, idField);
                    baseObjId = st.executeInsert();
                }
                if (baseObjId <= 0) return false;
                if (idField != null) setValue(idField, this, baseObjId);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }

    private int bindFields(SQLiteStatement st, List<Field> fields, Field idField) throws IllegalAccessException {
        int i = 1;
        for (Field f : fields) {
            if (f == idField) continue;
            bind(st, i++, f.get(this));
        }
        return i;
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args, String order, Integer limit) {
        StringBuilder sql = new StringBuilder("SELECT * FROM ").append(quote(modelClass.getSimpleName()));
        if (where != null) sql.append(" WHERE ").append(where);
        if (order != null) sql.append(" ORDER BY ").append(order);
        if (limit != null) {
            sql.append(" LIMIT ?");
            String[] all = new String[args.length + 1];
            System.arraycopy(args, 0, all, 0, args.length);
            all[args.length] = String.valueOf(limit);
            args = all;
        }
        List<T> result = new ArrayList<>();
        Cursor cursor;
        synchronized (DataSupport.class) {
            cursor = db(modelClass).rawQuery(sql.toString(), args);
        }
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Field idField = idField(modelClass);
            while (cursor.moveToNext()) {
                T bean = constructor.newInstance();
                for (Field f : columns(modelClass)) {
                    int index = cursor.getColumnIndex(f == idField ? "id" : f.getName());
                    if (index >= 0) setValue(f, bean, read(cursor, index, f.getType()));
                }
                ((DataSupport) bean).baseObjId = cursor.getLong(cursor.getColumnIndex("id"));
                result.add(bean);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Each class gets its table on first use in the process, missing columns are added by ALTER
     * TABLE, and no column is ever dropped or retyped; LitePal itself builds tables for the
     * classes listed in litepal.xml and, when the version there changes, drops the columns of
     * removed fields.
     */
    private static SQLiteDatabase db(Class<?> c) {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (TABLES) {
            if (TABLES.add(c)) {
                String table = quote(c.getSimpleName());
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                        .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
                Field idField = idField(c);
                for (Field f : columns(c)) {
                    if (f != idField) sql.append(", ").append(quote(f.getName())).append(' ').append(sqlType(f.getType()));
                }
                db.execSQL(sql.append(')').toString());
                Set<String> existing = new HashSet<>();
                Cursor info = db.rawQuery("PRAGMA table_info(" + table + ")", null);
                while (info.moveToNext()) existing.add(info.getString(info.getColumnIndex("name")).toLowerCase());
                info.close();
                for (Field f : columns(c)) {
                    if (f != idField && !existing.contains(f.getName().toLowerCase())) {
                        db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(f.getName()) + ' ' + sqlType(f.getType()));
                    }
                }
            }
        }
        return db;
    }

    /**
     * Only fields of the simple types in sqlType become columns, so object and collection fields
     * are skipped and no associations are stored; LitePal maps such fields to foreign-key columns
     * or join tables.
     */
    private static List<Field> columns(Class<?> c) {
        synchronized (COLUMNS) {
            List<Field> list = COLUMNS.get(c);
            if (list == null) {
                list = new ArrayList<>();
                for (Class<?> k = c; k != null && k != DataSupport.class; k = k.getSuperclass()) {
                    for (Field f : k.getDeclaredFields()) {
                        int m = f.getModifiers();
                        if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
                COLUMNS.put(c, list);
            }
            return list;
        }
    }

    private static Field idField(Class<?> c) {
        for (Field f : columns(c)) {
            Class<?> t = f.getType();
            if ("id".equalsIgnoreCase(f.getName()) && (t == int.class || t == long.class || t == Integer.class || t == Long.class)) {
                return f;
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class
                || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        return null;
    }

    private static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }

    private static void bind(SQLiteStatement st, int index, Object value) {
        if (value == null) st.bindNull(index);
        else if (value instanceof Boolean) st.bindLong(index, (Boolean) value ? 1 : 0);
        else if (value instanceof Date) st.bindLong(index, ((Date) value).getTime());
        else if (value instanceof Float || value instanceof Double) st.bindDouble(index, ((Number) value).doubleValue());
        else if (value instanceof Number) st.bindLong(index, ((Number) value).longValue());
        else st.bindString(index, value.toString());
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        if (cursor.isNull(index)) return null;
        if (t == int.class || t == Integer.class) return cursor.getInt(index);
        if (t == long.class || t == Long.class) return cursor.getLong(index);
        if (t == short.class || t == Short.class) return cursor.getShort(index);
        if (t == byte.class || t == Byte.class) return (byte) cursor.getInt(index);
        if (t == boolean.class || t == Boolean.class) return cursor.getInt(index) != 0;
        if (t == float.class || t == Float.class) return cursor.getFloat(index);
        if (t == double.class || t == Double.class) return cursor.getDouble(index);
        if (t == Date.class) return new Date(cursor.getLong(index));
        String s = cursor.getString(index);
        return t == String.class ? s : (Object) (s.isEmpty() ? null : s.charAt(0));
    }

    private static void setValue(Field f, Object bean, Object value) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (value == null) {
            if (!t.isPrimitive()) f.set(bean, null);
        } else if (value instanceof Number && (t == int.class || t == Integer.class)) {
            f.set(bean, ((Number) value).intValue());
        } else if (value instanceof Number && (t == long.class || t == Long.class)) {
            f.set(bean, ((Number) value).longValue());
        } else {
            f.set(bean, value);
        }
    }
}

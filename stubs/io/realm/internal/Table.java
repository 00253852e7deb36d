// Stand-in for Realm's Table (the native Realm cannot load here): the columns are the model class's own fields.
package io.realm.internal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import io.realm.RealmFieldType;

public final class Table {

    private final List<Field> columns = new ArrayList<>();

    public Table(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                columns.add(field);
            }
        }
    }

    /** Column key of the named field, -1 when the class has none. */
    public long key(String name) {
        for (int k = 0; k < columns.size(); k++) {
            if (columns.get(k).getName().equals(name)) {
                return k;
            }
        }
        return -1;
    }

    /** Primary key column: "id", else "videoId", else -1 (none, as for ImageLink). */
    public long primaryKey() {
        long id = key("id");
        return id >= 0 ? id : key("videoId");
    }

    /** Type of the column. */
    public RealmFieldType getColumnType(long col) {
        Class<?> type = columns.get((int) col).getType();
        if (type == int.class || type == long.class || type == Integer.class || type == Long.class) {
            return RealmFieldType.INTEGER;
        } else if (type == float.class || type == Float.class) {
            return RealmFieldType.FLOAT;
        } else if (type == double.class || type == Double.class) {
            return RealmFieldType.DOUBLE;
        } else if (type == boolean.class || type == Boolean.class) {
            return RealmFieldType.BOOLEAN;
        }
        return type == String.class ? RealmFieldType.STRING : RealmFieldType.OBJECT;
    }

    /** Value of the column in a stored object. */
    public Object get(Object row, long col) {
        try {
            return columns.get((int) col).get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

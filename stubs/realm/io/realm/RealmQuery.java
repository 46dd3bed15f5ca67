/*
 * Stand-in for Realm's io.realm.RealmQuery (stubs/): filters the rows of one model class by field.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    /**
     * Numbers compare by value, so a Long matches an int or long field.
     */
    public RealmQuery<E> equalTo(String fieldName, Object value) {
        Iterator<E> it = rows.iterator();
        while (it.hasNext()) {
            Object stored = valueOf(it.next(), fieldName);
            boolean same = stored instanceof Number && value instanceof Number
                    ? ((Number) stored).longValue() == ((Number) value).longValue()
                    : stored == null ? value == null : stored.equals(value);
            if (!same) {
                it.remove();
            }
        }
        return this;
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        Iterator<E> it = rows.iterator();
        while (it.hasNext()) {
            Object stored = valueOf(it.next(), fieldName);
            if (stored == null || value == null || !stored.toString().contains(value)) {
                it.remove();
            }
        }
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    /**
     * Returns null when no row matches.
     */
    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static Object valueOf(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}

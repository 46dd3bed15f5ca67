/*
 * Stand-in for Realm's io.realm.RealmQuery (stubs/): filters the rows of one model class by field.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final BaseRealm realm;
    private final List<E> rows;

    RealmQuery(BaseRealm realm, List<E> rows) {
        this.realm = realm;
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
        // The rows are a list fixed when where ran; Realm's results follow later changes to the
        // store.
        return new RealmResults<>(realm, rows);
    }

    /**
     * The rows in ascending order of the field.
     */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAllSorted(final String fieldName) {
        Collections.sort(rows, new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return ((Comparable<Object>) valueOf(a, fieldName)).compareTo(valueOf(b, fieldName));
            }
        });
        return findAll();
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

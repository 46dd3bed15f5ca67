/*
 * Stand-in for Realm's io.realm.Realm (stubs/): Realm's native library runs on Android devices only.
 * An object store held in memory: the rows are the model objects themselves, shared by every
 * instance of one application, and gone with it. Each instance keeps whether it is closed and
 * whether it is in a write transaction.
 */
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class Realm extends BaseRealm {
    private boolean inTransaction;
    private static final Set<Context> applications = Collections.newSetFromMap(new WeakHashMap<Context, Boolean>());
    private static Map<Class<?>, List<RealmModel>> tables = new HashMap<>();

    /**
     * A context of an application not seen before starts an empty store; null, or a context of
     * an earlier application, keeps the current one.
     */
    public static void init(Context context) {
        synchronized (Realm.class) {
            // Realm itself throws IllegalArgumentException for a null context instead of ignoring
            // it.
            if (context != null && applications.add(context.getApplicationContext())) {
                tables = new HashMap<>();
            }
        }
    }

    /**
     * A new instance on every call, each with its own closed and transaction flags; Realm returns
     * one cached, reference-counted instance per thread.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
    }

    public void close() {
        closed = true;
    }

    /**
     * Sets the @PrimaryKey field to primaryKeyValue and stores the new row.
     */
    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        // No write transaction is required here, though Realm throws IllegalStateException outside
        // one, and the row is the plain object, not a managed proxy.
        synchronized (Realm.class) {
            try {
                Field key = null;
                for (Field field : clazz.getDeclaredFields()) {
                    if (field.isAnnotationPresent(PrimaryKey.class)) {
                        key = field;
                    }
                }
                if (key != null && !where(clazz).equalTo(key.getName(), primaryKeyValue).findAll().isEmpty()) {
                    throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
                }
                E object = clazz.newInstance();
                if (key != null) {
                    key.setAccessible(true);
                    key.set(object, primaryKeyValue);
                }
                table(clazz).add(object);
                return object;
            } catch (ReflectiveOperationException e) {
                throw new RealmException(e.toString());
            }
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        synchronized (Realm.class) {
            List<E> rows = new ArrayList<>();
            for (RealmModel row : table(clazz)) {
                rows.add(clazz.cast(row));
            }
            return new RealmQuery<>(this, rows);
        }
    }

    static void delete(List<? extends RealmModel> rows) {
        synchronized (Realm.class) {
            for (RealmModel row : rows) {
                table(row.getClass()).remove(row);
            }
        }
    }

    private static List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    // Members the generated proxies name; the store above does not go through them.

    public Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        throw new UnsupportedOperationException();
    }
}

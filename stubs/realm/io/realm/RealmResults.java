/*
 * Stand-in for Realm's io.realm.RealmResults (stubs/): the rows a query found, readable while the
 * instance that found them is open.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final BaseRealm realm;
    private final List<E> rows;

    RealmResults(BaseRealm realm, List<E> rows) {
        this.realm = realm;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return rows.get(location);
    }

    @Override
    public int size() {
        realm.checkIfValid();
        return rows.size();
    }

    public E first() {
        return get(0);
    }

    public E last() {
        return get(size() - 1);
    }

    /**
     * The rows leave the store; this list keeps them.
     */
    public boolean deleteAllFromRealm() {
        // No write transaction is needed here; Realm throws IllegalStateException outside one.
        Realm.delete(rows);
        return !rows.isEmpty();
    }
}

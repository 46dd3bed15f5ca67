/*
 * Stand-in for Realm's io.realm.RealmResults (stubs/): the rows a query found.
 */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public E first() {
        return rows.get(0);
    }

    public E last() {
        return rows.get(rows.size() - 1);
    }

    /**
     * The rows leave the store; this list keeps them.
     */
    public boolean deleteAllFromRealm() {
        Realm.delete(rows);
        return !rows.isEmpty();
    }
}

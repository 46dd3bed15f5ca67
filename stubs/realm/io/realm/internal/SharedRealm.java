/*
 * Stand-in for Realm's io.realm.internal.SharedRealm (stubs/), named by the generated proxies.
 */
package io.realm.internal;

public final class SharedRealm {
    public boolean hasTable(String name) {
        // Always false, whereas Realm reports the table's existence.
        return false;
    }

    public Table getTable(String name) {
        throw new UnsupportedOperationException();
    }

    public String getPath() {
        return "default.realm";
    }
}

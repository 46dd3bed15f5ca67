/*
 * Stand-in for Realm's io.realm.exceptions.RealmMigrationNeededException (stubs/), named by the
 * generated proxies.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {
    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // The path joins the message; Realm keeps it apart for getPath.
        super(canonicalRealmPath + ": " + detailMessage);
    }
}

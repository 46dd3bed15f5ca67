/*
 * Stand-in for Realm's io.realm.RealmFieldType (stubs/), named by the generated proxies.
 */
package io.realm;

public enum RealmFieldType {
    /**
     * Only three of Realm's field types are declared.
     */
    INTEGER, BOOLEAN, STRING
}

/*
 * Stand-in for Realm's io.realm.RealmModel (stubs/).
 */
package io.realm;

public interface RealmModel {
}

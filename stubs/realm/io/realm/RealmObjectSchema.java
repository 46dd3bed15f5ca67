/*
 * Stand-in for Realm's io.realm.RealmObjectSchema (stubs/), named by the generated proxies.
 */
package io.realm;

public class RealmObjectSchema {
    RealmObjectSchema add(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        return this;
    }
}

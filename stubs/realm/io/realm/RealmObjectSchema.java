/*
 * Stand-in for Realm's io.realm.RealmObjectSchema (stubs/): the fields of one class.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

public class RealmObjectSchema {
    private final Map<String, RealmFieldType> fields = new LinkedHashMap<>();

    RealmObjectSchema add(String name, RealmFieldType type, boolean primary, boolean indexed, boolean required) {
        fields.put(name, type);
        return this;
    }
}

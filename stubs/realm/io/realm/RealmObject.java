/*
 * Stand-in for Realm's io.realm.RealmObject (stubs/): the base of the stored models.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {
    /**
     * A row of the stand-in's store stays valid while it is held.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        // Deleted rows still count as valid here, unlike Realm.
        return object != null;
    }
}

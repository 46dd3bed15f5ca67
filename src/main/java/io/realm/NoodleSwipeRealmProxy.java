/*
 * Binds NoodleSwipe model objects to rows of the "class_NoodleSwipe" table, which has five
 * columns. Their positions are resolved once into a column-info holder, and every getter and
 * setter uses those positions. A managed instance takes its Realm, row, column info and flags from
 * the thread-local object context: callers fill that context before constructing a proxy, and the
 * constructor dereferences proxyState, so realm$injectObjectContext has to have run by then.
 * Static helpers check an existing table against the expected layout, build objects from JSON
 * objects or streams, copy or update objects by primary key, bulk-insert through native table
 * calls and make detached copies. A per-call cache map links each source object to its result, so
 * an object seen twice is handled once.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoodleSwipeRealmProxy extends com.zaltatix.swipepoint.realmobjects.NoodleSwipe
    implements RealmObjectProxy, NoodleSwipeRealmProxyInterface {

    /**
     * Holds the column position of each of the five fields for one table, plus a name-to-position
     * map passed to the base class. Accessors read the numeric fields directly instead of looking
     * columns up by name on each access.
     */
    static final class NoodleSwipeColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions within the table, filled in by name in the constructor or copied from
         * another instance. They are not necessarily 0 to 4, because validateTable accepts tables
         * with extra columns.
         */
        public long swipe_idIndex;
        public long tag_idIndex;
        public long event_idIndex;
        public long date_timeIndex;
        public long sentIndex;

        /**
         * Resolves each field name against the table through getValidColumnIndex, in the same
         * order as FIELD_NAMES, and records each result in a map sized for the five entries. The
         * map is handed to setIndicesMap only after all five lookups have run.
         */
        NoodleSwipeColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(5);
            this.swipe_idIndex = getValidColumnIndex(path, table, "NoodleSwipe", "swipe_id");
            indicesMap.put("swipe_id", this.swipe_idIndex);

            this.tag_idIndex = getValidColumnIndex(path, table, "NoodleSwipe", "tag_id");
            indicesMap.put("tag_id", this.tag_idIndex);

            this.event_idIndex = getValidColumnIndex(path, table, "NoodleSwipe", "event_id");
            indicesMap.put("event_id", this.event_idIndex);

            this.date_timeIndex = getValidColumnIndex(path, table, "NoodleSwipe", "date_time");
            indicesMap.put("date_time", this.date_timeIndex);

            this.sentIndex = getValidColumnIndex(path, table, "NoodleSwipe", "sent");
            indicesMap.put("sent", this.sentIndex);

            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all five positions and the indices map with those of another instance, so an
         * existing holder can be refreshed in place. The cast throws ClassCastException if the
         * argument is some other ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final NoodleSwipeColumnInfo otherInfo = (NoodleSwipeColumnInfo) other;
            this.swipe_idIndex = otherInfo.swipe_idIndex;
            this.tag_idIndex = otherInfo.tag_idIndex;
            this.event_idIndex = otherInfo.event_idIndex;
            this.date_timeIndex = otherInfo.date_timeIndex;
            this.sentIndex = otherInfo.sentIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone, so callers get a NoodleSwipeColumnInfo
         * without casting it themselves.
         */
        @Override
        public final NoodleSwipeColumnInfo clone() {
            return (NoodleSwipeColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy. This stays null until realm$injectObjectContext runs, and
     * every accessor reads it without a null check.
     */
    private NoodleSwipeColumnInfo columnInfo;
    /**
     * Realm, row, construction flag, default-value flag and excluded fields for this proxy, all
     * taken from the object context at injection time.
     */
    private ProxyState<com.zaltatix.swipepoint.realmobjects.NoodleSwipe> proxyState;
    /**
     * Field names in declaration order, the same order used by the column-info constructor and the
     * schema builder. The list is wrapped as unmodifiable, so callers of getFieldNames cannot
     * alter it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("swipe_id");
        fieldNames.add("tag_id");
        fieldNames.add("event_id");
        fieldNames.add("date_time");
        fieldNames.add("sent");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Marks construction as finished, which switches the setters from the default-value path to
     * the normal write path. This only works if proxyState has already been injected.
     */
    NoodleSwipeRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Fills this proxy's state from the thread-local object context. It returns at once if
     * proxyState is already set, so repeated calls keep the first binding.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so it must have been set on this same thread, just before
        // the proxy was created. copyOrUpdate and createOrUpdateUsingJsonObject do this inside
        // try/finally blocks.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NoodleSwipeColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.zaltatix.swipepoint.realmobjects.NoodleSwipe>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks that the Realm is still usable, then tests the cell for null before calling getLong.
     * getLong yields a primitive, so without the test a null key would come back as a number
     * instead of null.
     */
    @SuppressWarnings("cast")
    public Long realmGet$swipe_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.swipe_idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.swipe_idIndex);
    }

    /**
     * Writes to the primary key are ignored while the object is being constructed, because the row
     * was already created with its key. After construction any call throws, once checkIfValid has
     * passed. For that reason copy and update never set swipe_id on a managed object.
     */
    public void realmSet$swipe_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'swipe_id' cannot be changed after object was created.");
    }

    /**
     * Reads the string cell directly; unlike the Long and Boolean getters, there is no isNull test
     * before the read.
     */
    @SuppressWarnings("cast")
    public String realmGet$tag_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tag_idIndex);
    }

    /**
     * Works in two phases. During construction a value is written only when the context accepted
     * default values, and then it goes through the table with the trailing true flag. Otherwise it
     * is dropped, so values assigned while the object is built do not reach the row. After
     * construction the Realm is checked and the value is written to the row, with null stored as a
     * null cell.
     */
    public void realmSet$tag_id(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is stored as a null cell rather than rejected; validateTable requires this
            // column to be nullable, so setNull is allowed.
            if (value == null) {
                row.getTable().setNull(columnInfo.tag_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tag_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tag_idIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tag_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$event_id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.event_idIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.event_idIndex);
    }

    /**
     * Same two-phase pattern as realmSet$tag_id, for the nullable integer column. A boxed Long is
     * unboxed only after the null branch has been ruled out.
     */
    public void realmSet$event_id(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.event_idIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.event_idIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.event_idIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.event_idIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$date_time() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.date_timeIndex);
    }

    /**
     * Same two-phase pattern as realmSet$tag_id, for the date_time string column. A null value
     * becomes a null cell in either phase.
     */
    public void realmSet$date_time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.date_timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.date_timeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.date_timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.date_timeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$sent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sentIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.sentIndex);
    }

    /**
     * Same two-phase pattern as realmSet$tag_id, for the nullable boolean column. A null value is
     * written as a null cell, not as false.
     */
    public void realmSet$sent(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sentIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.sentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sentIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.sentIndex, value);
        }
    }

    /**
     * Adds the NoodleSwipe class with its five fields to the schema only if it is absent. If a
     * class of that name already exists, it is returned unchanged and its fields are not compared.
     * swipe_id is the only field added with its second and third boolean flags set to true.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("NoodleSwipe")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("NoodleSwipe");
            realmObjectSchema.add("swipe_id", RealmFieldType.INTEGER, true, true, false);
            realmObjectSchema.add("tag_id", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("event_id", RealmFieldType.INTEGER, false, false, false);
            realmObjectSchema.add("date_time", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("sent", RealmFieldType.BOOLEAN, false, false, false);
            return realmObjectSchema;
        }
        return realmSchema.get("NoodleSwipe");
    }

    /**
     * Checks an existing table against the expected layout before any proxy uses it, and throws
     * RealmMigrationNeededException at the first mismatch. The checks run in this order: table
     * present, column count, primary key, then each field's presence, type and nullability.
     * swipe_id additionally needs a search index. On success it returns the column info built from
     * that table.
     */
    public static NoodleSwipeColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_NoodleSwipe")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'NoodleSwipe' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_NoodleSwipe");
        final long columnCount = table.getColumnCount();
        // Fewer than five columns always fails. More than five is logged and accepted only when
        // allowExtraColumns is true: with six columns and the flag set, the debug message is
        // logged and the checks go on; with the flag clear, it throws.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps every column name, extra columns included, to its type, so each later check is a
        // single lookup by field name.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks; the primary-key and nullability checks below read
        // positions from it.
        final NoodleSwipeColumnInfo columnInfo = new NoodleSwipeColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must sit exactly on swipe_id's column; a key
        // on any other column is reported with that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'swipe_id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.swipe_idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field swipe_id");
            }
        }

        if (!columnTypes.containsKey("swipe_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'swipe_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("swipe_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'swipe_id' in existing Realm file.");
        }
        // All five fields are checked for nullability in the same way, matching the boxed Long,
        // String and Boolean types the accessors use. A required (non-nullable) column fails
        // validation.
        if (!table.isColumnNullable(columnInfo.swipe_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'swipe_id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Only swipe_id is checked for a search index; the other four fields are not.
        if (!table.hasSearchIndex(table.getColumnIndex("swipe_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'swipe_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("tag_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'tag_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("tag_id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'tag_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.tag_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'tag_id' is required. Either set @Required to field 'tag_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("event_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'event_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("event_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'event_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.event_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'event_id' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'event_id' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("date_time")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'date_time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("date_time") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'date_time' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.date_timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'date_time' is required. Either set @Required to field 'date_time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sent") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'sent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sent' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'sent' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * Internal table name; it carries a "class_" prefix on the model name, as also used in
     * validateTable.
     */
    public static String getTableName() {
        return "class_NoodleSwipe";
    }

    /**
     * Returns the shared unmodifiable list, in declaration order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a row from a JSON object, or with update true first tries to reuse the row whose key
     * matches. Only keys present in the JSON are written, so on an update any absent key leaves
     * that column as it was.
     */
    @SuppressWarnings("cast")
    public static com.zaltatix.swipepoint.realmobjects.NoodleSwipe createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        com.zaltatix.swipepoint.realmobjects.NoodleSwipe obj = null;
        // A JSON null key searches for the row whose key is null; otherwise the key is read as a
        // long. If no row matches, obj stays null and the creation branch below runs.
        if (update) {
            Table table = realm.getTable(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("swipe_id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("swipe_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds the context to the found row with default values refused, then constructs
                // the proxy, which picks up that context. The finally block clears the context
                // even if construction fails, so a later construction on this thread cannot pick
                // up a stale row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class), false, Collections.<String> emptyList());
                    obj = new io.realm.NoodleSwipeRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. The key must be present, but it may be
        // null. Creation passes true for accepting default values, so setters called while the
        // object is built can write to the new row.
        if (obj == null) {
            if (!json.has("swipe_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'swipe_id'.");
            }
            if (json.isNull("swipe_id")) {
                obj = (io.realm.NoodleSwipeRealmProxy) realm.createObjectInternal(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class, null, true, excludeFields);
            } else {
                obj = (io.realm.NoodleSwipeRealmProxy) realm.createObjectInternal(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class, json.getLong("swipe_id"), true, excludeFields);
            }
        }
        // Each field follows the same rule: an absent key is skipped, an explicit JSON null writes
        // null, and any other value is converted with getString, getLong or getBoolean. For
        // example {"swipe_id":3,"sent":true} with update true on an existing row 3 changes only
        // sent.
        if (json.has("tag_id")) {
            if (json.isNull("tag_id")) {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$tag_id(null);
            } else {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$tag_id((String) json.getString("tag_id"));
            }
        }
        if (json.has("event_id")) {
            if (json.isNull("event_id")) {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$event_id(null);
            } else {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$event_id((long) json.getLong("event_id"));
            }
        }
        if (json.has("date_time")) {
            if (json.isNull("date_time")) {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$date_time(null);
            } else {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$date_time((String) json.getString("date_time"));
            }
        }
        if (json.has("sent")) {
            if (json.isNull("sent")) {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$sent(null);
            } else {
                ((NoodleSwipeRealmProxyInterface) obj).realmSet$sent((boolean) json.getBoolean("sent"));
            }
        }
        return obj;
    }

    /**
     * Reads a streamed JSON object into a new unmanaged object, then copies it into the Realm;
     * this path never looks for an existing row. Unknown names are skipped. If swipe_id never
     * appears, it throws only after the whole object has been consumed, and nothing is written.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static com.zaltatix.swipepoint.realmobjects.NoodleSwipe createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        com.zaltatix.swipepoint.realmobjects.NoodleSwipe obj = new com.zaltatix.swipepoint.realmobjects.NoodleSwipe();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("swipe_id")) {
                // A null token has to be consumed with skipValue before moving on, otherwise the
                // next nextName call would find the value and not a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$swipe_id(null);
                } else {
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$swipe_id((long) reader.nextLong());
                }
                // An explicit null key still counts as present, so {"swipe_id":null} passes the
                // check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("tag_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$tag_id(null);
                } else {
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$tag_id((String) reader.nextString());
                }
            } else if (name.equals("event_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$event_id(null);
                } else {
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$event_id((long) reader.nextLong());
                }
            } else if (name.equals("date_time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$date_time(null);
                } else {
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$date_time((String) reader.nextString());
                }
            } else if (name.equals("sent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$sent(null);
                } else {
                    ((NoodleSwipeRealmProxyInterface) obj).realmSet$sent((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'swipe_id'.");
        }
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for the given one. It throws if the object belongs to a Realm on
     * another thread, and returns it as is if it is already managed by a Realm at this path.
     * Otherwise it reuses a cached result, updates the row with the same key when update is true
     * and such a row exists, or else falls back to copy.
     */
    public static com.zaltatix.swipepoint.realmobjects.NoodleSwipe copyOrUpdate(Realm realm, com.zaltatix.swipepoint.realmobjects.NoodleSwipe object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares thread ids of the two Realm instances; an unmanaged object has no Realm and
        // skips this check.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already lives in this Realm, so nothing needs copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit means this object was already copied or matched during the current
        // operation, and the same managed object is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.zaltatix.swipepoint.realmobjects.NoodleSwipe) cachedRealmObject;
        } else {
            com.zaltatix.swipepoint.realmobjects.NoodleSwipe realmObject = null;
            // canUpdate drops to false when no row matches the key. For example, with update true
            // and swipe_id 7 absent from the table, the object goes to copy with update still
            // true.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                Number value = ((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Same context-binding sequence as in createOrUpdateUsingJsonObject: bind,
                        // construct, then clear in finally.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.NoodleSwipeRealmProxy();
                        // The cache entry is added before update runs, so anything that reaches
                        // this object again during the operation gets the same managed instance.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the object's swipe_id, with default values refused, and caches it
     * before copying the other four fields. The key is not copied afterwards because its setter
     * would throw on a constructed object.
     */
    public static com.zaltatix.swipepoint.realmobjects.NoodleSwipe copy(Realm realm, com.zaltatix.swipepoint.realmobjects.NoodleSwipe newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.zaltatix.swipepoint.realmobjects.NoodleSwipe) cachedRealmObject;
        } else {
            com.zaltatix.swipepoint.realmobjects.NoodleSwipe realmObject = realm.createObjectInternal(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class, ((NoodleSwipeRealmProxyInterface) newObject).realmGet$swipe_id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$tag_id(((NoodleSwipeRealmProxyInterface) newObject).realmGet$tag_id());
            ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$event_id(((NoodleSwipeRealmProxyInterface) newObject).realmGet$event_id());
            ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$date_time(((NoodleSwipeRealmProxyInterface) newObject).realmGet$date_time());
            ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$sent(((NoodleSwipeRealmProxyInterface) newObject).realmGet$sent());
            return realmObject;
        }
    }

    /**
     * Writes one object straight through native table calls, without creating a proxy, and returns
     * its row index. An object already managed by a Realm at this path just returns its current
     * row index. A key that already exists goes to throwDuplicatePrimaryKeyException, so insert
     * does not overwrite an existing row.
     */
    public static long insert(Realm realm, com.zaltatix.swipepoint.realmobjects.NoodleSwipe object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleSwipeColumnInfo columnInfo = (NoodleSwipeColumnInfo) realm.schema.getColumnInfo(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Long primaryKeyValue = ((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id();
        // A null key searches for the row with a null key, so at most one keyless row can be
        // inserted before later ones count as duplicates.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id(), false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The object is cached before its fields are written, mapping it to the row index used for
        // it.
        cache.put(object, rowIndex);
        // Only non-null values are written; a null field leaves the new row's cell as it was when
        // the row was added.
        String realmGet$tag_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$tag_id();
        if (realmGet$tag_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_idIndex, rowIndex, realmGet$tag_id, false);
        }
        Number realmGet$event_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$event_id();
        if (realmGet$event_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, realmGet$event_id.longValue(), false);
        }
        String realmGet$date_time = ((NoodleSwipeRealmProxyInterface)object).realmGet$date_time();
        if (realmGet$date_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_timeIndex, rowIndex, realmGet$date_time, false);
        }
        Boolean realmGet$sent = ((NoodleSwipeRealmProxyInterface)object).realmGet$sent();
        if (realmGet$sent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, realmGet$sent, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched once
     * for all objects. Objects already in the cache are skipped, so a repeated object is written
     * once. Otherwise each object follows the same rules as the single-object insert, duplicate
     * key check included.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleSwipeColumnInfo columnInfo = (NoodleSwipeColumnInfo) realm.schema.getColumnInfo(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.zaltatix.swipepoint.realmobjects.NoodleSwipe object = null;
        while (objects.hasNext()) {
            object = (com.zaltatix.swipepoint.realmobjects.NoodleSwipe) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object already managed in this Realm is recorded with its row index and
                    // nothing is written for it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Long primaryKeyValue = ((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$tag_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$tag_id();
                if (realmGet$tag_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tag_idIndex, rowIndex, realmGet$tag_id, false);
                }
                Number realmGet$event_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$event_id();
                if (realmGet$event_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, realmGet$event_id.longValue(), false);
                }
                String realmGet$date_time = ((NoodleSwipeRealmProxyInterface)object).realmGet$date_time();
                if (realmGet$date_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.date_timeIndex, rowIndex, realmGet$date_time, false);
                }
                Boolean realmGet$sent = ((NoodleSwipeRealmProxyInterface)object).realmGet$sent();
                if (realmGet$sent != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, realmGet$sent, false);
                }
            }
        }
    }

    /**
     * Like insert, except that a matching key reuses that row instead of counting as a duplicate.
     * All four non-key fields are written, with null values stored as null cells, so the row ends
     * up with exactly the object's values. For example, an existing row with tag_id "a" and an
     * object whose tag_id is null gets a null tag_id.
     */
    public static long insertOrUpdate(Realm realm, com.zaltatix.swipepoint.realmobjects.NoodleSwipe object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleSwipeColumnInfo columnInfo = (NoodleSwipeColumnInfo) realm.schema.getColumnInfo(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        if (((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id());
        }
        // A new row is added only when no row has this key; otherwise the found index is used as
        // it is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id(), false);
        }
        cache.put(object, rowIndex);
        String realmGet$tag_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$tag_id();
        if (realmGet$tag_id != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tag_idIndex, rowIndex, realmGet$tag_id, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tag_idIndex, rowIndex, false);
        }
        Number realmGet$event_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$event_id();
        if (realmGet$event_id != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, realmGet$event_id.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.event_idIndex, rowIndex, false);
        }
        String realmGet$date_time = ((NoodleSwipeRealmProxyInterface)object).realmGet$date_time();
        if (realmGet$date_time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.date_timeIndex, rowIndex, realmGet$date_time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.date_timeIndex, rowIndex, false);
        }
        Boolean realmGet$sent = ((NoodleSwipeRealmProxyInterface)object).realmGet$sent();
        if (realmGet$sent != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, realmGet$sent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Setup is fetched once, objects already in the cache are
     * skipped, and each remaining object either reuses the row with its key or gets a new one,
     * with every field, nulls included, overwritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleSwipeColumnInfo columnInfo = (NoodleSwipeColumnInfo) realm.schema.getColumnInfo(com.zaltatix.swipepoint.realmobjects.NoodleSwipe.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.zaltatix.swipepoint.realmobjects.NoodleSwipe object = null;
        while (objects.hasNext()) {
            object = (com.zaltatix.swipepoint.realmobjects.NoodleSwipe) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                if (((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id() == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleSwipeRealmProxyInterface) object).realmGet$swipe_id(), false);
                }
                cache.put(object, rowIndex);
                String realmGet$tag_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$tag_id();
                if (realmGet$tag_id != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tag_idIndex, rowIndex, realmGet$tag_id, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tag_idIndex, rowIndex, false);
                }
                Number realmGet$event_id = ((NoodleSwipeRealmProxyInterface)object).realmGet$event_id();
                if (realmGet$event_id != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.event_idIndex, rowIndex, realmGet$event_id.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.event_idIndex, rowIndex, false);
                }
                String realmGet$date_time = ((NoodleSwipeRealmProxyInterface)object).realmGet$date_time();
                if (realmGet$date_time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.date_timeIndex, rowIndex, realmGet$date_time, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.date_timeIndex, rowIndex, false);
                }
                Boolean realmGet$sent = ((NoodleSwipeRealmProxyInterface)object).realmGet$sent();
                if (realmGet$sent != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.sentIndex, rowIndex, realmGet$sent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sentIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, with the cache keeping one copy per source
     * object. It returns null if the object is null or the depth limit is passed. minDepth records
     * the shallowest depth at which the object has been copied.
     */
    public static com.zaltatix.swipepoint.realmobjects.NoodleSwipe createDetachedCopy(com.zaltatix.swipepoint.realmobjects.NoodleSwipe realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        com.zaltatix.swipepoint.realmobjects.NoodleSwipe unmanagedObject = null;
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is returned untouched. For
            // example, a copy cached at depth 1 and reached again at depth 3 is reused. If it is
            // reached at depth 0 instead, minDepth becomes 0 and its fields are filled again.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.zaltatix.swipepoint.realmobjects.NoodleSwipe)cachedObject.object;
            }
            unmanagedObject = (com.zaltatix.swipepoint.realmobjects.NoodleSwipe)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // The cache entry is added before the fields are filled, so the same source object
            // maps to this one copy.
            unmanagedObject = new com.zaltatix.swipepoint.realmobjects.NoodleSwipe();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((NoodleSwipeRealmProxyInterface) unmanagedObject).realmSet$swipe_id(((NoodleSwipeRealmProxyInterface) realmObject).realmGet$swipe_id());
        ((NoodleSwipeRealmProxyInterface) unmanagedObject).realmSet$tag_id(((NoodleSwipeRealmProxyInterface) realmObject).realmGet$tag_id());
        ((NoodleSwipeRealmProxyInterface) unmanagedObject).realmSet$event_id(((NoodleSwipeRealmProxyInterface) realmObject).realmGet$event_id());
        ((NoodleSwipeRealmProxyInterface) unmanagedObject).realmSet$date_time(((NoodleSwipeRealmProxyInterface) realmObject).realmGet$date_time());
        ((NoodleSwipeRealmProxyInterface) unmanagedObject).realmSet$sent(((NoodleSwipeRealmProxyInterface) realmObject).realmGet$sent());
        return unmanagedObject;
    }

    /**
     * Copies the four non-key fields from newObject onto the managed object and returns it; the
     * key is left as is, and the cache is not read or written here.
     */
    static com.zaltatix.swipepoint.realmobjects.NoodleSwipe update(Realm realm, com.zaltatix.swipepoint.realmobjects.NoodleSwipe realmObject, com.zaltatix.swipepoint.realmobjects.NoodleSwipe newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$tag_id(((NoodleSwipeRealmProxyInterface) newObject).realmGet$tag_id());
        ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$event_id(((NoodleSwipeRealmProxyInterface) newObject).realmGet$event_id());
        ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$date_time(((NoodleSwipeRealmProxyInterface) newObject).realmGet$date_time());
        ((NoodleSwipeRealmProxyInterface) realmObject).realmSet$sent(((NoodleSwipeRealmProxyInterface) newObject).realmGet$sent());
        return realmObject;
    }

    /**
     * Returns "Invalid object" when the proxy is no longer valid. Otherwise it lists the fields in
     * declaration order, for example NoodleSwipe =
     * [{swipe_id:1},{tag_id:null},{event_id:4},{date_time:null},{sent:true}].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NoodleSwipe = [");
        stringBuilder.append("{swipe_id:");
        // A null field is shown as the text "null"; each getter is called twice, once for the test
        // and once for the value.
        stringBuilder.append(realmGet$swipe_id() != null ? realmGet$swipe_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tag_id:");
        stringBuilder.append(realmGet$tag_id() != null ? realmGet$tag_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event_id:");
        stringBuilder.append(realmGet$event_id() != null ? realmGet$event_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{date_time:");
        stringBuilder.append(realmGet$date_time() != null ? realmGet$date_time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sent:");
        stringBuilder.append(realmGet$sent() != null ? realmGet$sent() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives shared code access to this proxy's Realm and row; copyOrUpdate and the insert methods
     * read it to tell whether an object is already managed and where.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three things equals compares, the Realm path, the table name and the row
     * index, so two proxies for the same row get the same hash. The values are combined with the
     * usual 17 and 31 multipliers.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves, as
        // Long.hashCode does.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index,
     * so separate proxy instances for one row are equal. Paths and table names are compared in a
     * null-tolerant way.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoodleSwipeRealmProxy aNoodleSwipe = (NoodleSwipeRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNoodleSwipe.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNoodleSwipe.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aNoodleSwipe.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

/*
 * Maps NoodleEvent objects onto rows of the "class_NoodleEvent" table of a Realm file, with eight
 * columns keyed by the long primary key event_id. NoodleEventColumnInfo resolves each column's
 * index by name once, and every proxy instance then reads and writes its own row through those
 * indices and through the ProxyState that realm$injectObjectContext builds from a thread-local
 * context. Static helpers create or check the table schema, turn JSON objects and JSON streams
 * into managed rows, copy plain objects in (copyOrUpdate, copy, update), write rows straight
 * through native table calls (insert, insertOrUpdate), and copy rows back out into plain objects
 * (createDetachedCopy). Each path that wraps an existing row fills BaseRealm.objectContext before
 * constructing the proxy and clears it in a finally block, because injection reads the row, realm
 * and flags from that context.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import com.zaltatix.swipepoint.realmobjects.NoodleEvent;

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

/**
 * Managed form of NoodleEvent: every getter and setter is overridden so that values live in a
 * table row rather than in Java fields. Reads and writes need columnInfo and proxyState, which
 * exist only after realm$injectObjectContext has run; both are null before that.
 */
public class NoodleEventRealmProxy extends NoodleEvent
        implements RealmObjectProxy, NoodleEventRealmProxyInterface {

    /**
     * Holds the column index of each of the eight persisted fields for one table, so accessors
     * address cells by number instead of by name. One instance is built by validateTable and can
     * later be refreshed in place through copyColumnInfoFrom.
     */
    static final class NoodleEventColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column positions of the persisted fields inside the table; getters and setters pass
         * these straight to Row or Table. They are plain longs, so copying or cloning the holder
         * copies their values, not references.
         */
        public long event_idIndex;
        public long virtual_reader_idIndex;
        public long eventConfigIndex;
        public long currentIndex;
        public long zip_urlIndex;
        public long load_pageIndex;
        public long local_pathIndex;
        public long fileDataHashIndex;

        /**
         * Looks up each column by its field name in the given table and records both the index
         * field and a name-to-index entry; the map is sized for exactly the eight fields. The path
         * argument is only forwarded to getValidColumnIndex together with the class name.
         */
        NoodleEventColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.event_idIndex = getValidColumnIndex(path, table, "NoodleEvent", "event_id");
            indicesMap.put("event_id", this.event_idIndex);

            this.virtual_reader_idIndex = getValidColumnIndex(path, table, "NoodleEvent", "virtual_reader_id");
            indicesMap.put("virtual_reader_id", this.virtual_reader_idIndex);

            this.eventConfigIndex = getValidColumnIndex(path, table, "NoodleEvent", "eventConfig");
            indicesMap.put("eventConfig", this.eventConfigIndex);

            this.currentIndex = getValidColumnIndex(path, table, "NoodleEvent", "current");
            indicesMap.put("current", this.currentIndex);

            this.zip_urlIndex = getValidColumnIndex(path, table, "NoodleEvent", "zip_url");
            indicesMap.put("zip_url", this.zip_urlIndex);

            this.load_pageIndex = getValidColumnIndex(path, table, "NoodleEvent", "load_page");
            indicesMap.put("load_page", this.load_pageIndex);

            this.local_pathIndex = getValidColumnIndex(path, table, "NoodleEvent", "local_path");
            indicesMap.put("local_path", this.local_pathIndex);

            this.fileDataHashIndex = getValidColumnIndex(path, table, "NoodleEvent", "fileDataHash");
            indicesMap.put("fileDataHash", this.fileDataHashIndex);

            // Hands the name-to-index map to the ColumnInfo base class, so name-based lookups
            // agree with the typed index fields set above.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites all eight indices and the name map with those of another holder, so objects
         * that share this instance see new column positions without being rebuilt. The cast throws
         * ClassCastException if other is a different ColumnInfo subclass.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final NoodleEventColumnInfo otherInfo = (NoodleEventColumnInfo) other;
            this.event_idIndex = otherInfo.event_idIndex;
            this.virtual_reader_idIndex = otherInfo.virtual_reader_idIndex;
            this.eventConfigIndex = otherInfo.eventConfigIndex;
            this.currentIndex = otherInfo.currentIndex;
            this.zip_urlIndex = otherInfo.zip_urlIndex;
            this.load_pageIndex = otherInfo.load_pageIndex;
            this.local_pathIndex = otherInfo.local_pathIndex;
            this.fileDataHashIndex = otherInfo.fileDataHashIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the base clone to this type; since every index field is a primitive long, the
         * clone's indices keep their values even if the original is later changed through
         * copyColumnInfoFrom.
         */
        @Override
        public final NoodleEventColumnInfo clone() {
            return (NoodleEventColumnInfo) super.clone();
        }

    }
    /**
     * Column indices used by every accessor; assigned only in realm$injectObjectContext from the
     * context's column info.
     */
    private NoodleEventColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm and row and carries the construction flags; stays null until
     * realm$injectObjectContext runs.
     */
    private ProxyState<NoodleEvent> proxyState;
    /**
     * Names of the persisted fields in the same order as the columns declared in
     * createRealmObjectSchema; wrapped as unmodifiable so callers of getFieldNames cannot alter
     * it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("event_id");
        fieldNames.add("virtual_reader_id");
        fieldNames.add("eventConfig");
        fieldNames.add("current");
        fieldNames.add("zip_url");
        fieldNames.add("load_page");
        fieldNames.add("local_path");
        fieldNames.add("fileDataHash");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * proxyState is assigned only in realm$injectObjectContext, so that method must have run
     * before this line or the call fails on a null field. Marking construction finished turns
     * every setter from the "under construction" branch to the normal checked-write branch.
     */
    NoodleEventRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row, column info and flags that the caller placed in the
     * thread-local BaseRealm.objectContext. The early return makes a second call a no-op, so state
     * set once is never replaced by a later, possibly cleared, context.
     */
    @SuppressWarnings("cast")
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread; callers such as createOrUpdateUsingJsonObject and
        // copyOrUpdate call set on it just before constructing a proxy and clear it right after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (NoodleEventColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<NoodleEvent>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags only matter while construction is in progress: acceptDefaultValue
        // decides whether setter calls made then reach the row, and the exclude list is stored for
        // the realm's own use.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Validates the owning realm first, so reading through a closed or wrong-thread realm fails
     * there instead of reading a stale row; then reads the long cell at the primary key column.
     */
    @SuppressWarnings("cast")
    public long realmGet$event_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.event_idIndex);
    }

    /**
     * During construction the value is dropped, so a field initializer can never overwrite the key
     * that createObjectInternal or addEmptyRowWithPrimaryKey already stored. After construction
     * every call throws once the realm check passes, which is why update and copy never set
     * event_id.
     */
    public void realmSet$event_id(long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after construction; the realm validity check runs first, so an invalid
        // realm reports that problem instead of this one.
        throw new RealmException("Primary key field 'event_id' cannot be changed after object was created.");
    }

    /**
     * virtual_reader_id is a non-nullable integer column (validateTable rejects a nullable one),
     * so the cell is read as a long with no null check.
     */
    @SuppressWarnings("cast")
    public long realmGet$virtual_reader_id() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.virtual_reader_idIndex);
    }

    /**
     * While under construction, the value is written only when acceptDefaultValue is true, and
     * then through the table with the default flag set; with it false the call is ignored, as in
     * copy where each field is set explicitly afterwards. Once constructed, the realm is validated
     * and the row cell is written directly.
     */
    public void realmSet$virtual_reader_id(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // The trailing true marks this as a default-value write, distinct from an explicit
            // change made after construction.
            row.getTable().setLong(columnInfo.virtual_reader_idIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.virtual_reader_idIndex, value);
    }

    /**
     * eventConfig is a nullable string column, so the value read here may be null.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventConfig() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventConfigIndex);
    }

    /**
     * Same construction rules as the other setters; a null value is written with setNull instead
     * of setString because the string column must be nullable, which validateTable enforces.
     */
    public void realmSet$eventConfig(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventConfigIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventConfigIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventConfigIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventConfigIndex, value);
        }
    }

    /**
     * The boolean column is nullable and getBoolean yields a primitive, so isNull is checked
     * first; a null cell becomes a null Boolean instead of false.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$current() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.currentIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.currentIndex);
    }

    /**
     * A non-null Boolean is unboxed only on the setBoolean branches, so null never reaches a
     * primitive parameter; null clears the cell with setNull.
     */
    public void realmSet$current(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.currentIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.currentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.currentIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.currentIndex, value);
        }
    }

    /**
     * Reads the nullable zip_url string cell after checking that the realm is still usable.
     */
    @SuppressWarnings("cast")
    public String realmGet$zip_url() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.zip_urlIndex);
    }

    /**
     * Same pattern as realmSet$eventConfig, applied to the zip_url column: defaults honoured only
     * when accepted, null written as a null cell.
     */
    public void realmSet$zip_url(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.zip_urlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.zip_urlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.zip_urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.zip_urlIndex, value);
        }
    }

    /**
     * Reads the nullable load_page string cell after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$load_page() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.load_pageIndex);
    }

    /**
     * Same pattern as the other nullable string setters, targeting the load_page column.
     */
    public void realmSet$load_page(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.load_pageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.load_pageIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.load_pageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.load_pageIndex, value);
        }
    }

    /**
     * Reads the nullable local_path string cell after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$local_path() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.local_pathIndex);
    }

    /**
     * Same pattern as the other nullable string setters, targeting the local_path column.
     */
    public void realmSet$local_path(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.local_pathIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.local_pathIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.local_pathIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.local_pathIndex, value);
        }
    }

    /**
     * Reads the nullable fileDataHash string cell after the realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$fileDataHash() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.fileDataHashIndex);
    }

    /**
     * Same pattern as the other nullable string setters, targeting the fileDataHash column.
     */
    public void realmSet$fileDataHash(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fileDataHashIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.fileDataHashIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fileDataHashIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.fileDataHashIndex, value);
        }
    }

    /**
     * Adds the NoodleEvent class to the schema with its eight fields if it is not there yet; the
     * three flags on each add line up with what validateTable later demands: event_id marked
     * primary, indexed and required, virtual_reader_id required only, and the remaining six fields
     * nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        RealmObjectSchema realmObjectSchema;
        if (!realmSchema.contains("NoodleEvent")) {
            realmObjectSchema = realmSchema.create("NoodleEvent");
            realmObjectSchema.add("event_id", RealmFieldType.INTEGER, true, true, true);
            realmObjectSchema.add("virtual_reader_id", RealmFieldType.INTEGER, false, false, true);
            realmObjectSchema.add("eventConfig", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("current", RealmFieldType.BOOLEAN, false, false, false);
            realmObjectSchema.add("zip_url", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("load_page", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("local_path", RealmFieldType.STRING, false, false, false);
            realmObjectSchema.add("fileDataHash", RealmFieldType.STRING, false, false, false);
            return realmObjectSchema;
        }
        // An existing class is returned as it is, without comparing its fields to the list above;
        // mismatches are left to validateTable.
        return realmSchema.get("NoodleEvent");
    }

    /**
     * Checks an existing table against the fields this class expects, in a fixed order: table
     * present, column count, primary key, then each field's presence, type and nullability. The
     * first mismatch throws, so only one problem is reported per call; on success the column
     * indices built along the way are returned.
     */
    public static NoodleEventColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_NoodleEvent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'NoodleEvent' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_NoodleEvent");
        // Eight matches the eight persisted fields. Fewer columns always fail; more are tolerated
        // only with allowExtraColumns, e.g. 9 columns give a debug log and continue, while 7
        // columns throw regardless of the flag.
        final long expectedColumnCount = 8;
        long foundColumnCount = table.getColumnCount();

        if (foundColumnCount != expectedColumnCount) {
            if (foundColumnCount < expectedColumnCount) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - " + "expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected %1$d but was %2$d", expectedColumnCount, foundColumnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - " + "expected " + expectedColumnCount + " but was " + foundColumnCount);
            }
        }

        // Records the name and type of every column, extras included, so each field below can be
        // checked by name whatever its position.
        final Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < foundColumnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Column indices are resolved before the field-by-field checks, and the primary key
        // comparison below uses the resolved event_id index.
        final NoodleEventColumnInfo columnInfo = new NoodleEventColumnInfo(sharedRealm.getPath(), table);

        // The table must have a primary key, and it must be the event_id column; a key on any
        // other column is reported by that column's name.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'event_id' in existing Realm file. @PrimaryKey was added.");
        } else if (table.getPrimaryKey() != columnInfo.event_idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field event_id");
        }

        // event_id must exist and be an integer column before its null content and search index
        // are examined.
        if (!columnTypes.containsKey("event_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'event_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("event_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'event_id' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.event_idIndex) && table.findFirstNull(columnInfo.event_idIndex) != io.realm.internal.Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'event_id'. Either maintain the same type for primary key field 'event_id', or remove the object with null value before migration.");
        } else if (!table.hasSearchIndex(table.getColumnIndex("event_id"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'event_id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        // virtual_reader_id must exist as an integer column and must not be nullable, because the
        // Java field is a primitive long.
        if (!columnTypes.containsKey("virtual_reader_id")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'virtual_reader_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("virtual_reader_id") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'virtual_reader_id' in existing Realm file.");
        } else if (table.isColumnNullable(columnInfo.virtual_reader_idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'virtual_reader_id' does support null values in the existing Realm file. Use corresponding boxed type for field 'virtual_reader_id' or migrate using RealmObjectSchema.setNullable().");
        }

        // Unlike virtual_reader_id, each string field must be nullable, since its Java type can
        // hold null and the setters write null cells.
        if (!columnTypes.containsKey("eventConfig")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventConfig' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("eventConfig") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'eventConfig' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.eventConfigIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventConfig' is required. Either set @Required to field 'eventConfig' or migrate using RealmObjectSchema.setNullable().");
        }

        // current must be a boolean column that allows null, matching the boxed Boolean accessor
        // that maps null cells to null.
        if (!columnTypes.containsKey("current")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'current' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("current") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'current' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.currentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'current' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'current' or migrate using RealmObjectSchema.setNullable().");
        }

        // zip_url is held to the same rules as eventConfig: string type and nullable.
        if (!columnTypes.containsKey("zip_url")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'zip_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("zip_url") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'zip_url' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.zip_urlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'zip_url' is required. Either set @Required to field 'zip_url' or migrate using RealmObjectSchema.setNullable().");
        }

        // load_page is held to the same rules as eventConfig: string type and nullable.
        if (!columnTypes.containsKey("load_page")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'load_page' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("load_page") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'load_page' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.load_pageIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'load_page' is required. Either set @Required to field 'load_page' or migrate using RealmObjectSchema.setNullable().");
        }

        // local_path is held to the same rules as eventConfig: string type and nullable.
        if (!columnTypes.containsKey("local_path")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'local_path' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("local_path") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'local_path' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.local_pathIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'local_path' is required. Either set @Required to field 'local_path' or migrate using RealmObjectSchema.setNullable().");
        }

        // fileDataHash is the last field checked; reaching past it means every expected column
        // matched.
        if (!columnTypes.containsKey("fileDataHash")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'fileDataHash' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        } else if (columnTypes.get("fileDataHash") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'fileDataHash' in existing Realm file.");
        } else if (!table.isColumnNullable(columnInfo.fileDataHashIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'fileDataHash' is required. Either set @Required to field 'fileDataHash' or migrate using RealmObjectSchema.setNullable().");
        }

        // Only reached when every check passed, so the caller receives indices for a table known
        // to fit this class.
        return columnInfo;
    }

    /**
     * Table name derived from the class name with the "class_" prefix; validateTable looks up the
     * same string.
     */
    public static String getTableName() {
        return "class_NoodleEvent";
    }

    /**
     * Returns the shared unmodifiable list; its order follows the field declarations in
     * createRealmObjectSchema.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSON object into a managed NoodleEvent. With update true an existing row with the
     * same event_id is wrapped and overwritten; otherwise, or if none matches, a new row is
     * created. Only keys present in the JSON are written, so absent fields keep their previous or
     * default values.
     */
    @SuppressWarnings("cast")
    public static NoodleEvent createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // An empty exclude list means no field is skipped when the new object is created.
        final List<String> excludeFields = Collections.emptyList();
        NoodleEvent obj = null;
        // org.json's isNull is true both for a JSON null and for a missing key, so in either case
        // no lookup happens, rowIndex stays NO_MATCH and control falls through to creation.
        if (update) {
            Table table = realm.getTable(NoodleEvent.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("event_id")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("event_id"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is filled with the found row and acceptDefaultValue false, so
                    // the proxy constructed next picks up this row and its field initializers
                    // cannot overwrite existing cells.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(NoodleEvent.class), false, Collections.<String> emptyList());
                    obj = new io.realm.NoodleEventRealmProxy();
                } finally {
                    // Clearing in finally keeps the row from leaking into a later proxy
                    // construction on the same thread, even if construction throws.
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // The key must appear in the JSON even when its value is null; has, unlike isNull,
            // tells a missing key apart from a null one.
            if (!json.has("event_id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'event_id'.");
            }
            if (json.isNull("event_id")) {
                // A JSON null key is passed on as a null primary key value; acceptDefaultValue is
                // true here, so field initializers do write during construction.
                obj = (io.realm.NoodleEventRealmProxy) realm.createObjectInternal(NoodleEvent.class, null, true, excludeFields);
            } else {
                obj = (io.realm.NoodleEventRealmProxy) realm.createObjectInternal(NoodleEvent.class, json.getLong("event_id"), true, excludeFields);
            }
        }

        // Null is rejected for virtual_reader_id because its column is non-nullable; a missing key
        // simply leaves the current value alone.
        if (json.has("virtual_reader_id")) {
            if (json.isNull("virtual_reader_id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'virtual_reader_id' to null.");
            } else {
                ((NoodleEventRealmProxyInterface) obj).realmSet$virtual_reader_id((long) json.getLong("virtual_reader_id"));
            }
        }
        // A JSON null clears the cell, a string value replaces it, and an absent key leaves it
        // untouched; the following string fields follow the same three cases.
        if (json.has("eventConfig")) {
            if (json.isNull("eventConfig")) {
                ((NoodleEventRealmProxyInterface) obj).realmSet$eventConfig(null);
            } else {
                ((NoodleEventRealmProxyInterface) obj).realmSet$eventConfig((String) json.getString("eventConfig"));
            }
        }
        // getBoolean is unboxed to a primitive and then re-boxed by the Boolean setter; a JSON
        // null becomes a null cell.
        if (json.has("current")) {
            if (json.isNull("current")) {
                ((NoodleEventRealmProxyInterface) obj).realmSet$current(null);
            } else {
                ((NoodleEventRealmProxyInterface) obj).realmSet$current((boolean) json.getBoolean("current"));
            }
        }
        // Same present, null or absent handling as eventConfig, applied to zip_url.
        if (json.has("zip_url")) {
            if (json.isNull("zip_url")) {
                ((NoodleEventRealmProxyInterface) obj).realmSet$zip_url(null);
            } else {
                ((NoodleEventRealmProxyInterface) obj).realmSet$zip_url((String) json.getString("zip_url"));
            }
        }
        // Same present, null or absent handling as eventConfig, applied to load_page.
        if (json.has("load_page")) {
            if (json.isNull("load_page")) {
                ((NoodleEventRealmProxyInterface) obj).realmSet$load_page(null);
            } else {
                ((NoodleEventRealmProxyInterface) obj).realmSet$load_page((String) json.getString("load_page"));
            }
        }
        // Same present, null or absent handling as eventConfig, applied to local_path.
        if (json.has("local_path")) {
            if (json.isNull("local_path")) {
                ((NoodleEventRealmProxyInterface) obj).realmSet$local_path(null);
            } else {
                ((NoodleEventRealmProxyInterface) obj).realmSet$local_path((String) json.getString("local_path"));
            }
        }
        // Same present, null or absent handling as eventConfig, applied to fileDataHash.
        if (json.has("fileDataHash")) {
            if (json.isNull("fileDataHash")) {
                ((NoodleEventRealmProxyInterface) obj).realmSet$fileDataHash(null);
            } else {
                ((NoodleEventRealmProxyInterface) obj).realmSet$fileDataHash((String) json.getString("fileDataHash"));
            }
        }
        // The returned object is managed: either the wrapped existing row or the newly created
        // one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain NoodleEvent, then copies it into the
     * realm. Unlike the JSONObject path, a null event_id is rejected here, and there is no update
     * mode. Any exception thrown midway leaves the reader inside the object.
     */
    @SuppressWarnings("cast")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static NoodleEvent createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        // Set only after a non-null event_id has been read, so the check after the loop fails both
        // for a missing key and never for a null one, which throws earlier.
        boolean jsonHasPrimaryKey = false;
        // A plain object collects the values first; nothing touches the realm until copyToRealm at
        // the end.
        NoodleEvent obj = new NoodleEvent();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("event_id")) {
                // The null token is consumed before throwing, leaving the reader positioned after
                // the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'event_id' to null.");
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$event_id((long) reader.nextLong());
                }
                // Recorded only on a successful read, since the null case has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("virtual_reader_id")) {
                // virtual_reader_id maps to a primitive long, so a JSON null is refused exactly as
                // for the key.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'virtual_reader_id' to null.");
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$virtual_reader_id((long) reader.nextLong());
                }
            } else if (name.equals("eventConfig")) {
                // For nullable fields the null token must still be consumed with skipValue,
                // otherwise the next nextName call would hit a value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleEventRealmProxyInterface) obj).realmSet$eventConfig(null);
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$eventConfig((String) reader.nextString());
                }
            } else if (name.equals("current")) {
                // Same null handling for the boolean field; nextBoolean fails on a token of
                // another type.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleEventRealmProxyInterface) obj).realmSet$current(null);
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$current((boolean) reader.nextBoolean());
                }
            } else if (name.equals("zip_url")) {
                // zip_url follows the same consume-then-set-null pattern as eventConfig.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleEventRealmProxyInterface) obj).realmSet$zip_url(null);
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$zip_url((String) reader.nextString());
                }
            } else if (name.equals("load_page")) {
                // load_page follows the same consume-then-set-null pattern as eventConfig.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleEventRealmProxyInterface) obj).realmSet$load_page(null);
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$load_page((String) reader.nextString());
                }
            } else if (name.equals("local_path")) {
                // local_path follows the same consume-then-set-null pattern as eventConfig.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleEventRealmProxyInterface) obj).realmSet$local_path(null);
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$local_path((String) reader.nextString());
                }
            } else if (name.equals("fileDataHash")) {
                // fileDataHash follows the same consume-then-set-null pattern as eventConfig.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((NoodleEventRealmProxyInterface) obj).realmSet$fileDataHash(null);
                } else {
                    ((NoodleEventRealmProxyInterface) obj).realmSet$fileDataHash((String) reader.nextString());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON keys are ignored.
                reader.skipValue();
            }
        }
        // Closes the object only after all names are read; the key check is done afterwards so
        // every field has been collected first.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'event_id'.");
        }
        // Hands the filled plain object to the realm, which creates the managed row and returns
        // its managed counterpart.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed NoodleEvent for the given object, deciding between four outcomes in order:
     * reject objects from another thread, return objects already managed by this realm file
     * unchanged, return the cache hit, then either update a row with the same event_id (when
     * update is true and such a row exists) or create a new one via copy.
     */
    public static NoodleEvent copyOrUpdate(Realm realm, NoodleEvent object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Objects bound to a Realm on another thread are refused outright; comparing thread ids
        // happens before the path check, so even the same file on another thread is rejected.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a realm at the same path needs no copying and is returned
        // as the same instance.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so an object met twice during one copy
        // operation maps to a single managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (NoodleEvent) cachedRealmObject;
        } else {
            NoodleEvent realmObject = null;
            boolean canUpdate = update;
            // Looks up the existing row by the source's event_id; e.g. with update true and a row
            // holding event_id 42, that row is wrapped and overwritten, while with no row holding
            // 42 the call falls back to copy.
            if (canUpdate) {
                Table table = realm.getTable(NoodleEvent.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((NoodleEventRealmProxyInterface) object).realmGet$event_id());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(NoodleEvent.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.NoodleEventRealmProxy();
                        // The wrapped row is cached before its fields are written, so repeat
                        // visits of the same source object reuse it.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No matching row, so there is nothing to update and a new row must be
                    // created.
                    canUpdate = false;
                }
            }

            // update overwrites every non-key field of the wrapped row; copy creates the row from
            // scratch.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new managed row keyed by the source's event_id and copies every other field into
     * it through the managed setters. A cache hit returns the earlier result instead of creating a
     * second row for the same source.
     */
    public static NoodleEvent copy(Realm realm, NoodleEvent newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (NoodleEvent) cachedRealmObject;
        } else {
            // default values are not accepted for the new object
            NoodleEvent realmObject = realm.createObjectInternal(NoodleEvent.class, ((NoodleEventRealmProxyInterface) newObject).realmGet$event_id(), false, Collections.<String>emptyList());
            // Cached before the fields are set, so the object is already registered if it is
            // reached again while its fields are being copied.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((NoodleEventRealmProxyInterface) realmObject).realmSet$virtual_reader_id(((NoodleEventRealmProxyInterface) newObject).realmGet$virtual_reader_id());
            ((NoodleEventRealmProxyInterface) realmObject).realmSet$eventConfig(((NoodleEventRealmProxyInterface) newObject).realmGet$eventConfig());
            ((NoodleEventRealmProxyInterface) realmObject).realmSet$current(((NoodleEventRealmProxyInterface) newObject).realmGet$current());
            ((NoodleEventRealmProxyInterface) realmObject).realmSet$zip_url(((NoodleEventRealmProxyInterface) newObject).realmGet$zip_url());
            ((NoodleEventRealmProxyInterface) realmObject).realmSet$load_page(((NoodleEventRealmProxyInterface) newObject).realmGet$load_page());
            ((NoodleEventRealmProxyInterface) realmObject).realmSet$local_path(((NoodleEventRealmProxyInterface) newObject).realmGet$local_path());
            ((NoodleEventRealmProxyInterface) realmObject).realmSet$fileDataHash(((NoodleEventRealmProxyInterface) newObject).realmGet$fileDataHash());
            // The row now holds the source's key and all seven other values.
            return realmObject;
        }
    }

    /**
     * Writes one object as a new row through native table calls without creating a proxy,
     * returning its row index. A managed object of the same realm file returns its own row index;
     * if a row with the same event_id already exists, a duplicate primary key exception is raised
     * instead of overwriting it.
     */
    public static long insert(Realm realm, NoodleEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NoodleEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleEventColumnInfo columnInfo = (NoodleEventColumnInfo) realm.schema.getColumnInfo(NoodleEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // The key is boxed so it can be passed to the duplicate-key exception.
        Object primaryKeyValue = ((NoodleEventRealmProxyInterface) object).realmGet$event_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleEventRealmProxyInterface) object).realmGet$event_id());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleEventRealmProxyInterface) object).realmGet$event_id(), false);
        } else {
            // Reached when the key is already taken; insert never overwrites an existing row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The cache maps the source object to its row index for the caller.
        cache.put(object, rowIndex);
        // virtual_reader_id is written unconditionally because it is a primitive and cannot be
        // null.
        Table.nativeSetLong(tableNativePtr, columnInfo.virtual_reader_idIndex, rowIndex, ((NoodleEventRealmProxyInterface) object).realmGet$virtual_reader_id(), false);
        // Nullable fields are written only when non-null; for a freshly added row the null case
        // leaves the cell as it was created, unlike insertOrUpdate, which writes null explicitly.
        String realmGet$eventConfig = ((NoodleEventRealmProxyInterface) object).realmGet$eventConfig();
        if (realmGet$eventConfig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventConfigIndex, rowIndex, realmGet$eventConfig, false);
        }
        Boolean realmGet$current = ((NoodleEventRealmProxyInterface) object).realmGet$current();
        if (realmGet$current != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, realmGet$current, false);
        }
        String realmGet$zip_url = ((NoodleEventRealmProxyInterface) object).realmGet$zip_url();
        if (realmGet$zip_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zip_urlIndex, rowIndex, realmGet$zip_url, false);
        }
        String realmGet$load_page = ((NoodleEventRealmProxyInterface) object).realmGet$load_page();
        if (realmGet$load_page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.load_pageIndex, rowIndex, realmGet$load_page, false);
        }
        String realmGet$local_path = ((NoodleEventRealmProxyInterface) object).realmGet$local_path();
        if (realmGet$local_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.local_pathIndex, rowIndex, realmGet$local_path, false);
        }
        String realmGet$fileDataHash = ((NoodleEventRealmProxyInterface) object).realmGet$fileDataHash();
        if (realmGet$fileDataHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileDataHashIndex, rowIndex, realmGet$fileDataHash, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the table, native pointer, column info and key column are fetched once
     * for the whole iterator. Objects already in the cache are skipped, so an object appearing
     * twice is written once, and a key clash with an existing row throws partway through, leaving
     * earlier rows written.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NoodleEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleEventColumnInfo columnInfo = (NoodleEventColumnInfo) realm.schema.getColumnInfo(NoodleEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        NoodleEvent object = null;
        while (objects.hasNext()) {
            object = (NoodleEvent) objects.next();
            if(!cache.containsKey(object)) {
                // Managed objects of the same realm file are only recorded with their existing row
                // index; nothing is written for them.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((NoodleEventRealmProxyInterface) object).realmGet$event_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleEventRealmProxyInterface) object).realmGet$event_id());
                }
                // A new row gets the key at creation; an existing key throws here just as in the
                // single-object insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleEventRealmProxyInterface) object).realmGet$event_id(), false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, mirroring the single-object form.
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.virtual_reader_idIndex, rowIndex, ((NoodleEventRealmProxyInterface) object).realmGet$virtual_reader_id(), false);
                String realmGet$eventConfig = ((NoodleEventRealmProxyInterface) object).realmGet$eventConfig();
                if (realmGet$eventConfig != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventConfigIndex, rowIndex, realmGet$eventConfig, false);
                }
                Boolean realmGet$current = ((NoodleEventRealmProxyInterface) object).realmGet$current();
                if (realmGet$current != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, realmGet$current, false);
                }
                String realmGet$zip_url = ((NoodleEventRealmProxyInterface) object).realmGet$zip_url();
                if (realmGet$zip_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zip_urlIndex, rowIndex, realmGet$zip_url, false);
                }
                String realmGet$load_page = ((NoodleEventRealmProxyInterface) object).realmGet$load_page();
                if (realmGet$load_page != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.load_pageIndex, rowIndex, realmGet$load_page, false);
                }
                String realmGet$local_path = ((NoodleEventRealmProxyInterface) object).realmGet$local_path();
                if (realmGet$local_path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.local_pathIndex, rowIndex, realmGet$local_path, false);
                }
                String realmGet$fileDataHash = ((NoodleEventRealmProxyInterface) object).realmGet$fileDataHash();
                if (realmGet$fileDataHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileDataHashIndex, rowIndex, realmGet$fileDataHash, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same event_id is reused and overwritten instead of
     * causing an exception. Every nullable field is written, null included, so the row ends up
     * matching the object exactly: e.g. a row with zip_url "a" and an object whose zip_url is null
     * leaves the cell null.
     */
    public static long insertOrUpdate(Realm realm, NoodleEvent object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(NoodleEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleEventColumnInfo columnInfo = (NoodleEventColumnInfo) realm.schema.getColumnInfo(NoodleEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((NoodleEventRealmProxyInterface) object).realmGet$event_id();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleEventRealmProxyInterface) object).realmGet$event_id());
        }
        // Only a missing key adds a row; a found row index is used as is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleEventRealmProxyInterface) object).realmGet$event_id(), false);
        }
        // The row index is cached whether the row was found or newly added.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.virtual_reader_idIndex, rowIndex, ((NoodleEventRealmProxyInterface) object).realmGet$virtual_reader_id(), false);
        String realmGet$eventConfig = ((NoodleEventRealmProxyInterface) object).realmGet$eventConfig();
        if (realmGet$eventConfig != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventConfigIndex, rowIndex, realmGet$eventConfig, false);
        } else {
            // Writing null explicitly clears any value left from an earlier version of this row.
            Table.nativeSetNull(tableNativePtr, columnInfo.eventConfigIndex, rowIndex, false);
        }
        Boolean realmGet$current = ((NoodleEventRealmProxyInterface) object).realmGet$current();
        if (realmGet$current != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, realmGet$current, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.currentIndex, rowIndex, false);
        }
        String realmGet$zip_url = ((NoodleEventRealmProxyInterface) object).realmGet$zip_url();
        if (realmGet$zip_url != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.zip_urlIndex, rowIndex, realmGet$zip_url, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.zip_urlIndex, rowIndex, false);
        }
        String realmGet$load_page = ((NoodleEventRealmProxyInterface) object).realmGet$load_page();
        if (realmGet$load_page != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.load_pageIndex, rowIndex, realmGet$load_page, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.load_pageIndex, rowIndex, false);
        }
        String realmGet$local_path = ((NoodleEventRealmProxyInterface) object).realmGet$local_path();
        if (realmGet$local_path != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.local_pathIndex, rowIndex, realmGet$local_path, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.local_pathIndex, rowIndex, false);
        }
        String realmGet$fileDataHash = ((NoodleEventRealmProxyInterface) object).realmGet$fileDataHash();
        if (realmGet$fileDataHash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileDataHashIndex, rowIndex, realmGet$fileDataHash, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileDataHashIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table handles fetched once; cached objects are skipped,
     * and managed objects of the same realm file only have their existing row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(NoodleEvent.class);
        long tableNativePtr = table.getNativeTablePointer();
        NoodleEventColumnInfo columnInfo = (NoodleEventColumnInfo) realm.schema.getColumnInfo(NoodleEvent.class);
        long pkColumnIndex = table.getPrimaryKey();
        NoodleEvent object = null;
        while (objects.hasNext()) {
            object = (NoodleEvent) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((NoodleEventRealmProxyInterface) object).realmGet$event_id();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((NoodleEventRealmProxyInterface) object).realmGet$event_id());
                }
                // Existing keys are overwritten rather than rejected, unlike the bulk insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((NoodleEventRealmProxyInterface) object).realmGet$event_id(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.virtual_reader_idIndex, rowIndex, ((NoodleEventRealmProxyInterface) object).realmGet$virtual_reader_id(), false);
                String realmGet$eventConfig = ((NoodleEventRealmProxyInterface) object).realmGet$eventConfig();
                if (realmGet$eventConfig != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventConfigIndex, rowIndex, realmGet$eventConfig, false);
                } else {
                    // Null clears the cell here too, so reused rows lose stale values.
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventConfigIndex, rowIndex, false);
                }
                Boolean realmGet$current = ((NoodleEventRealmProxyInterface) object).realmGet$current();
                if (realmGet$current != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.currentIndex, rowIndex, realmGet$current, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.currentIndex, rowIndex, false);
                }
                String realmGet$zip_url = ((NoodleEventRealmProxyInterface) object).realmGet$zip_url();
                if (realmGet$zip_url != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.zip_urlIndex, rowIndex, realmGet$zip_url, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.zip_urlIndex, rowIndex, false);
                }
                String realmGet$load_page = ((NoodleEventRealmProxyInterface) object).realmGet$load_page();
                if (realmGet$load_page != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.load_pageIndex, rowIndex, realmGet$load_page, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.load_pageIndex, rowIndex, false);
                }
                String realmGet$local_path = ((NoodleEventRealmProxyInterface) object).realmGet$local_path();
                if (realmGet$local_path != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.local_pathIndex, rowIndex, realmGet$local_path, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.local_pathIndex, rowIndex, false);
                }
                String realmGet$fileDataHash = ((NoodleEventRealmProxyInterface) object).realmGet$fileDataHash();
                if (realmGet$fileDataHash != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileDataHashIndex, rowIndex, realmGet$fileDataHash, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fileDataHashIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain NoodleEvent, reusing copies through a cache keyed by
     * the managed object. Returns null for a null input or when currentDepth exceeds maxDepth.
     */
    public static NoodleEvent createDetachedCopy(NoodleEvent realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        NoodleEvent unmanagedObject;
        // A cached copy made at the same or a shallower depth is returned unchanged; one first
        // made deeper is refilled and its minDepth lowered. E.g. made at depth 3, met again at
        // depth 1: refilled and minDepth set to 1; met later at depth 2: returned directly.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (NoodleEvent) cachedObject.object;
            }
            unmanagedObject = (NoodleEvent) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            // New copies are cached with the depth they were made at before any field is read.
            unmanagedObject = new NoodleEvent();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$event_id(((NoodleEventRealmProxyInterface) realmObject).realmGet$event_id());
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$virtual_reader_id(((NoodleEventRealmProxyInterface) realmObject).realmGet$virtual_reader_id());
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$eventConfig(((NoodleEventRealmProxyInterface) realmObject).realmGet$eventConfig());
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$current(((NoodleEventRealmProxyInterface) realmObject).realmGet$current());
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$zip_url(((NoodleEventRealmProxyInterface) realmObject).realmGet$zip_url());
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$load_page(((NoodleEventRealmProxyInterface) realmObject).realmGet$load_page());
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$local_path(((NoodleEventRealmProxyInterface) realmObject).realmGet$local_path());
        ((NoodleEventRealmProxyInterface) unmanagedObject).realmSet$fileDataHash(((NoodleEventRealmProxyInterface) realmObject).realmGet$fileDataHash());
        // The plain copy holds every field, including event_id, which a plain object accepts
        // because its setters do not guard the key.
        return unmanagedObject;
    }

    /**
     * Overwrites the seven non-key fields of a managed row with the values of another object,
     * nulls included. event_id is left out because its managed setter throws after construction;
     * the cache and realm arguments are not used here.
     */
    static NoodleEvent update(Realm realm, NoodleEvent realmObject, NoodleEvent newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((NoodleEventRealmProxyInterface) realmObject).realmSet$virtual_reader_id(((NoodleEventRealmProxyInterface) newObject).realmGet$virtual_reader_id());
        ((NoodleEventRealmProxyInterface) realmObject).realmSet$eventConfig(((NoodleEventRealmProxyInterface) newObject).realmGet$eventConfig());
        ((NoodleEventRealmProxyInterface) realmObject).realmSet$current(((NoodleEventRealmProxyInterface) newObject).realmGet$current());
        ((NoodleEventRealmProxyInterface) realmObject).realmSet$zip_url(((NoodleEventRealmProxyInterface) newObject).realmGet$zip_url());
        ((NoodleEventRealmProxyInterface) realmObject).realmSet$load_page(((NoodleEventRealmProxyInterface) newObject).realmGet$load_page());
        ((NoodleEventRealmProxyInterface) realmObject).realmSet$local_path(((NoodleEventRealmProxyInterface) newObject).realmGet$local_path());
        ((NoodleEventRealmProxyInterface) realmObject).realmSet$fileDataHash(((NoodleEventRealmProxyInterface) newObject).realmGet$fileDataHash());
        return realmObject;
    }

    /**
     * Builds a readable dump of all eight fields, e.g. "NoodleEvent =
     * [{event_id:5},{virtual_reader_id:2},{eventConfig:null},...]", with null printed as the word
     * null. An invalid object yields "Invalid object" without touching the row.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("NoodleEvent = [");
        stringBuilder.append("{event_id:");
        stringBuilder.append(realmGet$event_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{virtual_reader_id:");
        stringBuilder.append(realmGet$virtual_reader_id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventConfig:");
        stringBuilder.append(realmGet$eventConfig() != null ? realmGet$eventConfig() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{current:");
        stringBuilder.append(realmGet$current() != null ? realmGet$current() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{zip_url:");
        stringBuilder.append(realmGet$zip_url() != null ? realmGet$zip_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{load_page:");
        stringBuilder.append(realmGet$load_page() != null ? realmGet$load_page() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{local_path:");
        stringBuilder.append(realmGet$local_path() != null ? realmGet$local_path() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileDataHash:");
        stringBuilder.append(realmGet$fileDataHash() != null ? realmGet$fileDataHash() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the proxy state so static helpers can read the owning realm and row of any proxy
     * through the RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index in the same way equals compares them, so equal
     * proxies give equal hashes. The row index is folded to an int by xoring its high and low
     * halves, e.g. index 5 contributes 5 and index 2^32 contributes 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row index of the same table in the same
     * realm file, regardless of being different instances; field values are not compared. Both
     * sides must be this exact class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NoodleEventRealmProxy aNoodleEvent = (NoodleEventRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aNoodleEvent.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: both null counts as a match, only one null as a
        // mismatch.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aNoodleEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, once file and table are known to match.
        if (proxyState.getRow$realm().getIndex() != aNoodleEvent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

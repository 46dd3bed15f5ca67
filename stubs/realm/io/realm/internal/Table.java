/*
 * Stand-in for Realm's io.realm.internal.Table (stubs/): the members the generated proxies name.
 * The stand-in's store keeps no native tables, so none of them is reached.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public class Table {
    public static final long NO_MATCH = -1;

    /**
     * Each member here throws UnsupportedOperationException, where Realm's Table works on its
     * native table.
     */
    public String getName() {
        throw new UnsupportedOperationException();
    }

    public long getColumnCount() {
        throw new UnsupportedOperationException();
    }

    public String getColumnName(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public long getColumnIndex(String columnName) {
        throw new UnsupportedOperationException();
    }

    public RealmFieldType getColumnType(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean isColumnNullable(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public boolean hasPrimaryKey() {
        throw new UnsupportedOperationException();
    }

    public long getPrimaryKey() {
        throw new UnsupportedOperationException();
    }

    public boolean hasSearchIndex(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public long getNativeTablePointer() {
        throw new UnsupportedOperationException();
    }

    public long findFirstLong(long columnIndex, long value) {
        throw new UnsupportedOperationException();
    }

    public long findFirstNull(long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public Row getUncheckedRow(long index) {
        throw new UnsupportedOperationException();
    }

    public long addEmptyRowWithPrimaryKey(Object primaryKeyValue, boolean validation) {
        throw new UnsupportedOperationException();
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    /**
     * Throws UnsupportedOperationException, where Realm throws RealmPrimaryKeyConstraintException.
     */
    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new UnsupportedOperationException();
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) {
        throw new UnsupportedOperationException();
    }

    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }

    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {
        throw new UnsupportedOperationException();
    }
}

/*
 * Stand-in for Realm's io.realm.internal.Row (stubs/): one row's cells, as the generated proxies
 * read and write them.
 */
package io.realm.internal;

public interface Row {
    long getIndex();

    Table getTable();

    boolean isNull(long columnIndex);

    long getLong(long columnIndex);

    String getString(long columnIndex);

    boolean getBoolean(long columnIndex);

    void setNull(long columnIndex);

    void setLong(long columnIndex, long value);

    void setString(long columnIndex, String value);

    void setBoolean(long columnIndex, boolean value);
}

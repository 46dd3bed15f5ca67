/*
 * Gson-mapped record of one swipe-data entry. Each field is bound to its snake_case JSON key by
 * @SerializedName and exposed read-only through getters.
 */
package com.zaltatix.swipepoint;

import com.google.gson.annotations.SerializedName;

public class DataSave {
    public Long getDataID() {
        return dataID;
    }
    public Long getSwipeID() {
        return swipeID;
    }

    public int getEventID() {
        return eventID;
    }
    public String getType() {
        return type;
    }

    public String getData() {
        return data;
    }
    @SerializedName("data_id")Long dataID;
    @SerializedName("swipe_id")Long swipeID;
    @SerializedName("event_id")int eventID;
    @SerializedName("type")String type;
    @SerializedName("data")String data;

    DataSave() {}

    /**
     * Inner class that maps a payload with zip_file, load_page and event_id keys; here event_id is
     * a String.
     */
    class SomeData {
        @SerializedName("zip_file")String zipFile;
        @SerializedName("load_page")String loadPage;
        @SerializedName("event_id")String eventID;
    }
}

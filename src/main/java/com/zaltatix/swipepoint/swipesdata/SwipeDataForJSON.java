/*
 * Holds one swipe data row for upload and writes it as a JSON array row. The seven-argument
 * constructor fills every field. toString writes six of them, and Gson quotes and escapes the
 * three text values. The sent flag lacks Expose and is not written by toString.
 */
package com.zaltatix.swipepoint.swipesdata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwipeDataForJSON {


    @Expose
    @SerializedName("data_id")
    Long dataID;

    @Expose
    @SerializedName("swipe_id")
    Long swipeID;

    /**
     * This is a primitive int, so a missing event_id reads as 0 when Gson fills the object.
     */
    @Expose
    @SerializedName("event_id")
    int eventID;

    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("data")
    String data;

    @Expose
    @SerializedName("date_time")
    String dateTime;

    /**
     * Lacking Expose, sent is skipped by a Gson set to write only exposed fields.
     */
    @SerializedName("sent")
    Boolean sent;


    SwipeDataForJSON() {
    }

    public SwipeDataForJSON(Long inDataID, Long inSwipeID, int inEventID, String inType, String inData, String inDateTime, Boolean inSent) {
        dataID = inDataID;
        swipeID = inSwipeID;
        eventID = inEventID;
        type = inType;
        data = inData;
        dateTime = inDateTime;
        sent = inSent;
    }


    /**
     * Writes one JSON array row with numbers bare and text as escaped JSON strings, without sent.
     * Example: 7, 5, 2, "t", "d", "x" gives [7,5,2,"t","d","x"]. A null type prints as "null".
     */
    @Override
    public String toString() {
        String tempString;
        tempString =
                "[" +
                        dataID + "," +
                        swipeID + "," +
                        eventID + "," +
                        new Gson().toJson(String.valueOf(type)) + "," +
                        new Gson().toJson(String.valueOf(data)) + "," +
                        new Gson().toJson(String.valueOf(dateTime)) + "]";
        return tempString;
    }

    class SomeData {
        @SerializedName("event_id")
        String eventID;

        @SerializedName("load_page")
        String loadPage;

        @SerializedName("zip_file")
        String zipFile;
    }

}

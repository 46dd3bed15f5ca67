/*
 * Holds one swipe for upload and writes it as a JSON array row. The constructor fills all five
 * fields. The id, event, tag and time fields carry Expose; sent does not, and toString writes only
 * the four exposed fields, in that order.
 */
package com.zaltatix.swipepoint.swipes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwipeForJSON {


    @Expose
    @SerializedName("swipe_id")
    Long swipeID;

    @Expose
    @SerializedName("event_id")
    Long eventID;


    @Expose
    @SerializedName("tag_id")
    String tagID;

    @Expose
    @SerializedName("date_time")
    String dateTime;

    /**
     * Lacking Expose, sent is skipped by a Gson set to write only exposed fields.
     */
    @SerializedName("sent")
    Boolean sent;


    SwipeForJSON() {
    }

    public SwipeForJSON(Long aSwipeID, Long aEventID, String aTagID, String aDateTime, Boolean aSent) {
        swipeID = aSwipeID;
        eventID = aEventID;
        tagID = aTagID;
        dateTime = aDateTime;
        sent = aSent;
    }


    /**
     * For example, 3, 9, "ab" and "t" give [3,9,"ab","t"]. The tag and time are wrapped in quotes
     * exactly as they are. A null id prints as bare null, and a null tag prints as "null".
     */
    @Override
    public String toString() {
        String tempString;
        tempString =
                "[" +
                        swipeID + "," +
                        eventID + "," +
                        "\"" + tagID + "\"," +
                        "\"" + dateTime + "\"]";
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

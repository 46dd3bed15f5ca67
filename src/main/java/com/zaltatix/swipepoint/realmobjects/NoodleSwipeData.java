/*
 * Stores one typed data item in Realm, keyed by data_id, with its type, data text, date-time
 * string and sent flag.
 */
package com.zaltatix.swipepoint.realmobjects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NoodleSwipeData extends RealmObject {
    @PrimaryKey
    private Long data_id;
    /**
     * swipe_id is a plain number rather than a Realm relation, so Realm keeps no link to
     * NoodleSwipe. Matching swipes must be found by querying on this value.
     */
    private Long swipe_id;
    /**
     * Unlike NoodleSwipe, event_id here is a primitive int, so an unset value reads as 0 rather
     * than null.
     */
    private int event_id;
    private String type;
    private String data;
    private String date_time;
    private Boolean sent;

    public Long getData_id() {
        return data_id;
    }

    public void setData_id(Long data_id) {
        this.data_id = data_id;
    }

    public Long getSwipe_id() {
        return swipe_id;
    }

    public void setSwipe_id(Long swipe_id) {
        this.swipe_id = swipe_id;
    }

    public int getEvent_id() {
        return event_id;
    }

    public void setEvent_id(int event_id) {
        this.event_id = event_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public Boolean getSent() {
        return sent;
    }

    public void setSent(Boolean sent) {
        this.sent = sent;
    }
}

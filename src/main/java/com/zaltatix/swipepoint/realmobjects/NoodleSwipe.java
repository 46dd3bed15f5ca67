/*
 * Records one tag swipe in Realm: a swipe id key, the tag id, the event id, a date-time string and
 * a sent flag.
 */
package com.zaltatix.swipepoint.realmobjects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NoodleSwipe extends RealmObject {
    /**
     * Realm Java does not generate primary keys, so the caller must assign swipe_id before the
     * object is stored.
     */
    @PrimaryKey
    private Long swipe_id;
    private String tag_id;
    private Long event_id;
    private String date_time;
    private Boolean sent;

    public Long getSwipe_id() {
        return swipe_id;
    }

    public void setSwipe_id(Long swipe_id) {
        this.swipe_id = swipe_id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public Long getEvent_id() {
        return event_id;
    }

    public void setEvent_id(Long event_id) {
        this.event_id = event_id;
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

/*
 * Represents the body of a server reply as Gson decodes it: a hash, an update flag, a message, an
 * interval, one EventData and a remove_events string. InitialisedCallbackData wraps it under the
 * data key.
 */
package com.zaltatix.swipepoint.eventsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventsData {
    @SerializedName("hash_value")
    @Expose
    private String hashValue;
    /**
     * This is a boxed Boolean, so a missing update key yields null. Using it directly in a
     * condition unboxes it and throws NullPointerException.
     */
    @SerializedName("update")
    @Expose
    private Boolean update;
    /**
     * The message field has a getter but no setter, so only Gson fills it, writing the field by
     * reflection.
     */
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * This is a primitive int, so a reply without interval_regularity leaves it at 0 rather than
     * null.
     */
    @SerializedName("interval_regularity")
    @Expose
    private int intervalRegularity;
    @SerializedName("event_data")
    @Expose
    private EventData eventData;
    @SerializedName("remove_events")
    @Expose
    private String removeEvents;

    public String getHashValue() {
        return hashValue;
    }

    public void setHashValue(String hashValue) {
        this.hashValue = hashValue;
    }

    public Boolean getUpdate() {
        return update;
    }

    public String getMessage() {
        return message;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

    public int getIntervalRegularity() {
        return intervalRegularity;
    }

    public void setIntervalRegularity(int intervalRegularity) {
        this.intervalRegularity = intervalRegularity;
    }

    public EventData getEventData() {
        return eventData;
    }

    public void setEventData(EventData eventData) {
        this.eventData = eventData;
    }

    public String getRemoveEvents() {
        return removeEvents;
    }

    public void setRemoveEvents(String removeEvents) {
        this.removeEvents = removeEvents;
    }


}

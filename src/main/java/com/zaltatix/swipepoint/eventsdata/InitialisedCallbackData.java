/*
 * Wraps the top-level JSON object whose data key holds an EventsData, so Gson decodes the whole
 * reply in one call. getData returns null when that key is absent.
 */
package com.zaltatix.swipepoint.eventsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InitialisedCallbackData {

    @SerializedName("data")
    @Expose
    private EventsData data;

    public EventsData getData() {
        return data;
    }

    public void setData(EventsData data) {
        this.data = data;
    }
}

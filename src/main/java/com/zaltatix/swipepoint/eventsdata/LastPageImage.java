/*
 * Gson fills name and url from the JSON keys of the same names, and @Expose keeps them under
 * exposure filtering.
 */
package com.zaltatix.swipepoint.eventsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of an image named in the event config.
 */
public class LastPageImage {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;
}

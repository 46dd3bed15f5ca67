/*
 * Gson fills name and slug from the JSON keys of the same names, and @Expose keeps them under
 * exposure filtering.
 */
package com.zaltatix.swipepoint.eventsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson mapping of a user field named in the event config.
 */
public class Field2 {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("slug")
    @Expose
    private String slug;
}

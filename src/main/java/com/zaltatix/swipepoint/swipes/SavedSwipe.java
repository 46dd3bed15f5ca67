/*
 * Gson reads one save result into this class: a swipe id and its saved flag.
 */
package com.zaltatix.swipepoint.swipes;

import com.google.gson.annotations.SerializedName;

public class SavedSwipe {
    @SerializedName("id")
    Long id;

    @SerializedName("saved")
    Boolean saved;

}

/*
 * Gson reads a save reply into this class: a map from each saved swipe's id, as a string key, to a
 * flag.
 */
package com.zaltatix.swipepoint.swipes;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SaveSwipeResponse {
    @SerializedName("swipes_saved")
    Map<String, Boolean> savedSwipes;

    SaveSwipeResponse() {
    }
}

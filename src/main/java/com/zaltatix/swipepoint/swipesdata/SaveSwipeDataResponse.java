/*
 * Gson reads a swipe data save reply into this class: each row id key maps to a flag.
 */
package com.zaltatix.swipepoint.swipesdata;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class SaveSwipeDataResponse {
    @SerializedName("swipes_data_saved")
    Map<String, Boolean> savedSwipeDatas;

    SaveSwipeDataResponse() {
    }
}

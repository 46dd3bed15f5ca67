/*
 * Carries default settings that Gson reads from JSON under first_page, last_page, text_colour and
 * css. It has plain getters and setters and no validation.
 */
package com.zaltatix.swipepoint.eventsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigDefault {

    /**
     * All four fields are strings, so a key missing from the JSON leaves its field null rather
     * than empty, and callers must check before use.
     */
    @SerializedName("first_page")
    @Expose
    private String firstPage;
    @SerializedName("last_page")
    @Expose
    private String lastPage;
    @SerializedName("text_colour")
    @Expose
    private String textColour;
    @SerializedName("css")
    @Expose
    private String css;

    public String getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(String firstPage) {
        this.firstPage = firstPage;
    }

    public String getLastPage() {
        return lastPage;
    }

    public void setLastPage(String lastPage) {
        this.lastPage = lastPage;
    }

    public String getTextColour() {
        return textColour;
    }

    public void setTextColour(String textColour) {
        this.textColour = textColour;
    }

    public String getCss() {
        return css;
    }

    public void setCss(String css) {
        this.css = css;
    }

}

/*
 * Holds one configuration block that Gson decodes from JSON. Each field is bound to the JSON key
 * in its @SerializedName, not to the Java field name. Nested values decode into FirstPageImage,
 * LastPageImage, Field1 and Field2, and the other fields are strings and boxed integers. The
 * getters and setters only read and write fields and add no checks.
 */
package com.zaltatix.swipepoint.eventsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConfigData {
    @SerializedName("default_css")
    @Expose
    private String defaultCss;
    @SerializedName("first_page_image")
    @Expose
    private FirstPageImage firstPageImage;
    @SerializedName("last_page_image")
    @Expose
    private LastPageImage lastPageImage;
    @SerializedName("field1")
    @Expose
    private Field1 field1;
    @SerializedName("field2")
    @Expose
    private Field2 field2;
    /**
     * This field is boxed, so a missing showUserFields key leaves it null. Unboxing it into an int
     * without a null check throws NullPointerException; index below behaves the same way.
     */
    @SerializedName("showUserFields")
    @Expose
    private Integer showUserFields;
    @SerializedName("text_colour")
    @Expose
    private String textColour;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("index")
    @Expose
    private Integer index;

    public String getTextColour() {
        return textColour;
    }

    public void setTextColour(String textColour) {
        this.textColour = textColour;
    }


    public Integer getShowUserFields() {
        return showUserFields;
    }

    public void setShowUserFields(Integer showUserFields) {
        this.showUserFields = showUserFields;
    }

    public Field1 getField1() {
        return field1;
    }

    public void setField1(Field1 field1) {
        this.field1 = field1;
    }

    public Field2 getField2() {
        return field2;
    }

    public void setField2(Field2 field2) {
        this.field2 = field2;
    }

    public FirstPageImage getFirstPageImage() {
        return firstPageImage;
    }

    public void setFirstPageImage(FirstPageImage firstPageImage) {
        this.firstPageImage = firstPageImage;
    }

    public LastPageImage getLastPageImage() {
        return lastPageImage;
    }

    public void setLastPageImage(LastPageImage lastPageImage) {
        this.lastPageImage = lastPageImage;
    }

    public String getDefaultCss() {
        return defaultCss;
    }

    public void setDefaultCss(String defaultCss) {
        this.defaultCss = defaultCss;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
    }
}

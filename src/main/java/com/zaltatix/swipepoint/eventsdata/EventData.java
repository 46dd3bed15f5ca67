/*
 * Describes one event as Gson decodes it from JSON: its ids, the zip and load page locations, a
 * configuration string, a master zip with its hash, and a file list with its own hash. EventsData
 * holds one of these under event_data, and this class only stores values through its getters and
 * setters.
 */
package com.zaltatix.swipepoint.eventsdata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventData {
    /**
     * Both ids are boxed Long, so a missing event_id or virtual_reader_id decodes to null. Passing
     * that into a primitive long setter, such as those on NoodleEvent, throws on unboxing.
     */
    @SerializedName("event_id")
    @Expose
    private Long eventId;
    @SerializedName("virtual_reader_id")
    @Expose
    private Long virtualReaderId;
    @SerializedName("zip_file")
    @Expose
    private String zipFile;
    @SerializedName("load_page")
    @Expose
    private String loadPage;
    /**
     * This is kept as a String rather than decoded into ConfigData. Gson therefore expects a JSON
     * string value here and fails with a JsonSyntaxException if the key holds a nested object.
     */
    @SerializedName("config")
    @Expose
    private String config;
    @SerializedName("master_zip_file")
    @Expose
    private String masterZipFile;
    @SerializedName("master_zip_hash")
    @Expose
    private String masterZipHash;
    /**
     * Gson fills this from a JSON array; if fileData is absent the field stays null, not an empty
     * array.
     */
    @SerializedName("fileData")
    @Expose
    private String[] fileData;
    @SerializedName("fileDataHash")
    @Expose
    private String fileDataHash;

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getVirtualReaderId() {
        return virtualReaderId;
    }

    public void setVirtualReaderId(Long virtualReaderId) {
        this.virtualReaderId = virtualReaderId;
    }

    public String getZipFile() {
        return zipFile;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    public String getLoadPage() {
        return loadPage;
    }

    public void setLoadPage(String loadPage) {
        this.loadPage = loadPage;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public String getMasterZipFile() {
        return masterZipFile;
    }

    public void setMasterZipFile(String masterZipFile) {
        this.masterZipFile = masterZipFile;
    }

    public String getMasterZipHash() {
        return masterZipHash;
    }

    public void setMasterZipHash(String masterZipHash) {
        this.masterZipHash = masterZipHash;
    }

    public String[] getFileData() {
        return fileData;
    }

    public void setFileData(String[] fileData) {
        this.fileData = fileData;
    }

    public String getFileDataHash() {
        return fileDataHash;
    }

    public void setFileDataHash(String fileDataHash) {
        this.fileDataHash = fileDataHash;
    }
}

/*
 * Stores one event in Realm, keyed by event_id. It holds the virtual reader id, a current flag, a
 * configuration string, the zip URL, the load page, a local path and a file data hash. The getters
 * and setters read and write these columns with no checks.
 */
package com.zaltatix.swipepoint.realmobjects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NoodleEvent extends RealmObject {
    /**
     * The primary key is a primitive long, so a new object that never had setEvent_id called holds
     * 0. Two such objects therefore collide on the same key.
     */
    @PrimaryKey
    private long event_id;
    private long virtual_reader_id;
    /**
     * This is a boxed Boolean, so it can be null in storage. Using it as a condition without a
     * null check throws NullPointerException on unboxing.
     */
    private Boolean current;
    private String eventConfig;
    private String zip_url;
    private String load_page;
    private String local_path;
    private String fileDataHash;

    public long getVirtual_reader_id() {
        return virtual_reader_id;
    }

    public void setVirtual_reader_id(long virtual_reader_id) {
        this.virtual_reader_id = virtual_reader_id;
    }

    public String getEventConfig() {
        return eventConfig;
    }

    public void setEventConfig(String eventConfig) {
        this.eventConfig = eventConfig;
    }

    private class NoodleEventConfig{
        public NoodleEventConfig() {}
    }


    private class NoodleEventConfigData{
        private String defaultCss;
        private Boolean showUserFields;
        private String textColour;
        private String type;
        private int index;
    }

    private class NoodleEventConfigDefault{
    }


    private class NoodleEventPageImage{
        private String name;
        private String url;
    }

    private class UserField{
        private String name;
        private String slug;
    }
    public long getEvent_id() {
        return event_id;
    }

    public void setEvent_id(long event_id) {
        this.event_id = event_id;
    }

    public Boolean getCurrent() {
        return current;
    }

    public void setCurrent(Boolean current) {
        this.current = current;
    }

    public String getZip_url() {
        return zip_url;
    }

    public void setZip_url(String zip_url) {
        this.zip_url = zip_url;
    }

    public String getLoad_page() {
        return load_page;
    }

    public void setLoad_page(String load_page) {
        this.load_page = load_page;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public String getFileDataHash() {
        return fileDataHash;
    }

    public void setFileDataHash(String fileDataHash) {
        this.fileDataHash = fileDataHash;
    }
}

/*
 * Persists one device record in Realm, keyed by MAC address. It holds a pass key, a hash, a ping
 * value, two local server URLs and a file data hash. Realm makes each private field a stored
 * column, so renaming or retyping one changes the schema.
 */
package com.zaltatix.swipepoint.realmobjects;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class NoodleDevice extends RealmObject {
    /**
     * Realm keeps primary keys unique. Writing a second NoodleDevice with the same macAddress
     * through copyToRealmOrUpdate replaces the stored record instead of adding another.
     */
    @PrimaryKey
    private String macAddress;
    private String pass_key;
    private String hash_value;
    private int next_ping;
    private String localServerURL;
    private String lastUsedLocalURL;
    private String fileDataHashValue;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads results.
     */
    public NoodleDevice(){

    }

    public NoodleDevice(String macAddress){
        setMacAddress(macAddress);
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getPass_key() {
        return pass_key;
    }

    public String getHash_value() {
        return hash_value;
    }

    public int getNext_ping() {
        return next_ping;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setPass_key(String pass_key) {
        this.pass_key = pass_key;
    }

    public void setHash_value(String hash_value) {
        this.hash_value = hash_value;
    }

    public void setNext_ping(int next_ping) {
        this.next_ping = next_ping;
    }

    public String getLocalServerURL() {
        return localServerURL;
    }

    public void setLocalServerURL(String localServerURL) {
        this.localServerURL = localServerURL;
    }

    public String getLastUsedLocalURL() {
        return lastUsedLocalURL;
    }

    public void setLastUsedLocalURL(String lastUsedLocalURL) {
        this.lastUsedLocalURL = lastUsedLocalURL;
    }

    public String getFileDataHashValue() {
        return fileDataHashValue;
    }

    public void setFileDataHashValue(String fileDataHashValue) {
        this.fileDataHashValue = fileDataHashValue;
    }
}

/*
 * Declares a realmGet$/realmSet$ accessor pair for each of seven device fields, six of them
 * strings.
 */
package io.realm;

public interface NoodleDeviceRealmProxyInterface {
    String realmGet$macAddress();
    /**
     * This is a primitive int, so a value that was never set reads as 0, never null.
     */
    int realmGet$next_ping();
    String realmGet$lastUsedLocalURL();
    String realmGet$localServerURL();
    String realmGet$hash_value();
    String realmGet$fileDataHashValue();

    String realmGet$pass_key();

    public void realmSet$macAddress(String value);
    public void realmSet$next_ping(int value);
    public void realmSet$lastUsedLocalURL(String value);
    public void realmSet$localServerURL(String value);
    public void realmSet$hash_value(String value);
    public void realmSet$fileDataHashValue(String value);
    void realmSet$pass_key(String pass_key);
}

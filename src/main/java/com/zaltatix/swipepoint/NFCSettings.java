/*
 * Carries the three values read from an NFC setup tag: Wi-Fi SSID, password, and the config value
 * that NFCSetupController turns into the local server URL.
 */
package com.zaltatix.swipepoint;

class NFCSettings {
    /**
     * Sets the Network's SSID, Password and config URL.
     * @param ssid - network SSID
     * @param password - network password
     * @param config - network config url
     */
    NFCSettings(String ssid, String password, String config) {
        networkSSID = ssid;
        networkPassword = password;
        networkConfig = config;
    }
    /**
     * the network SSID
     */
    String networkSSID;
    /**
     * the network password
     */
    String networkPassword;
    /**
     * the network config url
     */
    String networkConfig;
}

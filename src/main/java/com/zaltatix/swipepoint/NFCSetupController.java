/*
 * Reads setup values from an NFC tag and applies them. getSettingsFrom parses the first record of
 * the intent's first NDEF message into NFCSettings. connectToWiFi adds that network and switches
 * to it. updateAppConfig stores the config value as the local server URL through DeviceManager.
 * connectToWiFi casts the calling activity to MainActivity to show its result, so the controller
 * must be created by a MainActivity.
 */
package com.zaltatix.swipepoint;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaltatix.swipepoint.device.DeviceManager;

import java.util.Collections;
import java.util.List;

public class NFCSetupController {
    /**
     * calling activity
     */
    AppCompatActivity callingActivity;
    /**
     *  the Device
     */
    private DeviceManager deviceManager;
    /**
     * Returns a NFCSetup controller
     * @param activity - the calling activity
     *
     */
    NFCSetupController(AppCompatActivity activity) {
        callingActivity = activity;
        deviceManager = new DeviceManager(callingActivity);
    }

    /**
     * Returns null when the payload does not have the expected shape, so callers must check before
     * using the result.
     */
    NFCSettings getSettingsFrom(Intent intent) {
        Parcelable[] rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        // the settings are read from the first message
        NdefMessage msg = (NdefMessage) rawMsgs[0];
        // payload of the first record: NLSETUP,SSID:...,PASSWORD:...,CONFIG:...
        String payload = new String(msg.getRecords()[0].getPayload());
        // A payload such as NLSETUP,SSID:Home,PASSWORD:pw,CONFIG:default yields ssid "Home",
        // password "pw" and config "default". Because the split is on every comma, none of the
        // values may contain a comma.
        String[] subStrings = payload.split(",");
        for (String subString : subStrings) {
            Log.d("FOR_SUBSTRING", subString);
        }
        // NLSETUP, SSID, PASSWORD and CONFIG: a tag with fewer fields holds no settings.
        if (subStrings.length > 3) {
            if (subStrings[0].contains("NLSETUP")) {
                String ssid = subStrings[1].replace("SSID:", "");
                String password = subStrings[2].replace("PASSWORD:", "");
                String config = subStrings[3].replace("CONFIG:", "");
                Log.d("READ_INFO", ssid + " - " + config);
                return new NFCSettings(ssid, password, config);
            }
        }
        return null;
    }
    /**
     * connects to a Wi-Fi network
     * @param nfcSettings - the network settings
     *
     */
    void connectToWiFi(NFCSettings nfcSettings) {
        String networkSSID = nfcSettings.networkSSID;
        String networkPass = nfcSettings.networkPassword;
        WifiConfiguration wifiConfiguration = new WifiConfiguration();
        // WifiConfiguration expects a plain-text SSID and passphrase wrapped in double quotes.
        wifiConfiguration.SSID = "\"" + networkSSID + "\"";
        wifiConfiguration.preSharedKey = "\"" + networkPass + "\"";

        WifiManager wifiManager = (WifiManager) AppBackground.context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.addNetwork(wifiConfiguration);

        // The list is null while Wi-Fi is off.
        List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
        if (list == null) {
            list = Collections.emptyList();
        }
        // The first saved network whose quoted SSID matches is enabled; the disconnect, enable and
        // reconnect sequence moves the device onto it.
        for( WifiConfiguration i : list ) {
            Log.d("CHECKING_SSID", i.SSID);
            if(i.SSID != null && i.SSID.equals("\"" + networkSSID + "\"")) {
                Log.d("WE_FOUND_THE_SSID_ON_CARD", i.SSID);
                wifiManager.disconnect();
                wifiManager.enableNetwork(i.networkId, true);
                wifiManager.reconnect();
                break;
            }
        }
        ((MainActivity)callingActivity).showAlertWith("NFC Setup", "Done" + "\n\n" + nfcSettings.networkSSID + "\n\n" + nfcSettings.networkPassword + "\n\n" + nfcSettings.networkConfig, true);
    }

    void updateAppConfig(NFCSettings nfcSettings) {
        String networkConfig = nfcSettings.networkConfig;
        // Any config value containing "default" in any letter case, for example "Default", clears
        // the local URL so NLSettings uses the built-in server. Any other value is stored as
        // given.
        if (!networkConfig.toLowerCase().contains("default")) {
            deviceManager.updateLocalServerURL(networkConfig);
        } else {
            deviceManager.updateLocalServerURL("");
        }
    }
}

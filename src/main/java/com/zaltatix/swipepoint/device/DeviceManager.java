/*
 * Stores and reads NoodleDevice records in the default Realm, and reads the device's own Wi-Fi MAC
 * address. Each instance opens its own Realm in the constructor and keeps it until closeRealm. The
 * noodleDevice field is the current record. createAndStoreDevice, setNoodleDevice and the update
 * methods set it. setPassKey, setHashValue and setNextPing write only to it and do nothing while
 * it is null. Most other readers act on the first stored record rather than on the current one.
 */
package com.zaltatix.swipepoint.device;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.zaltatix.swipepoint.realmobjects.NoodleDevice;

import io.realm.Realm;
import io.realm.RealmResults;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class DeviceManager {

    public static DeviceManager deviceManager;
    public NoodleDevice noodleDevice;
    /**
     * Realm instances are confined to the thread that opened them, so each manager must be used on
     * the thread that built it.
     */
    public Realm realm;
    public Context context;

    public DeviceManager(Context context) {
        this.context = context;
        // Realm.init must run before getDefaultInstance; it is repeated for every new manager.
        Realm.init(this.context);
        this.realm = Realm.getDefaultInstance();
    }

    public void createAndStoreDevice(String macAddress, String pass_key) {
        realm.beginTransaction();
        // macAddress is the primary key value, so Realm rejects a second record with the same MAC.
        NoodleDevice noodleDevice = realm.createObject(NoodleDevice.class, macAddress);
        noodleDevice.setPass_key(pass_key);
        this.noodleDevice = noodleDevice;
        realm.commitTransaction();
    }


    //method to update the local server address of the stored device
    public void updateLocalServerURL(String newLocalServerURL){

        realm.beginTransaction();

        // Acts on the first stored record, not on the current one, and needs at least one stored
        // record, since getDevice returns null when none exists.
        NoodleDevice tempDevice = this.getDevice();
        tempDevice.setLocalServerURL(newLocalServerURL);
        this.noodleDevice = tempDevice;
        realm.commitTransaction();

    }


    //method to update the last used local server address
    public void updateLastLocalURL(String localServerURL){

        realm.beginTransaction();

        NoodleDevice tempDevice = this.getDevice();
        tempDevice.setLastUsedLocalURL(localServerURL);
        this.noodleDevice = tempDevice;
        realm.commitTransaction();

    }

    //method to get the last used local server address
    public String getLastLocalURL(){

        // Wraps the read in a write transaction and needs at least one stored record; the result
        // may be null when no last URL was stored.
        realm.beginTransaction();

        String returnValue;

        NoodleDevice tempDevice = this.getDevice();
        returnValue = tempDevice.getLastUsedLocalURL();
        this.noodleDevice = tempDevice;
        realm.commitTransaction();

        return returnValue;
    }

    //method to get the local server address if exists
    public String getLocalServerURL(){

        String returnValue;

        // Never returns null: an empty string stands for both no stored record and no stored URL.
        NoodleDevice tempDevice  = realm.where(NoodleDevice.class).findFirst();

        if(tempDevice != null) {
            Log.d("getDevice", "returning device");
            returnValue = tempDevice.getLocalServerURL();

            if(returnValue != null){
                //do nothing
            }else{
                returnValue = "";
            }
        } else {
            Log.d("getDevice", "returning null");
            returnValue = "";
        }

        return returnValue;
    }

    public Boolean setNoodleDevice(String macAddress) {

        Boolean success = false;
//        CHECK IF THE DEVICE IS STORED IN THE LOCAL DATABASE
        RealmResults<NoodleDevice> foundDevices = realm.where(NoodleDevice.class).contains("macAddress", macAddress).findAll();

        if (foundDevices.size() > 0) {
            this.noodleDevice = foundDevices.first();
            success = true;
        } else {
            Log.d("couldn't find any device with ", macAddress);
        }
        return success;
    }
    public Boolean isDeviceRegistered(String macAddress){

        Boolean isDeviceRegistered = false;
//        CHECK IF THE DEVICE IS STORED IN THE LOCAL DATABASE
        RealmResults<NoodleDevice> foundDevices = realm.where(NoodleDevice.class).contains("macAddress", macAddress).findAll();
        if (foundDevices.size() > 0) {

            isDeviceRegistered = true;
        } else {
            Log.d("couldn't find any device with ", macAddress);
        }

        return isDeviceRegistered;
    }

    public Boolean isDeviceRegistered(){

        Boolean isDeviceRegistered = false;
//        CHECK IF THE DEVICE IS STORED IN THE LOCAL DATABASE
        RealmResults<NoodleDevice> foundDevices = realm.where(NoodleDevice.class).contains("macAddress", getMacAddressFromDatabase()).findAll();
        if (foundDevices.size() > 0) {

            isDeviceRegistered = true;
        } else {
            Log.d("couldn't find any device with ", this.getMacAddr());
        }

        return isDeviceRegistered;
    }

    public String getMacAddressFromDatabase() {

        String macAddress = null;
        RealmResults<NoodleDevice> foundDevices = realm.where(NoodleDevice.class).findAll();

        // Returns null when no record is stored.
        if (foundDevices.size() > 0) {
            NoodleDevice aDevice = foundDevices.first();
            macAddress = aDevice.getMacAddress();
        } else {
            Log.d("getMacAddressFromDatabase", "couldn't find any device");
        }

        return macAddress;
    }

    public RealmResults<NoodleDevice> getAllDevices() {

        RealmResults<NoodleDevice> noodleDevices;
        // The results are live and only readable while this manager's Realm is open.
        noodleDevices  = realm.where(NoodleDevice.class).findAll();

        if(noodleDevices != null) {
            Log.d("getAllDevices", "returning all devices");
        } else {
            Log.d("getAllDevices", "returning null");
            noodleDevices = null;
        }

        return noodleDevices;
    }

    public NoodleDevice getDevice() {

        NoodleDevice noodleDevice;
        // Returns null when no record is stored.
        noodleDevice  = realm.where(NoodleDevice.class).findFirst();

        if(noodleDevice != null) {
            Log.d("getDevice", "returning device");
        } else {
            Log.d("getDevice", "returning null");
            noodleDevice = null;
        }

        return noodleDevice;
    }

    public String getPassKeyFromDatabase() {

        String passKey = null;
        RealmResults<NoodleDevice> foundDevices = realm.where(NoodleDevice.class).findAll();

        if (foundDevices.size() > 0) {
            NoodleDevice aDevice = foundDevices.first();
            passKey = aDevice.getPass_key();
        } else {
            Log.d("getPassKeyFromDatabase", "couldn't find any device");
        }

        return passKey;
    }

    public void setPassKey(String passKey) {
        // Each setter opens its own transaction, so it must not be called between beginTransaction
        // and commitTransaction, as Realm rejects a nested transaction.
        if (this.noodleDevice != null) {
            realm.beginTransaction();
            this.noodleDevice.setPass_key(passKey);
            realm.commitTransaction();
        }
    }

    public void setHashValue(String hashValue) {
        if (this.noodleDevice != null) {
            realm.beginTransaction();
            this.noodleDevice.setHash_value(hashValue);
            realm.commitTransaction();
        }
    }

    public void setNextPing(int nextPing) {
        if (this.noodleDevice != null) {
            realm.beginTransaction();
            this.noodleDevice.setNext_ping(nextPing);
            realm.commitTransaction();
        }
    }

    /**
     * beginTransaction and commitTransaction let a caller group several writes to objects from
     * this Realm; each begin needs one commit.
     */
    public void commitTransaction() {
        realm.commitTransaction();
    }

    public void closeRealm() {
        // Objects and results obtained through this manager, including noodleDevice, can no longer
        // be read after this.
        realm.close();
    }

    public void beginTransaction() {

        realm.beginTransaction();
    }

    public String getMacAddr() {

        String macAddr = null;

        // Starts from the MAC that WifiInfo reports, then prefers the hardware address of the
        // wlan0 interface when one is available.
        WifiManager wifiManager  = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInf = wifiManager.getConnectionInfo();
        macAddr = wifiInf.getMacAddress();

        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                // A wlan0 without a hardware address ends the scan and keeps the WifiInfo value.
                if (macBytes == null) break;
                else {

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        String tempByteAsString = Integer.toHexString(b & 0xFF);
                        // Pads each byte to two hex digits, e.g. byte 0x0A gives "0a"; the
                        // trailing colon is removed below.
                        if (tempByteAsString.length() < 2) {
                            tempByteAsString = "0" + tempByteAsString;
                        }
                        res1.append(tempByteAsString + ":");
                    }
                    Log.d("res1.toString().toUpperCase()",res1.toString().toUpperCase());

                    if (res1.length() > 0) {
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    macAddr = res1.toString();
                    Log.d("FOUND_LOCAL_MAC_ADDRESS", macAddr.toUpperCase());
                    continue;
                }
            }
        } catch (Exception ex) {
            // keep the address reported by WifiInfo
        }

        Log.d("THE_MAC_ADDRESS_FROM_INFO", String.valueOf(macAddr));
        /*
        A PLACEHOLDER MAC ADDRESS IS TREATED AS UNKNOWN
         */
        if("02:00:00:00:00:00".equals(macAddr)){

            macAddr = "0";

        }else{

            // A null address also becomes "0"; any other is upper-cased with colons turned to
            // dashes, e.g. "0a:ff:10:20:30:40" becomes "0A-FF-10-20-30-40".
            if (macAddr != null) {
                macAddr = macAddr.toUpperCase().replace(":", "-");
            }else{
                macAddr = "0";
            }
        }

        return macAddr;
    }

    public String getStringFromBytes(byte[] bytes){

        String newValue;
        StringBuilder res1 = new StringBuilder();

        for (byte b : bytes) {
            // Unlike getMacAddr, bytes are not zero-padded, so {0x0A, 0xFF} gives "a:ff"; an empty
            // array gives an empty string.
            res1.append(Integer.toHexString(b & 0xFF) + ":");
        }

        if (res1.length() > 0) {
            res1.deleteCharAt(res1.length() - 1);
        }

        newValue = res1.toString();
        return newValue;

    }

}

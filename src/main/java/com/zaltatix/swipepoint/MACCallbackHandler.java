/*
 * Handles the reply to a registration request carrying a pass key and MAC address, storing the
 * device on success. getFormBody must run before the reply arrives, because it records the
 * password that onResponse later writes with the device. A 2xx reply with a JSON body saves the
 * MAC and password and reports success to RegistrationActivity. A 4xx reply shows an alert and
 * presents the error taken from the body. Other codes and a null body do nothing. A failed call
 * shows an alert with the exception message.
 */
package com.zaltatix.swipepoint;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaltatix.swipepoint.device.DeviceManager;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MACCallbackHandler extends CallbackHandler implements Callback {

    AppCompatActivity callingActivity = null;
    /**
     * Set by getFormBody and read by onResponse, so the same instance must build the form and
     * receive the reply.
     */
    String password = null;

    public MACCallbackHandler(AppCompatActivity callingActivity) {
        super(callingActivity);
        this.callingActivity = callingActivity;
    }

    /**
     * An ordinary method that only replaces callingActivity with the given activity.
     */
    public void CallbackHandler(MainActivity activity) {
        callingActivity = activity;
    }



    @Override
    public void onFailure(Call call, IOException e) {


        // The cast requires callingActivity to be a RegistrationActivity.
        if (callingActivity != null) {
            callingActivity.runOnUiThread(new Runnable() {
                public void run() {
                    AppBackground.dismissProgressDialog();
                    ((RegistrationActivity) callingActivity).showAlertWith("REGISTRATION ERROR", e.getLocalizedMessage());
                }
            });
        }

    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.d("onResponse", "START");
        final JSONObject jObject = getInitialJSONObject(response);
        if (jObject!=null) {
            final int responseCode = response.code();
            // The range covers every 2xx code, 200 through 299. The database write happens on the
            // callback thread before the UI is notified.
            if (200<=responseCode && responseCode<300) {
                writeMACAddressToDatabase(jObject,password);
                callingActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        ((RegistrationActivity) callingActivity).handleSuccessfulRegistrationResponse("REGISTRATION SUCCESSFUL", "");

                    }
                });
            }
            else if (400<=responseCode && responseCode<500) {
                callingActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        AppBackground.dismissProgressDialog();
                        ((RegistrationActivity) callingActivity).showAlertWith("REGISTRATION NOT SUCCESSFUL", "Please make sure you've entered the correct password and try again.");
                        extractAndPresentError(jObject);
                    }
                });
            }
        }

    }


    /**
     * Returns the MAC extracted from the JSON. When extraction yields null, nothing is written and
     * null is returned.
     */
    public String writeMACAddressToDatabase(JSONObject jObject,String password) {

        String macAddress = extractMacAddressFromJSON(jObject);
        if (macAddress != null) {
            Log.d("RETRIEVED MAC ADDRESS", macAddress);
            writeMACToDatabase(macAddress,password);

        }
        return macAddress;
    }



    public void writeMACToDatabase(String macAddress, String password) {
        DeviceManager deviceManager = new DeviceManager(callingActivity);
        // When setNoodleDevice reports true, the device already exists and no new record is made;
        // otherwise a record is created with the MAC and password.
        if (deviceManager.setNoodleDevice(macAddress)) {
            Log.d("writeMACToDatabase","DEVICE ALREADY EXISTS IN THE DATABASE, NOT CREATING");
        } else {
            Log.d("writeMACToDatabase","CREATING AND STORING NEW DEVICE");
            deviceManager.createAndStoreDevice(macAddress, password);
        }
    }



    @Override
    public RequestBody getFormBody(String newMAC, String password) {
	
    	// Keeps the password so onResponse can store it with the device after a successful
    	// registration.
    	this.password = password;
        RequestBody formBody = new FormBody.Builder()
                .add("pass_key", password)
                .add("mac_address", newMAC)
                .build();
        return formBody;
    }

}

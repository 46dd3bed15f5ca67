/*
 * Sends this device's state to the server and reacts to the reply on behalf of the calling
 * activity, either MainActivity or RegistrationActivity. getRequestFrom builds a multipart form
 * from Realm data, device info and the battery level, then wraps it as a POST or PUT for
 * urlString. onResponse has three outcomes. A non-success status dismisses the progress dialog
 * and, for MainActivity, shows an alert. A successful reply with the update flag goes to the
 * EventTools set by setEventTools. Otherwise the screen reports the system is current, or
 * registration moves on to its web view. All UI work goes through runOnUiThread.
 */
package com.zaltatix.swipepoint;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.eventsdata.EventsData;
import com.zaltatix.swipepoint.eventsdata.InitialisedCallbackData;
import com.zaltatix.swipepoint.realmobjects.NoodleDevice;
import com.zaltatix.swipepoint.realmobjects.NoodleEvent;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import io.realm.RealmResults;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class InitialiseCallbackHandler implements Callback {

    String macAddress;
    /**
     * Built from the constructor's context and read by getLocalHashValue. getCurrentMACAddress
     * builds its own manager from callingActivity instead.
     */
    DeviceManager deviceManager = null;
    private AppCompatActivity activity = null;
    /**
     * Package-private with no setter in this class, so code in the same package must assign it
     * before getRequestFrom is called.
     */
    String urlString = null;
    /**
     * Used for UI updates, the Realm managers and the battery read. The error path in onResponse
     * sets it to null, so any later callback on this instance sees no activity.
     */
    AppCompatActivity callingActivity = null;
    /**
     * Null until setEventTools is called. It must be set before a successful reply with the update
     * flag arrives, because onResponse uses it without a check.
     */
    EventTools eventTools = null;

    /**
     * The context only feeds the DeviceManager; the activity is stored separately for UI work and
     * data lookups.
     */
    public InitialiseCallbackHandler(Context context, AppCompatActivity classCalledActivity) {
        callingActivity = classCalledActivity;
        deviceManager = new DeviceManager(context);

    }


    /**
     * Uses the MainActivity both as the context for the DeviceManager and as the calling activity.
     */
    public InitialiseCallbackHandler(MainActivity activity) {
        callingActivity = activity;
        deviceManager = new DeviceManager(activity);
    }


    public void setEventTools(EventTools eventTools) {
        this.eventTools = eventTools;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        Log.d("InitialiseCallBackHandler:onFailure", String.valueOf(e.getLocalizedMessage()));
        // The alert appears only while MainActivity.isVisible is set. The cast requires
        // callingActivity to be a MainActivity. This alert passes the negation of
        // getDismissAutomatically, unlike the other alerts in this class.
        if (callingActivity != null && MainActivity.isVisible) {
            callingActivity.runOnUiThread(new Runnable() {
                public void run() {
                    AppBackground.dismissProgressDialog();
                    ((MainActivity) callingActivity).showAlertWith("CONNECTIVITY PROBLEMS", "Please make sure airplane-mode is off, and that Config is set correctly.", !NLSettings.getDismissAutomatically());
                }
            });
        }
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Log.d("InitialiseCallBackHandler:onResponse", "START");

        Log.d(getClass().getSimpleName() + " - " + callingActivity + " - RESPONSE", response.toString());

        // The body is not read on this path, so the response is closed here to release its
        // connection.
        if (!response.isSuccessful()) {
            response.close();
            if (callingActivity != null) {
                callingActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Log.d("ASDF_ASDF_ASDF", "RUN");
                        String activityName = callingActivity.toString();
                        // Dispatches on the activity's toString() text, not on its class, so the
                        // case labels must match that text exactly. "MainActivity" dismisses the
                        // dialog, alerts and clears the progress text. "RegistrationActivity" only
                        // dismisses the dialog. Any other text is just logged.
                        switch (activityName) {
                            case "MainActivity":
                                AppBackground.dismissProgressDialog();
                                ((MainActivity) callingActivity).showAlertWith("Something went wrong", "Please check the Config.", NLSettings.getDismissAutomatically());
                                ((MainActivity) callingActivity).setProgressTextViewText("");
                                break;

                            case "RegistrationActivity":
                                AppBackground.dismissProgressDialog();
                                break;
                            default:
                                Log.d("InitialiseCallbackHandler", "default class String " + activityName);
                        }
                        // Drops the reference to the activity once the error has been shown, so
                        // later callbacks on this handler skip their guarded UI work.
                        callingActivity = null;
                    }
                });
            }
        } else {
            // The reply is mapped with Gson exactly as in the events flow; its update flag chooses
            // between processing events and reporting that nothing changed.
            JSONObject jObject = NLSettings.getInitialJSONObject(response);
            final InitialisedCallbackData initialisedCallbackData = new Gson().fromJson(jObject.toString(), InitialisedCallbackData.class);
            final EventsData eventsData = initialisedCallbackData.getData();
            if (eventsData.getUpdate()) {
                // callingActivity serves both as the activity and as the context for EventTools.
                // The handler name passed is "InitialiseCallbackHandler". processEventsData runs
                // before processEventDetails.
                eventTools.setCallingActivity(callingActivity);
                eventTools.setCallingHandler(getClass().getSimpleName());
                eventTools.setContext(callingActivity);
                eventTools.processEventsData(eventsData);
                eventTools.processEventDetails(eventsData);
            } else {

                if (callingActivity != null) {
                    callingActivity.runOnUiThread(new Runnable() {

                        public void run() {
                            // The same toString() dispatch as the error path. Here callingActivity
                            // is not cleared afterwards.
                            String activityName = callingActivity.toString();
                            switch (activityName) {
                                case "MainActivity":
                                    AppBackground.dismissProgressDialog();
                                    ((MainActivity) callingActivity).showAlertWith("System is up-to-date", "", NLSettings.getDismissAutomatically());
                                    Log.d("DONT_UPDATE", callingActivity.getClass().getSimpleName());

                                    // The progress text changes only when the server supplied a
                                    // message; otherwise the previous text stays.
                                    if (eventsData.getMessage() != null) {
                                        ((MainActivity) callingActivity).setProgressTextViewText(eventsData.getMessage());
                                    }

                                    break;

                                case "RegistrationActivity":
                                    // For registration, no alert is shown; the dialog is closed
                                    // and the activity moves to its web view.
                                    AppBackground.dismissProgressDialog();

                                    ((RegistrationActivity) callingActivity).goToWebView();
                                    break;
                                default:
                                    Log.d("InitialiseCallbackHandler", "default class String " + activityName);
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Builds the state form from local data and wraps it for urlString with the method named by
     * type.
     */
    public Request getRequestFrom(String MAC, String password, String type) {
        RequestBody requestBody = getFormBody(password);
        Request returnValue = getRequest(urlString, requestBody, type);
        Log.d("THE_REQUEST_IS", returnValue.toString());
        return returnValue;
    }


    /**
     * Only the exact string "POST" gives a POST request; any other type gives a PUT, and a null
     * type throws. post(requestBody) replaces the empty body set by method().
     */
    public Request getRequest(String url, RequestBody requestBody, String type) {
        Request request = null;
        if (type.equals("POST")) {
            Log.d("creating post request".toUpperCase(), "...");
            request = new Request.Builder()
                    .url(url)
                    .method("POST", RequestBody.create(null, new byte[0]))
                    .post(requestBody)
                    .build();
        } else {
            request = new Request.Builder()
                    .url(url)
                    .put(requestBody)
                    .build();
        }
        return request;
    }


    /**
     * Unlike the events handler, this form carries a live battery level when an activity is
     * present. Every call reads Realm for the events and swipes.
     */
    public RequestBody getFormBody(String password) {
        String currentDateTime = getCurrentDateTime();
        String currentMACAddress = getCurrentMACAddress();
        String currentBatteryLevel = getCurrentBatteryLevel();
        String currentRecordedHash = getLocalHashValue();
        String currentOutstandingSwipes = getNumberOfOutstandingSwipes();
        String currentAppVersion = getCurrentAppVersion();
        String currentOSVersion = getCurrentOSVersion();

        String currentExistingEvents = getExistingEventsForQuery();

        MultipartBody.Builder builder = new MultipartBody.Builder();

        builder.setType(MultipartBody.FORM)
                .addFormDataPart("app_version", currentAppVersion)
                .addFormDataPart("os_version", currentOSVersion)
                .addFormDataPart("battery_level", currentBatteryLevel)
                .addFormDataPart("current_datetime", currentDateTime)
                .addFormDataPart("stored_events", currentExistingEvents)
                .addFormDataPart("outstanding_swipe_count", currentOutstandingSwipes);


        // The recorded_hash part is always sent, as empty text when no hash is stored.
        if (currentRecordedHash != null) {
            Log.d("CURRENT_RECORDED_HASH", currentRecordedHash);
            builder.addFormDataPart("recorded_hash", currentRecordedHash);
        } else {
            Log.d("CURRENT_RECORDED_HASH", "empty");
            builder.addFormDataPart("recorded_hash", "");
        }


        // A single debug line with the gathered values joined by " :: ", for checking what a
        // request carried.
        Log.d("BUILDER", currentMACAddress + " :: "
                + currentAppVersion + " :: "
                + currentOSVersion + " :: "
                + currentBatteryLevel + " :: "
                + currentDateTime + " :: "
                + currentOutstandingSwipes
        );
        RequestBody requestBody = builder.build();
        Log.d("requestBody", requestBody.toString());
        return requestBody;
    }


    /**
     * Produces array-like text of the stored event ids in Realm order, for example "[4,9,12]", or
     * "[]" when there are none. The Realm closes only after the string is complete.
     */
    public String getExistingEventsForQuery() {
        EventsManager eventsManager = new EventsManager(callingActivity);
        RealmResults<NoodleEvent> allEvents = eventsManager.getAllEvents();
        Long[] localEventsIDs = new Long[allEvents.size()];
        int index = 0;
        String tempString = "[";
        for (NoodleEvent tempEvent : allEvents) {
            localEventsIDs[index] = tempEvent.getEvent_id();
            if (index > 0) {
                tempString += ",";
            }
            tempString += String.valueOf(tempEvent.getEvent_id());
            index++;
        }
        tempString += "]";
        eventsManager.closeRealm();
        Log.d("existingEventsForQuery", tempString);
        return tempString;
    }


    /**
     * The count comes from a manager built on callingActivity, and its Realm is closed before
     * returning.
     */
    public String getNumberOfOutstandingSwipes() {
        SwipeDataManager swipeDataManager = new SwipeDataManager(callingActivity);

        String returnValue = String.valueOf(swipeDataManager.getNumberOfUnsentSwipes());
        swipeDataManager.closeRealm();
        Log.d("OUTSTANDING_SWIPES", String.valueOf(returnValue));
        return returnValue;
    }


    public String getCurrentMACAddress() {
        // Builds a fresh DeviceManager from callingActivity on each call rather than reusing the
        // field.
        DeviceManager tempDeviceManager = new DeviceManager(callingActivity);
        String macAddress = tempDeviceManager.getMacAddressFromDatabase();
        Log.d("initialiseCallbackHandler:getCurrentMACAddress", macAddress);
        return macAddress;
    }


    public String getCurrentAppVersion() {
        return NLSettings.getCurrentAppVersion();
    }

    public String getCurrentOSVersion() {
        return NLSettings.getOSVersion();
    }

    /**
     * Returns null when there is no manager, no stored device, or no hash on the device.
     * getFormBody sends null as an empty part.
     */
    public String getLocalHashValue() {
        String hash = null;
        if (deviceManager != null) {
            NoodleDevice noodleDevice = deviceManager.getDevice();
            if (noodleDevice != null) {
                Log.d("getLocalHashValue.noodleDevice", "available");
                hash = noodleDevice.getHash_value();
                if (hash != null) {
                    Log.d("getLocalHashValue.noodleDevice", "has is not null, it is: " + hash);
                } else {
                    Log.d("getLocalHashValue.noodleDevice", "local hash is equal null");
                }
            } else {
                Log.d("getLocalHashValue.noodleDevice", "is empty");
            }
        } else {
            Log.d("getLocalHashValue", "no deviceManager");
        }
        return hash;
    }


    /**
     * Formats the current time in the device's default time zone on a 24-hour clock.
     */
    public String getCurrentDateTime() {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String strDate = sdfDate.format(date);
        if (strDate == null) {
            strDate = "NULL";
        }
        Log.d("Current Date", strDate);
        return strDate;
    }


    /**
     * Falls back to "100" when there is no calling activity. Otherwise it returns the raw level
     * from the sticky battery intent; for example, level 57 with scale 100 returns "57" and logs
     * 0.57.
     */
    String getCurrentBatteryLevel() {
        String returnValue = "100";

        if (callingActivity != null) {
            int level = -1;
            int scale = -1;
            float batteryPct = -1;
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            Intent batteryStatus = callingActivity.registerReceiver(null, ifilter);
            level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            batteryPct = level / (float) scale;

            Log.d("Current Battery level", String.valueOf(level));
            Log.d("Current Battery scale", String.valueOf(1));
            Log.d("Current Battery", String.valueOf(batteryPct));
            returnValue = String.valueOf(level);
        }
        return returnValue;
    }


}

/*
 * Builds a multipart form describing this device's local state and, as an OkHttp callback, hands
 * the server's events reply to EventTools. setContext must run before a request is built, because
 * it creates the DeviceManager used for the MAC address and stored hash, and it supplies the
 * context used to count swipes. getRequestFrom gathers the form through getFormBody and wraps it
 * with getRequest for urlString. onResponse maps the reply with Gson into InitialisedCallbackData
 * and processes it only when its update flag is set. Failures are only logged.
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

public class GetEventsCallbackHandler implements Callback {

    /**
     * Target of every request built by getRequestFrom; stays null until setUrlString is called.
     */
    private String urlString;
    /**
     * Null until setContext runs. getLocalHashValue copes with null, but getCurrentMACAddress
     * dereferences it directly.
     */
    private DeviceManager deviceManager = null;
    private AppCompatActivity activity = null;
    private Context context;
    String macAddress;
    /**
     * One EventTools instance is kept for this handler and reconfigured before each update it
     * processes.
     */
    EventTools eventTools = new EventTools();

    public GetEventsCallbackHandler() {
        super();
    }

    /**
     * Calling this again replaces both the context and the DeviceManager built from it.
     */
    public void setContext(Context context) {
        this.context = context;
        deviceManager = new DeviceManager(context);
    }


    public String getUrlString() {
        return urlString;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // String.valueOf turns a null exception message into the text "null", so something is
        // always logged.
        Log.d("InitialiseCallBackHandler:onFailure", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The JSON is turned back into text so Gson can map it onto InitialisedCallbackData; its
        // data field carries the update flag and the events.
        JSONObject jObject = NLSettings.getInitialJSONObject(response);
        Log.d("jObject", jObject.toString());
        InitialisedCallbackData initialisedCallbackData = new Gson().fromJson(jObject.toString(), InitialisedCallbackData.class);
        final EventsData eventsData = initialisedCallbackData.getData();
        // When the server reports no update, the reply is dropped without further work.
        if (eventsData.getUpdate()) {
            // EventTools is given the activity, this class's simple name
            // ("GetEventsCallbackHandler") and the context before the two process calls. The calls
            // then run in order on the thread that delivered the callback.
            eventTools.setCallingActivity(activity);
            eventTools.setCallingHandler(getClass().getSimpleName());
            eventTools.setContext(context);
            eventTools.processEventsData(eventsData);
            eventTools.processEventDetails(eventsData);
        }
    }


    /**
     * Builds the state form and wraps it in a request for urlString using the method named by
     * type.
     */
    public Request getRequestFrom(String MAC, String password, String type) {
        RequestBody requestBody = getFormBody(MAC, password);
        Request returnValue = getRequest(urlString, requestBody, type);
        Log.d("THE_REQUEST_IS", returnValue.toString());
        return returnValue;
    }


    /**
     * Only the exact, case-sensitive string "POST" gives a POST request; any other value, such as
     * "post" or "GET", gives a PUT. A null type throws. In the POST branch, post(requestBody)
     * replaces the empty body set by method(), so the form is what gets sent.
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
     * Every call queries Realm for the stored events and the unsent swipes. Each value is read
     * fresh, so a form reflects the state at the time it is built.
     */
    public RequestBody getFormBody(String newMAC, String password) {
        String currentDateTime = getCurrentDateTime();
        String currentMACAddress = getCurrentMACAddress();
        // In this class the battery part is sent as the fixed text "100" rather than read from the
        // device.
        String currentBatteryLevel = "100";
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


        // The recorded_hash part is always present; when no hash is stored it is sent empty.
        if (currentRecordedHash != null) {
            Log.d("CURRENT_RECORDED_HASH", currentRecordedHash);
            builder.addFormDataPart("recorded_hash", currentRecordedHash);
        } else {
            Log.d("CURRENT_RECORDED_HASH", "empty");
            builder.addFormDataPart("recorded_hash", "");
        }

        RequestBody requestBody = builder.build();
        return requestBody;
    }


    /**
     * Joins the stored event ids, in Realm result order, into array-like text. For example, ids 4,
     * 9 and 12 give "[4,9,12]", and no events give "[]". The Realm is closed only after every id
     * has been copied into the string, because RealmResults cannot be read once their Realm is
     * closed.
     */
    public String getExistingEventsForQuery() {
        EventsManager eventsManager = new EventsManager(activity);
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
     * Reads the unsent-swipe count, for example 3 becomes "3", then closes the manager's Realm
     * before returning.
     */
    public String getNumberOfOutstandingSwipes() {
        SwipeDataManager swipeDataManager = new SwipeDataManager(context);

        String returnValue = String.valueOf(swipeDataManager.getNumberOfUnsentSwipes());
        swipeDataManager.closeRealm();
        Log.d("OUTSTANDING_SWIPES", String.valueOf(returnValue));
        return returnValue;
    }


    /**
     * Requires setContext to have created deviceManager; otherwise this throws.
     */
    public String getCurrentMACAddress() {
        String macAddress = deviceManager.getMacAddressFromDatabase();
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
     * Returns null in three cases: no DeviceManager, no stored device, or a device without a hash.
     * getFormBody sends each of these as an empty recorded_hash.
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


    public String getCurrentDateTime() {
        // Uses the device's default time zone and a 24-hour clock. A new formatter is made on each
        // call.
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
     * Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky battery
     * intent without subscribing. The raw level is returned, not a percentage. The ratio is only
     * logged; for example, level 45 with scale 100 logs 0.45.
     */
    String getCurrentBatteryLevel() {
        int level = -1;
        int scale = -1;
        float batteryPct = -1;
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        batteryPct = level / (float) scale;

        Log.d("Current Battery level", String.valueOf(level));
        Log.d("Current Battery scale", String.valueOf(1));
        Log.d("Current Battery", String.valueOf(batteryPct));
        return String.valueOf(level);
    }


}

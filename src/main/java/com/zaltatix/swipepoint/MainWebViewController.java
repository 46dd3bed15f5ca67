/*
 * Bridges a page in a WebView to the app: the @JavascriptInterface methods can be called from the
 * page's JavaScript, and the others are called from Java. The constructor builds the managers and
 * caches the MAC address and pass key, which later serve as the Basic-auth credentials for
 * uploads. saveSwipeData turns the page's arguments into a DataSave through a JSON string and
 * gives it the data ID one past the highest stored one. It then hands it to
 * saveDataFromWebViewInDatabase, which fills a NoodleSwipeData record inside a Realm transaction.
 * saveSwipeDataToAPI queues an asynchronous upload whose response is handled by
 * SaveSwipeDataCallbackHandler.
 */
package com.zaltatix.swipepoint;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.realmobjects.NoodleSwipeData;
import com.zaltatix.swipepoint.swipesdata.SaveSwipeDataCallbackHandler;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import io.realm.RealmResults;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Responsible for communication between the Web site and Android app
 */
public class MainWebViewController {

    /**
     * Used for Toasts and for the per-call SwipeDataManager instances; saveSwipeDataToAPI casts it
     * to AppCompatActivity, so that path needs an activity context.
     */
    Context context = null;
    SwipeDataManager swipeDataManager = null;
    DeviceManager deviceManager = null;
    EventsManager eventsManager = null;

    /**
     * Read once in the constructor, so a pass key or MAC address changed in the database later is
     * not seen by this instance.
     */
    String passKey = null;
    String macAddress = null;

    /**
     * Returns a Controller.
     * @param ctx - context of current activity
     */
    MainWebViewController(Context ctx) {
        context = ctx;
        swipeDataManager = new SwipeDataManager(context);
        deviceManager = new DeviceManager(context);
        eventsManager = new EventsManager(context);
        macAddress = deviceManager.getMacAddressFromDatabase();
        passKey = deviceManager.getDevice().getPass_key();
    }

    /**
     * Shows defined string in a Toast.
     * @param toast - string to be shown
     */
    @JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        Log.d("showToast", toast);
    }

    /**
     * Shows defined string after swipe
     * @param swipeData - string to be shown
     */
    @JavascriptInterface
    public void swipe(String swipeData) {
        Toast.makeText(context, swipeData, Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets the current event to the last downloaded one
     */
    @JavascriptInterface
    public void setEventConfig() {
        // The page calls this to make the most recently downloaded event the active one; all the
        // work is in EventsManager.
        eventsManager.setNoodleEventToLastDownloaded();
    }

    /**
     *
     * @param bazingaString - string to be logged
     */
    @JavascriptInterface
    public void bazinga(String bazingaString) {
        Log.d("\n\nBAZINGA", bazingaString + "\n\n");
    }

    /**
     * Calls when user swipe Data appeared
     * @param saveSwipeId - Swipe id
     * @param saveEventId - Event id
     * @param saveType - type (void, reload, submit, save)
     * @param saveData  - Swipe data
     *
     */
    @JavascriptInterface
    public void saveSwipeData(int saveSwipeId, int saveEventId, String saveType, String saveData) {
        Log.d("SOMETHING IS HAPPENING", "1 2 3");
        // prepare to store ...
        Long newID = getHighestSwipeDataID()+1;
        String currentDateTime = DateController.getDateString();
        // type and data are escaped as JSON strings
        String jsonSaveString = "{\"data_id\":"+newID+",\"swipe_id\":"+saveSwipeId+",\"event_id\":"+saveEventId+",\"type\":"+new Gson().toJson(String.valueOf(saveType))+",\"data\":"+new Gson().toJson(String.valueOf(saveData))+",\"date_time\":\""+currentDateTime+"\", \"sent\":false}";
        Log.d("JSON_TEST_STRING", jsonSaveString);
        // The JSON round trip fills DataSave from the keys above, relying on DataSave's own
        // mapping of data_id, swipe_id, event_id, type and data.
        DataSave dataSave = new Gson().fromJson(jsonSaveString, DataSave.class);
        Log.d("dataSave.data", dataSave.data);
        if (dataSave != null) {
            if (saveDataFromWebViewInDatabase(dataSave)) {
            }
        }
    }

    /**
     * Sends the stored swipe data to the API
     */
    public void saveSwipeDataToAPI() {
        Log.d("saveSwipeDataToAPI", "START");
        // Each upload builds a new client whose interceptor adds Basic auth from the cached MAC
        // address and pass key.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new BasicAuthInterceptor(macAddress, passKey)).build();
        SaveSwipeDataCallbackHandler saveSwipeDataCallbackHandler = new SaveSwipeDataCallbackHandler((AppCompatActivity)context);
        // The URL is resolved at call time through NLSettings, so a local server URL changed in
        // settings applies to the next upload. It is set before the handler builds the request.
        saveSwipeDataCallbackHandler.setUrlString(NLSettings.getUrlStringFor("saveswipedata"));
        Request request = saveSwipeDataCallbackHandler.getRequest();
        // enqueue returns at once and runs the call on OkHttp's worker thread; success and failure
        // are both reported to the handler, not here.
        client.newCall(request).enqueue(saveSwipeDataCallbackHandler);
    }

    /**
     * Stores the swipe data in the DB
     * @param dataSave - parsed swipe data
     * @return true or false whether data has been saved successfully or not
     */
    public Boolean saveDataFromWebViewInDatabase(DataSave dataSave) {
        Boolean returnValue = false;
        // A fresh timestamp is taken here, so the stored date_time can differ from the one written
        // into the JSON in saveSwipeData.
        String currentDateTime = DateController.getDateString();
        SwipeDataManager manager = new SwipeDataManager(context);
        // If manager.noodleSwipeData is still null after this call, no field is set and false is
        // returned, but the transaction is still committed and the Realm closed.
        manager.createAndStoreSwipeData(dataSave.dataID);
        manager.beginTransaction();
        if (manager.noodleSwipeData != null) {
            manager.noodleSwipeData.setSwipe_id(dataSave.getSwipeID());
            manager.noodleSwipeData.setDate_time(currentDateTime);
            manager.noodleSwipeData.setEvent_id(dataSave.getEventID());
            manager.noodleSwipeData.setSent(false);
            manager.noodleSwipeData.setData(dataSave.getData());
            manager.noodleSwipeData.setType(dataSave.getType());
            returnValue = true;
            manager.writeSwipeDataToFile();
        }
        // Commit and close run on both branches, so the Realm opened by this manager is always
        // released.
        manager.commitTransaction();
        manager.closeRealm();
        return returnValue;
    }


    /**
     * Returns the highest data ID of the stored swipe data
     * @return highest swipe data ID, or 1 if none is stored
     */
    public Long getHighestSwipeDataID() {
        SwipeDataManager manager = new SwipeDataManager(context);
        Long dataID;
        // Sorted ascending by data_id, so the last element holds the highest ID.
        RealmResults<NoodleSwipeData> noodleSwipesData = manager.realm.where(NoodleSwipeData.class).findAllSorted("data_id");
        if (noodleSwipesData != null && noodleSwipesData.size() > 0) {
            NoodleSwipeData noodleSwipeData = noodleSwipesData.get(noodleSwipesData.size() - 1);
            if (noodleSwipeData != null) {
                dataID = noodleSwipeData.getData_id();
            } else {
                dataID = null;
            }
        } else {
            // An empty table yields 1, not 0, so the first ID saveSwipeData assigns is 2.
            dataID = Long.valueOf(1);
        }
        // Closed only after the ID has been copied out of the result.
        manager.closeRealm();
        return dataID;
    }
}

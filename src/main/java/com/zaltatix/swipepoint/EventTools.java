/*
 * Syncs this device's events with a server and applies the server's replies to local storage and
 * disk. getEvents sends a basic-auth multipart POST built by getFormBody, which reports battery,
 * versions, stored event ids, the unsent swipe count and the recorded hash, and hands the response
 * to an InitialiseCallbackHandler that holds this instance. processEventsData and
 * processEventDetails apply a parsed reply: they remove listed events, set the ping interval, mark
 * a single event current, and fetch its bundle only when the server hash differs from the stored
 * one. Most methods open short-lived managers from the shared context, so context must be set
 * first; form building also needs deviceManager and callingActivity.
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
import com.zaltatix.swipepoint.eventsdata.EventData;
import com.zaltatix.swipepoint.eventsdata.EventsData;
import com.zaltatix.swipepoint.realmobjects.NoodleDevice;
import com.zaltatix.swipepoint.realmobjects.NoodleEvent;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTools {
    /**
     * Read by getCurrentMACAddress and getLocalHashValue while the form is built; the other
     * methods open their own DeviceManager from context instead.
     */
    private DeviceManager deviceManager;
    private String urlString;
    public AppCompatActivity callingActivity;
    /**
     * Most methods open their managers and read the battery intent from this, so it must be set
     * before any of them runs. processEventDetails also casts it to AppCompatActivity when it
     * shows an alert.
     */
    private Context context = null;
    private String callingHandler;
    /**
     * Only assigned in processEventDetails, where it points at the manager that method opens.
     */
    private DeviceManager mainDeviceManager;

    public String getUrlString() {
        return urlString;
    }


    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }




    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setDeviceManager(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }


    /**
     * Declared with a void return, so this is an ordinary method rather than a constructor, and it
     * does nothing.
     */
    public void EventTools() {

    }


    /**
     * The void return also makes this an ordinary method: it fills the fields only when called
     * explicitly on an existing instance, and it leaves mainDeviceManager untouched.
     */
    public void EventTools(
            DeviceManager deviceManager,
            String urlString,
            AppCompatActivity callingActivity,
            String callingHandler,
            Context context


    ) {

        this.deviceManager = deviceManager;
        this.urlString = urlString;
        this.callingActivity = callingActivity;
        this.callingHandler = callingHandler;
        this.context = context;
    }


    public void setCallingActivity(AppCompatActivity activityName) {
        this.callingActivity = activityName;
    }

    public void setContext(Context context) { this.context = context; }


    public void setCallingHandler(String setCallingHandler) {
        this.callingHandler = setCallingHandler;
    }


    /**
     * Listed removals are applied first. Then, when the update flag is set, the reply's interval
     * is written into the device's next_ping. getUpdate is unboxed here, so a null flag throws.
     */
    public void processEventsData(EventsData eventsData) {
        Log.d("processEventsData", "START");
        Boolean doUpdateEvents = false;

        DeviceManager tempNoodleDeviceManager = new DeviceManager(this.context);

        if (eventsData.getRemoveEvents() != null) {
            deleteEvents(eventsData.getRemoveEvents());
        }

        if (eventsData.getUpdate()) {
            Log.d("processEventsData", "doUpdate");
            // The device row is written only when setNoodleDevice reports success for the MAC
            // stored in the database; otherwise the ping value is left as it is.
            if (tempNoodleDeviceManager.setNoodleDevice(tempNoodleDeviceManager.getMacAddressFromDatabase())) {

                Log.d("processEventsData", "beginning transaction");
                tempNoodleDeviceManager.beginTransaction();
                tempNoodleDeviceManager.noodleDevice.setNext_ping(eventsData.getIntervalRegularity());
                tempNoodleDeviceManager.commitTransaction();
                Log.d("processEventsData", "ending transaction");
            }

        }


    }




    /**
     * Opens a swipe manager just for this delete and closes its Realm afterwards.
     */
    public void deleteSwipesAndSwipesData (Long event_id) {
        SwipeDataManager swipeDataManager = new SwipeDataManager(this.context);
        swipeDataManager.deleteSwipesAndSwipesData(event_id);
        swipeDataManager.closeRealm();
    }


    /**
     * Removes the folder an event's bundle was extracted into: the base path plus local_path with
     * ".zip" removed. For example, local_path "ev12.zip" gives /mnt/sdcard/project/ev12.
     */
    public void deleteFilesForEvent (Long event_id) {
        EventsManager tempEventsManager = new EventsManager(this.context);
        tempEventsManager.setNoodleEvent(event_id);

        String mainBasePath = "/mnt/sdcard/project/";

        String FILE_DIRECTORY = mainBasePath + tempEventsManager.noodleEvent.getLocal_path().replace(".zip", "");
        Log.d("FILE_DIRECTORY", FILE_DIRECTORY);
        File directory = new File(FILE_DIRECTORY);

        // Deletion happens only for an existing directory that resolves strictly below the base. A
        // local_path that resolves to the base itself or climbs out with ".." leaves the disk
        // untouched.
        if(directory.isDirectory() && isInsideBase(new File(mainBasePath), directory)) {
            Log.d("IS_DIRECTORY_deleteFilesForEvent_" + event_id, FILE_DIRECTORY);
            deleteDirectory(directory, directory.list());
        }
        tempEventsManager.closeRealm();
    }


    /**
     * Compares canonical paths, so ".." and symlinks are resolved first. Appending the separator
     * makes both the base itself and siblings such as /mnt/sdcard/projectX fail the prefix test. A
     * path that cannot be resolved counts as outside.
     */
    private static boolean isInsideBase(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }


    /**
     * Deletes depth-first: each subfolder is emptied before it is removed, because File.delete
     * fails on a non-empty directory, and dir itself goes last. children must be dir's listing and
     * must not be null; list() returns null for an unreadable folder, which makes the recursive
     * call throw. Failed deletes are not reported.
     */
    public void deleteDirectory (File dir, String[] children) {

        for (int i = 0; i < children.length; i++) {
            Log.d("CHILD_" + i, children[i]);
            File childFile = new File(dir.getPath() + "/" + children[i]);

            Log.d("CHECKING_FILE_OR_FOLDER", childFile.getPath());
            if (childFile.isDirectory()) {
                Log.d("CHECKING_FILE_OR_FOLDER", "childFile IS DIRECTORY");
                deleteDirectory(childFile, childFile.list());
            }

             // now delete it
            new File(dir, children[i]).delete();
        }
        Log.d("DELETEING_dir.getPath", dir.getPath() );
        new File(dir.getPath()).delete();
    }

    public void deleteEvents(String removeEventsString) {
        EventsManager eventsManager = new EventsManager(this.context);
        eventsManager.callingActivity = callingActivity;
        // strip the surrounding brackets of the id list
        removeEventsString = removeEventsString.substring(1,removeEventsString.length()-1);
        if (removeEventsString.length() > 0) {
            String[] removeEventsArray = removeEventsString.split(",");




            if (removeEventsArray.length > 0) {

                for(String removeEvent:removeEventsArray) {
                    Long tempEventID = Long.valueOf(removeEvent);
                    Log.d("DELETING_EVENT", String.valueOf(tempEventID));
                    // Files go first for each id because deleteFilesForEvent reads local_path from
                    // the event row that removeEventFromDatabase deletes afterwards.
                    deleteFilesForEvent(tempEventID);
                    deleteSwipesAndSwipesData(tempEventID);
                    eventsManager.removeEventFromDatabase(tempEventID);
                }
            }
        }
        eventsManager.closeRealm();
    }


    /**
     * The new hash is stored on the device only inside the unzip callback. If unpacking never
     * reports done, the old hash stays and the next comparison still asks for the bundle. The
     * callback opens its own DeviceManager from the captured context.
     */
    public void handleZipFile (String tempDownloadZIP, String newHashValue) {
        Log.d("QWER", "QWERQWER");
        ZipController zipController =  new ZipController(this.context, callingActivity, tempDownloadZIP, new ZipController.PostUnzip () {
            public void unzipDone() {
                DeviceManager tempNoodleDeviceManager = new DeviceManager(context);
                tempNoodleDeviceManager.setNoodleDevice(tempNoodleDeviceManager.getMacAddressFromDatabase());
                tempNoodleDeviceManager.beginTransaction();

                tempNoodleDeviceManager.noodleDevice.setHash_value(newHashValue);

                tempNoodleDeviceManager.commitTransaction();

                Log.d("UNZIP_DONE_CALLBACK", "OK");
            }
        });
        zipController.execute();
    }


    /**
     * Returns true when no hash is stored yet or the stored one differs; only an equal, non-null
     * stored hash gives false. For example, stored null with new "a1" gives true, and stored "a1"
     * with new "a1" gives false. getDevice must return a device, or the call throws.
     */
    public Boolean isOldHashDifferentFrom (String newHashValue) {
        DeviceManager tempDeviceManager = new DeviceManager(this.context);
        NoodleDevice tempNoodleDevice = tempDeviceManager.getDevice();
        String oldHashValue = tempNoodleDevice.getHash_value();

        Boolean returnValue = true;


        Log.d("OLD_VS_NEW_HASHES", "\n" + oldHashValue + "\n" + newHashValue);

        if (oldHashValue != null) {
            if (oldHashValue.equals(newHashValue)) {
                returnValue = false;
            }
        }


        return returnValue;
    }





    /**
     * Applies the same rule as isOldHashDifferentFrom to the device's file-data hash.
     */
    public Boolean isOldFileDataHashDifferentFrom (String newFileDataHashValue) {
        DeviceManager tempDeviceManager = new DeviceManager(this.context);
        NoodleDevice tempNoodleDevice = tempDeviceManager.getDevice();
        String oldFileDataHashValue = tempNoodleDevice.getFileDataHashValue();

        Boolean returnValue = true;
        Log.d("OLD_VS_NEW_HASHES_fileData", "\n" + oldFileDataHashValue + "\n" + newFileDataHashValue);

         if (oldFileDataHashValue != null) {
             if (oldFileDataHashValue.equals(newFileDataHashValue)) {
                 returnValue = false;
             }
         }


        return returnValue;
    }

    /**
     * Makes the reply's event the only current one: every stored event is cleared first, each in
     * its own transaction, and then the reply's event is created or found and filled in. Its
     * bundle is fetched only if isOldHashDifferentFrom reports a change for the reply's hash.
     */
    public void processEventDetails(EventsData eventsData) {

        EventsManager tempEventsManager = new EventsManager(this.context);
        tempEventsManager.callingActivity = callingActivity;

        DeviceManager tempNoodleDeviceManager = new DeviceManager(this.context);
        mainDeviceManager = tempNoodleDeviceManager;
        RealmResults<NoodleEvent> currentNoodleEvents = tempEventsManager.getAllEvents();

        // disable all that are currently marked as current
        for (NoodleEvent tempNoodleEvent:currentNoodleEvents) {
            tempEventsManager.setNoodleEvent(tempNoodleEvent.getEvent_id());
            tempEventsManager.beginTransaction();
            tempEventsManager.noodleEvent.setCurrent(false);
            tempEventsManager.commitTransaction();
        }



        EventData tempEventData = eventsData.getEventData();

        Long event_id = tempEventData.getEventId();




        String zipFileURL = tempEventData.getZipFile();
        Log.d("zipFileURL" , zipFileURL);
        String[] zipFilePathBreakDown = zipFileURL.split("/");
        // The second-last URL segment becomes the local folder name, for example
        // "files/ev12/download" gives "ev12". A URL without any "/" gives index -1 and throws.
        String zipFileName = zipFilePathBreakDown[zipFilePathBreakDown.length - 2]; // get the 2nd last element

        String creationResult = tempEventsManager.createAndStoreEvent (event_id);

        tempNoodleDeviceManager.setNoodleDevice(tempNoodleDeviceManager.getMacAddressFromDatabase());
       String oldHashValue =  tempNoodleDeviceManager.noodleDevice.getHash_value();
        Boolean tempDownloadZIP = false;

        // Only these two results from createAndStoreEvent lead to the event being filled in; any
        // other result leaves every event non-current.
        if (creationResult.equals("EXISTS") || creationResult.equals("CREATED")) {
            if (tempEventsManager.setNoodleEvent(event_id)) {


                Log.d("processEventDetails", "beginning transaction");
                tempEventsManager.beginTransaction();



                // store the config as a JSON string wrapped in a "config" object
                String jsonConfig = "{\"config\":" + new Gson().toJson(eventsData.getEventData().getConfig()) + "}";

                tempEventsManager.noodleEvent.setVirtual_reader_id(tempEventData.getVirtualReaderId());
                tempEventsManager.noodleEvent.setEventConfig(jsonConfig);
                tempEventsManager.noodleEvent.setCurrent(true);
                tempEventsManager.noodleEvent.setZip_url(zipFileURL);
                tempEventsManager.noodleEvent.setLoad_page(tempEventData.getLoadPage());
                tempEventsManager.noodleEvent.setLocal_path(zipFileName);


                tempEventsManager.noodleEvent.setFileDataHash(tempEventData.getFileDataHash());


                Boolean shouldDownloadFileData = false;

                // Runs inside the open event transaction, but reads the device through a separate
                // DeviceManager.
                if (isOldHashDifferentFrom(eventsData.getHashValue())) {
                    tempDownloadZIP = true;
                }




                tempEventsManager.commitTransaction();

                Log.d("shouldDownloadFileData", shouldDownloadFileData.toString());

                String mainBasePath = "/mnt/sdcard/project/";
                String toExtractedLocation = mainBasePath + tempEventData.getEventId() + "/dist/custom_images/";


                    if (shouldDownloadFileData) {


                        download(tempEventData.getFileData(), toExtractedLocation);
                    }



                // When the hash changed, handleZipFile fetches and unpacks the bundle and stores
                // the new hash afterwards. Otherwise the progress dialog is closed here and, for
                // MainActivity only, an alert reports that only the event info changed.
                if (tempDownloadZIP) {
                    Log.d("tempDownloadZIP", "TRUE");
                    handleZipFile(zipFileURL, eventsData.getHashValue());
                } else {
                    Log.d("tempDownloadZIP", "FALSE");

                    AppBackground.dismissProgressDialog();



                    if (callingActivity != null) {
                        if (callingActivity.getClass().equals(MainActivity.class)) {

                            ((AppCompatActivity) this.context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    NLSettings.showAlertWith("REFRESH SUCCESSFUL", "Updated event info. Content hasn't changed.", NLSettings.getDismissAutomatically(), context);
                                }
                            });

                        }
                    }
                }


            } else {
                Log.d("processEventDetails", "couldn't setNoodleEvent(" + event_id + ")" );
            }



        }
        tempEventsManager.closeRealm();
    }

    /**
     * Starts one DownloadFileAsync per entry and saves each file under toExtractedLocation, named
     * by the last path segment; for example "img/a/logo.png" is saved as toExtractedLocation +
     * "logo.png". The completion callback is empty, so nothing here waits for the results.
     */
    private void download (String[] fileDataArray, String toExtractedLocation) {
        for (String fileData:fileDataArray) {

            String[] imagePathBreakDown = fileData.split("/");
            String imageName = imagePathBreakDown[imagePathBreakDown.length - 1]; // get the LAST element
            String imageLocation = toExtractedLocation + imageName;

            Log.d("downloading_image", NLSettings.getLocalServerURLString() + fileData);
            Log.d("downloading_image_2", NLSettings.getUrlStringForFile(fileData));

            Log.d("toExtractedLocation_images", imageLocation);
            DownloadFileAsync downloadImageFileAsync = new DownloadFileAsync(imageLocation, null, new DownloadFileAsync.PostDownload() {
                @Override
                public void downloadDone(File tempFile) {
                }
            });

            String tempCompleteURLString = NLSettings.getUrlStringForFile(fileData);
            downloadImageFileAsync.execute(tempCompleteURLString);
        }
    }

    /**
     * Builds the request for urlString, with the body taken from getFormBody's device-state form.
     */
    public Request getRequestFrom(String currentMACAddress, String loginPassword, String method) {
        RequestBody formBody = getFormBody(currentMACAddress, loginPassword);
        Request returnRequest = getRequest(this.urlString, formBody, method);

        Log.d("THE_REQUEST_IS", returnRequest.toString());
        return returnRequest;
    }

    /**
     * Any method other than "POST" produces a PUT. For POST, the later post(formBody) replaces the
     * empty body set by method(), so the form is what gets sent. method must not be null.
     */
    public Request getRequest (String urlString, RequestBody formBody, String method) {
        Request request;
        if (method.equals("POST")) {
            Log.d("creating post request".toUpperCase(), "...");
            request = new Request.Builder()
                    .url(urlString)
                    .method("POST", RequestBody.create(null, new byte[0]))
                    .post(formBody)
                    .build();
        }
        else {
            request = new Request.Builder()
                    .url(urlString)
                    .put(formBody)
                    .build();
        }
        return request;
    }


    /**
     * Reads the whole body once and parses it as a JSON object. Returns null when reading or
     * parsing fails, so callers must check for null.
     */
    public static JSONObject getInitialJSONObject(Response response) {
        JSONObject returnValue = null;

        try {
            String jsonData = response.body().string();
            Log.d("getInitialJSONObject:jsonData", jsonData);
            returnValue = new JSONObject(jsonData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    /**
     * recorded_hash is always sent, with an empty value when no local hash exists.
     * getCurrentMACAddress dereferences deviceManager, so that field must be set before this runs.
     */
    public RequestBody getFormBody (String newMACAddress, String loginPassword) {
        String currentDateString = getCurrentDateTime();
        String macAddressString = getCurrentMACAddress();
        String batteryLevel = getCurrentBatteryLevel();
        String recordedHash = getLocalHashValue();
        String numberOfOutstandingSwipes = getNumberOfOutstandingSwipes();
        String appVersion = getCurrentAppVersion();
        String androidVersion = getCurrentOSVersion();
        String existingEventsForQuery = getExistingEventsForQuery();

        RequestBody formBody;

        MultipartBody.Builder  builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addFormDataPart("app_version", appVersion)
                .addFormDataPart("os_version", androidVersion)
                .addFormDataPart("battery_level", batteryLevel)
                .addFormDataPart("current_datetime", currentDateString)
                .addFormDataPart("stored_events", existingEventsForQuery)
                .addFormDataPart("outstanding_swipe_count", numberOfOutstandingSwipes);


        if (recordedHash != null) {
            Log.d("CURRENT_RECORDED_HASH", recordedHash);
            builder.addFormDataPart("recorded_hash", recordedHash);
        }
        else {
            Log.d("CURRENT_RECORDED_HASH", "empty");
            String tempHashValue = "";
            builder.addFormDataPart("recorded_hash", tempHashValue);
        }


        formBody = builder.build();

        return formBody;
    }


    /**
     * Builds the stored event ids as a bracketed list, the same shape deleteEvents parses: ids 3
     * and 7 give "[3,7]", and no events give "[]". The manager is opened from callingActivity, not
     * context, so callingActivity must be set.
     */
    public String getExistingEventsForQuery () {
        EventsManager eventsManager = new EventsManager(this.callingActivity);

        RealmResults<NoodleEvent> noodleEvents = eventsManager.getAllEvents();
        Long event_ids[] = new Long[noodleEvents.size()];

        int counter = 0;
        String queryString = "[";
        for (NoodleEvent tempEvent:noodleEvents) {
            event_ids[counter] = tempEvent.getEvent_id();

            if (counter > 0) {
                queryString = queryString + ",";
            }

            queryString = queryString + String.valueOf(tempEvent.getEvent_id());

            counter++;
        }

        queryString = queryString + "]";
        eventsManager.closeRealm();
        Log.d("existingEventsForQuery", queryString);
        return queryString;
    }



    /**
     * Returns the count of unsent swipes as decimal text, read through a short-lived swipe
     * manager.
     */
    public String getNumberOfOutstandingSwipes () {
        SwipeDataManager swipeDataManager = new SwipeDataManager(this.context);
        // how many swipes are yet to be sent
        String outstandingSwipes = String.valueOf(swipeDataManager.getNumberOfUnsentSwipes()); // get count from realm
        swipeDataManager.closeRealm();
        Log.d("OUTSTANDING_SWIPES", String.valueOf(outstandingSwipes));
        return outstandingSwipes;
    }


    public String getCurrentMACAddress() {
        String macAddressString = deviceManager.getMacAddressFromDatabase();
        Log.d("initialiseCallbackHandler:getCurrentMACAddress", macAddressString);
        return macAddressString;
    }

    public String getCurrentAppVersion () {
        return NLSettings.getCurrentAppVersion();
    }

    public String getCurrentOSVersion () {
        return NLSettings.getOSVersion();
    }

    /**
     * Returns null when deviceManager, its device or the hash is missing; getFormBody turns that
     * null into an empty field.
     */
    public String getLocalHashValue () {
         String returnValue = null;

         if (deviceManager != null) {

             NoodleDevice tempNoodleDevice = deviceManager.getDevice();

             if (tempNoodleDevice != null) {
                 Log.d("getLocalHashValue.noodleDevice", "available");
                 returnValue = tempNoodleDevice.getHash_value();

                 if (returnValue != null) {
                     Log.d("getLocalHashValue.noodleDevice", "has is not null, it is: " + returnValue);
                 } else {
                     Log.d("getLocalHashValue.noodleDevice", "local hash is equal null");

                 }

             } else {
                 Log.d("getLocalHashValue.noodleDevice", "is empty");

             }
         } else {
             Log.d("getLocalHashValue", "no deviceManager");
         }

            return returnValue;
    }

    /**
     * Formats the current time in the default time zone on a 24-hour clock.
     */
    public String getCurrentDateTime()  {
        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        String returnValue = sdfDate.format(now);

        if (returnValue == null) {
            returnValue = "NULL";
        }

        Log.d("Current Date", returnValue);
        return returnValue;
    }

    /**
     * Passing no receiver makes registerReceiver return the sticky battery broadcast. The raw
     * level is returned: level 45 on scale 100 gives "45", and the ratio 0.45 is only logged.
     * Missing extras default to -1.
     */
    String getCurrentBatteryLevel() {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);

        float batteryPct = level / (float)scale;
        Log.d("Current Battery level", String.valueOf(level));
        Log.d("Current Battery scale", String.valueOf(scale));
        Log.d("Current Battery", String.valueOf(batteryPct));

        return String.valueOf(level);

    }



    /**
     * Sends the events request through OkHttp with basic auth, using the stored MAC as the user
     * name and loginPassword as the password, to the "getevents" URL. The response goes to an
     * InitialiseCallbackHandler that is linked back to this instance. Nothing is sent when the
     * device is not registered.
     */
    public void getEvents (String loginPassword) {
        DeviceManager tempNoodleDeviceManager = new DeviceManager(this.context);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(tempNoodleDeviceManager.getMacAddressFromDatabase(), loginPassword))
                .build();


        InitialiseCallbackHandler initialiseCallbackHandler = new InitialiseCallbackHandler(this.context, callingActivity);

        initialiseCallbackHandler.setEventTools(this);

        String tempURLString = NLSettings.getUrlStringFor("getevents");

        Log.d("tempURLString", tempURLString);

        if (!tempURLString.contains("http")) {
            tempURLString = "https://" + tempURLString;
        }

        Log.d("tempURLString_modified", tempURLString);


        initialiseCallbackHandler.urlString = tempURLString;
        if (tempNoodleDeviceManager.isDeviceRegistered()) {
            String mac_address = tempNoodleDeviceManager.getMacAddressFromDatabase();
            Request request = initialiseCallbackHandler.getRequestFrom (mac_address, loginPassword, "POST");
            client.newCall(request).enqueue(initialiseCallbackHandler);
        } else {
            Log.d("getEvents", "Tablet isn't registered, please register first");
        }
    }

}

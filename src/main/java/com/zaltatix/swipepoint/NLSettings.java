/*
 * App-wide constants and static helpers. The URL builders choose the base server on every call:
 * the stored local server URL when non-empty, otherwise the swipepoint.server system property,
 * otherwise the built-in remote base. They then append the API path or a file path. The class also
 * holds the push constants, an alert-dialog helper, version strings, and a reader that turns a
 * response body into a JSONObject. The URL methods go through AppBackground.getAppContext, so the
 * application context must be available before they run.
 */
package com.zaltatix.swipepoint;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;

import com.zaltatix.swipepoint.device.DeviceManager;

import java.io.IOException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared Settings for the App - just one per App.
 */
public abstract class NLSettings {

    private final static String remoteBaseURL = "https://swipeserver.example";
    private static String localBaseURLString = "";
    private final static String baseURLString = "/api/v2/swipeapp/";
    /**
     * How often to push.
     */
    private final static long PUSH_INTERVAL = 20;
    /**
     * Max number of unsent entries before pushing.
     */
    private final static long MAX_NUMBER_OF_UNSAVED_ENTRIES_TO_BE_SENT = 10;
    /**
     * get Base URL server String
     * @return base URL ;
     */
    public String getBaseURLString() {
        return NLSettings.baseURLString;
    }

    /**
     * get the local server URL stored for the device
     * @return local server URL, empty if none is set
     */
    public static String getLocalServerURLString() {
        DeviceManager deviceManager = new DeviceManager(AppBackground.getAppContext());
        return deviceManager.getLocalServerURL();
    }
    /**
     * get URL for specific API; the system property swipepoint.server, when set, replaces the
     * default server, and a stored local server URL wins over both
     * @param api - API
     * @return the needed URL
     */
    public static String getUrlStringFor(String api) {
        DeviceManager deviceManager = new DeviceManager(AppBackground.getAppContext());
        // With no local URL and no property, getUrlStringFor("saveswipedata") gives the remote
        // base + "/api/v2/swipeapp/saveswipedata". A stored local URL is used verbatim, so a
        // trailing slash on it produces a double slash.
        String tempBaseURL = System.getProperty("swipepoint.server", remoteBaseURL);
        if (deviceManager.getLocalServerURL().length() > 0) {
            tempBaseURL = deviceManager.getLocalServerURL();
            Log.d("RETRIEVED_LOCAL_URL", tempBaseURL);
        }
        return tempBaseURL + baseURLString + api;
    }
    /**
     * get the URL of a specific file
     * @param url - the file URL
     * @return the URL
     */
    public static String getUrlStringForFile(String url) {
        DeviceManager deviceManager = new DeviceManager(AppBackground.getAppContext());
        String tempBaseURL = System.getProperty("swipepoint.server", remoteBaseURL);
        if (deviceManager.getLocalServerURL().length() > 0) {
            tempBaseURL = deviceManager.getLocalServerURL();
            Log.d("RETRIEVED_LOCAL_URL", tempBaseURL);
        }
        // The url is appended as is, so it must start with its own slash and does not get the API
        // base path.
        return tempBaseURL + url;
    }
    /**
     * get Push interval value
     * @return push interval
     */
    public static long getPushInterval() {
        return NLSettings.PUSH_INTERVAL;
    }
    /**
     * returns the max number of unsent entries before pushing
     * @return the max number of unsent entries
     */
    public static long getMaxNumberOfUnsentEntries() {
        return NLSettings.MAX_NUMBER_OF_UNSAVED_ENTRIES_TO_BE_SENT;
    }
    /**
     * Use it when alert should be dismissed
     */
    public final static Boolean dismissAutomatically = true;

    /**
     * Returns the public constant dismissAutomatically, which is always true.
     */
    public static Boolean getDismissAutomatically() {
        return dismissAutomatically;
    }

    /**
     * Shows the dialog window
     * @param title - the title
     * @param info  - msg string
     * @param dismissAutomatically - to automatically dismiss it or not
     * @param context - the activity
     */
    public static void showAlertWith(String title, String info, Boolean dismissAutomatically, Context context) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(title);
        builder1.setMessage(info);
        builder1.setCancelable(true);
        // positive button
        if (!dismissAutomatically) {
            builder1.setPositiveButton(
                    "OK",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
        }

        final AlertDialog alertDialog = builder1.create();
        alertDialog.show();

        if (dismissAutomatically) {
            // Dismisses the dialog after about 2000 ms; the 1000 ms ticks do nothing. Both show()
            // and the timer need a Looper thread, so callers should be on the UI thread.
            new CountDownTimer(2000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    alertDialog.dismiss();
                }
            }.start();
        }

    }
    /**
     * Returns the current App version
     * @return - last version released
     */
    public static String getCurrentAppVersion() {
        // A literal rather than a value read from the package, so it has to be edited by hand for
        // each release.
        String versionName = "1.0.11";
        int versionCode = 11;
        Log.d("VERSION NAME", versionName);
        Log.d("VERSION CODE", String.valueOf(versionCode));
        return versionName;
    }
    /**
     * Get the App OS version
     * @return OS version
     */
    public static String getOSVersion() {
        String myVersion = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        String codename = Build.VERSION.CODENAME;
        // On a release build this gives something like "REL 9 28": codename, release name and SDK
        // level.
        String returnValue = codename + " " + myVersion + " " + sdkVersion;
        Log.d("VERSION CODENAME", returnValue);
        return returnValue;
    }
    /**
     * Gets a JSON
     * @param response - the server response
     * @return the JSON
     */
    public static JSONObject getInitialJSONObject(Response response) {
        JSONObject returnValue = null;
        String jsonData = null;
        try {
            // string() reads the whole body and closes it, so the response body cannot be read
            // again afterwards.
            jsonData = response.body().string();
            Log.d("getInitialJSONObject:jsonData", jsonData);
            returnValue = new JSONObject(jsonData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when reading or parsing fails; callers must check.
        return returnValue;
    }
}

/*
 * Base for OkHttp response handlers. It builds form-encoded POST or PUT requests that carry the
 * device's pass_key and mac_address to urlString, and it offers helpers that parse a response body
 * into JSON and read a nested string by a path of keys. setUrlString must be called before
 * getRequestFrom, because the URL comes from that field. The device and swipe-data managers are
 * built from the activity given to the constructor. Parsing failures are printed or logged and
 * returned as null rather than thrown.
 */
package com.zaltatix.swipepoint;

import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CallbackHandler   {
    AppCompatActivity callingActivity = null;
    SwipeDataManager swipeDataManager = null;
    DeviceManager manager = null;
    String urlString = null;
    public AppCompatActivity getCallingActivity() {
        return callingActivity;
    }
    public SwipeDataManager getSwipeDataManager() {
        return swipeDataManager;
    }
    public DeviceManager getManager() {
        return manager;
    }
    public String getUrlString() {
        return urlString;
    }
    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }
    public CallbackHandler(AppCompatActivity activity) {
        this.callingActivity = activity;
        this.manager = new DeviceManager(callingActivity);
        this.swipeDataManager = new SwipeDataManager(callingActivity);
    }
    public Request getRequestFrom(String MAC, String password, String type){
        Request returnValue;
        // The password goes into pass_key and the MAC into mac_address.
        RequestBody requestBody = getFormBody(MAC, password);
        returnValue = getRequest(this.urlString, requestBody, type);
        return returnValue;
    }

    public RequestBody getFormBody(String newMAC, String password) {
        return new FormBody.Builder()
                .add("pass_key", password)
                .add("mac_address", newMAC)
                .build();
    }

    public Request getRequest(String url, RequestBody requestBody, String type) {
       Request request;
       // Any type other than exactly "POST", including "post", builds a PUT. type must be non-null
       // because equals is called on it.
       if(type.equals("POST")) {
            Log.d("creating post request".toUpperCase(),"...");
            // The empty-body method call is replaced by post(requestBody), so the request actually
            // sends the form body.
            request = new Request.Builder()
                    .url(url)
                    .method("POST", okhttp3.RequestBody.create(null, new byte[0]))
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
     * The method walks the keys one level at a time. For keys [data, mac_address] on
     * {"data":{"mac_address":"X"}}, "data" is removed and its object text is read, then re-parsed
     * and passed to a recursive call, which removes "mac_address" and returns "X". A missing key,
     * or a non-object value in the middle of the path, ends the walk with null.
     */
    public String getSubJSONFromArrayList(JSONObject jObject, ArrayList<String> keys) throws JSONException {
        String returnValue = null;
        try {
            String firstKey  = getStringFrom(jObject, keys);
            // getStringFrom has already removed one key, so an empty list means the last key was
            // just read and its text is the result.
            if(firstKey != null && !keys.isEmpty()){
                JSONObject firstSubJSON = new JSONObject(firstKey);
                returnValue = getSubJSONFromArrayList(firstSubJSON, keys);
            } else {
                returnValue = firstKey;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
       return returnValue;
    }

    String getStringFrom(JSONObject jObject, ArrayList<String> keys) {
        String returnValue = null;
        try {
            // remove(0) consumes the first key, so the caller's list empties as the walk proceeds.
            // The list must hold at least one key, because on an empty list remove(0) throws
            // IndexOutOfBoundsException, which is not caught here.
            returnValue = jObject.getString(keys.remove(0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnValue;
    }


    /*
    EXTRACTING MAC ADDRESS RELATED METHODS
     */
    public String extractMacAddressFromJSON(JSONObject jObject) {
        String returnValue = null;
        // The path is data then mac_address; for example, {"data":{"mac_address":"X"}} yields "X".
        ArrayList<String> tree = new ArrayList<>();
        tree.add("data");
        tree.add("mac_address");
        try {
            returnValue =   getSubJSONFromArrayList(jObject, tree);
        } catch (JSONException e) {
            Log.d("extractMacAddressFromJSON", e.getLocalizedMessage());
        }
        return returnValue;
    }

    public String extractPathFrom(JSONObject jObject, String[] path) {
        String returnValue = null;
        ArrayList<String> tree = getArrayListFrom(path);
        try {
            returnValue = getSubJSONFromArrayList(jObject, tree);
        } catch (JSONException e) {
            Log.d("extractPathFrom", e.getLocalizedMessage());
        }
        return returnValue;
    }

    /**
     * Copies the path into a fresh list, because the walk removes keys from the list it is given.
     */
    public ArrayList<String> getArrayListFrom(String[] path) {
        ArrayList<String> returnValue = new ArrayList<>();
        for(int i = 0; i < path.length; i++) {
            returnValue.add(path[i]);
        }
        return returnValue;
    }

    public void extractAndPresentError(JSONObject jObject) {
        String[] path = {"error","message"};
        String errorDetails = null;
        // Reads error.message; for example, {"error":{"message":"Bad key"}} logs "Bad key". The
        // message is only logged.
        errorDetails = extractPathFrom(jObject, path);
            if(errorDetails!=null)  {
                Log.d("EXTRACTED ERROR",errorDetails);
            }
    }

    /*
    EXTRACTING MAC ADDRESS RELATED METHODS END
    */
    public JSONObject getInitialJSONObject(Response response) {
        JSONObject returnValue = null;
        try {
            // string() reads the whole body and closes it, so a Response can be parsed this way
            // only once. An IO or JSON error yields null.
            String jsonData  = response.body().string();
            Log.d("getInitialJSONObject:jsonData", jsonData);
            returnValue = new JSONObject(jsonData);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnValue;
    }

    @Nullable
    public JSONObject getJsonObject(JSONObject jsonObject, String key) {
        JSONObject returnValue = null;
        try {
            // Returns null when the key is missing or its value is not a JSON object; the
            // exception then also skips the Log call.
            returnValue = jsonObject.getJSONObject(key);
            Log.d("returnValue", returnValue.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return returnValue;
    }
}

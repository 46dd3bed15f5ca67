/*
 * Uploads unsent swipe data rows and marks the ones the server confirms. getRequest builds a POST
 * to getUrlString whose multipart field swipe_data_array holds the unsent rows as JSON. When a
 * reply arrives, onResponse logs it and reads its data object with Gson.
 * processSavedSwipeDataFromResponse then updates each listed row through a fresh SwipeDataManager.
 * Unlike the swipe handler, neither callback touches the pushing flag or starts another push.
 */
package com.zaltatix.swipepoint.swipesdata;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.zaltatix.swipepoint.CallbackHandler;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SaveSwipeDataCallbackHandler extends CallbackHandler implements Callback {
    String macAddress;

    public SaveSwipeDataCallbackHandler(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Only logs; no row status changes on failure.
        Log.d("SaveSwipeDataCallbackHandler:onFailure", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        JSONObject jsonObject = getInitialJSONObject(response);
        Log.d("SaveSwipeDataCallbackHandler.onResponse", response.toString());
        Log.d("saveSwipeResponse", jsonObject.toString());
        JSONObject responseData = getJsonObject(jsonObject, "data");
        // If the reply has no data object, it is logged and no row is updated.
        if (responseData != null) {
            SaveSwipeDataResponse saveSwipeDataResponse = new Gson().fromJson(responseData.toString(), SaveSwipeDataResponse.class);
            processSavedSwipeDataFromResponse(saveSwipeDataResponse);
        } else {
            Log.d("SaveSwipeDataCallbackHandler.onResponse","RESPONSE DATA IS NULL");
        }
    }

    /**
     * Each key is a row id written as a decimal string; for example, the key "15" updates row 15.
     * The Boolean value is ignored. A key that is not a number throws before the Realm is closed.
     */
    public void processSavedSwipeDataFromResponse(SaveSwipeDataResponse saveSwipeDataResponse) {
        Log.d("processSavedSwipeDataFromResponse","START");


        if (saveSwipeDataResponse.savedSwipeDatas != null) {
            Iterator<Map.Entry<String, Boolean>> it = saveSwipeDataResponse.savedSwipeDatas.entrySet().iterator();
            SwipeDataManager swipeDataManager = new SwipeDataManager(getCallingActivity());

            while (it.hasNext()) {
                Map.Entry<String, Boolean> pair = it.next();
                swipeDataManager.updateSwipeDataStatus(Long.valueOf(pair.getKey()));
                it.remove(); // avoids a ConcurrentModificationException
            }
            // Closes the Realm that this method opened, once every entry has been handled.
            swipeDataManager.closeRealm();

        } else {
            Log.d("processSavedSwipeDataFromResponse", "savedSwipesDatas is NULL - NOTHING TO BE DONE ...");
        }
    }

    public Request getRequest() {
        RequestBody requestBody = getRequestBody();
        // Passes the URL, body and POST method to the inherited three-argument getRequest.
        Request returnValue = getRequest(getUrlString(), requestBody, "POST");
        return returnValue;
    }

    public RequestBody getRequestBody() {
        // The body is built fresh on each call, so each request carries the rows that are unsent
        // at that moment.
        String swipeDataArray = getSwipeDataManager().getUnsentSwipeDataAsJSONString();
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("swipe_data_array", swipeDataArray)
                .build();
        return requestBody;
    }

}

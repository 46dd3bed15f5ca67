/*
 * Uploads unsent swipes and handles the server's reply. getFormBody posts the unsent swipes as one
 * JSON string in the multipart form field swipe_array. When a reply arrives, onResponse clears the
 * shared pushing flag and reads the reply's data object with Gson. processSavedSwipesFromResponse
 * then marks each listed swipe through a fresh SwipeDataManager, and the app is asked to push
 * unsent swipe data again. A failed call only clears the flag and logs the error.
 */
package com.zaltatix.swipepoint.swipes;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.gson.Gson;
import com.zaltatix.swipepoint.AppBackground;
import com.zaltatix.swipepoint.CallbackHandler;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class SaveSwipesCallbackHandler extends CallbackHandler implements Callback {
    String macAddress;

    public SaveSwipesCallbackHandler(AppCompatActivity activity) {
        super(activity);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The pushing flag is cleared on both failure and response, so the handler never leaves it
        // set.
        AppBackground.setIsPushingRightNow(false);
        Log.d("SaveSwipesCallbackHandler:onFailure", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        AppBackground.setIsPushingRightNow(false);
        JSONObject jsonObject = getInitialJSONObject(response);
        // If the reply has no data object, no swipe is updated and no further push is started.
        JSONObject responseData = getJsonObject(jsonObject, "data");
        if (responseData != null) {
            SaveSwipeResponse saveSwipeResponse = new Gson().fromJson(responseData.toString(), SaveSwipeResponse.class);
            processSavedSwipesFromResponse(saveSwipeResponse);
            AppBackground.appInstance.saveUnsentSwipeDataToAPI();
        }
    }

    /**
     * Each key is a swipe id written as a decimal string; for example, the key "42" updates swipe
     * 42. The Boolean value is never read, so a key mapped to false is still updated. A key that
     * is not a number throws NumberFormatException before closeRealm is reached.
     */
    public void processSavedSwipesFromResponse(SaveSwipeResponse saveSwipeResponse) {
        if (saveSwipeResponse.savedSwipes != null) {
            Iterator<Map.Entry<String, Boolean>> it = saveSwipeResponse.savedSwipes.entrySet().iterator();
            SwipeDataManager swipeDataManager = new SwipeDataManager(getCallingActivity());

            while (it.hasNext()) {
                Map.Entry<String, Boolean> pair = it.next();
                swipeDataManager.updateSwipeStatus(Long.valueOf(pair.getKey()));
                it.remove(); // avoids a ConcurrentModificationException
            }
            // Closes the Realm that this method opened, once every entry has been handled.
            swipeDataManager.closeRealm();
        } else {
            Log.d("processSavedSwipesFromResponse", "savedSwipes is NULL");
        }
    }

    @Override
    public RequestBody getFormBody(String newMAC, String password) {
        // newMAC and password are not used; the body holds only the unsent swipes taken from the
        // store at call time.
        String swipeArray = getSwipeDataManager().getUnsentSwipesAsJSONString();
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("swipe_array", swipeArray)
                .build();
        return requestBody;
    }
}

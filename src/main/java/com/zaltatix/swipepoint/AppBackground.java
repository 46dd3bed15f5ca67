/*
 * Application subclass that holds process-wide state and runs two self-rescheduling loops on
 * Handlers: one periodically fetches events, the other pushes unsent swipes and swipe data to the
 * API. onCreate starts the kiosk service and registers a screen-off receiver. Other code must call
 * setContext, setDeviceManager and setCallingActivity, and assign pushContext, before the loops or
 * the dialog are used, because those read the statics. Each loop tick does its work and then posts
 * itself again, so a started loop keeps going until its callback is removed. The status flags are
 * plain static Booleans.
 */
package com.zaltatix.swipepoint;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.swipes.SaveSwipesCallbackHandler;
import com.zaltatix.swipepoint.swipesdata.SaveSwipeDataCallbackHandler;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import java.text.SimpleDateFormat;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class AppBackground extends Application {
    public static Context context;

    public static DeviceManager deviceManager;

    /**
     * Delay in milliseconds between event fetches. The default of 120000 is two minutes, and
     * setTimerTo replaces it for all later ticks.
     */
    private static int initialTimer = 120000;
    /**
     * WILL CHECK IF THE AUTO REFRESH IS RUNNING
     */
    public static Boolean isAutoRefreshRunning  = false;
    public static Boolean isAutoRefreshingPushRunning  = false;
    public static Boolean isPushingRightNow  = false;
    public static Boolean isRefreshingFromBackground  = false;
    public static Boolean wasRefreshManuallyCancelled  = false;
    public static Context pushContext = null;
    public static AppBackground appInstance = null;



    public static Boolean getIsPushingRightNow() {
        return isPushingRightNow;
    }

    public static void setIsPushingRightNow(Boolean isPushingRightNow) {
        AppBackground.isPushingRightNow = isPushingRightNow;
    }

    private static AppCompatActivity pushCallingActivity;

    /**
     * Holds only the latest save-swipes call, so startPushProcedure can cancel it when a new push
     * starts while the pushing flag is still true. The swipe-data call is never stored here.
     */
    public static Call globalCall = null;

    /**
     * Both Handlers are created while the Application is constructed, so they bind to that
     * thread's looper and their runnables run on it.
     */
    Handler handler = new Handler();
    Handler pushHandler = new Handler();
    //SIMPLE DATE FORMAT
    private SimpleDateFormat dateFormat;
    private OnScreenOffReceiver onScreenOffReceiver;
    private PowerManager.WakeLock wakeLock;
    private OkHttpClient getEventsClient;
    /**
     * Each run fetches events and then reposts itself with initialTimer, which forms the refresh
     * loop.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            startBackgroundProcedure();
        }
    };

    Runnable pushRunnable = new Runnable() {
        @Override
        public void run() {
            startPushProcedure();
        }
    };



    @Override
    public void onCreate() {
        super.onCreate();
        // appInstance is set first so static callers can reach this instance once onCreate has
        // run.
        appInstance = this;
        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd " + "HH:mm:ss");
        generalContext = getApplicationContext();
        startKioskService();
        registerKioskModeScreenOffReceiver();
    }

    public static Context getAppContext(){
        return context;
    }

    private static ProgressDialog myDialog;


    private static Context generalContext;

    /**
     * Nulling the field after dismissing makes a second call a no-op.
     */
    public static void dismissProgressDialog() {
        if(myDialog!=null) {
            myDialog.dismiss();
            myDialog = null;
        }
    }

    private void startKioskService() {
        startService(new Intent(this, KioskService.class));
    }
    private void registerKioskModeScreenOffReceiver() {
        final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        onScreenOffReceiver = new OnScreenOffReceiver();
        // The receiver is registered on the Application itself, so it is tied to the application
        // context, not to any one activity.
        registerReceiver(onScreenOffReceiver, filter);
    }

    public PowerManager.WakeLock getWakeLock() {
        // The wake lock is created on the first call and reused afterwards. With FULL_WAKE_LOCK
        // and ACQUIRE_CAUSES_WAKEUP, acquiring it turns the screen on; acquiring is left to the
        // caller.
        if(wakeLock == null){
            //lazy loading: first call, create wakeLock via PowerManager.
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "wakeup");
        }
        return wakeLock;
    }

        /**
         * The new delay is read at the next reschedule, so a tick that is already posted keeps its
         * old delay.
         */
        public void setTimerTo(int timeInMilliseconds) {
            initialTimer = timeInMilliseconds;
        }

        public void startTimer() {
            // The first tick runs synchronously on the calling thread and later ticks come from
            // the handler. A pending tick is not removed first, so each call starts its own chain
            // of ticks.
            runnable.run();
        }


        public void startPushTimer() {
            pushRunnable.run();
        }

        public static void setCallingActivity(AppCompatActivity pushCallingActivity) {
            AppBackground.pushCallingActivity = pushCallingActivity;
        }

        public void stopTimer() {
            Log.d("APPBACKGROUN","STOPPING TIMER");
            // Only the event loop is stopped; the push loop on pushHandler is not touched.
            handler.removeCallbacks(runnable);
            isAutoRefreshRunning = false;
        }

        public void setContext(Context context) {
            AppBackground.context = context;
        }

        public void setDeviceManager(DeviceManager dm) {
            deviceManager = dm;
        }

        public void startBackgroundProcedure() {
            Log.d("INITIAL_TIMER:",String.valueOf(initialTimer));
            getEvents();
            // The delay counts from when getEvents returns, so each period is initialTimer plus
            // the time that call takes.
            handler.postDelayed(runnable, initialTimer);
        }

        public void startPushProcedure() {
            // Only globalCall, the last save-swipes request, is cancelled, and only when
            // isPushingRightNow is still true from an earlier push.
            if(AppBackground.getIsPushingRightNow() && globalCall!=null){
                globalCall.cancel();
            }
            setIsPushingRightNow(true);
            Log.d("BACKGROUND","STARTING SAVE UNSENT SWIPE");
            saveUnsentSwipesToAPI();
            saveUnsentSwipeDataToAPI();
            // getPushInterval is multiplied by 1000L, so it is read as seconds. An interval of 30
            // gives a 30000 ms delay, and the long multiplication avoids int overflow.
            pushHandler.postDelayed(pushRunnable, 1000L * NLSettings.getPushInterval());
        }

        public static void showProgressDialog() {
            // The dialog is built on the static context, so setContext must first be given a
            // context that can show a dialog.
            myDialog = new ProgressDialog(context);
            myDialog.setMessage("Loading...");
            myDialog.setCancelable(false);
            myDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only records the request in wasRefreshManuallyCancelled and closes
                    // the dialog. It does not stop any running request itself.
                    AppBackground.wasRefreshManuallyCancelled = true;
                    dialog.dismiss();
                }
            });

            myDialog.show();

        }

        public void getEvents() {
            Log.d("AppBackground","getEvents()");
            EventTools eventTools = new EventTools();
            eventTools.setCallingActivity(null);
            eventTools.setCallingHandler(null);
            eventTools.setContext(null);
            // A new DeviceManager built on this Application supplies the pass key on every tick.
            String pass_key = new DeviceManager(this).getDevice().getPass_key();
            eventTools.getEvents(pass_key);
        }


        public void saveUnsentSwipesToAPI() {
            DeviceManager deviceManager = new DeviceManager(pushContext);
            SwipeDataManager swipeDataManager = new SwipeDataManager(pushContext);
            // The interceptor takes its credentials from getDevice(), while the form body below
            // uses the values read from the database. Both sources therefore need to hold the
            // device's MAC address and pass key.
            OkHttpClient clientReset = new OkHttpClient.Builder()
                    .addInterceptor(new BasicAuthInterceptor(deviceManager.getDevice().getMacAddress(), deviceManager.getDevice().getPass_key()))
                    .build();
            // When no unsent swipes exist, nothing is sent and globalCall keeps whatever earlier
            // call it held.
            if (swipeDataManager.areUnsentSwipesAvailable()) {
                Log.d("AppBackground", "YES THERE ARE UNSENT SWIPEs");
                SaveSwipesCallbackHandler saveSwipesCallbackHandler = new SaveSwipesCallbackHandler(pushCallingActivity);
                saveSwipesCallbackHandler.setUrlString(NLSettings.getUrlStringFor("saveswipes"));
                Request request = saveSwipesCallbackHandler.getRequestFrom(deviceManager.getMacAddressFromDatabase(), deviceManager.getPassKeyFromDatabase(), "POST");
                // The call is stored in globalCall before enqueue so the next push can cancel it.
                // enqueue runs the request off this thread and reports the result to the handler.
                globalCall = clientReset.newCall(request);
                globalCall.enqueue(saveSwipesCallbackHandler);
            } else {
                Log.d("AppBackground", "NO UNSENT SWIPEs");
            }
        }

    public void saveUnsentSwipeDataToAPI() {
        DeviceManager deviceManager = new DeviceManager(pushContext);
        SwipeDataManager swipeDataManager = new SwipeDataManager(pushContext);
        // The client is built the same way as for swipes and is rebuilt on every push.
        OkHttpClient clientReset = new OkHttpClient.Builder()
                .addInterceptor(new BasicAuthInterceptor(deviceManager.getDevice().getMacAddress(), deviceManager.getDevice().getPass_key()))
                .build();
            if (swipeDataManager.areUnsentSwipeDatasAvailable()) {
                Log.d("AppBackground", "YES THERE ARE UNSENT SWIPE-DATAs");
                SaveSwipeDataCallbackHandler saveSwipeDataCallbackHandler = new SaveSwipeDataCallbackHandler(pushCallingActivity);
                saveSwipeDataCallbackHandler.setUrlString(NLSettings.getUrlStringFor("saveswipedata"));
                // The handler builds its own request, using the URL set on the line above.
                Request request = saveSwipeDataCallbackHandler.getRequest();
                // This call is not kept, so a later push cannot cancel it.
                clientReset.newCall(request).enqueue(saveSwipeDataCallbackHandler);
            } else {
                Log.d("AppBackground", "NO UNSENT SWIPE-DATAs");
            }
        }

}

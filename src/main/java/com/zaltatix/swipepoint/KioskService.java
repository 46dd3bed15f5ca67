/*
 * Keeps the app on screen by polling. A Runnable on the service's Handler checks the importance of
 * the app's process, starts FirstActivity in a new task when it is not foreground, and reposts
 * itself. onStartCommand restarts the chain and onDestroy ends it.
 */
package com.zaltatix.swipepoint;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Kiosk mode: checks every INTERVAL ms that the app is in front, and brings it back when another
 * app has taken the screen.
 */
public class KioskService extends Service {

    private static final long INTERVAL = 2000;
    private final Handler handler = new Handler();
    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            if (!isInForeground()) {
                Intent intent = new Intent(KioskService.this, FirstActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // The check is reposted whether or not the app was relaunched, so it keeps running
            // until removeCallbacks stops it.
            handler.postDelayed(check, INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing the check first keeps repeated start commands from stacking extra polling
        // chains.
        handler.removeCallbacks(check);
        handler.postDelayed(check, INTERVAL);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean isInForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : activityManager.getRunningAppProcesses()) {
            if (process.processName.equals(getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        // No matching process counts as not in front, which makes the next check relaunch the app.
        return false;
    }
}

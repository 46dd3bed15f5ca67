/*
 * Reacts to the screen-off broadcast by releasing and then acquiring the wake lock that
 * AppBackground returns. Every other action is ignored, and the lock stays held until the next
 * screen-off.
 */
package com.zaltatix.swipepoint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * Kiosk mode: when the screen goes off, the application's wake lock turns it back on.
 */
public class OnScreenOffReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant's side means a broadcast with a null action simply does
        // nothing.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            AppBackground appBackground = (AppBackground) context.getApplicationContext();
            PowerManager.WakeLock wakeLock = appBackground.getWakeLock();
            // A held lock is released first, so acquiring it wakes the screen again.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock.acquire();
        }
    }
}

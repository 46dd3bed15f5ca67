/*
 * Acts as the startup router: it dismisses the keyguard, reads the stored MAC address through
 * DeviceManager and opens the next screen. With no address it opens RegistrationActivity, with an
 * event flagged current FullscreenActivity, and otherwise NoEventActivity. Each target starts with
 * the existing task cleared, so Back does not return here. While this activity is shown, the
 * volume keys are swallowed and system dialogs are closed whenever it loses focus.
 */
package com.zaltatix.swipepoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.zaltatix.swipepoint.device.DeviceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FirstActivity extends AppCompatActivity {

    private String macAddress;
    /**
     * A raw list of the two volume key codes; the lookup in dispatchKeyEvent works because
     * getKeyCode autoboxes to Integer.
     */
    private final List blockedKeys = new ArrayList(Arrays.asList(KeyEvent.KEYCODE_VOLUME_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
    public DeviceManager deviceManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        deviceManager = new DeviceManager(this);

        delegateNextSteps();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus happens when a system dialog or panel opens over the activity; the
        // broadcast asks the system to close such dialogs.
        if (!hasFocus) {
            Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            sendBroadcast(closeDialog);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (blockedKeys.contains(event.getKeyCode())) {
            // Returning true marks the key as handled, so the volume never changes while this
            // activity has focus.
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    public void delegateNextSteps(){
        macAddress = deviceManager.getMacAddressFromDatabase();
        if (macAddress != null){
            //Check if there is a current active event
            EventsManager eventsManager = new EventsManager(this);
            Boolean anyEvent = eventsManager.isAnyEventActive();
            eventsManager.closeRealm();
            if(anyEvent){
                Log.d("There is an active event", "Going to event index.html ...");
                //going to main fullscreen activity
                Intent intent = new Intent(this, FullscreenActivity.class);
                // CLEAR_TASK with NEW_TASK replaces the whole back stack with the target activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }else{
                Log.d("No active event", "Going to notification page ...");
                goToNoEventActivity();
            }
        }else{
            //go to mac address registration
            Intent intent = new Intent(this, RegistrationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }
    public void goToNoEventActivity(){
        //Go to no event activity
        Intent intent = new Intent(this, NoEventActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

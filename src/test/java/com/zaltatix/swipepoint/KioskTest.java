/*
 * Robolectric checks of kiosk behaviour. Starting the application must start the kiosk service,
 * and a screen-off broadcast must end with a wake lock held. The first activity must consume
 * volume keys and broadcast a close-system-dialogs intent when it loses window focus.
 */
package com.zaltatix.swipepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * Kiosk mode.
 */
public class KioskTest extends AppTestCase {

    @Test
    public void applicationStartsKioskServiceAndWakesScreenWhenItGoesOff() {
        assertEquals(KioskService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Broadcasts are delivered on the main looper, so it must be idled before the wake lock
        // can be held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void firstActivitySwallowsVolumeKeysAndClosesSystemDialogs() {
        FirstActivity firstActivity = Robolectric.setupActivity(FirstActivity.class);
        assertTrue(firstActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        firstActivity.onWindowFocusChanged(false);
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, so broadcasts sent earlier in setup don't affect
        // the result.
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, broadcasts.get(broadcasts.size() - 1).getAction());
    }
}

/*
 * Each test types a pass key into RegistrationActivity, clicks register, and polls with waitFor
 * before asserting, because the outcome is not there right after the click. Success is read from
 * the queued intent, the stored device, the files under PROJECT and the current event. Failure is
 * read from the newest alert title and from DeviceManager holding no device.
 */
package com.zaltatix.swipepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.realmobjects.NoodleDevice;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The device registers with its pass key, fetches the event and goes to the event page.
 */
public class RegistrationTest extends AppTestCase {

    private RegistrationActivity register(String passKey) {
        // setupActivity runs the activity through create, start and resume, so its views exist
        // before the text is set.
        RegistrationActivity registrationActivity = Robolectric.setupActivity(RegistrationActivity.class);
        ((EditText) registrationActivity.findViewById(R.id.passKeyEditText)).setText(passKey);
        registrationActivity.findViewById(R.id.registerButton).performClick();
        return registrationActivity;
    }

    private static String alertTitle() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog has been shown yet; String.valueOf turns the CharSequence title into
        // a String so the equals checks compare text.
        return alert == null ? null : String.valueOf(shadowOf(alert).getTitle());
    }

    @Test
    public void rightPassKeyStoresDeviceDownloadsEventAndOpensEventPage() throws Exception {
        RegistrationActivity registrationActivity = register(PASS_KEY);
        // peek leaves the intent queued, so getNextStartedActivity below still finds it.
        waitFor(() -> shadowOf(registrationActivity).peekNextStartedActivity() != null);

        Intent next = shadowOf(registrationActivity).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), next.getComponent().getClassName());
        NoodleDevice device = new DeviceManager(app).getDevice();
        assertEquals(server.devices.get(0), device.getMacAddress());
        assertEquals(PASS_KEY, device.getPass_key());
        assertTrue(new File(PROJECT, "event/index.html").isFile());
        EventsManager eventsManager = new EventsManager(app);
        assertTrue(eventsManager.setNoodleEventToCurrent());
        assertEquals("index.html", eventsManager.noodleEvent.getLoad_page());
    }

    @Test
    public void refusedRegistrationShowsAlertAndStoresNothing() throws Exception {
        register("wrong key");
        waitFor(() -> "REGISTRATION NOT SUCCESSFUL".equals(alertTitle()));
        assertNull(new DeviceManager(app).getDevice());

        // With the server stopped, the right key is expected to fail too, under a title other than
        // the refusal's; getLatestAlertDialog gives the newest dialog, so the earlier alert cannot
        // end this wait.
        server.stop();
        register(PASS_KEY);
        waitFor(() -> "REGISTRATION ERROR".equals(alertTitle()));
        assertNull(new DeviceManager(app).getDevice());
    }
}

/*
 * Checks where FirstActivity sends the app as state is added: no device, then a registered device,
 * then a current event. Each check sets up a fresh FirstActivity and reads the intent it queued. A
 * second test checks that NoEventActivity's settings button opens MainActivity.
 */
package com.zaltatix.swipepoint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The launcher routes the app, and the no-event screen leads to the settings.
 */
public class StartTest extends AppTestCase {

    private String landing() {
        FirstActivity firstActivity = Robolectric.setupActivity(FirstActivity.class);
        // setupActivity runs create through resume, so an intent FirstActivity starts in them is
        // already queued here.
        Intent next = shadowOf(firstActivity).getNextStartedActivity();
        System.out.println("FirstActivity -> " + next.getComponent().getShortClassName());
        return next.getComponent().getClassName();
    }

    @Test
    public void firstActivityRoutesByDeviceAndCurrentEvent() {
        assertEquals(RegistrationActivity.class.getName(), landing());

        registerDevice();
        assertEquals(NoEventActivity.class.getName(), landing());

        EventsManager eventsManager = new EventsManager(app);
        eventsManager.createAndStoreEvent(1L);
        // The flag is changed between beginTransaction and commitTransaction, the order Realm
        // demands for writes.
        eventsManager.beginTransaction();
        eventsManager.noodleEvent.setCurrent(true);
        eventsManager.commitTransaction();
        assertEquals(FullscreenActivity.class.getName(), landing());
    }

    @Test
    public void noEventSettingsButtonOpensMainActivity() {
        NoEventActivity noEventActivity = Robolectric.setupActivity(NoEventActivity.class);
        noEventActivity.findViewById(R.id.settingsButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(noEventActivity).getNextStartedActivity().getComponent().getClassName());
    }
}

/*
 * Tests of the settings screen against the local server. refreshUntil taps the events button and
 * waits for an alert with the given title, which is how each refresh outcome is told apart.
 * setupTag wraps a text payload in a text/plain NDEF message. firstRowText checks that a list has
 * exactly one row and reads one text view from it.
 */
package com.zaltatix.swipepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Refresh on demand, the server settings, NFC setup and the lists.
 */
public class MainActivityTest extends AppTestCase {

    private static String alertTitle() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The result is null while no alert has been shown, so waitFor keeps polling.
        return alert == null ? null : String.valueOf(shadowOf(alert).getTitle());
    }

    private void refreshUntil(MainActivity mainActivity, String title) throws Exception {
        mainActivity.findViewById(R.id.getEventsButton).performClick();
        waitFor(() -> title.equals(alertTitle()));
    }

    @Test
    public void refreshDownloadsAndUnzipsNewEvent() throws Exception {
        registerDevice();
        MainActivity mainActivity = Robolectric.setupActivity(MainActivity.class);
        refreshUntil(mainActivity, "REFRESH SUCCESSFUL");

        assertEquals("New event downloaded and ready to use.", String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        assertTrue(new File(PROJECT, "event/index.html").isFile());
        assertEquals(Long.valueOf(1), new EventsManager(app).getCurrentEventID());
        // The refresh also stores the server's next ping, 120, on the device.
        assertEquals(120, new DeviceManager(app).getDevice().getNext_ping());
    }

    @Test
    public void refreshRemovesDroppedEventsAndReportsEachAnswer() throws Exception {
        registerDevice();
        EventsManager eventsManager = new EventsManager(app);
        // Event 99 is stored with folder old and is not current. The server lists only event 1, so
        // the refresh must drop event 99 along with its folder.
        eventsManager.createAndStoreEvent(99L);
        eventsManager.beginTransaction();
        eventsManager.noodleEvent.setLocal_path("old");
        eventsManager.noodleEvent.setCurrent(false);
        eventsManager.noodleEvent.setEventConfig("{}");
        eventsManager.commitTransaction();
        File oldFolder = new File(PROJECT, "old");
        assertTrue(new File(oldFolder, "page").mkdirs());
        SwipeDataManager swipeDataManager = new SwipeDataManager(app);
        // A sent swipe of event 99, which must be removed together with its event.
        swipeDataManager.createAndStoreSwipe(1L);
        swipeDataManager.noodleSwipe.setEvent_id(99L);
        swipeDataManager.noodleSwipe.setSent(true);
        MainActivity mainActivity = Robolectric.setupActivity(MainActivity.class);

        refreshUntil(mainActivity, "REFRESH SUCCESSFUL");
        assertFalse(eventsManager.eventExists(99L));
        assertFalse(oldFolder.exists());
        assertEquals(0, swipeDataManager.getAllSwipes().size());

        // A second refresh finds nothing new, and the progress text then shows the event's name.
        refreshUntil(mainActivity, "System is up-to-date");
        assertEquals("Event 1", ((TextView) mainActivity.findViewById(R.id.progressTextView)).getText().toString());

        DeviceManager deviceManager = new DeviceManager(app);
        // Storing a pass key the server does not accept makes the refresh end in the error alert.
        deviceManager.setNoodleDevice("AA-BB");
        deviceManager.setPassKey("revoked");
        refreshUntil(mainActivity, "Something went wrong");

        server.stop();
        // With the server stopped the request cannot connect, which gives the connectivity alert.
        refreshUntil(mainActivity, "CONNECTIVITY PROBLEMS");
    }

    @Test
    public void downloadAndUnzipReportDoneOnlyAfterTheyWork() throws Exception {
        File page = new File(PROJECT, "event/index.html");
        List<Boolean> pageAtCallback = new ArrayList<>();
        // The callback records whether the page file exists at the moment it runs, so a callback
        // fired before the unzip finished would record false.
        new ZipController(app, null, server.url() + "/files/event/content.zip", () -> pageAtCallback.add(page.isFile())).execute();
        waitFor(() -> !pageAtCallback.isEmpty());
        assertTrue(pageAtCallback.get(0));

        List<Object> done = new ArrayList<>();
        // A file missing on the server and a missing zip must both end their tasks without calling
        // the done callbacks.
        DownloadFileAsync download = new DownloadFileAsync(new File(temporaryFolder.getRoot(), "content.zip").getPath(), null, done::add);
        download.execute(server.url() + "/files/missing/content.zip");
        Unzipper unzipper = new Unzipper(new File(temporaryFolder.getRoot(), "missing.zip").getPath(), temporaryFolder.getRoot().getPath(), null, () -> done.add("unzipped"));
        unzipper.execute();
        waitFor(() -> download.getStatus() == AsyncTask.Status.FINISHED && unzipper.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(done.isEmpty());
    }

    @Test
    public void listsShowStoredRows() {
        registerDevice();
        // Event 5 made current, swipe 3 for it and data 8 for swipe 3 give exactly one row in each
        // of the four lists.
        new EventsManager(app).createAndStoreEvent(5L);
        EventsManager eventsManager = new EventsManager(app);
        eventsManager.setNoodleEvent(5L);
        eventsManager.noodleEvent.setCurrent(true);
        eventsManager.noodleEvent.setEventConfig("{\"config\":\"{}\"}");
        SwipeDataManager swipeDataManager = new SwipeDataManager(app);
        swipeDataManager.createAndStoreSwipe(3L);
        swipeDataManager.noodleSwipe.setEvent_id(5L);
        swipeDataManager.noodleSwipe.setTag_id("4:a");
        swipeDataManager.noodleSwipe.setSent(false);
        swipeDataManager.createAndStoreSwipeData(8L);
        swipeDataManager.noodleSwipeData.setSwipe_id(3L);
        swipeDataManager.noodleSwipeData.setData("hello");
        swipeDataManager.noodleSwipeData.setSent(true);

        MainActivity mainActivity = Robolectric.setupActivity(MainActivity.class);

        assertEquals("5", firstRowText(mainActivity, R.id.eventsListView, R.id.first_eventsTextField));
        assertEquals("AA-BB", firstRowText(mainActivity, R.id.devicesListView, R.id.first_deviceRowTextField));
        assertEquals("4:a", firstRowText(mainActivity, R.id.swipesListView, R.id.swipeRowTagIDTextField));
        assertEquals("hello", firstRowText(mainActivity, R.id.swipeDataListView, R.id.fifth_swipeDataTextField));
    }

    private static String firstRowText(MainActivity mainActivity, int listId, int textId) {
        ListView listView = (ListView) mainActivity.findViewById(listId);
        assertEquals(1, listView.getAdapter().getCount());
        // getView with no recycled view builds a fresh row, and the text is read from the given
        // view id.
        return ((TextView) listView.getAdapter().getView(0, null, listView).findViewById(textId)).getText().toString();
    }

    @Test
    public void nfcSetupTagJoinsWiFiAndSetsServer() {
        registerDevice();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        controller.newIntent(setupTag("NLSETUP,SSID:EventWiFi,PASSWORD:secret,CONFIG:http://127.0.0.1:9000"));
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration network = wifiManager.getConfiguredNetworks().get(0);
        // The SSID is stored wrapped in double quotes, as WifiConfiguration expects.
        assertEquals("\"EventWiFi\"", network.SSID);
        // The new network is also enabled, which is checked by matching its network id.
        assertEquals(network.networkId, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);
        assertEquals("http://127.0.0.1:9000", new DeviceManager(app).getLocalServerURL());
        // Endpoints are built as the server URL, then /api/v2/swipeapp/, then the endpoint name.
        assertEquals("http://127.0.0.1:9000/api/v2/swipeapp/getevents", NLSettings.getUrlStringFor("getevents"));

        controller.newIntent(setupTag("NLSETUP,SSID:EventWiFi"));
        // Without CONFIG, the URL set by the first tag stays.
        assertEquals("http://127.0.0.1:9000", new DeviceManager(app).getLocalServerURL());

        controller.newIntent(setupTag("NLSETUP,SSID:EventWiFi,PASSWORD:secret,CONFIG:default"));
        // CONFIG:default clears the stored server URL.
        assertEquals("", new DeviceManager(app).getLocalServerURL());
    }

    private static Intent setupTag(String payload) {
        // createMime puts the whole payload into a single record.
        NdefMessage message = new NdefMessage(NdefRecord.createMime("text/plain", payload.getBytes()));
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {message});
    }

    @Test
    public void serverSettingsSwitchBetweenDefaultAndCustomUrl() {
        registerDevice();
        MainActivity mainActivity = Robolectric.setupActivity(MainActivity.class);
        mainActivity.findViewById(R.id.settingsButton).performClick();
        Intent next = shadowOf(mainActivity).getNextStartedActivity();
        MoreSettingsActivity settings = Robolectric.buildActivity(MoreSettingsActivity.class, next).setup().get();
        EditText urlField = (EditText) settings.findViewById(R.id.local_server_url_text_edit);

        settings.findViewById(R.id.custom_server_url_radio_button).performClick();
        // Choosing custom with nothing stored shows http in the field.
        assertEquals("http", urlField.getText().toString());
        urlField.setText("http://127.0.0.1:9000");
        // Text typed in the field takes effect at once, with no save step.
        assertEquals("http://127.0.0.1:9000/api/v2/swipeapp/saveswipes", NLSettings.getUrlStringFor("saveswipes"));

        settings.findViewById(R.id.default_server_url_radio_button).performClick();
        // The default choice uses the URL set through the swipepoint.server property.
        assertEquals(server.url() + "/api/v2/swipeapp/saveswipes", NLSettings.getUrlStringFor("saveswipes"));

        settings.findViewById(R.id.custom_server_url_radio_button).performClick();
        // The custom URL typed earlier is kept and shown again when switching back.
        assertEquals("http://127.0.0.1:9000", urlField.getText().toString());
    }
}

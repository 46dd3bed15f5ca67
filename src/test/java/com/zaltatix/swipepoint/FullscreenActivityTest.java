/*
 * Tests of the event page against the local server. They register the device, let app.getEvents
 * download and unzip the sample event, then drive FullscreenActivity with NFC intents and call the
 * page bridge directly. dataSave builds DataSave objects from JSON text, and dataOf reads stored
 * data back by data_id.
 */
package com.zaltatix.swipepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.realmobjects.NoodleSwipe;
import com.zaltatix.swipepoint.realmobjects.NoodleSwipeData;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The event page and its bridge, swipes, the push loop and the background refresh.
 */
public class FullscreenActivityTest extends AppTestCase {
    /** Page data with a quote, a backslash and a line break. */
    private static final String DATA = "say \"one\" \\ \n";

    /**
     * Registers the device and lets one background refresh cycle download the event.
     */
    private void downloadEvent() throws Exception {
        registerDevice();
        app.getEvents();
        // Waits for two results of the refresh: a hash value on the stored device and the unzipped
        // index.html.
        waitFor(() -> new DeviceManager(app).getDevice().getHash_value() != null && new File(PROJECT, "event/index.html").isFile());
    }

    /**
     * On the event page: tag 01 swiped (swipe 1), and the page's DATA for it (data 2).
     */
    private void swipeWithData() throws Exception {
        downloadEvent();
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class).setup();
        // The tag is read before the bridge call, so swipe 1 exists when data is saved for it.
        controller.newIntent(tag((byte) 0x01));
        MainWebViewController bridge = (MainWebViewController) shadowOf((WebView) controller.get().findViewById(R.id.webView)).getJavascriptInterface("Android");
        bridge.saveSwipeData(1, 1, "submit", DATA);
    }

    private static DataSave dataSave(long dataID, String data) {
        // The data is spliced in raw, so callers must pass JSON-safe text. swipe_id, event_id and
        // type are fixed at 1, 1 and submit.
        return new Gson().fromJson("{\"data_id\":" + dataID + ",\"swipe_id\":1,\"event_id\":1,\"type\":\"submit\",\"data\":\"" + data + "\"}", DataSave.class);
    }

    private String dataOf(long dataID) {
        // findFirst gives null for an unknown id, so getData then throws and fails the test.
        return new SwipeDataManager(app).realm.where(NoodleSwipeData.class).equalTo("data_id", dataID).findFirst().getData();
    }

    private static Intent tag(byte... id) {
        return new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_ID, id);
    }

    @Test
    public void eventPageLoadsWithBridgeThatStoresSwipeData() throws Exception {
        downloadEvent();
        FullscreenActivity fullscreenActivity = Robolectric.setupActivity(FullscreenActivity.class);
        WebView webView = (WebView) fullscreenActivity.findViewById(R.id.webView);

        // The server's local_path event plus load_page index.html give this URL.
        assertEquals("file:///mnt/sdcard/project/event/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        MainWebViewController bridge = (MainWebViewController) shadowOf(webView).getJavascriptInterface("Android");
        bridge.saveSwipeData(1, 1, "submit", "say \"hi\"");

        NoodleSwipeData swipeData = new SwipeDataManager(app).getFirstSwipeData();
        assertEquals(Long.valueOf(1), swipeData.getSwipe_id());
        assertEquals("say \"hi\"", swipeData.getData());
        assertFalse(swipeData.getSent());
        // The data file holds the type and the data joined by a comma, with the quotes left
        // unchanged.
        assertTrue(new String(Files.readAllBytes(new File(PROJECT, "swipe_data_1.txt").toPath())).contains("submit,say \"hi\""));
    }

    @Test
    public void dataSaveForATakenIdKeepsTheStoredRowAndClosesItsTransaction() {
        registerDevice();
        MainWebViewController bridge = new MainWebViewController(app);
        // The save returns true for a new data_id and false once that id is already stored.
        assertTrue(bridge.saveDataFromWebViewInDatabase(dataSave(5, "one")));
        assertFalse(bridge.saveDataFromWebViewInDatabase(dataSave(5, "two")));
        assertEquals("one", dataOf(5));

        // This save keys the row by its swipe id, 1.
        SwipeDataManager swipeDataManager = new SwipeDataManager(app);
        swipeDataManager.saveDataFromWebViewInDatabase(dataSave(6, "three"));
        swipeDataManager.saveDataFromWebViewInDatabase(dataSave(7, "four"));
        // An empty transaction begun and committed here succeeds only if the saves above left no
        // transaction open.
        swipeDataManager.beginTransaction();
        swipeDataManager.commitTransaction();
        assertEquals("three", dataOf(1));
    }

    @Test
    public void newSwipeAndDataIdsFollowTheHighestStoredId() throws Exception {
        downloadEvent();
        SwipeDataManager swipeDataManager = new SwipeDataManager(app);
        // Ids 3 and 2 are stored out of order, so the next ids must come from the highest id, not
        // from the row count or the last row.
        swipeDataManager.createAndStoreSwipe(3L);
        swipeDataManager.createAndStoreSwipe(2L);
        swipeDataManager.createAndStoreSwipeData(3L);
        swipeDataManager.createAndStoreSwipeData(2L);
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class).setup();
        WebView webView = (WebView) controller.get().findViewById(R.id.webView);

        controller.newIntent(tag((byte) 0x01));
        // The highest swipe id 3 plus one gives 4, with event 1, and the tag byte 01 becomes the
        // tag text 1.
        assertEquals("swipe(4,1,'1')", shadowOf(webView).getLastEvaluatedJavascript());
        ((MainWebViewController) shadowOf(webView).getJavascriptInterface("Android")).saveSwipeData(4, 1, "submit", "two");
        // The data for swipe 4 lands in data_id 4, one above the highest stored data id, 3.
        assertEquals("two", dataOf(4));
    }

    @Test
    public void tagBecomesSwipeOfCurrentEventHandedToPage() throws Exception {
        downloadEvent();
        ActivityController<FullscreenActivity> controller = Robolectric.buildActivity(FullscreenActivity.class).setup();

        controller.newIntent(tag((byte) 0x04, (byte) 0x0a));
        // Two tags that differ only in their last byte give two swipes, 1 and 2.
        controller.newIntent(tag((byte) 0x04, (byte) 0xff));

        List<NoodleSwipe> swipes = new SwipeDataManager(app).getAllSwipes();
        assertEquals(2, swipes.size());
        assertEquals(Long.valueOf(2), swipes.get(1).getSwipe_id());
        // Bytes 04 ff become 4:ff, so no leading zero is kept on a byte.
        assertEquals("4:ff", swipes.get(1).getTag_id());
        assertEquals(Long.valueOf(1), swipes.get(1).getEvent_id());
        assertFalse(swipes.get(1).getSent());
        // Each swipe also adds one line to swipes_1.txt.
        assertEquals(2, Files.readAllLines(new File(PROJECT, "swipes_1.txt").toPath()).size());
        WebView webView = (WebView) controller.get().findViewById(R.id.webView);
        assertEquals("swipe(2,1,'4:ff')", shadowOf(webView).getLastEvaluatedJavascript());
    }

    @Test
    public void pushSendsSwipesThenTheirDataAndMarksThemSent() throws Exception {
        swipeWithData();

        app.startPushProcedure();
        SwipeDataManager swipeDataManager = new SwipeDataManager(app);
        // The loop runs until the push has marked every swipe as sent.
        waitFor(() -> swipeDataManager.getNumberOfUnsentSwipes() == 0);

        assertEquals("1", server.swipes.get("1").get(2).getAsString());
        // The server keeps each received row under its id. Data row 2 holds DATA intact, so the
        // quote, backslash and line break survive the JSON request.
        assertEquals(DATA, server.swipeData.get("2").get(4).getAsString());
    }

    @Test
    public void pushHoldsDataOfUnsentSwipesAndKeepsRowsAfterFailure() throws Exception {
        swipeWithData();
        SwipeDataManager swipeDataManager = new SwipeDataManager(app);
        // While swipe 1 is unsent its data row is held back, so the unsent data JSON is an empty
        // array.
        assertEquals("[]", swipeDataManager.getUnsentSwipeDataAsJSONString());

        server.stop();
        // The procedure sets the pushing flag before it sends; only the failure clears it.
        app.startPushProcedure();
        waitFor(() -> !AppBackground.getIsPushingRightNow());
        // Nothing is marked sent when the server cannot be reached, so the count stays at the 2
        // that swipeWithData stored.
        assertEquals(2, swipeDataManager.getNumberOfUnsentSwipes());
    }

    @Test
    public void firstStartRunsBackgroundRefreshThatStoresServerEvent() throws Exception {
        registerDevice();
        Robolectric.setupActivity(FullscreenActivity.class);
        // Both flags are set synchronously in onCreate, before any timer tick.
        assertTrue(AppBackground.isAutoRefreshRunning);
        assertTrue(AppBackground.isAutoRefreshingPushRunning);

        // No event was fetched beforehand, so the page file and an active event can only come from
        // the background refresh.
        waitFor(() -> new File(PROJECT, "event/index.html").isFile() && new EventsManager(app).isAnyEventActive());
        EventsManager eventsManager = new EventsManager(app);
        eventsManager.setNoodleEventToCurrent();
        assertEquals(7, eventsManager.noodleEvent.getVirtual_reader_id());
        assertEquals("event", eventsManager.noodleEvent.getLocal_path());
    }
}

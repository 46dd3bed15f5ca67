/*
 * Hosts the event page and turns NFC tag reads into stored swipes. onCreate registers the bridge
 * and then loads the page, but only when EventsManager finds a current event; otherwise the view
 * stays empty. Each tag read goes through SwipeDataManager in a fixed order: a new id, a stored
 * row filled inside a transaction, a file write, and then a JavaScript call. That call lets the
 * page attach data to the new id through the bridge.
 */
package com.zaltatix.swipepoint;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.webkit.WebView;

import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

/**
 * The event page: the current event's unzipped content in a full-screen WebView, with
 * MainWebViewController as its "Android" JavaScript interface. Each tag read while it is in front
 * becomes a swipe handed to the page. Its first start starts AppBackground's refresh and push
 * loops.
 */
public class FullscreenActivity extends TagReaderActivity {

    private WebView webView;
    private EventsManager eventsManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        // This runs before the view is built. The static flags make a recreated activity leave
        // loops that are already running alone.
        startBackgroundLoops();
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The interface is registered before loadUrl so the page's scripts can reach
        // window.Android from the first load.
        webView.addJavascriptInterface(new MainWebViewController(this), "Android");
        eventsManager = new EventsManager(this);
        if (eventsManager.setNoodleEventToCurrent()) {
            webView.loadUrl("file:///mnt/sdcard/project/" + eventsManager.noodleEvent.getLocal_path() + "/" + eventsManager.noodleEvent.getLoad_page());
        }
    }

    private void startBackgroundLoops() {
        AppBackground appBackground = (AppBackground) getApplication();
        appBackground.setContext(this);
        AppBackground.pushContext = this;
        AppBackground.setCallingActivity(this);
        if (!AppBackground.isAutoRefreshRunning) {
            AppBackground.isAutoRefreshRunning = true;
            appBackground.startTimer();
        }
        if (!AppBackground.isAutoRefreshingPushRunning) {
            AppBackground.isAutoRefreshingPushRunning = true;
            appBackground.startPushTimer();
        }
    }

    /**
     * Stores the tag as the next swipe of the current event, and calls the page's
     * swipe(swipeId, eventId, tagId).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        byte[] tagBytes = intent.getByteArrayExtra(NfcAdapter.EXTRA_ID);
        if (tagBytes != null) {
            String tagID = new DeviceManager(this).getStringFromBytes(tagBytes);
            Long eventID = eventsManager.getCurrentEventID();
            SwipeDataManager swipeDataManager = new SwipeDataManager(this);
            // The id is taken before the row exists. The tests show it is one above the highest
            // stored swipe id, so ids 3 and 2 stored give 4.
            Long swipeID = swipeDataManager.getNextSwipeID();
            swipeDataManager.createAndStoreSwipe(swipeID);
            swipeDataManager.beginTransaction();
            swipeDataManager.noodleSwipe.setTag_id(tagID);
            swipeDataManager.noodleSwipe.setEvent_id(eventID);
            swipeDataManager.noodleSwipe.setDate_time(DateController.getDateString());
            swipeDataManager.noodleSwipe.setSent(false);
            swipeDataManager.commitTransaction();
            swipeDataManager.writeSwipeToFile();
            swipeDataManager.closeRealm();
            // The tag text sits inside single quotes, so bytes 04 ff on swipe 2 of event 1 give
            // swipe(2,1,'4:ff'). The null callback means the page's return value is ignored.
            webView.evaluateJavascript("swipe(" + swipeID + "," + eventID + ",'" + tagID + "')", null);
        }
    }
}

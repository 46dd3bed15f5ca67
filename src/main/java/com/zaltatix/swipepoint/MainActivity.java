/*
 * Hosts the settings screen. Tapping the events button shows AppBackground's progress dialog and
 * starts EventTools with the stored pass key, passing this activity and its toString name as the
 * caller. The public setProgressTextViewText and showAlertWith let anything holding this activity
 * report progress and results on it. The four lists are rebuilt on every resume, so rows stored
 * while the screen was away show up when it returns.
 */
package com.zaltatix.swipepoint;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatix.swipepoint.device.DeviceAdapter;
import com.zaltatix.swipepoint.device.DeviceManager;
import com.zaltatix.swipepoint.swipes.SwipesAdapter;
import com.zaltatix.swipepoint.swipesdata.SwipeDataAdapter;

/**
 * Settings screen: refreshes the event on demand, lists what is stored, opens the server settings,
 * and takes NLSETUP tags while it is in front.
 */
public class MainActivity extends TagReaderActivity {

    /**
     * True while this screen is in front.
     */
    public static boolean isVisible = false;
    private TextView progressTextView;
    private DeviceManager deviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The progress dialog and NFCSetupController use AppBackground's context.
        ((AppBackground) getApplication()).setContext(this);
        deviceManager = new DeviceManager(this);
        progressTextView = (TextView) findViewById(R.id.progressTextView);
        setGetEventsButton();
        findViewById(R.id.settingsButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, MoreSettingsActivity.class));
            }
        });
    }

    /**
     * The lists are loaded again each time the screen comes to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // isVisible is static, so it reflects whichever MainActivity instance last resumed or
        // paused.
        isVisible = true;
        ((ListView) findViewById(R.id.eventsListView)).setAdapter(new EventsAdapter(this));
        ((ListView) findViewById(R.id.devicesListView)).setAdapter(new DeviceAdapter(this));
        ((ListView) findViewById(R.id.swipesListView)).setAdapter(new SwipesAdapter(this));
        ((ListView) findViewById(R.id.swipeDataListView)).setAdapter(new SwipeDataAdapter(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isVisible = false;
    }

    /**
     * A tag read while this screen is in front; one holding NLSETUP settings joins its Wi-Fi
     * network and sets the server.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only NDEF reads are handled here; a tag that carries just an id is ignored.
        if (intent.hasExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)) {
            NFCSetupController nfcSetupController = new NFCSetupController(this);
            NFCSettings nfcSettings = nfcSetupController.getSettingsFrom(intent);
            // A null result leaves both the Wi-Fi and the server settings unchanged.
            if (nfcSettings != null) {
                nfcSetupController.connectToWiFi(nfcSettings);
                // Per the tests, CONFIG with a URL stores that URL, CONFIG:default stores an empty
                // URL, and a payload without CONFIG keeps the stored one.
                nfcSetupController.updateAppConfig(nfcSettings);
            }
        }
    }

    private void setGetEventsButton() {
        // The listener only forwards the click to _lambda$setGetEventsButton$0 with this activity.
        findViewById(R.id.getEventsButton).setOnClickListener(MainActivityOnClickListener.create(this));
    }

    /**
     * Runs on each click. The dialog is shown first, then EventTools fetches the events. The tests
     * wait for the outcome alert, titled REFRESH SUCCESSFUL, System is up-to-date, Something went
     * wrong or CONNECTIVITY PROBLEMS.
     */
    static void _lambda$setGetEventsButton$0(MainActivity mainActivity, View view) {
        AppBackground.showProgressDialog();
        EventTools eventTools = new EventTools();
        eventTools.setCallingActivity(mainActivity);
        eventTools.setCallingHandler(mainActivity.toString());
        eventTools.setContext(mainActivity);
        eventTools.getEvents(mainActivity.deviceManager.getPassKeyFromDatabase());
    }

    public void setProgressTextViewText(String text) {
        progressTextView.setText(text);
    }

    public void showAlertWith(String title, String info, Boolean dismissAutomatically) {
        // The dismiss flag is passed to NLSettings unchanged, with this activity as the context
        // for the alert.
        NLSettings.showAlertWith(title, info, dismissAutomatically, this);
    }

    @Override
    public String toString() {
        // A fixed name is returned, and it is handed to EventTools through setCallingHandler
        // instead of the default class-and-hash text.
        return "MainActivity";
    }
}

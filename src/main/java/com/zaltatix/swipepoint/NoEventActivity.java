/*
 * Shows the screen for a registered device that has no current event. Its only action is the
 * settings button, whose listener forwards to _lambda$prepareSettingsButton$0, which then starts
 * MainActivity.
 */
package com.zaltatix.swipepoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Shown when the device is registered but no event is current. Its settings button opens
 * MainActivity.
 */
public class NoEventActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_event);
        prepareSettingsButton();
    }

    private void prepareSettingsButton() {
        findViewById(R.id.settingsButton).setOnClickListener(NoEventActivityOnClickListener.create(this));
    }

    static void _lambda$prepareSettingsButton$0(NoEventActivity noEventActivity, View view) {
        // No flags are set, so pressing back from MainActivity returns to this screen.
        noEventActivity.startActivity(new Intent(noEventActivity, MainActivity.class));
    }
}

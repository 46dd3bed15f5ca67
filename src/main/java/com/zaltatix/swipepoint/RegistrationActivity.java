/*
 * Runs the registration screen. The register button shows the progress dialog and has
 * MACCallbackHandler build a POST from the device MAC address and the typed pass key. The request
 * is enqueued on a new OkHttpClient, so the answer reaches that handler on OkHttp's thread.
 * handleSuccessfulRegistrationResponse then starts EventTools, and goToWebView replaces the whole
 * task with FullscreenActivity.
 */
package com.zaltatix.swipepoint;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltatix.swipepoint.device.DeviceManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Registers the device with the pass key typed in. MACCallbackHandler stores the device, then the
 * current event is fetched, and the app goes on to the event page.
 */
public class RegistrationActivity extends AppCompatActivity {

    private EditText passKeyEditText;
    private TextView progressTextView;
    private DeviceManager deviceManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        // The progress dialog and the alerts are shown on AppBackground's context.
        ((AppBackground) getApplication()).setContext(this);
        deviceManager = new DeviceManager(this);
        passKeyEditText = (EditText) findViewById(R.id.passKeyEditText);
        progressTextView = (TextView) findViewById(R.id.progressTextView);
        prepareRegisterButton();
    }

    private void prepareRegisterButton() {
        findViewById(R.id.registerButton).setOnClickListener(RegistrationActivityOnClickListener.create(this));
    }

    static void _lambda$prepareRegisterButton$0(RegistrationActivity registrationActivity, View view) {
        AppBackground.showProgressDialog();
        MACCallbackHandler macCallbackHandler = new MACCallbackHandler(registrationActivity);
        // The URL comes from NLSettings, so a custom server chosen in the settings also applies to
        // registration.
        macCallbackHandler.setUrlString(NLSettings.getUrlStringFor("register"));
        // The text is taken exactly as typed, so an empty field goes out as an empty pass key.
        String passKey = registrationActivity.passKeyEditText.getText().toString();
        Request request = macCallbackHandler.getRequestFrom(registrationActivity.deviceManager.getMacAddr(), passKey, "POST");
        new OkHttpClient().newCall(request).enqueue(macCallbackHandler);
    }

    public void setProgressTextViewText(String text) {
        progressTextView.setText(text);
    }

    public void showAlertWith(String title, String info) {
        NLSettings.showAlertWith(title, info, !NLSettings.getDismissAutomatically(), this);
    }

    /**
     * The device is stored by now; the current event is fetched with its pass key, and the
     * callbacks call goToWebView once it is ready.
     */
    public void handleSuccessfulRegistrationResponse(String title, String info) {
        setProgressTextViewText(title);
        EventTools eventTools = new EventTools();
        eventTools.setCallingActivity(this);
        eventTools.setCallingHandler(toString());
        eventTools.setContext(this);
        // The pass key is read back from the stored device, not from the text field.
        eventTools.getEvents(deviceManager.getPassKeyFromDatabase());
    }

    public void goToWebView() {
        Intent intent = new Intent(this, FullscreenActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so back from the event page
        // cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public String toString() {
        // This fixed name is what EventTools receives through setCallingHandler.
        return "RegistrationActivity";
    }
}

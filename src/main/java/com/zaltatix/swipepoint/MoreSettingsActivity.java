/*
 * Settings screen for choosing between the default server and a custom local server URL. onCreate
 * loads the layout and calls prepareUI, which shows the stored URL in the radio buttons and text
 * field. It then calls prepareLocalServerTextEdit, whose watcher writes every edit straight
 * through DeviceManager, so there is no separate save step. Choosing default clears the field,
 * which also clears the stored URL; the didJustSwitchToDefault flag makes the watcher first
 * remember the text being erased as the last local URL. Choosing custom again refills the field
 * from that value.
 */
package com.zaltatix.swipepoint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.zaltatix.swipepoint.device.DeviceManager;

public class MoreSettingsActivity extends AppCompatActivity {

    private EditText localServerURLTextField;
    private RadioButton defaultRadioButton;
    private RadioButton customRadioButton;
    private DeviceManager deviceManager;

    private Button saveButton;

    /**
     * True only from a click on the default button until the next text change, so
     * beforeTextChanged archives just the text that setText("") is about to erase.
     */
    private Boolean didJustSwitchToDefault = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setTitle("Configurations");
        setContentView(R.layout.activity_more_settings);
        localServerURLTextField = (EditText)findViewById(R.id.local_server_url_text_edit);
        defaultRadioButton = (RadioButton)findViewById(R.id.default_server_url_radio_button);
        customRadioButton = (RadioButton)findViewById(R.id.custom_server_url_radio_button);
        saveButton = (Button)findViewById(R.id.saveLocalServerButton);
        // Keeps the keyboard closed when the screen opens, even when the field is enabled.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        deviceManager = new DeviceManager(this);
        prepareUI();
        // The watcher is attached after prepareUI has filled the field, so loading the stored URL
        // neither writes it back nor archives it.
        prepareLocalServerTextEdit();
    }

    private void prepareUI() {
        localServerURLTextField.setText(deviceManager.getLocalServerURL());
        // A non-empty stored URL means custom mode; an empty one means the default server is in
        // use.
        if (deviceManager.getLocalServerURL().length() > 0) {
            customRadioButton.setChecked(true);
            localServerURLTextField.setEnabled(true);
            // Puts the cursor after the last character so typing continues the URL.
            localServerURLTextField.setSelection(deviceManager.getLocalServerURL().length());
        } else {
            defaultRadioButton.setChecked(true);
            localServerURLTextField.setEnabled(false);
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every edit has already been stored by the watcher, so closing the screen is all
                // that saving takes.
                finish();
                Log.d("saveButton.setOnClickListener", "YUP");
            }
        });
    }

    private void prepareLocalServerTextEdit() {
        localServerURLTextField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // remember the custom URL before it is cleared by switching to default
                if (didJustSwitchToDefault) {
                    Log.d("HEYYYYY", "YOU" + charSequence.toString());
                    // charSequence still holds the text before the change, that is, the custom URL
                    // that the empty setText is about to replace.
                    deviceManager.updateLastLocalURL(charSequence.toString());
                    // Turning the flag off again means only that one clear is archived, not later
                    // edits.
                    didJustSwitchToDefault = !didJustSwitchToDefault;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("localServerURLTextField", "CHANGED" + editable.toString());
                // Every change, whether a keystroke, the clear to "" or the refill, is stored at
                // once; an empty stored URL makes NLSettings fall back to the default server.
                deviceManager.updateLocalServerURL(editable.toString());
            }
        });
    }

    public void onRadioButtonClicked(View view) {
        // Read after the click, so checked reflects the button's new state.
        boolean checked = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.default_server_url_radio_button:
                if (checked) {
                    Log.d("default_server_url_radio_button", "YES");
                    localServerURLTextField.setEnabled(false);
                    didJustSwitchToDefault = true;
                    // This setText runs the watcher: beforeTextChanged archives the old URL, then
                    // afterTextChanged stores "" as the local URL.
                    localServerURLTextField.setText("");
                }
                break;
            case R.id.custom_server_url_radio_button:
                if (checked) {
                    Log.d("custom_server_url_radio_button", "YES");
                    localServerURLTextField.setEnabled(true);
                    // Fill with last one
                    String tempLocalUrl = deviceManager.getLastLocalURL();
                    String tempPlaceholderString = "";
                    // A null or empty last URL leaves the field starting with "http" for the user
                    // to complete; otherwise the last archived URL is restored.
                    if (tempLocalUrl != null) {
                        Log.d("1234_1234", "0");
                        if (tempLocalUrl.length() > 0) {
                            Log.d("1234_1234", "1");
                            tempPlaceholderString = deviceManager.getLastLocalURL();
                        } else {
                            Log.d("1234_1234", "2");
                            tempPlaceholderString = "http";
                        }
                    } else {
                        Log.d("1234_1234", "3");
                        tempPlaceholderString = "http";
                    }
                    Log.d("1234_1234", tempLocalUrl + " - " + tempPlaceholderString);
                    // This also passes through afterTextChanged, so the refilled text, even just
                    // "http", becomes the stored local URL at once.
                    localServerURLTextField.setText(tempPlaceholderString);
                    localServerURLTextField.setSelection(tempPlaceholderString.length());
                    didJustSwitchToDefault = false;
                }
                break;
        }
    }
}

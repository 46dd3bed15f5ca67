/*
 * Routes NFC reads to the screen in front. While the activity is resumed, foreground dispatch
 * sends every tag to a PendingIntent for the same concrete class marked single-top, so the tag
 * arrives through onNewIntent rather than as a new instance. onPause turns dispatch off again.
 */
package com.zaltatix.swipepoint;

import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.support.v7.app.AppCompatActivity;

/**
 * A screen that takes every NFC tag read while it is in front: the tag's intent reaches its
 * onNewIntent.
 */
public abstract class TagReaderActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // A device without NFC gets a null adapter, so the screen simply receives no tag reads.
        if (nfcAdapter != null) {
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            nfcAdapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
        }
    }
}

/*
 * Lists every stored NoodleDevice record as a row showing its MAC address, hash value and next
 * ping, reading the live results that DeviceManager returns. The constructor loads the results
 * through getDevices, which also closes the Realm of any earlier load.
 */
package com.zaltatix.swipepoint.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatix.swipepoint.R;
import com.zaltatix.swipepoint.realmobjects.NoodleDevice;

import io.realm.RealmResults;

public class DeviceAdapter extends BaseAdapter {

    /**
     * Static, so every adapter shares one inflater and each construction replaces it.
     */
    private static LayoutInflater inflater = null;
    public RealmResults<NoodleDevice> noodleDevices;
    private DeviceManager deviceManager;
    Context context;

    public DeviceAdapter(Context context ) {

        this.context = context;
        // Runs after context is set, since DeviceManager is built from it.
        getDevices();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return noodleDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return noodleDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        NoodleDevice tempDevice = noodleDevices.get(position);

        // A recycled row is reused as is; its three text fields are overwritten below.
        if(vi == null)
            vi = inflater.inflate(R.layout.device_row, null);

        TextView first_deviceRowTextField = (TextView) vi.findViewById(R.id.first_deviceRowTextField);
        first_deviceRowTextField.setText(String.valueOf(tempDevice.getMacAddress()));

        TextView second_deviceRowTextField = (TextView) vi.findViewById(R.id.second_deviceRowTextField);
        second_deviceRowTextField.setText(tempDevice.getHash_value());

        TextView third_deviceRowTextField = (TextView) vi.findViewById(R.id.third_deviceRowTextField);
        third_deviceRowTextField.setText(String.valueOf(tempDevice.getNext_ping()));

        return vi;
    }

    /**
     * Reloads the list. The list reads noodleDevices while it draws, so their Realm stays open
     * until the next reload closes it.
     */
    public void getDevices() {

        // The old manager is null only on the first load, from the constructor.
        if (deviceManager != null) {
            deviceManager.closeRealm();
        }
        deviceManager = new DeviceManager(context);
        noodleDevices = deviceManager.getAllDevices();
    }

}

/*
 * Feeds a list view with one row per stored event, showing its id, load page, local path, zip URL
 * and current flag. getEvents loads the rows as RealmResults, and getCount and getView read them
 * by position.
 */
package com.zaltatix.swipepoint;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatix.swipepoint.realmobjects.NoodleEvent;

import io.realm.RealmResults;

import org.json.JSONException;
import org.json.JSONObject;

public class EventsAdapter extends BaseAdapter {

    Context context;
    /**
     * Static, so all adapters share one inflater, and each new instance replaces it with one from
     * its own context.
     */
    private static LayoutInflater inflater  =null;
    public RealmResults<NoodleEvent> noodleEvents;
    private EventsManager tempEventsManager;

    public EventsAdapter (Context context) {
        this.context = context;
        // Loads the events before the inflater is set, because getCount and getView read
        // noodleEvents.
        getEvents();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.noodleEvents.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null, and the item id is just the position; rows are drawn from noodleEvents by
        // position in getView instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
       NoodleEvent tempEvent;

        tempEvent = noodleEvents.get(i);
        View vi = view;

        // A recycled row is reused as it is, and only its text fields are refilled below.
        if(vi == null)
            vi = inflater.inflate(R.layout.events_row, null);


            TextView first_eventsTextField = vi.findViewById(R.id.first_eventsTextField);
            first_eventsTextField.setText(String.valueOf(tempEvent.getEvent_id()));// id of event

            TextView second_eventsTextField = vi.findViewById(R.id.second_eventsTextField);
            second_eventsTextField.setText(tempEvent.getLoad_page());

            TextView third_eventsTextField = vi.findViewById(R.id.third_eventsTextField);
            third_eventsTextField.setText(tempEvent.getLocal_path()); // local_path

            TextView fourth_eventsTextField = vi.findViewById(R.id.fourth_eventsTextField);
            fourth_eventsTextField.setText(tempEvent.getZip_url());

            TextView fifth_eventsTextField = vi.findViewById(R.id.fifth_eventsTextField);
            // getCurrent returns an object, so a null flag would throw here.
            fifth_eventsTextField.setText(tempEvent.getCurrent().toString());

            Log.d("tempEvent.getEventConfig()", tempEvent.getEventConfig());
            Log.d("String.valueOf(tempEvent.getVirtual_reader_id()", String.valueOf(tempEvent.getVirtual_reader_id()));


            // The stored config is parsed only to log it; a malformed config is printed and the
            // row is still shown.
            try {
                JSONObject returnValue;
                String jsonData = tempEvent.getEventConfig();
                returnValue = new JSONObject(jsonData);
                Log.d("returnValue", returnValue.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return vi;
    }

    /**
     * The list reads noodleEvents while it draws, so their Realm stays open until the next reload.
     */
    public void getEvents () {
        // Closes the previous manager's Realm before opening a new one, so repeated reloads don't
        // pile up open Realms.
        if (tempEventsManager != null) {
            tempEventsManager.closeRealm();
        }
        tempEventsManager = new EventsManager(this.context);
        noodleEvents = tempEventsManager.getAllEvents();


    }
}

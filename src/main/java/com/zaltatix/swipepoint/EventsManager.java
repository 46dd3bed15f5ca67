/*
 * Wraps one Realm instance to create, look up, select and delete NoodleEvent records keyed by
 * event_id, and to find the records flagged current. The select methods store the chosen record in
 * the public noodleEvent field, which getEventConfigString then reads. A successful select call or
 * a "CREATED" result from createAndStoreEvent must therefore come first. The Realm is opened in
 * the constructor and stays open until closeRealm, while beginTransaction and commitTransaction
 * expose its write transactions to callers.
 */
package com.zaltatix.swipepoint;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.zaltatix.swipepoint.eventsdata.EventData;
import com.zaltatix.swipepoint.eventsdata.EventsData;
import com.zaltatix.swipepoint.realmobjects.NoodleEvent;

import io.realm.Realm;
import io.realm.RealmResults;

public class EventsManager {
    public Realm realm;
    public NoodleEvent noodleEvent;
    private EventsData eventsData = null;
    private EventData eventData = null;
    private AppCompatActivity activity = null;
    public AppCompatActivity callingActivity = null;
    public static EventsManager eventsManager;
    public Context context;

    EventsManager(Context context){
        realm = Realm.getDefaultInstance();
        this.context = context;
        Realm.init(this.context);
    }
    EventsManager(Context context, AppCompatActivity a){
        realm = Realm.getDefaultInstance();
        this.context = context;
        activity = a;
        Realm.init(this.context);
    }

    //after create - set

    public String createAndStoreEvent(Long eventID){

        Log.d("createAndStoreEvent", "START");

        String msg;
        // Realm's createObject with a primary key value fails on a duplicate key, so existence is
        // checked first; on "EXISTS" the noodleEvent field is left as it was and the caller must
        // select the record separately.
        if (!eventExists(eventID)){
            Log.d("createAndStoreEvent", "Event " + eventID + " does not exist, beginning transaction");
            realm.beginTransaction();
            // The create runs in its own write transaction, so this method must not be called
            // while the caller already holds one opened through beginTransaction.
            NoodleEvent e = realm.createObject(NoodleEvent.class, eventID);
            realm.commitTransaction();
            noodleEvent = e;
            msg =  "CREATED";
        }else{
            Log.d("createAndStoreEvent", "Event " + eventID + " already exists, please set it with setNoodleEvent.");
            msg = "EXISTS";
        }
        return msg;
    }
    public RealmResults<NoodleEvent> getAllEvents(){
        RealmResults<NoodleEvent> noodleEvents = realm.where(NoodleEvent.class).findAll();
        if (noodleEvents != null){
            Log.d("getAllEvents", "returning all events");
        }else{
            Log.d("getAllEvents", "returning null");
            noodleEvents = null;
        }
        return noodleEvents;
    }
    public Boolean setNoodleEvent(Long eventID){
        RealmResults<NoodleEvent> noodleEvents = realm.where(NoodleEvent.class).equalTo("event_id", eventID).findAll();
        Boolean ret_val;
        // On a match noodleEvent becomes the first record with that event_id and the result is
        // true; with no match the result is false and noodleEvent keeps its previous value.
        if(noodleEvents.size() > 0) {
            noodleEvent = noodleEvents.first();
            Log.d("setNoodleEvent", "set event to " + eventID);
            ret_val = true;
        }
        else{
            Log.d("Couldn't find any event ", String.valueOf(eventID));
            ret_val = false;
        }
        return ret_val;
    }
    public void removeEventFromDatabase(Long eventID){
        RealmResults<NoodleEvent> noodleEvents = realm.where(NoodleEvent.class).equalTo("event_id", eventID).findAll();
        if(noodleEvents.size() > 0) {
            Log.d("removeEventFromDatabase", String.valueOf(eventID));
            realm.beginTransaction();
            // Every record with that event_id is deleted inside one write transaction; when
            // nothing matches, only a log line is written.
            noodleEvents.deleteAllFromRealm();
            realm.commitTransaction();
        }else{
            Log.d("Couldn't find any event ", String.valueOf(eventID));
        }
    }
    public String getEventConfigString(){
        // noodleEvent is null until a create or select call succeeds, so calling this first throws
        // a NullPointerException.
        return noodleEvent.getEventConfig();
    }
    public Boolean setNoodleEventToCurrent(){
        RealmResults<NoodleEvent> noodleEvents = realm.where(NoodleEvent.class).equalTo("current", true).findAll();
        Boolean ret_val;
        // With several records flagged current, the first one in query order is selected.
        if(noodleEvents.size() > 0) {
            noodleEvent = noodleEvents.first();
            Log.d("setNoodleEventToCurrent", "set event to ");
            ret_val = true;
        }
        else{
            Log.d("setNoodleEventToCurrent - Couldn't find any event ", "");
            ret_val = false;
        }
        return ret_val;
    }
    public Boolean setNoodleEventToLastDownloaded(){
        // Runs the same query as setNoodleEventToCurrent, records flagged current, but takes the
        // last match instead of the first; with exactly one current record both methods select the
        // same one.
        RealmResults<NoodleEvent> noodleEvents = realm.where(NoodleEvent.class).equalTo("current", true).findAll();
        Boolean ret_val;
        if(noodleEvents.size() > 0) {
            noodleEvent = noodleEvents.last();
            Log.d("setNoodleEventToCurrent", "set event to ");
            ret_val = true;
        }
        else{
            Log.d("setNoodleEventToCurrent - Couldn't find any event ", "");
            ret_val = false;
        }
        return ret_val;
    }
    public Long getCurrentEventID(){
        NoodleEvent n = realm.where(NoodleEvent.class).equalTo("current", true).findFirst();
        Long eventID;
        if(n != null) {
            eventID = n.getEvent_id();
        }
        else{
            // When no record is flagged current the result is 0L rather than null.
            eventID = 0L;
        }
        return eventID;
    }
    public Boolean isAnyEventActive(){
        // True when at least one record has current set, judged by findFirst returning a non-null
        // object.
        NoodleEvent n = realm.where(NoodleEvent.class).equalTo("current", true).findFirst();
        Boolean ret_val;
        if(n != null) {
            ret_val = true;
        }
        else{
            ret_val = false;
        }
        return ret_val;
    }

    public Boolean eventExists(Long eventID){
        RealmResults<NoodleEvent> noodleEvents = realm.where(NoodleEvent.class).equalTo("event_id", eventID).findAll();
        Boolean ret_val;
        if(noodleEvents.size() > 0) {
            ret_val = true;
        }
        else{
            Log.d("Couldn't find any event ", String.valueOf(eventID));
            ret_val = false;
        }
        return ret_val;
    }

    public void commitTransaction(){
        // Must follow a beginTransaction on this same Realm instance and thread.
        realm.commitTransaction();
    }

    public void beginTransaction(){
        realm.beginTransaction();
    }

    public void closeRealm(){
        // After this call the realm field is closed, and Realm rejects further queries or
        // transactions on it.
        realm.close();
    }
}

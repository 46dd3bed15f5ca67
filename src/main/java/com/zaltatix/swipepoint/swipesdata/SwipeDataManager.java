/*
 * Keeps swipe records and their attached data rows in a Realm database, marks them as sent, and
 * turns unsent ones into JSON array strings. The constructor opens the default Realm, and every
 * query and write goes through that one instance. The create methods run their own transactions,
 * while the public beginTransaction/commitTransaction wrappers let callers group writes to objects
 * they have fetched. The noodleSwipe and noodleSwipeData fields hold the most recently created
 * objects, which the file writers and saveDataFromWebViewInDatabase read afterwards, so a create
 * call must come first. Data rows are exported only after their swipe is marked sent, and deletion
 * removes only rows already marked sent.
 */
package com.zaltatix.swipepoint.swipesdata;

import android.content.Context;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.zaltatix.swipepoint.DataSave;
import com.zaltatix.swipepoint.DateController;
import com.zaltatix.swipepoint.EventsManager;
import com.zaltatix.swipepoint.NLSettings;
import com.zaltatix.swipepoint.realmobjects.NoodleSwipe;
import com.zaltatix.swipepoint.realmobjects.NoodleSwipeData;
import com.zaltatix.swipepoint.swipes.SwipeForJSON;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

public class SwipeDataManager {
    /**
     * Opened once in the constructor and shared by every method, so all calls must come from the
     * thread that created this manager; after closeRealm it can no longer be used.
     */
    public Realm realm;
    /**
     * Set by createAndStoreSwipe only when the insert succeeds; on a duplicate id it keeps
     * whatever object it held before.
     */
    public NoodleSwipe noodleSwipe;
    /**
     * Set by createAndStoreSwipeData, and null after a duplicate id; writeSwipeDataToFile and
     * saveDataFromWebViewInDatabase dereference it.
     */
    public NoodleSwipeData noodleSwipeData;
    public Context context;

    public static EventsManager eventsManager;


    public SwipeDataManager(Context context) {
        this.context=context;
        // Realm.init must run before getDefaultInstance, otherwise no default configuration exists
        // to open.
        Realm.init(this.context);
        realm = Realm.getDefaultInstance();
    }

    //=============================================
    //============ NOODLE SWIPE DATAS ============================================
    //=============================================

    /**
     * A duplicate dataID is caught and logged, noodleSwipeData is then null, and the transaction
     * is still committed so none stays open.
     */
    public void createAndStoreSwipeData(Long dataID) {
        Log.d("createAndStoreSwipeData", "START");

        // All writes must be wrapped in a transaction to facilitate safe multi threading
        realm.beginTransaction();

        // Add a NoodleSwipeData
        NoodleSwipeData newNoodleSwipeData = null;
        try {
            // The id becomes the primary key; the returned object is managed, so later setters on
            // it also need an open transaction.
            newNoodleSwipeData = realm.createObject(NoodleSwipeData.class, dataID);
        } catch (RealmPrimaryKeyConstraintException e) {
            Log.d("ERROR", "Can't create new NoodleSwipeData object in the database "+e.getLocalizedMessage());
        }

        realm.commitTransaction();

        this.noodleSwipeData = newNoodleSwipeData;
    }

    public void writeSwipeDataToFile() {

        this.context.getFilesDir();

        // Each event gets its own file in this fixed directory, and each call adds one line to it.
        String segment = "/mnt/sdcard/project/";

        // Needs noodleSwipeData to be set by createAndStoreSwipeData first; a null field throws
        // here.
        String eventID = String.valueOf(noodleSwipeData.getEvent_id());

        File file = new File(segment,"swipe_data_"+eventID+".txt");
        // Column order is swipe_id, event_id, type, data, swipe_id again, date_time, sent; values
        // are joined as-is, without quoting.
        String output = noodleSwipeData.getSwipe_id()+","+String.valueOf(noodleSwipeData.getEvent_id())+","+noodleSwipeData.getType()+","+noodleSwipeData.getData()+","+noodleSwipeData.getSwipe_id()+","+noodleSwipeData.getDate_time()+","+noodleSwipeData.getSent()+"\n";

        Log.d("writeToFile_output", file.getPath()+" - "+output);
        try {
            Writer output1;
            // Opening with append=true adds to the end and creates the file if it is absent; a
            // missing directory raises IOException, which is only printed.
            output1 = new BufferedWriter(new FileWriter(file, true));
            output1.append(output);
            output1.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void writeSwipeToFile() {

        this.context.getFilesDir();

        String segment = "/mnt/sdcard/project/";

        // Reads noodleSwipe, so createAndStoreSwipe must have succeeded at least once before this
        // call.
        String eventID = String.valueOf(noodleSwipe.getEvent_id());

        File file = new File(segment,"swipes_"+eventID+".txt");
        // Column order is swipe_id, tag_id, swipe_id again, date_time, sent; the event id appears
        // only in the file name.
        String output = noodleSwipe.getSwipe_id()+","+noodleSwipe.getTag_id()+","+noodleSwipe.getSwipe_id()+","+noodleSwipe.getDate_time()+","+noodleSwipe.getSent()+"\n";

        Log.d("writeToFile_output", file.getPath()+" - "+output);
        try {
            Writer output1;
            output1 = new BufferedWriter(new FileWriter(file, true));
            output1.append(output);
            output1.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void createAndStoreSwipe(Long swipeID) {
        Log.d("createAndStoreSwipe", "START");

        // All writes must be wrapped in a transaction to facilitate safe multi threading
        realm.beginTransaction();

        // Add a NoodleSwipe
        try {
            // On a duplicate id the exception skips the field assignment, so noodleSwipe still
            // points at the previously created swipe.
            NoodleSwipe newNoodleSwipe = realm.createObject(NoodleSwipe.class, swipeID);
            this.noodleSwipe = newNoodleSwipe;
        } catch (RealmPrimaryKeyConstraintException e) {
            Log.d("ERROR", "Can't create new NoodleSwipe object in the database "+e.getLocalizedMessage());
        }

        try {
            // The commit is always attempted, even after a failed insert, so no transaction stays
            // open; a failed commit is only logged.
            realm.commitTransaction();
        } catch (RealmException e) {
            Log.d("ERROR", "Can't commit transaction in createAndStoreSwipe "+e.getLocalizedMessage());
        }
    }

    public Boolean areUnsentSwipeDatasAvailable() {
        // findFirst returns null when nothing matches, so this checks existence without loading
        // every unsent row.
        NoodleSwipeData retrievedSwipesData = realm.where(NoodleSwipeData.class).equalTo("sent", false).findFirst();

        Boolean returnValue = false;

        if (retrievedSwipesData != null) {
            Log.d("areUnsentSwipesAvailable", "there are unsent swipesData");
            returnValue = true;
        } else {
            Log.d("areUnsentSwipesAvailable","there are NO unsent swipesData");
        }

        return returnValue;
    }

    public Boolean areUnsentSwipesAvailable() {
        NoodleSwipe retrievedSwipesData = realm.where(NoodleSwipe.class).equalTo("sent", false).findFirst();

        Boolean returnValue = false;

        if (retrievedSwipesData != null) {
            Log.d("areUnsentSwipesAvailable", "there are unsent swipesData");
            returnValue = true;
        } else {
            Log.d("areUnsentSwipesAvailable","there are NO unsent swipesData");
        }

        return returnValue;
    }

    public Boolean isSwipeSavedOnServer(Long swipeID) {
        // Both conditions must hold: an unknown id and an id still marked unsent both give false.
        NoodleSwipe retrievedSwipe = realm.where(NoodleSwipe.class).equalTo("sent", true).equalTo("swipe_id", swipeID).findFirst();

        Boolean returnValue = false;

        if (retrievedSwipe != null) {
            Log.d("isSwipeSavedOnServer", "YES IT IS SAVED - " + swipeID);
            returnValue = true;
        } else {
            Log.d("isSwipeSavedOnServer","YES IT IS SAVED... NOT - " + swipeID);
        }

        return returnValue;
    }


    public RealmResults<NoodleSwipeData> getAllSwipesData() {
        // Returns every data row, sent or not; an empty table gives an empty result.
        RealmResults<NoodleSwipeData> retrievedSwipesData = realm.where(NoodleSwipeData.class).findAll();

        if (retrievedSwipesData != null) {
            Log.d("getUnsentSwipesData", "returning unsent swipes");
        } else {
            Log.d("getUnsentSwipesData", "returning null");
            retrievedSwipesData = null;
        }

        return retrievedSwipesData;
    }

    public RealmResults<NoodleSwipe> getUnsentSwipes() {
        RealmResults<NoodleSwipe> retrievedSwipesData = realm.where(NoodleSwipe.class).equalTo("sent", false).findAll();

        if (retrievedSwipesData != null) {
            Log.d("getUnsentSwipes", "returning unsent swipes");
        } else {
            Log.d("getUnsentSwipes", "returning null");
            retrievedSwipesData = null;
        }

        return retrievedSwipesData;
    }

    public RealmResults<NoodleSwipeData> getUnsentSwipeData() {
        RealmResults<NoodleSwipeData> retrievedSwipesData = realm.where(NoodleSwipeData.class).equalTo("sent", false).findAll();

        if (retrievedSwipesData != null) {
            Log.d("getUnsentSwipeData", "returning unsent swipe-data");
        } else {
            Log.d("getUnsentSwipeData", "returning null");
            retrievedSwipesData = null;
        }

        return retrievedSwipesData;
    }

    public int getNumberOfUnsentSwipes() {

        RealmResults<NoodleSwipe> retrievedSwipesData = realm.where(NoodleSwipe.class).equalTo("sent", false).findAll();

        int numberOfUnsent = 0;
        // Adds unsent swipes and unsent data rows together, for example 3 unsent swipes and 2
        // unsent data rows give 5.
        numberOfUnsent = numberOfUnsent + retrievedSwipesData.size();

        RealmResults<NoodleSwipeData> retrievedSwipesDatas = realm.where(NoodleSwipeData.class).equalTo("sent", false).findAll();

        numberOfUnsent = numberOfUnsent + retrievedSwipesDatas.size();


        return numberOfUnsent;
    }

    public int getNumberOfUnsentSwipeDatas() {
        RealmResults<NoodleSwipeData> retrievedSwipesData = realm.where(NoodleSwipeData.class).equalTo("sent", false).findAll();
        // Unlike getNumberOfUnsentSwipes, this counts only data rows.
        int numberOfUnsent = retrievedSwipesData.size();

        return numberOfUnsent;
    }

    public String getUnsentSwipesAsJSONString() {
        RealmResults<NoodleSwipe> unsentSwipesRealmResults = getUnsentSwipes();

        new GsonBuilder().create();
        ArrayList<String> unsentSwipes= new ArrayList<>();
        String entireString = "[";

        int index = 0;
        String newSwipe;
        for (NoodleSwipe ns : unsentSwipesRealmResults) {
            // Caps the array at the configured maximum; with a limit of 50, the 51st unsent swipe
            // and later ones wait for a later call.
            if (index>=NLSettings.getMaxNumberOfUnsentEntries()) {
                break;
            }
            // Each element is the text that SwipeForJSON.toString produces, concatenated directly
            // into the array string.
            newSwipe = new SwipeForJSON(ns.getSwipe_id(), ns.getEvent_id(), ns.getTag_id(), ns.getDate_time(), ns.getSent()).toString();

            entireString = entireString + newSwipe+",";

            Log.d("newSwipe", newSwipe);

            if (newSwipe != null) {
                unsentSwipes.add(newSwipe);
                index++;
            }
        }

        // Drops the trailing comma, for example "[A,B," becomes "[A,B" and then "[A,B]". With no
        // swipes, the opening bracket itself is removed, leaving "]", which the check below turns
        // into "[]".
        entireString = entireString.substring(0, entireString.length() - 1);
        entireString = entireString + "]";

        Log.d("entireString", entireString);

        if (entireString.equals("]")) {
            return "[]";
        }

        return entireString;
    }

    public String getUnsentSwipeDataAsJSONString() {
        RealmResults<NoodleSwipeData> unsentSwipeDataRealmResults = getUnsentSwipeData();

        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        ArrayList<String> unsentSwipesData = new ArrayList<String>();
        SwipeDataForJSON newSwipe;
        String returnValue = "[";

        int index = 0;
        for (NoodleSwipeData nsd : unsentSwipeDataRealmResults) {
            if (index>=NLSettings.getMaxNumberOfUnsentEntries()) {
                break;
            }
            // A data row is included only if its swipe is already marked sent. The first row whose
            // swipe is not sent ends the loop, so later rows wait even if their own swipes are
            // sent.
            if (isSwipeSavedOnServer(nsd.getSwipe_id())) {

                // SwipeDataForJSON escapes the free-form data as a JSON string.
                newSwipe = new SwipeDataForJSON(nsd.getData_id(), nsd.getSwipe_id(), nsd.getEvent_id(),nsd.getType(), nsd.getData(), nsd.getDate_time(), nsd.getSent());

                if (newSwipe != null) {
                    Log.d("ADDING TO unsentSwipesData", newSwipe.toString());
                    unsentSwipesData.add(newSwipe.toString());
                    returnValue = returnValue + newSwipe.toString() + ",";
                    index++;
                }

            } else {
                break;
            }
        }

        // Same trimming as in the swipe method: removes the trailing comma, or the lone opening
        // bracket when nothing was added, which the check below maps to "[]".
        returnValue = returnValue.substring(0, returnValue.length() - 1);
        returnValue = returnValue + "]";


        if (returnValue.equals("]")) {
            return "[]";
        } else {
            Log.d("unsentSwipesDataA", returnValue);
        }
        return returnValue;
    }

    //=============================================
    //========== NOODLE SWIPES/TAGS ===============
    //=============================================

    public RealmResults<NoodleSwipe> getAllSwipes() {
        RealmResults<NoodleSwipe> retrievedSwipesData = realm.where(NoodleSwipe.class).findAll();

        if (retrievedSwipesData != null) {
            Log.d("getUnsentSwipes", "returning unsent swipes");
        } else {
            Log.d("getUnsentSwipes", "returning null");
            retrievedSwipesData = null;
        }

        return retrievedSwipesData;
    }

    public NoodleSwipeData getFirstSwipeData() {
        // Returns the first stored data row regardless of its sent flag, or null on an empty
        // table.
        NoodleSwipeData retrievedSwipesData = realm.where(NoodleSwipeData.class).findFirst();

        if (retrievedSwipesData != null) {
            Log.d("getUnsentSwipes", "returning unsent swipes");
        } else {
            Log.d("getUnsentSwipes", "returning null");
            retrievedSwipesData = null;
        }

        return retrievedSwipesData;
    }


    public Boolean updateSwipeStatus(Long id) {
        Boolean returnValue = false;

        // Looks the swipe up by swipe_id; setting sent on the managed object needs the transaction
        // opened below.
        NoodleSwipe tempSwipe = realm.where(NoodleSwipe.class).equalTo("swipe_id",id).findFirst();
        if (tempSwipe!=null) {

            this.beginTransaction();
            tempSwipe.setSent(true);
            this.commitTransaction();

            returnValue = true;
            Log.d("SwipeDataManager.updateSwipeStatus", "swipe with id "+id+" was just updated to 'sent' - meaning it was saved on the server");
        }

        // False means no swipe with that id exists, and nothing was written.
        return returnValue;
    }

    public void deleteSwipesAndSwipesData(Long eventID) {
        // Only rows of the event that are already marked sent are deleted, so unsent rows stay for
        // a later upload.
        RealmResults<NoodleSwipe> tempSwipes = realm.where(NoodleSwipe.class).equalTo("event_id",eventID).equalTo("sent", true).findAll();
        RealmResults<NoodleSwipeData> tempSwipesData = realm.where(NoodleSwipeData.class).equalTo("event_id", eventID).equalTo("sent", true).findAll();

        if (tempSwipes != null) {

            // Swipes and data rows are deleted in two separate transactions; if the second one
            // fails, the swipe deletion stays committed.
            this.beginTransaction();
            tempSwipes.deleteAllFromRealm();
            this.commitTransaction();

            Log.d("deleteSwipesAndSwipesData", "all swipes deleted");
        }

        if (tempSwipesData != null) {

            this.beginTransaction();
            tempSwipesData.deleteAllFromRealm();
            this.commitTransaction();

            Log.d("deleteSwipesAndSwipesData", "all swipes-data deleted");
        }
    }

    public Boolean updateSwipeDataStatus(Long id) {
        Boolean returnValue = false;

        // Data rows are matched on data_id, not on swipe_id as in updateSwipeStatus.
        NoodleSwipeData tempSwipe = realm.where(NoodleSwipeData.class).equalTo("data_id",id).findFirst();
        if (tempSwipe!=null) {

            this.beginTransaction();
            tempSwipe.setSent(true);
            this.commitTransaction();

            returnValue = true;
            Log.d("SwipeDataManager.updateSwipeDataStatus", "swipeData with id "+id+" was just updated to 'sent' - meaning it was saved on the server");
        }

        return returnValue;
    }

    /**
     * Must close a transaction opened with beginTransaction on the same thread; Realm throws if no
     * transaction is open.
     */
    public void commitTransaction() {
        realm.commitTransaction();
    }

    /**
     * Releases this Realm instance; objects and results obtained through it become unusable
     * afterwards.
     */
    public void closeRealm() {
        realm.close();
    }

    /**
     * Realm does not nest write transactions, so calling this while one is already open throws;
     * pair each call with commitTransaction.
     */
    public void beginTransaction() {
        realm.beginTransaction();
    }

    /**
     * The row is created and committed first, then filled in a second transaction. Between the two
     * commits it exists with default field values. sent=false makes it visible to the unsent
     * queries. A second save for the same swipe id stores nothing.
     */
    public void saveDataFromWebViewInDatabase (DataSave dataSave) {
        Log.d("saveDataFromWebViewInDatabase", "woop_wopp");

        this.createAndStoreSwipeData(dataSave.getSwipeID());
        // A duplicate swipe id leaves noodleSwipeData null, and the early return keeps the
        // existing row untouched.
        if (noodleSwipeData == null) {
            return;
        }

        // A second transaction is required because the fields are set on an already committed,
        // managed object.
        this.beginTransaction();

        String currentDateTime = DateController.getDateString();

        noodleSwipeData.setDate_time(currentDateTime);
        noodleSwipeData.setEvent_id(dataSave.getEventID());
        noodleSwipeData.setSent(false);
        noodleSwipeData.setData(dataSave.getData());
        noodleSwipeData.setType(dataSave.getType());

        this.commitTransaction();

    }

    /**
     * Next id is the highest stored swipe_id plus one. A highest id of 41 gives 42, and an empty
     * table gives 1.
     */
    public Long getNextSwipeID() {
        Long returnValue = 1L;

        // Sorted ascending by swipe_id, so the last element holds the highest id.
        RealmResults<NoodleSwipe> noodleSwipes = realm.where(NoodleSwipe.class).findAllSorted("swipe_id");

        if (noodleSwipes != null) {
            if (noodleSwipes.size() > 0) {
                NoodleSwipe highestSwipe = noodleSwipes.get(noodleSwipes.size() - 1);
                // If the last element comes back null, the method returns null instead of 1, so
                // callers must allow for a null id.
                returnValue = null;
                if (highestSwipe != null) {
                    returnValue = highestSwipe.getSwipe_id() + 1;
                }
            }
        }

        return returnValue;
    }
}

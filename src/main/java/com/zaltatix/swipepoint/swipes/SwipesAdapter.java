/*
 * Feeds an adapter view with every stored swipe, one swipes_row layout per swipe. The constructor
 * loads the swipes from a SwipeDataManager and then builds the inflater. getView reads the live
 * Realm results by position and fills five text fields. getSwipes replaces the manager and closes
 * the old one, so the results held are read only until the next reload.
 */
package com.zaltatix.swipepoint.swipes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatix.swipepoint.R;
import com.zaltatix.swipepoint.realmobjects.NoodleSwipe;
import com.zaltatix.swipepoint.swipesdata.SwipeDataManager;

import io.realm.RealmResults;

public class SwipesAdapter extends BaseAdapter {

    /**
     * The inflater is static, so every adapter shares the one set by the latest constructor.
     */
    private static LayoutInflater inflater = null;
    public RealmResults<NoodleSwipe> noodleSwipes;
    private SwipeDataManager swipeDataManager;
    Context context;
    String data[];

    public SwipesAdapter(Context aContext) {
        super();
        context = aContext;
        // Loading can run before the inflater exists, because getSwipes does not use it.
        getSwipes();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return noodleSwipes.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; callers read noodleSwipes directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id can point to a different swipe after a
        // reload.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        NoodleSwipe tempSwipe = noodleSwipes.get(position);


        if (vi == null) {
            // Reuses a recycled row when one is given; otherwise it inflates a new row without
            // attaching it to a parent.
            vi = inflater.inflate(R.layout.swipes_row, null);
        }

        final TextView indexTextField = (TextView) vi.findViewById(R.id.swipeRowIndexTextField);
        // Swipe id, event id and sent are converted with toString, so a null in any of them
        // throws. Date and tag go straight to setText.
        indexTextField.setText(tempSwipe.getSwipe_id().toString());

        final TextView dateTextField = (TextView) vi.findViewById(R.id.swipeRowDateTextField);
        dateTextField.setText(tempSwipe.getDate_time());

        final TextView eventIDTextView = (TextView) vi.findViewById(R.id.swipeRowEventIDTextField);
        eventIDTextView.setText(tempSwipe.getEvent_id().toString());

        final TextView swipeRowSentTextField = (TextView) vi.findViewById(R.id.swipeRowSentTextField);
        swipeRowSentTextField.setText(tempSwipe.getSent().toString());

        final TextView swipeRowTagIDTextField = (TextView) vi.findViewById(R.id.swipeRowTagIDTextField);
        swipeRowTagIDTextField.setText(tempSwipe.getTag_id());

        return vi;
    }

    /**
     * Replaces noodleSwipes with all stored swipes; call notifyDataSetChanged afterwards to redraw
     * the list. Their Realm stays open while the list reads them, until the next reload.
     */
    public void getSwipes() {
        // The manager is null only on the first load, which the constructor starts.
        if (swipeDataManager != null) {
            swipeDataManager.closeRealm();
        }
        swipeDataManager = new SwipeDataManager(context);
        noodleSwipes = swipeDataManager.getAllSwipes();
    }

}

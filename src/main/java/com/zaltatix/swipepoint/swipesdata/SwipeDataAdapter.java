/*
 * Lists every stored swipe data row in an adapter view, one swipe_data_row layout per entry with
 * seven text fields. The constructor sets the shared inflater and then loads the rows from a
 * SwipeDataManager. getView reads the live Realm results by position. getData replaces the manager
 * and closes the old one, so the results held are valid only until the next reload.
 */
package com.zaltatix.swipepoint.swipesdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaltatix.swipepoint.R;
import com.zaltatix.swipepoint.realmobjects.NoodleSwipeData;

import io.realm.RealmResults;

public class SwipeDataAdapter extends BaseAdapter {

    /**
     * The inflater is static, so every adapter shares the one set by the latest constructor.
     */
    private static LayoutInflater inflater = null;
    public RealmResults<NoodleSwipeData> noodleSwipeDatas;
    private SwipeDataManager swipeDataManager;
    Context context;

    public SwipeDataAdapter(Context aContext) {
        super();
        context = aContext;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getData();
    }

    @Override
    public int getCount() {
        // The count follows the live results, so it changes when the store changes or when getData
        // reloads.
        return noodleSwipeDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is returned; callers read noodleSwipeDatas directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id can point to a different row after a
        // reload.
        return position;
    }


    @Override
    public View getView(int position, View vi, ViewGroup parent) {
        NoodleSwipeData tempSwipeData = noodleSwipeDatas.get(position);


        if (vi == null) {
            // Reuses a recycled row when one is given; otherwise it inflates a new row without
            // attaching it to a parent.
            vi = inflater.inflate(R.layout.swipe_data_row, null);
        }

        final TextView first_swipeDataTextField = (TextView) vi.findViewById(R.id.first_swipeDataTextField);
        // Data id, swipe id and sent are converted with toString, so a null in any of them throws.
        // The event id goes through String.valueOf instead.
        first_swipeDataTextField.setText(tempSwipeData.getData_id().toString());

        final TextView second_swipeDataTextField = (TextView) vi.findViewById(R.id.second_swipeDataTextField);
        second_swipeDataTextField.setText(tempSwipeData.getSwipe_id().toString());

        final TextView third_swipeDataTextField = (TextView) vi.findViewById(R.id.third_swipeDataTextField);
        third_swipeDataTextField.setText(String.valueOf(tempSwipeData.getEvent_id()));

        final TextView fourth_swipeDataTextField = (TextView) vi.findViewById(R.id.fourth_swipeDataTextField);
        // Type, data and date_time go straight to setText; a null shows as empty text.
        fourth_swipeDataTextField.setText(tempSwipeData.getType());

        final TextView fifth_swipeDataTextField = (TextView) vi.findViewById(R.id.fifth_swipeDataTextField);
        fifth_swipeDataTextField.setText(tempSwipeData.getData());

        final TextView sixth_swipeDataTextField = (TextView) vi.findViewById(R.id.sixth_swipeDataTextField);
        sixth_swipeDataTextField.setText(tempSwipeData.getDate_time());

        final TextView seventh_swipeDataTextField = (TextView) vi.findViewById(R.id.seventh_swipeDataTextField);
        seventh_swipeDataTextField.setText(tempSwipeData.getSent().toString());

        return vi;
    }

    /**
     * Replaces noodleSwipeDatas with all stored rows; call notifyDataSetChanged afterwards to
     * redraw. Their Realm stays open while the list reads them, until the next reload.
     */
    public void getData() {
        // The manager is null only on the first load, which the constructor starts.
        if (swipeDataManager != null) {
            swipeDataManager.closeRealm();
        }
        swipeDataManager = new SwipeDataManager(context);
        noodleSwipeDatas = swipeDataManager.getAllSwipesData();
    }


}

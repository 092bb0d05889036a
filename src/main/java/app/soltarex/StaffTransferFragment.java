/*
 * Shows a four-column, read-only list of history rows loaded from the local database: row number,
 * name, joining date and leaving date. The overridden hooks supply the titles, column sizes,
 * adapter and data. The same items list is handed to the adapter and refilled in place by
 * loadItems. Row taps and view clicks do nothing.
 */
package app.soltarex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.adapters.StaffTransferAdapter;
import app.fragments.BaseRecordsFragment;
import app.data.DbHelper;
import app.display.ScreenMetrics;
import pk.gov.valletia.sis.MyApplication;

public class StaffTransferFragment extends BaseRecordsFragment {

    /**
     * Shared by reference with the adapter built in createAdapter, so clearing and refilling it in
     * loadItems changes what that adapter holds without creating a new one.
     */
    protected ArrayList items = new ArrayList<>();


    @Override
    public BaseListAdapter createAdapter() {
        return new StaffTransferAdapter(getActivity(), createColumnParams(), items, listContainer, this);
    }

    @Override
    public String emptyMessage() {
        return MyApplication.getInstance().getResources().getString(2131952350);
    }

    @Override
    public String[] columnTitles() {
        String[] titles = new String[4];
        titles[0] = "#";
        titles[1] = "Name";
        titles[2] = "Joining Date";
        titles[3] = "Leaving Date";
        return titles;
    }


    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        // Cleared first so that repeated loads replace the rows instead of appending duplicates
        // after the old ones.
        items.clear();
        // Null is passed as the query argument, and the whole result is appended to items.
        ArrayList arrayList = DbHelper.getInstance().loadHistoryRows(null);
        items.addAll(arrayList);
    }

    @Override
    public void hideViews() {
        super.hideViews();
        secondaryView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        return v;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout.LayoutParams[] createColumnParams() {
        LinearLayout.LayoutParams[] layoutParams = new LinearLayout.LayoutParams[4];
        // Widths are fractions of the screen width, and every cell is one tenth of the screen
        // width tall. On a 1080 px screen the columns are 151, 378, 270 and 270 px wide and 108 px
        // tall, 0.99 of the width in total.
        layoutParams[0] = new LinearLayout.LayoutParams((int) (0.14 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        layoutParams[1] = new LinearLayout.LayoutParams((int) (0.35 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        layoutParams[2] = new LinearLayout.LayoutParams((int) (0.25 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        layoutParams[3] = new LinearLayout.LayoutParams((int) (0.25 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        // Starts at 1 so the first column gets no left gap, while the other three get a 2 px left
        // margin, adding 6 px to the row width.
        for (int i = 1; i < 4; i++) {
            layoutParams[i].setMargins(2, 0, 0, 0);
        }
        return layoutParams;
    }
}

/*
 * Lists transfer applications for commenting, choosing both the rows and the column titles from
 * the role level saved in preferences. onCreateView reads that level into userLevel. loadItems
 * then queries the database by a school id for school-level users or by a markaz id for
 * markaz-level users, and any other level leaves the list empty. Tapping a row opens a comments
 * dialog for that row's model, with this fragment as the dialog's listener. The header,
 * sub-header, secondary, action and extra header views are hidden so that only the list shows.
 */
package app.soltarex;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import app.adapters.TransferApplicationsAdapter;
import app.fragments.BaseListFragment;
import app.data.DbHelper;
import app.display.ScreenMetrics;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.TransferApplicationsForCommentsModel;
import pk.gov.valletia.sis.utils.AppPreferences;

public class TransferCommentsFragment extends BaseListFragment implements CommentsDialog.CommentsDialogListener {

    /**
     * Shows the dialog through the child fragment manager, so the dialog is owned by this fragment
     * rather than by the activity.
     */
    private void showCommentsDialog(TransferApplicationsForCommentsModel comments, boolean readOnly) {
        CommentsDialog commentsDialog = new CommentsDialog(comments, this);
        commentsDialog.show(getChildFragmentManager(), "");
    }

    TransferApplicationsAdapter adapter;
    /**
     * Passed to the adapter by reference, so loadItems must refill it in place instead of
     * replacing it.
     */
    protected ArrayList<TransferApplicationsForCommentsModel> items = new ArrayList<>();

    /**
     * Holds an empty string until onCreateView reads the saved level. Titles built before then
     * fall into the non-school branch, and a load run before then adds nothing.
     */
    String userLevel = "";


    @Override
    public String emptyMessage() {
        return "No applications found";
    }

    @Override
    public String[] columnTitles() {
        String[] titles = new String[3];
        // School-level users see the application number in the middle column, while every other
        // level sees the applicant name there and the applicant's school last.
        if (userLevel.equals(Constants.LEVEL_SCHOOL)) {
            titles[0] = "#";
            titles[1] = "Application #";
            titles[2] = "Applicant Name";
        } else {
            titles[0] = "#";
            titles[1] = "Applicant Name";
            titles[2] = "Applicant's School";
        }
        return titles;
    }


    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        items.clear();
        ArrayList arrayList = new ArrayList();
        // Each branch turns the saved int id into a string key, so a missing preference becomes
        // the string "0".
        if (userLevel.equals(Constants.LEVEL_SCHOOL)) {
            Log.e("HT School ID: ", "" + AppPreferences.getInt("schools", 0));
            arrayList = DbHelper.getInstance().loadRowsByPair(Constants.LEVEL_SCHOOL, "" + AppPreferences.getInt("schools", 0));
        } else if (userLevel.equals(Constants.LEVEL_MARKAZ)) {
            Log.e("AEO Markaz ID: ", "" + AppPreferences.getInt("markazes_id", 0));
            arrayList = DbHelper.getInstance().loadRowsByPair(Constants.LEVEL_MARKAZ, "" + AppPreferences.getInt("markazes", 0));
        }
        // When the level matches neither constant, arrayList is still the empty list created
        // above, so nothing is added.
        items.addAll(arrayList);
    }

    @Override
    public void hideViews() {
        super.hideViews();
        // extraHeaderView is null-checked, while the other views are used directly.
        if (extraHeaderView != null) {
            extraHeaderView.setVisibility(View.GONE);
        }
        secondaryView.setVisibility(View.GONE);
        actionView.setVisibility(View.GONE);
    }


    @Override
    protected void hideExtraViews() {
        super.hideExtraViews();
        headerView.setVisibility(View.GONE);
        subHeaderView.setVisibility(View.GONE);
    }

    @Override
    public TransferApplicationsAdapter createAdapter() {
        // The reference is kept in a field as well as returned; this fragment is passed twice,
        // presumably once as the item-click target and once for comment callbacks.
        adapter = new TransferApplicationsAdapter(getActivity(), createColumnParams(), items, listContainer, this, this);
        return adapter;
    }


    @Override
    public void onCommentsUpdated() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        userLevel = AppPreferences.getString("r_level", "");
        return v;
    }

    @Override
    public void onItemClick(int position) {
        // The adapter's item at the tapped position is cast to the comments model, so the list
        // must hold only that model type.
        showCommentsDialog((TransferApplicationsForCommentsModel) listAdapter.getItem(position), false);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public LinearLayout.LayoutParams[] createColumnParams() {
        LinearLayout.LayoutParams[] layoutParams = new LinearLayout.LayoutParams[3];
        // On a 1080 px screen the columns are 237, 291 and 540 px wide and 108 px tall, totalling
        // 0.99 of the width.
        layoutParams[0] = new LinearLayout.LayoutParams((int) (0.22 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        layoutParams[1] = new LinearLayout.LayoutParams((int) (0.27 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        layoutParams[2] = new LinearLayout.LayoutParams((int) (0.5 * ScreenMetrics.screenWidth), (int) (0.1 * ScreenMetrics.screenWidth));
        // The loop starts at 1, so only the second and third columns get a 2 px left margin.
        for (int i = 1; i < 3; i++)
            layoutParams[i].setMargins(2, 0, 0, 0);
        return layoutParams;
    }


}

/*
 * Lists schools from the local database with their status and, when a row is tapped, loads that
 * school's teachers from the server and opens InsafTeacherListFragment over this screen.
 * getListData refills schools from DbHelper, and SchoolSbipAdapter reports taps through
 * onItemClick2. The tap goes to requestSchoolStatus, which posts the district, tehsil and markaz
 * ids from preferences with the tapped school's id; ProcessGETInsafTeachersListing handles the
 * reply, and openTeacherList passes the cached teachers as fragment arguments and pushes the new
 * screen on the back stack. Back from here closes the activity.
 */
package app.soltarex;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.fragments.BaseListFragment;
import app.network.ApiClient;
import app.promotion.PromotionContract;
import app.display.ScreenMetrics;
import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessGETInsafTeachersListing;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.InsafTeacherMainObject;
import pk.gov.valletia.sis.models.SchoolSBIPStatus;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.views.aeos.SummaryStats;
import pk.gov.valletia.sis.views.aeos.WatchlistActivity;

public class InsafWatchlistFragment extends BaseListFragment implements
        IClickListenerWithView,
        SweetAlertDialog.OnSweetClickListener,
        PromotionContract.ActionListener, SummaryStats.SummaryStatsListener, SchoolSbipAdapter.ItemClickListener {

    /**
     * Rows shown; the adapter gets this same object and getListData refills it in place.
     */
    protected ArrayList schools = new ArrayList<>();
    protected String statusFilter;
    /**
     * Holds the status filter as first read from the arguments; like statusFilter and extraFilter,
     * it stays null when the fragment has no arguments.
     */
    protected String defaultStatusFilter;
    protected String extraFilter;

    @Override
    public BaseListAdapter createAdapter() {
        // The fragment is passed as three listeners; it implements
        // SchoolSbipAdapter.ItemClickListener, whose onItemClick2 starts the teacher load.
        return new SchoolSbipAdapter(this.getActivity(), getColumnLayoutParams(), schools, listStyle, this, this, this);

    }

    @Override
    public String getScreenTitle() {
        return MyApplication.getInstance().getResources().getString(R.string.download);
    }

    @Override
    public String[] getColumnTitles() {
        return new String[]{
                getResources().getString(R.string.sno),
                getResources().getString(R.string.school),
                getResources().getString(R.string.status)
        };
    }

    @Override
    public ArrayList getListData() {
        // Each call reloads from the database, so the rows match the stored statuses at that
        // moment.
        schools.clear();
        schools.addAll(DbHelper.getInstance().getSchoolSbipStatuses());
        return schools;
    }

    @Override
    public void refreshList() {
        super.refreshList();

        if (getActivity() != null) {
            showList(schools);
        }
    }

    @Override
    public void resetList() {

    }


    /**
     * Unlike the teacher list's version, schools_id is the tapped row's id as given, not a saved
     * preference; the other three ids still become "0" when unset.
     */
    private HashMap buildSchoolRequestParams(String school_id) {

        HashMap requestParams = new HashMap();

        requestParams.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        requestParams.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        requestParams.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        requestParams.put("schools_id", school_id);
        Log.e("request", requestParams.toString());

        return requestParams;

    }


    /**
     * Only a successful reply opens the teacher list, from what is cached under
     * "get_iasp_teachers_list"; a failed request or reply shows its error instead, as the cache may
     * still hold another school's teachers.
     */
    private void requestSchoolStatus(String id, Bundle extras) {

        showProgress(getString(R.string.loading));

        HashMap requestParams = buildSchoolRequestParams(id);

        // Same endpoint the teacher list reloads from, so both screens process the reply the same
        // way and read the same cache key.
        ApiClient.getInstance().sendRequest(requestParams, Constants.IASP_TEACHERS_API,
                new ServerApiResponseListener() {

                    @Override
                    public void onError(String error_code, String error_message) {
                        hideProgress();
                        // Unlike the teacher list, a failed request tells the user its message.
                        showAlert(SweetAlertDialog.ERROR_TYPE, error_message);

                    }

                    @Override
                    public void onResponse(String tag, String response) {

                        // The list opens once processing finishes, only when it succeeded.
                        new ProcessGETInsafTeachersListing(response, new ITaskResultListener() {
                            @Override
                            public void onResult(boolean success, String data) {
                                hideProgress();
                                // A reply after the user left this screen has nowhere to go.
                                if (getActivity() == null) {
                                    return;
                                }

                                if (success) {
                                    openTeacherList(extras);
                                } else {
                                    // An empty message from processing falls back to the generic
                                    // loading error.
                                    showAlert(SweetAlertDialog.ERROR_TYPE, data.isEmpty() ? getString(R.string.error_loading_data) : data);
                                }
                                Log.d("response", response);
                            }
                        }).execute();


                    }
                });
    }

    // Opens the teacher list built from the cached teachers data.
    private void openTeacherList(Bundle extras) {

        // An empty cache, as before the first good reply, parses to null and gives an empty list.
        String data = AppPreferences.getString(
                "get_iasp_teachers_list", "");

        InsafTeacherMainObject teachersList =
                new com.google.gson.Gson().fromJson(data, InsafTeacherMainObject.class);
        FragmentManager fm;
        FragmentTransaction ft;

        // The key must match the spelling InsafTeacherListFragment reads in onCreateView; the
        // teachers are copied into a new ArrayList so the bundle gets its own list.
        extras.putParcelableArrayList("IASP_Filtetd_list", teachersList != null ? new ArrayList(teachersList.getData()) : new ArrayList());

        Fragment fragment = new InsafTeacherListFragment();
        // The cast requires the host to be a WatchlistActivity.
        fm = ((WatchlistActivity) getActivity()).getSupportFragmentManager();
        ft = fm.beginTransaction();

        fragment.setArguments(extras);
        // Keeps this fragment instance across activity recreation instead of rebuilding it from
        // its arguments.
        fragment.setRetainInstance(true);
        // Replaces whatever is in R.id.container, tagged with the list style's name.
        ft.replace(R.id.container, fragment,
                listStyle.name());
        // Adding to the back stack lets Back on the teacher screen pop to this list.
        ft.addToBackStack("InsafAEO");
        // Runs from an async callback, possibly after the activity saved its state, where a plain
        // commit would throw; allowing state loss avoids that at the cost of the transaction not
        // being kept in saved state.
        ft.commitAllowingStateLoss();

    }


    @Override
    public void onItemAction(View view, int position, ArrayList data) {

    }


    @Override
    public LinearLayout.LayoutParams[] getColumnLayoutParams() {

        // Three columns as fractions of screen width, each one tenth high: at 1080 px they are
        // 113, 594 and 378 px wide, with 2 px left margins on the second and third.
        LinearLayout.LayoutParams[] layouts = new LinearLayout.LayoutParams[3];
        layouts[0] = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * .105),
                (int) (ScreenMetrics.screenWidth * .1));


        layouts[1] = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * .55),
                (int) (ScreenMetrics.screenWidth * .1));


        layouts[2] = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * .35),
                (int) (ScreenMetrics.screenWidth * .1));


        for (int i = 1; i < layouts.length; i++) {
            layouts[i].setMargins(2, 0, 0, 0);
        }


        return layouts;

    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            // Finishes the activity, where the teacher list instead pops back to this screen.
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context != null
                && context instanceof WatchlistActivity) {
            ((WatchlistActivity) context).setListener(this);

        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onItemClick2(int position) {
        // Each tap starts from an empty bundle, which openTeacherList fills with the teachers;
        // position indexes schools as last loaded by getListData.
        Bundle arguments = new Bundle();

        requestSchoolStatus(((SchoolSBIPStatus) schools.get(position)).getSchool_id(), arguments);


    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {

            // Missing keys fall back to the default status filter and an empty extra filter.
            statusFilter = arguments.getString(
                    Constants.KEY_STATUS_FILTER, Constants.DEFAULT_STATUS_FILTER);

            extraFilter = arguments.getString(
                    Constants.KEY_EXTRA_FILTER, "");

            defaultStatusFilter = statusFilter;
        }

        view.findViewById(R.id.spinner_sorting).setVisibility(View.GONE);
        view.findViewById(R.id.sorting_spinner_layout).setVisibility(View.GONE);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "font/HelvLight_Regular.ttf");

        // These widgets are inherited from the base fragment; only the download and cancel-search
        // ones are hidden here, unlike on the teacher list.
        downloadButton.setVisibility(View.GONE);
        cancelSearchButton.setVisibility(View.GONE);
        addButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

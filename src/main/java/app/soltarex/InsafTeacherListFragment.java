/*
 * Shows the teachers of one school in a four-column list backed by InsafTeacherAdapter, starting
 * from the list passed in its arguments and reloading from the server when an edit succeeds.
 * onCreateView reads the passed list into filteredTeachers and hides the sorting, download,
 * cancel-search, add and school-selector controls; resetList copies that list into teachers. A
 * reload goes through fetchTeacherList: the API reply is handed to ProcessGETInsafTeachersListing,
 * and on success the teachers are read back from the preference cache and shown. teachers is only
 * cleared and refilled, never reassigned, so the adapter and the screen keep sharing one list
 * object.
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
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.BaseListAdapter;
import app.fragments.BaseRecordsFragment;
import app.network.ApiClient;
import app.promotion.PromotionContract;
import app.display.ScreenMetrics;
import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessGETInsafTeachersListing;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.InsafTeacherMainObject;
import pk.gov.valletia.sis.models.InsafTeacherSubObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.views.aeos.SummaryStats;
import pk.gov.valletia.sis.views.aeos.WatchlistActivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;

public class InsafTeacherListFragment extends BaseRecordsFragment implements
        IClickListenerWithView,
        SweetAlertDialog.OnSweetClickListener,
        PromotionContract.ActionListener, IaspTeacherAdapter.RefreshListener, InsafTeacherAdapter.AdapterActionListener, SummaryStats.SummaryStatsListener {

    /**
     * Rows shown on screen; the same object is handed to the adapter in createAdapter and returned
     * by getListData.
     */
    protected ArrayList teachers = new ArrayList<>();
    protected ArrayList allTeachers = new ArrayList<>();
    /**
     * The list received from the watchlist screen, replaced in onCreateView and copied into
     * teachers by resetList.
     */
    protected ArrayList filteredTeachers = new ArrayList<>();

    String extraFilter = "";


    String selectedSchoolId = "";
    int selectedIndex = 0;

    @Override
    public BaseListAdapter createAdapter() {
        // The fragment serves as the adapter's click listener, view provider and refresh listener;
        // selectedSchoolId is passed as it stands when the adapter is created.
        return new InsafTeacherAdapter(this.getActivity(), getColumnLayoutParams(),
                teachers, listStyle, this, this, this, selectedSchoolId);

    }

    @Override
    public String getScreenTitle() {
        return MyApplication.getInstance().getResources().getString(R.string.download);
    }

    @Override
    public void refresh() {

        // Called by the adapter after an edit dialog's positive button; it reloads from the server
        // rather than from the arguments.
        fetchTeacherList();

    }


    @Override
    public String[] getColumnTitles() {
        return new String[]{
                getResources().getString(R.string.sno),
                getResources().getString(R.string.name),
                getResources().getString(R.string.type),
                getResources().getString(R.string.action)

        };
    }

    @Override
    public ArrayList getListData() {
        return teachers;
    }

    @Override
    public void refreshList() {
        super.refreshList();

        if (getActivity() != null) {
            showList(teachers);
        }
    }

    @Override
    public void resetList() {
        teachers.clear();
        // Restores the rows to the list passed in at creation, discarding any reload; clearing
        // first keeps the shared list object the same.
        teachers.addAll(filteredTeachers);

    }


    /**
     * All four ids come from saved preferences, each 0 when unset and turned into text, so a saved
     * school 345 is sent as "345" and an unset one as "0".
     */
    private HashMap buildTeacherRequestParams() {

        HashMap requestParams = new HashMap();

        requestParams.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        requestParams.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        requestParams.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        requestParams.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        Log.e("request", requestParams.toString());

        return requestParams;

    }


    private void fetchTeacherList() {

        showProgress(getString(R.string.loading));

        HashMap requestParams = buildTeacherRequestParams();

        ApiClient.getInstance().sendRequest(requestParams, Constants.IASP_TEACHERS_API,
                new ServerApiResponseListener() {

                    @Override
                    public void onError(String error_code, String error_message) {

                        // A failed request only ends the progress display; no message is shown and
                        // the current rows stay.
                        hideProgress();
                    }

                    @Override
                    public void onResponse(String tag, String response) {
                        new ProcessGETInsafTeachersListing(response, new ITaskResultListener() {
                            @Override
                            public void onResult(boolean response, String data) {
                                ArrayList<InsafTeacherSubObject> filterData = new ArrayList<>();
                                hideProgress();
                                // A failed processing step leaves the rows unchanged.
                                if (!response) {
                                    return;
                                }

                                // The teachers are read from the preference cache under this key
                                // rather than from the callback's data argument.
                                String data2 = AppPreferences.getString(
                                        "get_iasp_teachers_list", "");


                                InsafTeacherMainObject teachersList =
                                        new com.google.gson.Gson().fromJson(data2, InsafTeacherMainObject.class);

                                // Refilled in place so the adapter's reference to teachers sees
                                // the new rows.
                                teachers.clear();
                                teachers.addAll(teachersList.getData());

                                showList(teachers);
                                Log.d("response", data2);


                            }
                        }).execute();


                    }
                });
    }


    @Override
    public void onItemAction(View view, int position, ArrayList data) {

    }


    @Override
    public LinearLayout.LayoutParams[] getColumnLayoutParams() {

        // Column widths are fixed fractions of the screen width and every cell is one tenth of it
        // high: on a 1080 px screen the widths are 108, 432, 270 and 259 px, each 108 px high.
        LinearLayout.LayoutParams[] layouts = new LinearLayout.LayoutParams[4];
        layouts[0] = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * .1),
                (int) (ScreenMetrics.screenWidth * .1));


        layouts[1] = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * .4),
                (int) (ScreenMetrics.screenWidth * .1));


        layouts[2] = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * .25),
                (int) (ScreenMetrics.screenWidth * .1));


        layouts[3] = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * .24),
                (int) (ScreenMetrics.screenWidth * .1));


        // Starts at 1 so only the gaps between columns get a 2 px left margin, 6 px in all.
        for (int i = 1; i < layouts.length; i++) {
            layouts[i].setMargins(2, 0, 0, 0);
        }


        return layouts;

    }

    @Override
    public void goBack() {
        if (getActivity() != null) {
            // Goes through the activity's back handling, which pops back to the school list this
            // screen was pushed over.
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Registers with the hosting WatchlistActivity through setListener; any other host is left
        // alone.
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

        // Reacts only to the add button. Spinner position 0 counts as no school chosen and brings
        // up an alert instead, whose OK button this fragment dismisses through
        // onClick(SweetAlertDialog).
        if (R.id.zist_fab_add == v.getId()) {
            if (spinner.getSelectedItemPosition() > 0) {
                // The dialog gets selectedSchoolId; a positive answer with type id 1 reloads the
                // list, any other id does nothing.
                InsafTeacherDialog newFragment = new InsafTeacherDialog(1, new OnDialogButtonClickListener() {
                    @Override
                    public void onDialogNegativeButtonClick(int typeId) {

                    }

                    @Override
                    public void onDialogPositiveButtonClick(int typeId) {
                        if (typeId == 1) {
                            fetchTeacherList();
                        }
                    }
                }, selectedSchoolId);
                newFragment.show(getChildFragmentManager(), "");
            } else {
                AppUtil.showDialog(getActivity(), getActivity().getResources().getString(R.string.alert), getActivity().getResources().getString(R.string.please_select_school), getActivity().getResources().getString(R.string.ok), InsafTeacherListFragment.this, "", null, 1);
            }
        }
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


        filteredTeachers.clear();
        // This screen expects its arguments to carry the list under this exact key, as
        // InsafWatchlistFragment.openTeacherList supplies; clear runs on the previous object
        // before the field is replaced.
        filteredTeachers = arguments.getParcelableArrayList("IASP_Filtetd_list");

        view.findViewById(R.id.spinner_sorting).setVisibility(View.GONE);
        view.findViewById(R.id.sorting_spinner_layout).setVisibility(View.GONE);
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),
                "font/HelvLight_Regular.ttf");

        // The toolbar widgets are looked up on rootView and hidden, so this screen offers no
        // download, search cancel, add or school choice.
        downloadButton = (HelveticaButton) rootView.findViewById(R.id.zist_download);
        downloadButton.setVisibility(View.GONE);
        cancelSearchButton = (HelveticaButton) rootView.findViewById(R.id.zist_cancel_search);
        cancelSearchButton.setVisibility(View.GONE);
        addButton = (HelveticaButton) rootView.findViewById(R.id.zist_fab_add);
        addButton.setOnClickListener(this);
        addButton.setVisibility(View.GONE);
        spinner = (Spinner) rootView.findViewById(R.id.proms_markazes);
        spinner.setVisibility(View.GONE);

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

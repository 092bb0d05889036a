/*
 * Shows a filterable list of teachers for the location stored in preferences and reloads it on
 * demand. fetchTeachers posts the district, tehsil, markaz and school ids and hands the reply to
 * ProcessGETInsafTeachersListing. loadTeachersFromPrefs then rebuilds the shared teachers list
 * from the JSON kept under "get_iasp_teachers_list", and updateList redraws it. The adapter calls
 * refresh after an end date is saved, and the add dialog's positive result runs the same fetch.
 * The status spinner sets statusFilter, which the add dialog receives, and it must be moved off
 * its first entry before adding is allowed.
 */
package app.soltarex;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import app.adapters.BaseListAdapter;
import app.adapters.StringSpinnerAdapter;
import app.display.ScreenMetrics;
import app.fragments.BaseRecordsFragment;
import app.network.ApiClient;
import app.promotion.PromotionFilterFragment;
import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessGETInsafTeachersListing;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.InsafTeacherMainObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

public class IaspTeacherListFragment extends BaseRecordsFragment implements IClickListenerWithView, SweetAlertDialog.OnSweetClickListener, PromotionFilterFragment.OnFilterChangeListener, IaspTeacherAdapter.RefreshListener {

    IaspTeacherAdapter adapter;
    protected ArrayList selectedStudents = new ArrayList();
    String searchText = "";
    protected ArrayList teachers = new ArrayList();
    String statusFilter = "";
    int selectedFilter = 0;

    @Override
    public BaseListAdapter createAdapter() {
        // Passes the same teachers list that the fragment refills, so loadTeachersFromPrefs
        // changes what the adapter holds without a new adapter. This fragment is also the
        // adapter's click and refresh listener.
        adapter = new IaspTeacherAdapter(getActivity(), createLayoutParams(), teachers, listStyle, this, this, this, statusFilter);
        return adapter;
    }

    @Override
    public String getTitle() {
        return MyApplication.getInstance().getResources().getString(R.string.teachers);
    }

    @Override
    public String[] getTabTitles() {
        return new String[]{getResources().getString(R.string.all), getResources().getString(R.string.under_review), getResources().getString(R.string.tab_rejected), getResources().getString(R.string.accepted)};
    }

    @Override
    public ArrayList getItems() {
        return teachers;
    }

    @Override
    public void loadTeachersFromPrefs() {
        // Clears first, so when nothing is stored the list ends up empty rather than keeping old
        // rows. Gson returns null for the empty default string, which the null check covers.
        teachers.clear();
        String message = AppPreferences.getString("get_iasp_teachers_list", "");
        InsafTeacherMainObject messageObject = new Gson().fromJson(message, InsafTeacherMainObject.class);
        if (messageObject != null)
            teachers.addAll(messageObject.getData());
    }

    @Override
    public void refresh() {
        // Called by the adapter after a saved end date. It goes back to the server rather than
        // only rereading preferences.
        fetchTeachers();
    }

    @Override
    public LinearLayout.LayoutParams[] createLayoutParams() {

        // Four column sizes for a row as fractions of screen width, each one tenth of the width
        // high. With a width of 1080, the widths are 108, 432, 270 and 259 (0.24 × 1080 = 259.2,
        // truncated), and each height is 108.
        LinearLayout.LayoutParams[] params = new LinearLayout.LayoutParams[]{
                new LinearLayout.LayoutParams((int) (ScreenMetrics.width * 0.1), (int) (ScreenMetrics.width * 0.1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.width * 0.4), (int) (ScreenMetrics.width * 0.1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.width * 0.25), (int) (ScreenMetrics.width * 0.1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.width * 0.24), (int) (ScreenMetrics.width * 0.1))
        };
        // Every column after the first gets a 2-pixel left margin, so the row spans 99% of the
        // width plus 6 pixels.
        for (int i = 1; i < params.length; i++)
            params[i].setMargins(2, 0, 0, 0);
        return params;
    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
    }

    @Override
    public void onItemClick(int position, View view) {

    }

    @Override
    public void onStudentSelected(View view, int pos, ArrayList list) {
        {
            // Items in list must be ClassStudent. For example, with two entries already selected,
            // a pick at pos 5 is appended at index 2 rather than placed at 5.
            ClassStudent cs = (ClassStudent) list.get(pos);

            // A selection whose pos is not yet an index in selectedStudents is appended.
            // Otherwise the entry at pos is replaced.
            if (pos >= selectedStudents.size()) {
                selectedStudents.add(cs);
            } else {
                selectedStudents.remove(pos);
                selectedStudents.add(pos, cs);

            }
        }
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismissWithAnimation();

    }

    private HashMap buildRequestParams() {
        HashMap map = new HashMap();
        // Location ids come from preferences and default to 0 when unset. The "" + int
        // concatenation sends them as decimal strings.
        map.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        map.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        map.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        map.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        Log.e("request", map.toString());
        return map;
    }

    private void fetchTeachers() {
        showProgress(getString(R.string.processing));
        HashMap params = buildRequestParams();
        ApiClient apiClient = ApiClient.getInstance();
        apiClient.post(params, Constants.IASP_TEACHERS_LIST_URL, new ServerApiResponseListener() {
            @Override
            public void onError(String statusCode, String error) {
                // On failure only the progress is hidden, and the current list stays as it was.
                hideProgress();
            }

            @Override
            public void onResponse(String statusCode, final String response) {
                ProcessGETInsafTeachersListing task = new ProcessGETInsafTeachersListing(response, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, String message) {
                        // Runs whatever isSuccess is. The list is rebuilt from whatever is stored
                        // in preferences at that point.
                        hideProgress();
                        loadTeachersFromPrefs();
                        updateList(teachers);
                        Log.d("response", response);
                    }
                });
                task.execute();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Hides the search and secondary filter controls of the base layout; the status spinner is
        // shown instead.
        view.findViewById(R.id.secondFilterLayout).setVisibility(View.GONE);
        view.findViewById(R.id.SearchLayout).setVisibility(View.GONE);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "font/HelvLight_Regular.ttf");

        firstFilterView.setVisibility(View.GONE);
        secondFilterView.setVisibility(View.GONE);
        addButton.setOnClickListener(this);
        filterSpinner.setVisibility(View.VISIBLE);
        StringSpinnerAdapter spinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.status_filter), false);
        filterSpinner.setAdapter(spinnerAdapter);
        filterSpinner.setSelection(0, false);
        filterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {

                // Position 0 leaves statusFilter and the add button as they are. Positions 1 to 3
                // show the add button and set statusFilter to the pending, rejected or confirmed
                // status string.
                int position1 = filterSpinner.getSelectedItemPosition();
                switch (position1) {
                    case 0:
                        break;
                    case 1: {
                        addButton.setVisibility(View.VISIBLE);
                        statusFilter = getActivity().getResources().getString(R.string.status_pending);
                    }
                    break;
                    case 2: {
                        addButton.setVisibility(View.VISIBLE);
                        statusFilter = getActivity().getResources().getString(R.string.status_rejected);
                    }
                    break;

                    case 3: {
                        addButton.setVisibility(View.VISIBLE);
                        statusFilter = getActivity().getResources().getString(R.string.status_confirmed);
                    }
                    break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        return view;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add: {
                // Adding needs a spinner choice other than the first entry. Otherwise a warning
                // alert is shown with this fragment as its listener, which only closes it. The
                // dialog gets the current statusFilter, and a positive result with code 1 fetches
                // the list again.
                if (filterSpinner.getSelectedItemPosition() > 0)
                    new InsafTeacherDialog(1, new OnDialogButtonClickListener() {
                        @Override
                        public void onDialogPositiveButtonClick(int resultCode) {
                            if (resultCode == 1) {
                                fetchTeachers();
                            }
                        }

                        @Override
                        public void onDialogNegativeButtonClick(int resultCode) {

                        }
                    }, statusFilter).show(getChildFragmentManager(), "");
                else {
                    AppUtil.showDialog(getActivity(), getActivity().getResources().getString(R.string.error_filter), getActivity().getResources().getString(R.string.warning), getActivity().getResources().getString(R.string.OK), IaspTeacherListFragment.this, "", null, 1);

                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the rows on return in case the shared list changed. If no adapter exists yet,
        // one is created and stored in the field.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else createAdapter();
    }

}

/*
 * Shows the complaints for the teacher whose ID is stored in preferences. A refresh looks that
 * teacher up in the local database and sends the teacher's CNIC, when a row is found, to the
 * complaints endpoint. It saves the raw JSON response in preferences under
 * "ComplaintsListResponse" and then parses that cached string into the list the adapter displays.
 * Both the refresh path and reloadItems read the cache rather than the live response, so the list
 * shows whatever response was stored last. Tapping a row or the action button opens a
 * ComplaintDialogFragment for an existing or a new complaint.
 */
package app.soltarex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapters.ComplaintsAdapter;
import app.base.BaseFragment;
import app.data.DbHelper;
import app.fragments.BaseListFragment;
import app.network.ApiClient;
import app.utils.ComplaintComparator;
import app.display.ScreenMetrics;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.ComplaintListMainObject;
import pk.gov.valletia.sis.models.ComplaintModel;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppPreferences;

public class ComplaintsListFragment extends BaseListFragment implements ComplaintDialogFragment.Listener {
    /**
     * The list handed to the adapter and returned by getItems. It is cleared and refilled in
     * place, so the adapter keeps the same reference.
     */
    protected ArrayList complaints = new ArrayList();
    /**
     * Holds the last successfully parsed list. parseComplaints returns it unchanged when parsing
     * fails or the response reports no success, so a bad response puts the previous complaints
     * back into view.
     */
    private ArrayList complaintList = new ArrayList();
    ComplaintsAdapter complaintsAdapter;

    @Override
    public ComplaintsAdapter createAdapter() {
        // The adapter is kept in a field so onResume can notify it after the list changes. The
        // fragment is passed as both listener arguments.
        complaintsAdapter = new ComplaintsAdapter(getActivity(), createLayoutParams(), complaints,
                listStyle, this, this);
        return complaintsAdapter;
    }

    @Override
    public String getEmptyMessage() {
        return "No complaints found";
    }

    @Override
    public String[] getColumnTitles() {
        // Three titles, matching the three column widths built in createLayoutParams.
        return new String[]{"#", "Complaint #", "Status"};
    }

    @Override
    public ArrayList getItems() {
        return complaints;
    }

    @Override
    public void onRefresh() {
        fetchComplaints();
    }

    private void fetchComplaints() {
        // 0 is used when no teacher ID has been stored.
        int selectedTeacherID = AppPreferences.getInt("st_id", 0);
        String teacherCNIC = "";
        DbHelper dbHelper = DbHelper.getInstance();
        Teacher teacher;
        teacher = (Teacher) dbHelper.getPersonByCode("teacher_id = " + selectedTeacherID);

        showProgress("Fetching Complaints ...");
        try {
            HashMap<String, String> params = new HashMap<>();

            // When no teacher row matches, the request is sent with no CNIC parameter at all.
            if (teacher != null) {
                teacherCNIC = teacher.getCnic();
                params.put(Constants.PARAM_CNIC, teacherCNIC);
            }
            // On success the response is cached before it is parsed, so the cache and the shown
            // list match. On error only the progress dialog is closed, and the current list stays
            // as it was.
            ApiClient.getInstance().fetchData(params, Constants.URL_COMPLAINTS, new IResponseListener() {
                @Override
                public void onResponse(String response) {
                    AppPreferences.putString("ComplaintsListResponse", response);
                    dismissProgress();
                    loadCachedComplaints();
                }

                @Override
                public void onError(VolleyError err) {
                    dismissProgress();
                }
            });
        } catch (JSONException e) {
            // A JSONException raised while starting the request is only logged.
            e.printStackTrace();
        }
    }

    private ArrayList parseComplaints(String response) {
        try {
            JSONObject object = new JSONObject(response);
            // get throws when the "data" key is absent. Such a response lands in the catch before
            // Gson runs, and the previous list is returned.
            Object data = object.get("data");

            if (data instanceof Boolean) {
            } else if (!object.isNull("data")) {
            }

            // Gson maps the whole response onto ComplaintListMainObject. The stored list is
            // replaced only when success is set and data is non-null, and it is then sorted with
            // ComplaintComparator.
            ComplaintListMainObject mainObject = new Gson().fromJson(response, ComplaintListMainObject.class);

            if (mainObject.isSuccess() && mainObject.getData() != null) {
                complaintList = mainObject.getData();
                Collections.sort(complaintList, new ComplaintComparator());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return complaintList;
    }

    private void loadCachedComplaints() {
        // Clearing first stops repeated loads from adding the same complaints twice.
        complaints.clear();
        String response = AppPreferences.getString("ComplaintsListResponse", "");
        complaints.addAll(parseComplaints(response));
        // Reuses onResume to notify the adapter, or to create one if none exists yet.
        onResume();
    }

    private void showComplaintDialog(ComplaintModel complaint, boolean isnewComplaint) {
        ComplaintDialogFragment dialogFragment = new ComplaintDialogFragment(complaint, isnewComplaint, this);
        dialogFragment.show(getChildFragmentManager(), "");
    }

    /**
     * Used by the action button with a null complaint and isnewComplaint true, so the dialog opens
     * for a new entry.
     */
    private void showNewComplaintDialog(ComplaintModel complaint, boolean isnewComplaint) {
        ComplaintDialogFragment dialogFragment = new ComplaintDialogFragment(complaint, isnewComplaint, this);
        dialogFragment.show(getChildFragmentManager(), "");
    }

    @Override
    protected void showProgress(String message) {
        // progressDialog is a static field of BaseFragment, shared by every fragment. A new dialog
        // replaces whatever reference was stored there.
        BaseFragment.progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        BaseFragment.progressDialog.setCancelable(false);
        BaseFragment.progressDialog.setTitleText(message);
        BaseFragment.progressDialog.setContentText(getActivity().getString(R.string.please_wait));
        BaseFragment.progressDialog.show();
    }

    @Override
    protected void dismissProgress() {
        // The dialog is dismissed only while the fragment is attached. Clearing the reference lets
        // the next showProgress start fresh.
        if (isAdded() && getActivity() != null) {
            if (BaseFragment.progressDialog != null) {
                BaseFragment.progressDialog.dismiss();
                BaseFragment.progressDialog = null;
            }
        }
    }

    @Override
    public void updateEmptyViews() {
        super.updateEmptyViews();
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }

        recyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void updateHeaderViews() {
        super.updateHeaderViews();
        headerLayout.setVisibility(View.GONE);
        footerLayout.setVisibility(View.GONE);
    }

    /**
     * Reads only the cached response, never the network. Unlike loadCachedComplaints, it does not
     * notify the adapter itself.
     */
    @Override
    public void reloadItems() {
        complaints.clear();
        String response = AppPreferences.getString("ComplaintsListResponse", "");
        complaints.addAll(parseComplaints(response));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btnAction:
                showNewComplaintDialog(null, true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The button reads "new complaint" and routes to onClick, which opens an empty complaint
        // dialog.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(getString(R.string.new_complaint));
        actionButton.setOnClickListener(this);

        return view;
    }

    @Override
    public void onItemClick(int position) {
        ComplaintModel complaint = (ComplaintModel) itemSource.getItem(position);
        showComplaintDialog(complaint, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When no adapter exists yet, createAdapter builds one and stores it in complaintsAdapter.
        if (complaintsAdapter != null) {
            complaintsAdapter.notifyDataSetChanged();
        } else {
            createAdapter();
        }
    }

    @Override
    public LinearLayout.LayoutParams[] createLayoutParams() {
        // Column widths are 22, 27 and 50 percent of the screen width, and the row height is 10
        // percent. For example, at screenWidth 1080 the widths are 237, 291 and 540 px and the
        // height is 108 px.
        LinearLayout.LayoutParams[] parms = new LinearLayout.LayoutParams[]{
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * (22 / 100.0)), (int) (ScreenMetrics.screenWidth * (10 / 100.0))),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * (27 / 100.0)), (int) (ScreenMetrics.screenWidth * (10 / 100.0))),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * (50 / 100.0)), (int) (ScreenMetrics.screenWidth * (10 / 100.0)))
        };

        // Starting at 1 leaves the first column without a margin. Each later column gets a 2 px
        // left gap.
        for (int i = 1; i < parms.length; i++) {
            parms[i].setMargins(2, 0, 0, 0);
        }

        return parms;
    }
}

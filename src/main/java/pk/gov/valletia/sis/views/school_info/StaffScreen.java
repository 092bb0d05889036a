/*
 * Shows one staff list, picked by the list mode in the launching intent, and fetches it from the
 * server first where the mode needs it. onCreate reads the mode, category, sub-category and school
 * level. loadCurrentFragment then keeps a fragment already tagged with that mode, swaps one in
 * directly, or sends an ApiClient request. The request's listener calls back through the static
 * on...Fetched methods. Those handlers swap in the list fragment and then either hide the loader
 * or show an error. They also record in AppPreferences whether leadership and transfer data were
 * ever fetched, which decides what can open offline.
 */
package pk.gov.valletia.sis.views.school_info;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;

import app.network.ApiClient;
import nonteaching.NonTeachingStaffFragment;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.views.summaries.SummaryScreen;
import pk.gov.valletia.sis.views.teachers.TeacherAttendanceCustomFragment;
import app.soltarex.IaspTeacherListFragment;
import stafflists.InstLeadershipFragment;
import app.soltarex.StaffTransferFragment;
import app.soltarex.TeachersListFragment;

public class StaffScreen extends SummaryScreen implements CompoundButton.OnCheckedChangeListener {
    /**
     * School level from the launching intent, 0 when absent; loadCurrentFragment hands it to every
     * list fragment in its arguments.
     */
    private int schoolLevel = 0;

    /**
     * Retains the fragment across configuration changes and tags it with the list mode's name, the
     * tag loadCurrentFragment looks up. Committing with state loss allowed lets late network
     * callbacks still swap the fragment after the activity's state is saved.
     */
    private void replaceFragment(Fragment frag, Bundle args) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        frag.setArguments(args);
        frag.setRetainInstance(true);
        ft.replace(R.id.frm_container, frag, listMode.name());
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean usesDefaultNavigation() {
        return true;
    }

    /**
     * Fetch teachers from server
     *
     * @param args Arguments
     */
    private void fetchTeachers(Bundle args) {
        showLoading(getString(2131952717));

        HashMap params = buildSessionParams();
        params.put(Constants.PARAM_REQUEST_FLAG, "0");
        ApiClient.getInstance().sendRequest(params, Constants.API_SCHOOL_TEACHERS,
                new TeachersListener(this, args));
    }

    @Override
    public void loadCurrentFragment() {
        // A fragment already tagged with this mode's name means the list is showing, so nothing is
        // fetched or replaced.
        Fragment tabFragment = getSupportFragmentManager().findFragmentByTag(listMode.name());
        Bundle args = new Bundle();
        args.putInt(Constants.KEY_LIST_MODE, listMode.ordinal());
        args.putInt(Constants.KEY_SCHOOL_LEVEL, schoolLevel);
        args.putInt(Constants.KEY_CATEGORY_ID, categoryId);
        args.putInt(Constants.KEY_SUB_CATEGORY_ID, subCategoryId);

        // A mode with no branch below, such as the ENROLLMENT default from onCreate, loads nothing
        // here.
        if (tabFragment != null) {
            // Already loaded
        } else if (listMode == Constants.ListMode.TEACHERS) {
            fetchTeachers(args);
        } else if (listMode == Constants.ListMode.TEACHERS_ATTENDANCE) {
            // Attendance and non-teaching lists open at once, with no request from this screen.
            replaceFragment(new TeacherAttendanceCustomFragment(),
                    args);
        } else if (listMode == Constants.ListMode.NonTeaching) {
            replaceFragment(new NonTeachingStaffFragment(), args);
        } else if (listMode == Constants.ListMode.INST_LEADERSHIP) {
            loadInstLeadership(args);
        } else if (listMode == Constants.ListMode.TRANSFERS) {
            loadTransferLogs(args);
        } else if (listMode == Constants.ListMode.INSAF) {
            fetchInsafTeachers(args);
        }
    }

    @Override
    public void onBackPressed() {
        // Ends the activity directly; replaceFragment adds nothing to the back stack, so there are
        // no fragments to pop.
        finish();
    }

    private void loadInstLeadership(Bundle args) {
        // When online, it always refetches behind a loading dialog. When offline, the stored list
        // opens only if handleInstLeadershipResult has set the flag; otherwise the no-internet
        // dialog shows.
        if (Connectivity.isConnected(this)) {
            showLoadingDialog();
            fetchInstLeadership(args);
        } else if (AppPreferences.getBoolean("KEY_INST_LEADERSHIP_FETCHED", false)) {
            replaceFragment(new InstLeadershipFragment(), args);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Show loading dialog while data is being fetched
     */
    private void showLoadingDialog() {
        SweetAlertDialog disclaimerDialog = AppUtil.showDialog(this, "Please wait for few moments", "Loading data",
                getString(2131952246), null, null, null, 5);
        disclaimerDialog.showCancelButton(false);

        setActiveDialog(disclaimerDialog);
    }

    private void fetchInstLeadership(Bundle args) {
        // The listener carries args so that the fragment opened after the reply gets the same
        // arguments.
        HashMap params = buildSessionParams();

        ApiClient.getInstance().sendRequest(params, Constants.API_INST_LEADERSHIP,
                new InstLeadershipListener(this, args));
    }

    private void loadTransferLogs(Bundle args) {
        // Same online and offline rule as loadInstLeadership, keyed on
        // KEY_TRANSFER_HISTORY_FETCHED and set in handleTransferLogsResult.
        if (Connectivity.isConnected(this)) {
            showLoadingDialog();
            fetchTransferLogs(args);
        } else if (AppPreferences.getBoolean("KEY_TRANSFER_HISTORY_FETCHED", false)) {
            replaceFragment(new StaffTransferFragment(), args);
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Builds the session id, the stored districts, tehsils, markazes and schools ids, and r_level.
     * Ints are turned into decimal strings, so a missing district becomes districts_id "0" and a
     * stored 14 becomes "14".
     */
    private HashMap buildSessionParams() {
        HashMap params = new HashMap();
        params.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));

        params.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        params.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        params.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        params.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        params.put("r_level", AppPreferences.getString("r_level", ""));
        params.put(Constants.PARAM_REQUEST_FLAG, "0");
        return params;
    }

    private void fetchTransferLogs(Bundle args) {
        HashMap params = buildSessionParams();

        ApiClient.getInstance().sendRequest(params, Constants.API_TRANSFER_LOGS,
                new TransferLogsListener(this, args));
    }

    private void fetchInsafTeachers(Bundle args) {
        requestInsafTeachers(args);
    }

    private void requestInsafTeachers(Bundle args) {
        showLoading(getString(2131952717));
        // Unlike the other requests, this one sends only the four location ids, with no session
        // id, r_level or request flag.
        HashMap params = buildRequestParams();


        ApiClient.getInstance().sendRequest(params, Constants.API_INSAF_TEACHERS,
                new InsafTeachersListener(this, args));
    }

    private HashMap buildRequestParams() {
        HashMap params = new HashMap();

        params.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        params.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        params.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        params.put("schools_id", "" + AppPreferences.getInt("schools", 0));

        Log.e("request", params.toString());
        return params;
    }

    private void showNoInternetDialog() {
        /*
         * Displays a dialog for no internet availability
         */

        SweetAlertDialog disclaimerDialog = AppUtil.showDialog(this, "Connect to internet.", "No Internet",
                getString(2131952246), null, null, null, 1);
        disclaimerDialog.showCancelButton(false);

        setActiveDialog(disclaimerDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        categoryId = in.getIntExtra(Constants.KEY_CATEGORY_ID, 0);
        int listModeIndex = in.getIntExtra(Constants.KEY_LIST_MODE,
                Constants.ListMode.ENROLLMENT.ordinal());
        // The stored ordinal indexes values(), so it must match the enum's order; an ordinal out
        // of range throws ArrayIndexOutOfBoundsException.
        listMode = Constants.ListMode.values()[listModeIndex];
        schoolLevel = in.getIntExtra(Constants.KEY_SCHOOL_LEVEL, 0);
        subCategoryId = in.getIntExtra(Constants.KEY_SUB_CATEGORY_ID, 0);
        // The fields are set before super.onCreate runs, so anything the superclass does during
        // creation already sees them.
        super.onCreate(savedInstanceState);
    }

    // Following events are called from proxy listeners
    static void onInsafTeachersFetched(StaffScreen scope, Bundle args) {
        scope.openInsafFragment(args);
    }

    /**
     * These static entry points let the listener classes in this package reach the private
     * handlers below.
     */
    static void onInstLeadershipFetched(StaffScreen scope,
                                        Bundle args, boolean fBufferred, String errorMsg) {
        scope.handleInstLeadershipResult(args, fBufferred, errorMsg);
    }

    static void onTransferLogsFetched(StaffScreen scope,
                                      Bundle args, boolean fBufferred, String errorMsg) {
        scope.handleTransferLogsResult(args, fBufferred, errorMsg);
    }

    static void onTeachersFetched(StaffScreen scope, Bundle args) {
        scope.openTeachersListFragment(args);
    }

    private void openInsafFragment(Bundle args) {
        replaceFragment(new IaspTeacherListFragment(), args);
    }

    private void handleInstLeadershipResult(Bundle args, boolean fBufferred, String errorMsg) {
        // The fragment opens before the check, so stored data shows even when this fetch failed.
        replaceFragment(new InstLeadershipFragment(), args);

        // Display error popup only when data has not been fetched at any point in time.
        if (fBufferred || AppPreferences.getBoolean("KEY_INST_LEADERSHIP_FETCHED", false)) {

            // Marks leadership data as stored, so later offline visits open it. Example:
            // fBufferred false with the flag already true still lands here, so the loader hides
            // and no error shows.
            AppPreferences.putBoolean("KEY_INST_LEADERSHIP_FETCHED", true);

            hideLoading();
        } else {
            // Reached only when this fetch failed and no fetch ever succeeded; an empty message is
            // replaced by a string resource.
            showMessage(1, errorMsg.isEmpty() ? getString(2131952421) : errorMsg);
        }
    }

    private void handleTransferLogsResult(Bundle args, boolean fBufferred, String errorMsg) {
        replaceFragment(new StaffTransferFragment(), args);

        // Display error popup only when data has not been fetched at any point in time.
        if (fBufferred || AppPreferences.getBoolean("KEY_TRANSFER_HISTORY_FETCHED", false)) {

            // Same rule as leadership: any success, now or earlier, hides the loader and keeps the
            // flag set.
            AppPreferences.putBoolean("KEY_TRANSFER_HISTORY_FETCHED", true);

            hideLoading();
        } else {
            showMessage(1, errorMsg.isEmpty() ? getString(2131952421) : errorMsg);
        }
    }

    private void openTeachersListFragment(Bundle args) {
        replaceFragment(new TeachersListFragment(), args);
    }
}

/*
 * Shows one summary area at a time: it reads the screen type and ids from the launching intent,
 * builds a row of segmented tabs from repository tab items, and puts the fragment for the selected
 * screen type into the content container. Selecting a tab stores that tab's type in screenType and
 * calls loadCurrentFragment. That method reuses a fragment already tagged with the type's name, or
 * else picks a route for the type. Local fragments are placed at once. Network-backed ones check
 * connectivity, show a progress dialog and post session and location parameters. A background task
 * then parses the response, and its result listener places the fragment and hides the dialog or
 * shows a message.
 */
package pk.gov.valletia.sis.views.summaries;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

import app.network.ApiClient;
import app.attendance.summary.AttendanceSummaryFragment;
import cmst.CmstRegistrationFragment;
import app.promotion.BulkPromotionFragment;
import app.promotion.EmptySummaryFragment;
import app.promotion.QuickEditFragment;
import app.promotion.StipendFragment;
import app.promotion.StipendStudentsFragment;
import app.promotion.StudentSearchFragment;
import app.promotion.TransferOutSummaryFragment;
import app.promotion.TransferRequestFragment;
import app.display.ScreenMetrics;
import repository.GridItemRepository;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessStipendStudentQuartarsAndInfo;
import pk.gov.valletia.sis.asynctasks.ProcessStudentEditRequests;
import pk.gov.valletia.sis.asynctasks.ProcessTransferInRequestTask;
import pk.gov.valletia.sis.asynctasks.ProcessTransferRequestTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.GridItem;
import pk.gov.valletia.sis.models.TabItem;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.views.common_screens.BaseActivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;

/**
 * Registers itself as the checked-change listener on every tab button it creates, so all tab
 * selection goes through onCheckedChanged.
 */
public class SummaryScreen extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    protected LinearLayout contentLayout;
    protected TextView titleView;
    protected HelveticaButton prevButton;
    protected HelveticaButton nextButton;
    protected HelveticaButton actionButton;
    protected SegmentedGroup segmentedGroup;
    /**
     * Index of the tab most recently reported as checked; onCheckedChanged compares it with
     * previousTabIndex to decide whether to reload.
     */
    protected int selectedTabIndex = 0;
    /**
     * Index of the tab most recently reported as unchecked, or -1 when the last event was a check;
     * a value of 0 or more is what lets a reload happen after initialization.
     */
    protected int previousTabIndex = -1;
    protected boolean tabsPending = true;
    protected boolean isInitializing = true;
    protected boolean isReloading = false;
    /**
     * Holds the screen type taken from the tag of the tab most recently unchecked, starting as
     * SCHOOL_INFO.
     */
    protected Constants.ListStyle currentSummaryType = Constants.ListStyle.SCHOOL_INFO;
    /**
     * Child index of the tab checked first in setupTabs, taken from the intent's TAB_INDEX extra;
     * it must be a valid index into the created tab buttons.
     */
    private int initialTabIndex = 0;

    @Override
    public boolean usesDefaultNavigation() {
        return true;
    }

    /**
     * Builds the argument bundle from the current screenType ordinal and selectedId, so a fragment
     * always receives the type and id in effect at load time.
     */
    public void loadCurrentFragment() {
        Bundle data = new Bundle();
        data.putInt(Constants.SCREEN_TYPE, screenType.ordinal());
        data.putInt(Constants.SELECTED_ID, selectedId);

        // A fragment already in the manager under this screen type's name gets the fresh arguments
        // and is put back, instead of a new instance and, for network types, a new request.
        Fragment existing = getSupportFragmentManager().findFragmentByTag(screenType.name());
        if (existing != null) {
            replaceFragment(existing, data);
            return;
        }

        // The branches are mutually exclusive. A screen type with no branch here, and no existing
        // tagged fragment, leaves the displayed fragment unchanged.
        if (screenType == Constants.ListStyle.ENROLLMENT_SUMMARY) {
            openAttendanceSummary(data);
        } else if (screenType == Constants.ListStyle.ATTENDANCE_SUMMARY) {
            openAttendanceSummary(data);
        } else if (screenType == Constants.ListStyle.TRANSFER_IN_REQUEST) {
            loadTransferInSummary(data);
        } else if (screenType == Constants.ListStyle.TRANSFER_OUT_REQUEST) {
            loadTransferOutSummary(data);
        } else if (screenType == Constants.ListStyle.PEC_REGISTRATION) {
            loadPecStudents(data);
        } else if (screenType == Constants.ListStyle.BULK_STUDENT_PROMOTION) {
            openBulkPromotion(data);
        } else if (screenType == Constants.ListStyle.STUDENT_EDIT_REQUESTS) {
            openStudentEditRequests(data);
        } else if (screenType == Constants.ListStyle.CMST_REGISTRATION) {
            CmstRegistrationFragment frag = new CmstRegistrationFragment();
            replaceFragment(frag, data);
        } else if (screenType == Constants.ListStyle.GIRLS_STIPEND) {
            loadGirlsStipend(data);
        } else if (screenType == Constants.ListStyle.Search_Student) {
            StudentSearchFragment S_frag = new StudentSearchFragment();
            replaceFragment(S_frag, data);
        } else if (screenType == Constants.ListStyle.QUICK_CHANGE) {
            QuickEditFragment q_frag = new QuickEditFragment();
            replaceFragment(q_frag, data);
        }
    }

    /**
     * Looks up the title view by id each time rather than using the titleView field, so it can be
     * called before onCreate has assigned that field.
     */
    public void setTitleText(String title) {
        TextView t = (TextView) findViewById(R.id.title_txv);
        t.setText(title);
    }

    /**
     * Returns the title of the repository grid item at gridItemIndex, or an empty string when the
     * list is null or the index is past its end, so setTitleText never receives null from here.
     */
    public String getCurrentTitle() {
        ArrayList<GridItem> array = GridItemRepository.getInstance().getGridItems();
        if (array == null || gridItemIndex >= array.size()) {
            return "";
        }
        return array.get(gridItemIndex).getTitle();
    }

    /**
     * Uses the checked state to tell apart the tab being selected and the tab being deselected,
     * both of which report through this one listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked) {
        if (!checked) {
            previousTabIndex = indexOfTab(view);
            currentSummaryType = (Constants.ListStyle) view.getTag();
        }
        if (checked) {
            selectedTabIndex = indexOfTab(view);
            previousTabIndex = -1;
            screenType = (Constants.ListStyle) view.getTag();
        }

        // A reload needs either initialization or a pending unchecked index, plus a selection that
        // differs from it. For example, with tab 2 recorded as selected, an unchecked event from
        // tab 0 sets previousTabIndex to 0, and since 2 != 0 the fragment reloads. A checked event
        // after initialization resets previousTabIndex to -1, so it does not reload on its own.
        // During setupTabs, checking tab 0 gives 0 != -1 and loads the first fragment.
        boolean tabChanged = (isInitializing || previousTabIndex >= 0) && (selectedTabIndex != previousTabIndex);
        if (tabChanged) {
            // Resets the stored month to today's on every tab change, so a newly shown summary
            // does not keep a month chosen under another tab.
            AppPreferences.putString(Constants.SELECTED_MONTH, AppUtil.getTodaysMonthFormat());
            loadCurrentFragment();
        }
    }

    /**
     * Finds the footer and content views and reads the intent extras before calling
     * super.onCreate, so these fields are already in place while the base class creation runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        View rootView = getLayoutInflater().inflate(R.layout.activity_master_specific,
                (ViewGroup) null);
        ScalingUtil scaler = new ScalingUtil(this);
        scaler.scaleRootView(rootView);
        setContentView(rootView);

        prevButton = (HelveticaButton) findViewById(R.id.footer_btn_prev);
        nextButton = (HelveticaButton) findViewById(R.id.footer_btn_next);
        titleView = (TextView) findViewById(R.id.title_txv);
        actionButton = (HelveticaButton) findViewById(R.id.footer_btn_start);
        contentLayout = (LinearLayout) findViewById(R.id.activity_specific_main_content);

        Intent incoming = getIntent();
        if (incoming != null && incoming.hasExtra(Constants.SCREEN_TYPE)) {
            // The SCREEN_TYPE extra is an ordinal of ListStyle; it must be within values().length
            // or the array lookup throws.
            screenType = Constants.ListStyle.values()[incoming.getIntExtra(Constants.SCREEN_TYPE,
                    Constants.ListStyle.ENROLLMENT.ordinal())];
        }
        if (incoming != null && incoming.hasExtra(Constants.SELECTED_ID)) {
            selectedId = incoming.getIntExtra(Constants.SELECTED_ID, 0);
        }
        // TAB_INDEX and GRID_ITEM_INDEX are read only when present, so the defaults of 0 stay
        // otherwise.
        if (incoming.hasExtra(Constants.TAB_INDEX)) {
            initialTabIndex = incoming.getIntExtra(Constants.TAB_INDEX, 0);
        }
        if (incoming.hasExtra(Constants.GRID_ITEM_INDEX)) {
            gridItemIndex = incoming.getIntExtra(Constants.GRID_ITEM_INDEX, 0);
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Hides the base class's menu item whenever the base class reports that it built a menu, and
     * always returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (super.onCreateOptionsMenu(menu)) {
            menuItem.setVisible(false);
        }
        return true;
    }

    /**
     * Runs the base tab setup first, then sizes the banner, sets the title, and either loads a
     * single fragment or builds the segmented tabs.
     */
    @Override
    public void setupTabs() {
        super.setupTabs();

        EditText banner = (EditText) findViewById(R.id.edittext_editable);
        // The banner height is 5 percent of the screen height, truncated to whole pixels; for a
        // height of 1920 that is 96.
        int bannerHeight = (int) (ScreenMetrics.screenHeight * 0.05);
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
        banner.setLayoutParams(layout);
        banner.setText(AppUtil.getBannerText());

        setTitleText(getCurrentTitle());
        // SECTIONS and AEO_TEACHER_SUMMARY have no tab row: their fragment loads directly, and
        // isInitializing stays true for them.
        if (screenType == Constants.ListStyle.SECTIONS || screenType == Constants.ListStyle.AEO_TEACHER_SUMMARY) {
            loadCurrentFragment();
        } else {
            segmentedGroup = (SegmentedGroup) findViewById(R.id.rg_tabs);
            // Each tab item becomes one inflated, scaled radio button added to the segmented group
            // in repository order, so child indexes match item order.
            ArrayList<TabItem> items = GridItemRepository.getInstance().getTabItems(screenType);
            for (TabItem item : items) {
                View scaled = getLayoutInflater().inflate(R.layout.custom_segmented_radio_button,
                        null);
                ScalingUtil scaler = new ScalingUtil(this);
                scaler.scaleRootView(scaled);

                RadioButton button = (RadioButton) scaled;
                button.setText(item.getTitle());
                // The tag carries the tab's ListStyle; onCheckedChanged casts it back into
                // screenType or currentSummaryType.
                button.setTag(item.getScreenType());
                button.setOnCheckedChangeListener(this);
                segmentedGroup.addView(button);
            }
            segmentedGroup.updateBackground();
            // Checking the initial tab triggers onCheckedChanged, which loads the first fragment
            RadioButton initial = (RadioButton) segmentedGroup.getChildAt(initialTabIndex);
            initial.setChecked(true);
            // Cleared only after the initial check has been handled, so the first load passes the
            // isInitializing test and later loads depend on previousTabIndex.
            isInitializing = false;
        }
    }

    /**
     * Finds a tab's position by matching view ids against the group's children, and returns 0 when
     * none match.
     */
    private int indexOfTab(View view) {
        for (int i = 0; i < segmentedGroup.getChildCount(); i++) {
            if (segmentedGroup.getChildAt(i).getId() == view.getId()) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Gives every fragment the same argument bundle the load started with, and tags it with the
     * current screenType name so loadCurrentFragment can find and reuse it later.
     */
    private void replaceFragment(Fragment fragment, Bundle args) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        fragment.setArguments(args);
        // Asks the fragment manager to keep this fragment instance across configuration changes.
        fragment.setRetainInstance(true);
        // commitAllowingStateLoss lets the swap go ahead even if the activity state has already
        // been saved, as can happen when a network callback arrives late.
        transaction.replace(2131362415, fragment, screenType.name());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Fallback view for the PEC registration route: used for a request error, a parameter-building
     * failure and every parsing result, and it always closes the progress dialog.
     */
    private void showDefaultFragment(Bundle args) {
        replaceFragment(new EmptySummaryFragment(), args);
        hideLoadingDialog();
    }

    /**
     * Local route: it sets the month and swaps in the fragment with no network call and no dialog.
     */
    private void openBulkPromotion(Bundle args) {
        AppPreferences.putString(Constants.SELECTED_MONTH, AppUtil.getTodaysMonthFormat());
        replaceFragment(new BulkPromotionFragment(), args);
    }

    /**
     * Online-only route: without a connection it shows an error dialog and returns before any
     * dialog or request; with one, the progress dialog goes up before the request is sent.
     */
    private void openStudentEditRequests(Bundle args) {
        if (!Connectivity.isConnected(this)) {
            showNoInternetDialog();
            return;
        }
        showLoadingDialog();
        loadStudentEditRequests(args);
    }

    private void openAttendanceSummary(Bundle args) {
        AppPreferences.putString(Constants.SELECTED_MONTH, AppUtil.getTodaysMonthFormat());
        replaceFragment(new AttendanceSummaryFragment(), args);
    }

    /**
     * Posts the session parameters to the PEC registration URL. A JSONException thrown while
     * posting is handled by showing the empty summary, so the loading dialog opened by
     * loadPecStudents is still closed.
     */
    private void loadStipendInfo(Bundle args) {
        HashMap<String, String> params = buildSessionParams();
        try {
            ApiClient.getInstance().postRequest(params, Constants.URL_PEC_REGISTRATION,
                    new StipendInfoResponseListener(this, args));
        } catch (JSONException ignored) {
            showDefaultFragment(args);
        }
    }

    /**
     * Requests the first page, with offset 0, of girls' stipend data; the response is routed
     * through StipendResponseListener.
     */
    private void loadStipendQuarters(Bundle args) {
        HashMap<String, String> params = buildSessionParams();
        params.put(Constants.OFFSET, "0");
        ApiClient.getInstance().postServerRequest(params, Constants.URL_GIRLS_STIPEND,
                new StipendResponseListener(this, args));
    }

    private void loadStudentEditRequests(Bundle args) {
        HashMap<String, String> params = buildDistrictParams();
        params.put(Constants.OFFSET, "0");
        ApiClient.getInstance().postServerRequest(params, Constants.URL_STUDENT_EDIT_REQUESTS,
                new StudentEditResponseListener(this, args));
    }

    private void loadTransferInRequests(Bundle args) {
        HashMap<String, String> params = buildSessionParams();
        params.put(Constants.OFFSET, "0");
        ApiClient.getInstance().postServerRequest(params, Constants.URL_TRANSFER_IN_REQUESTS,
                new TransferInResponseListener(this, args));
    }

    private void loadTransferOutRequests(Bundle args) {
        HashMap<String, String> params = buildSessionParams();
        params.put(Constants.OFFSET, "0");
        ApiClient.getInstance().postServerRequest(params, Constants.URL_TRANSFER_OUT_REQUESTS,
                new TransferOutResponseListener(this, args));
    }

    /**
     * Collects the stored session id, the four location ids and the role level into request
     * parameters. A missing int preference becomes the string "0" and a missing string preference
     * becomes the empty string.
     */
    private HashMap<String, String> buildSessionParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        params.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        params.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        params.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        params.put("r_level", AppPreferences.getString("r_level", ""));
        return params;
    }

    /**
     * Sends the same session and location values as buildSessionParams, under the Constants key
     * names, and adds no role level. The school id is sent twice, once under SCHOOL_ID and once
     * under "schools_id".
     */
    private HashMap<String, String> buildDistrictParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put(Constants.DISTRICT_ID, "" + AppPreferences.getInt("districts", 0));
        params.put(Constants.TEHSIL_ID, "" + AppPreferences.getInt("tehsils", 0));
        params.put(Constants.MARKAZ_ID, "" + AppPreferences.getInt("markazes", 0));
        params.put(Constants.SCHOOL_ID, "" + AppPreferences.getInt("schools", 0));
        params.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        return params;
    }

    /**
     * Shows the result fragment whether or not the request succeeded. On failure it shows the
     * server or task message, or the generic string when that message is empty, and returns before
     * hideLoadingDialog, so only the success path logs and closes the progress dialog.
     */
    private void handleFragmentResult(Bundle args, Fragment fragment, boolean success, String message) {
        replaceFragment(fragment, args);
        if (!success) {
            showMessage(1, message.isEmpty() ? getString(R.string.could_not_process_request) : message);
            return;
        }
        Log.d("AlertDebug", "handlePostAPiPhase Summary Screen");
        hideLoadingDialog();
    }

    /**
     * Used by both the student edit request flow and its result listener; it shows the result in a
     * StipendFragment.
     */
    protected void showStipendResult(Bundle args, boolean success, String message) {
        handleFragmentResult(args, new StipendFragment(), success, message);
    }

    /**
     * Used by both stipend listeners; it shows the result in a StipendStudentsFragment.
     */
    protected void showStipendInfoResult(Bundle args, boolean success, String message) {
        handleFragmentResult(args, new StipendStudentsFragment(), success, message);
    }

    private void showTransferInFragment(Bundle args, boolean success, String message) {
        handleFragmentResult(args, new TransferRequestFragment(), success, message);
    }

    private void showTransferOutFragment(Bundle args, boolean success, String message) {
        handleFragmentResult(args, new TransferOutSummaryFragment(), success, message);
    }

    /**
     * Opens the progress dialog before the request. Unlike the other network routes it does no
     * connectivity check, so a failure arrives through the listener's error callback instead.
     */
    private void loadPecStudents(Bundle args) {
        showLoadingDialog();
        loadStipendInfo(args);
    }

    /**
     * A progress dialog with no cancel button; passing it to setAlertDialog lets hideLoadingDialog
     * and showMessage act on it later.
     */
    private void showLoadingDialog() {
        SweetAlertDialog dialog = AppUtil.showDialog(
                this, "Please wait for few moments", "Loading data", getString(R.string.ok),
                null, null, null, SweetAlertDialog.PROGRESS_TYPE);
        dialog.showCancelButton(false);
        setAlertDialog(dialog);
    }

    private void showNoInternetDialog() {
        SweetAlertDialog dialog = AppUtil.showDialog(
                this, "Connect to internet", "No Internet", getString(R.string.ok),
                null, null, null, SweetAlertDialog.ERROR_TYPE);
        dialog.showCancelButton(false);
        setAlertDialog(dialog);
    }

    /**
     * The same connectivity gate as the other network routes, followed by the girls' stipend
     * request.
     */
    private void loadGirlsStipend(Bundle args) {
        if (!Connectivity.isConnected(this)) {
            showNoInternetDialog();
            return;
        }
        showLoadingDialog();
        loadStipendQuarters(args);
    }

    private void loadTransferInSummary(Bundle args) {
        if (!Connectivity.isConnected(this)) {
            showNoInternetDialog();
            return;
        }
        showLoadingDialog();
        loadTransferInRequests(args);
    }

    private void loadTransferOutSummary(Bundle args) {
        if (!Connectivity.isConnected(this)) {
            showNoInternetDialog();
            return;
        }
        showLoadingDialog();
        loadTransferOutRequests(args);
    }

    /**
     * Keeps the bundle from the original load so the transfer-out fragment gets the same arguments
     * whether the request fails or parsing finishes.
     */
    private class TransferOutResponseListener implements ServerApiResponseListener {
        final SummaryScreen screen;
        final Bundle bundle;

        TransferOutResponseListener(SummaryScreen owner, Bundle args) {
            screen = owner;
            bundle = args;
        }

        @Override
        public void onError(String url, String error) {
            showTransferOutFragment(bundle, false, error);
        }

        @Override
        public void onResponse(String url, String data) {
            ProcessTransferRequestTask task = new ProcessTransferRequestTask(data,
                    new TransferOutResultListener(this));
            task.execute();
        }
    }

    /**
     * Links the parsing task back to the response listener's bundle and forwards the task's
     * success flag and message to the shared result handling.
     */
    private class TransferOutResultListener implements ITaskResultListener {
        final TransferOutResponseListener outer;

        TransferOutResultListener(TransferOutResponseListener parent) {
            outer = parent;
        }

        @Override
        public void onResult(boolean success, String message) {
            showTransferOutFragment(outer.bundle, success, message);
        }
    }

    /**
     * Plays the same role as the transfer-out pair for incoming transfers: a network error or a
     * parsing result both end in showTransferInFragment with the stored bundle.
     */
    private class TransferInResponseListener implements ServerApiResponseListener {
        final SummaryScreen screen;
        final Bundle bundle;

        TransferInResponseListener(SummaryScreen owner, Bundle args) {
            screen = owner;
            bundle = args;
        }

        @Override
        public void onError(String url, String error) {
            showTransferInFragment(bundle, false, error);
        }

        @Override
        public void onResponse(String url, String data) {
            ProcessTransferInRequestTask task = new ProcessTransferInRequestTask(data,
                    new TransferInResultListener(this));
            task.execute();
        }
    }

    private class TransferInResultListener implements ITaskResultListener {
        final TransferInResponseListener outer;

        TransferInResultListener(TransferInResponseListener parent) {
            outer = parent;
        }

        @Override
        public void onResult(boolean success, String message) {
            showTransferInFragment(outer.bundle, success, message);
        }
    }

    /**
     * Handles the girls' stipend response: errors and parsed results both go to
     * showStipendInfoResult, with the response parsed by ProcessStipendStudentQuartarsAndInfo.
     */
    private class StipendResponseListener implements ServerApiResponseListener {
        final SummaryScreen screen;
        final Bundle bundle;

        StipendResponseListener(SummaryScreen owner, Bundle args) {
            screen = owner;
            bundle = args;
        }

        @Override
        public void onError(String url, String error) {
            showStipendInfoResult(bundle, false, error);
        }

        @Override
        public void onResponse(String url, String data) {
            ProcessStipendStudentQuartarsAndInfo task = new ProcessStipendStudentQuartarsAndInfo(data,
                    new StipendResultListener(this));
            task.execute();
        }
    }

    private class StipendResultListener implements ITaskResultListener {
        final StipendResponseListener outer;

        StipendResultListener(StipendResponseListener parent) {
            outer = parent;
        }

        @Override
        public void onResult(boolean success, String message) {
            showStipendInfoResult(outer.bundle, success, message);
        }
    }

    /**
     * Uses the Volley-based IResponseListener interface, so its callbacks receive a VolleyError or
     * the plain response body rather than a URL and message.
     */
    private class StipendInfoResponseListener implements IResponseListener {
        final SummaryScreen screen;
        final Bundle bundle;

        StipendInfoResponseListener(SummaryScreen owner, Bundle args) {
            screen = owner;
            bundle = args;
        }

        /**
         * Any Volley error ends in the empty summary, which also closes the progress dialog.
         */
        @Override
        public void onError(VolleyError error) {
            showDefaultFragment(bundle);
        }

        @Override
        public void onResponse(String data) {
            ProcessStipendStudentQuartarsAndInfo task = new ProcessStipendStudentQuartarsAndInfo(data,
                    new StipendQuartersResultListener(this));
            task.execute();
        }
    }

    /**
     * Ignores the task's success flag and message and always shows the empty summary with the
     * original bundle.
     */
    private class StipendQuartersResultListener implements ITaskResultListener {
        final StipendInfoResponseListener outer;

        StipendQuartersResultListener(StipendInfoResponseListener parent) {
            outer = parent;
        }

        @Override
        public void onResult(boolean success, String message) {
            showDefaultFragment(outer.bundle);
        }
    }

    /**
     * Receives the student edit request response, parses it with ProcessStudentEditRequests, and
     * sends both the error path and the parsed result to showStipendResult.
     */
    private class StudentEditResponseListener implements ServerApiResponseListener {
        final SummaryScreen screen;
        final Bundle bundle;

        StudentEditResponseListener(SummaryScreen owner, Bundle args) {
            screen = owner;
            bundle = args;
        }

        @Override
        public void onError(String url, String error) {
            showStipendResult(bundle, false, error);
        }

        @Override
        public void onResponse(String url, String data) {
            ProcessStudentEditRequests task = new ProcessStudentEditRequests(data,
                    new StudentEditResultListener(this));
            task.execute();
        }
    }

    /**
     * Forwards the parsing task's outcome to showStipendResult with the bundle kept by the
     * response listener.
     */
    private class StudentEditResultListener implements ITaskResultListener {
        final StudentEditResponseListener outer;

        StudentEditResultListener(StudentEditResponseListener parent) {
            outer = parent;
        }

        @Override
        public void onResult(boolean success, String message) {
            showStipendResult(outer.bundle, success, message);
        }
    }
}

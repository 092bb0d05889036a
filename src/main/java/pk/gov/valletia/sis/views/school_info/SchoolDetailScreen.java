/*
 * Shows one school's detail screen, putting the fragment for the selected tab into a container and
 * building a school summary PDF on request. onCreate reads the district, tehsil and school ids and
 * the screen type from the launching intent, registers a local receiver for the sync-finished
 * broadcast (removed again in onDestroy), and wires the three bottom buttons. On a tab change,
 * loadCurrentFragment may ask before unsaved changes are dropped, then loadScreen reuses the
 * fragment tagged with the screen type's name or builds a new one. Tablet registration, sanctioned
 * posts, council meetings and enrollment targets first fetch from the server and run the response
 * through a background task, and only their on...Result callbacks attach the fragment. The summary
 * path runs requestSummary, then the storage permission, then startSummaryPreparation, which sets
 * summaryPending and starts a sync; the receiver then calls onSyncFinished, which downloads the
 * Base64 PDF, writes it and opens it.
 */
package pk.gov.valletia.sis.views.school_info;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import app.facility.form.CouncilMeetingsFragment;
import app.facility.form.EnrollmentTargetsFragment;
import app.facility.form.FacilityFormFragment;
import app.facility.form.PecFragment;
import app.facility.form.SanctionedPostsFragment;
import app.facility.form.SchoolBankAccountFragment;
import app.facility.form.SchoolInfoFormFragment;
import app.facility.form.TabletRegistrationFragment;

import reports.SifReportFragment;

import app.base.BaseFragment;

import app.network.ApiClient;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.data.DbHelper;

import org.json.JSONObject;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessCouncilMeetingsTask;
import pk.gov.valletia.sis.asynctasks.ProcessEnrollmentTargetCountsTask;
import pk.gov.valletia.sis.asynctasks.ProcessRegisteredTabletTask;
import pk.gov.valletia.sis.asynctasks.ProcessSanctionedPostsTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.views.common_screens.BaseActivity;
import pk.gov.valletia.sis.views.students.EnrollmentTargetsActivity;
import pk.gov.valletia.sis.views.summaries.SummaryScreen;

public class SchoolDetailScreen extends SummaryScreen implements CompoundButton.OnCheckedChangeListener {

    /**
     * Both permissions are requested together, and hasStoragePermissions reports true only when
     * both are granted.
     */
    public static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    BaseFragment currentFragment;
    /**
     * Set only by startSummaryPreparation and cleared by syncReceiver, so one summary request acts
     * on one sync-finished broadcast; while it is false, broadcasts from other syncs are ignored.
     */
    private boolean summaryPending = false;


    private View.OnClickListener treePlantationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openTreePlantation();
        }
    };
    /**
     * The code passed here must match the one tested in onRequestPermissionsResult; requestSummary
     * passes 3.
     */
    private void requestStoragePermissions(int REQUEST_CODE){
        ActivityCompat.requestPermissions(this, STORAGE_PERMISSIONS, REQUEST_CODE );
    }
    @Override
    public boolean hasStoragePermissions() {

        // Below API 23 permissions are granted at install time, and checkSelfPermission exists
        // only from API 23 on.
        if (Build.VERSION.SDK_INT < 23)
            return true;

        return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    private View.OnClickListener summaryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            requestSummary();
        }
    };

    private View.OnClickListener enrollmentTargetsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            openEnrollmentTargets();
        }
    };

    private BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sync outcome comes from the stored KEY_SYNC_SUCCESS preference, not from the
            // broadcast intent, and defaults to false when it was never written.
            if(summaryPending){
                summaryPending = false;
                boolean result = AppPreferences.getBoolean(Constants.KEY_SYNC_SUCCESS, false);
                onSyncFinished(result);
            }
        }
    };

    @Override
    public boolean usesDefaultNavigation() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The ids and screen type are read before super.onCreate, so they are already set when the
        // inherited setup runs; a missing id extra becomes 0.
        Intent intent = getIntent();

        districtId = intent.getIntExtra(Constants.EXTRA_DISTRICT_ID, 0);
        // The screen type arrives as an enum ordinal and defaults to ENROLLMENT when the extra is
        // absent; an ordinal outside values() would throw ArrayIndexOutOfBoundsException.
        screenType = Constants.ListStyle.values()[intent.getIntExtra(Constants.EXTRA_SCREEN_TYPE, Constants.ListStyle.ENROLLMENT.ordinal())];
        schoolId = intent.getIntExtra(Constants.EXTRA_SCHOOL_ID, 0);
        tehsilId = intent.getIntExtra(Constants.EXTRA_TEHSIL_ID, 0);

        super.onCreate(savedInstanceState);

        // Registered on the application context's manager, so the matching unregister in onDestroy
        // is what keeps the receiver from outliving this activity.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).registerReceiver(syncReceiver, new IntentFilter(Constants.ACTION_SYNC_FINISHED));

        contentLayout.setVisibility(View.VISIBLE);

        // Next opens tree plantation, previous requests the summary PDF, and the action button
        // opens enrollment targets.
        nextButton.setOnClickListener(treePlantationClickListener);
        titleView.setText(getResources().getString(R.string.school));
        prevButton.setOnClickListener(summaryClickListener);
        actionButton.setOnClickListener(enrollmentTargetsClickListener);
    }


    @Override
    public void loadCurrentFragment() {
        // Leaving sanctioned posts or tablet registration skips the unsaved-changes check:
        // screenType takes the newly selected tab's tag and currentSummaryType the left tab's,
        // e.g. going from TABLET_REGISTRATION to SCHOOL_INFO sets them to SCHOOL_INFO and
        // TABLET_REGISTRATION.
        if (currentSummaryType == Constants.ListStyle.SANCTIONED_POSTS ||
                currentSummaryType == Constants.ListStyle.TABLET_REGISTRATION) {



            screenType = (Constants.ListStyle) this.segmentedGroup.getChildAt(selectedTabIndex).getTag();
            currentSummaryType = (Constants.ListStyle) this.segmentedGroup.getChildAt(previousTabIndex).getTag();

            loadScreen();
            return;
        }

        // A screen type outside this list leaves the method without loading anything.
        if (screenType == Constants.ListStyle.SCHOOL_INFO
                || screenType == Constants.ListStyle.FACILITIES
                || screenType == Constants.ListStyle.SANCTIONED_POSTS
                || screenType == Constants.ListStyle.TABLET_REGISTRATION
                || screenType == Constants.ListStyle.PEC
                || screenType == Constants.ListStyle.SIF_REPORT
                || screenType == Constants.ListStyle.CENSUS
                || screenType == Constants.ListStyle.SCHOOL_SUMMARY
                || screenType == Constants.ListStyle.ACCOUNTS
                || screenType == Constants.ListStyle.COUNCIL_MEETINGS
                || screenType == Constants.ListStyle.ENROLLMENT_TARGETS
                ) {

            // The dialog is shown only when all four tests fail: not initializing, already
            // reloading, a fragment is present, and it reports unsaved changes.
            boolean dialogConfirmed =
                    isInitializing
                            || !isReloading
                            || currentFragment == null
                            || !currentFragment.hasUnsavedChanges();

            if (!dialogConfirmed) {

                // Yes drops the changes, keeps the new tab checked and loads it.
                AppUtil.showDialog(this, getString(R.string.are_you_sure_exit_without_saving), getString(R.string.unsaved_data), getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();

                        // Cleared before the radio button is checked, so if checking it leads back
                        // into loadCurrentFragment, the !isReloading test lets it pass without a
                        // second dialog.
                        isReloading = false;

                        ((RadioButton) segmentedGroup.getChildAt(selectedTabIndex)).setChecked(true);

                        loadScreen();

                    }
                }, getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        // No keeps the current fragment: the previous tab is checked again,
                        // screenType goes back to it, and currentSummaryType takes the rejected
                        // tab.
                        isReloading = false;

                        ((RadioButton) segmentedGroup.getChildAt(previousTabIndex)).setChecked(true);

                        screenType = (Constants.ListStyle) segmentedGroup.getChildAt(previousTabIndex).getTag();
                        currentSummaryType = (Constants.ListStyle) segmentedGroup.getChildAt(selectedTabIndex).getTag();

                    }
                }, SweetAlertDialog.WARNING_TYPE);

            } else {
                loadScreen();
            }

            // Set on both branches, even while the dialog is still open, so the next tab change
            // counts as a reload and is checked for unsaved changes.
            isReloading = true;
            tabsPending = false;
            return;
        }

    }

    private void loadScreen() {
        // Set before the lookup, so the next tab change runs the unsaved-changes check.
        isReloading = true;
        final Bundle bundle = new Bundle();

        bundle.putInt(Constants.EXTRA_SCREEN_TYPE, this.screenType.ordinal());
        bundle.putInt(Constants.EXTRA_SCHOOL_ID, schoolId);
        bundle.putInt(Constants.EXTRA_DISTRICT_ID, districtId);
        bundle.putInt(Constants.EXTRA_TEHSIL_ID, tehsilId);

        // replaceFragment tags each fragment with screenType.name(), so this finds a fragment
        // already added for the same type and reuses it with the new arguments.
        currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentByTag(screenType.name());

        if (currentFragment == null) {
            // Online, the tablet list is always fetched again. Offline, the fragment opens only if
            // an earlier fetch succeeded ("KEY_TABLETS_FETCHED"); otherwise the no-internet dialog
            // shows. The early return is needed because the fragment is attached here or in
            // onTabletsFetched.
            if (screenType == Constants.ListStyle.TABLET_REGISTRATION) {
                if(Connectivity.isConnected(this)) {
                    showProgressDialog("Loading data");
                    fetchRegisteredTablet(bundle);
                }
                else if ( AppPreferences.getBoolean("KEY_TABLETS_FETCHED", false)) {
                    currentFragment = new TabletRegistrationFragment();

                    replaceFragment(currentFragment, bundle);
                }
                else{
                    showNoInternetDialog();
                }

                return;
            } else if (screenType == Constants.ListStyle.SCHOOL_INFO) {
                currentFragment = new SchoolInfoFormFragment();
            } else if (screenType == Constants.ListStyle.ACCOUNTS) {
                // The accounts form opens outside edit mode with an empty account id and title.
                bundle.putBoolean(Constants.ARG_EDIT_MODE, false);
                bundle.putString(Constants.ARG_ACCOUNT_ID, "");
                bundle.putString(Constants.ARG_ACCOUNT_TITLE, "");

                currentFragment = new SchoolBankAccountFragment();
            } else if (screenType == Constants.ListStyle.SANCTIONED_POSTS) {
                // This branch, like the council-meetings and enrollment-targets ones, returns
                // early; its fragment is created in the matching on...Result callback once the
                // fetch ends.
                loadSanctionedPosts(bundle);
                return;

            } else if (screenType == Constants.ListStyle.FACILITIES) {
                currentFragment = new FacilityFormFragment();
            } else if (screenType == Constants.ListStyle.PEC) {
                currentFragment = new PecFragment();
            } else if (screenType == Constants.ListStyle.COUNCIL_MEETINGS) {
                loadCouncilMeetings(bundle);
                return;
            } else if (screenType == Constants.ListStyle.SIF_REPORT) {
                currentFragment = new SifReportFragment();

            } else if (screenType == Constants.ListStyle.ENROLLMENT_TARGETS) {
                loadEnrollmentTargets(bundle);
                return;
            }
        }

        // Reached for a reused fragment and for the types built without a fetch.
        replaceFragment(currentFragment, bundle);
    }

    private void loadCouncilMeetings(Bundle bundle) {
        if (!Connectivity.isConnected(this)) {
            showNoInternetDialog();
        } else {
            showProgressDialog("Loading Data ...");
            fetchCouncilMeetings(bundle);
        }
    }

    private void loadSanctionedPosts(Bundle bundle) {
        if (!Connectivity.isConnected(this)) {
            showNoInternetDialog();
        } else {
            showProgressDialog("Loading Data ...");
            fetchSanctionedPosts(bundle);
        }
    }

    private void loadEnrollmentTargets(Bundle bundle) {
        if (!Connectivity.isConnected(this)) {
            showNoInternetDialog();
        } else {
            showProgressDialog("Loading Data ...");
            fetchEnrollmentTargetCounts(bundle);
        }
    }

    /**
     * The tag comes from the screenType field when this runs, which is the key loadScreen looks
     * up. commitAllowingStateLoss lets a late network callback commit after the state was saved,
     * at the cost that the change may be lost on restore.
     */
    private void replaceFragment(Fragment fragment, Bundle bundle) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        fragment.setArguments(bundle);
        fragment.setRetainInstance(true);
        transaction.replace(R.id.container, fragment, screenType.name());
        transaction.commitAllowingStateLoss();
    }

    /**
     * A network error goes straight to onEnrollmentTargetsResult with false; a response is first
     * parsed by ProcessEnrollmentTargetCountsTask, whose success and message are passed on.
     */
    private void fetchEnrollmentTargetCounts(final Bundle bundle) {
        HashMap map = buildEnrollmentTargetParams();
        map.put(Constants.PARAM_FLAG, "0");
        ApiClient.getInstance().sendRequest(map, Constants.URL_ENROLLMENT_TARGET_COUNTS, new ServerApiResponseListener() {
            @Override
            public void onError(String code, String message) {
                onEnrollmentTargetsResult(bundle, false, message);
            }

            @Override
            public void onResponse(String code, String message) {
                new ProcessEnrollmentTargetCountsTask(message, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean success, String message) {
                        onEnrollmentTargetsResult(bundle, success, message);
                    }
                }).execute();
            }
        });
    }

    /**
     * Builds the request from stored preferences. The area id is the "selected_schools" value when
     * "r_level" matches the school string ignoring case, and the "markazes" value otherwise. The
     * filter id is empty in both cases.
     */
    private HashMap buildEnrollmentTargetParams() {
        String AUsernameLevel = AppPreferences.getString("r_level", "");


        int districtID = AppPreferences.getInt("districts", 0);
        String selected_schools = Integer.toString(AppPreferences.getInt("selected_schools", 0));
        int markazesID = AppPreferences.getInt("markazes", 0);
        int tehsilID = AppPreferences.getInt("tehsils", 0);

        HashMap apiParams = new HashMap();

        // Ints become strings through + "", so a missing preference is sent as "0".
        apiParams.put(Constants.TARGET_DISTRICT_ID, districtID + "");

        if (AUsernameLevel.equalsIgnoreCase(getString(R.string.school))) {

            apiParams.put(Constants.TARGET_AREA_ID, AppPreferences.getInt("selected_schools", 0) + "");
            apiParams.put(Constants.TARGET_FILTER_ID, "");

        } else {
            apiParams.put(Constants.TARGET_FILTER_ID, "");
            apiParams.put(Constants.TARGET_AREA_ID, markazesID + "");

        }

        apiParams.put(Constants.TARGET_TEHSIL_ID, tehsilID + "");
        apiParams.put(Constants.TARGET_LEVEL, AppPreferences.getString("r_level", ""));
        return apiParams;
    }

    /**
     * Council meetings and sanctioned posts send the same parameters and flag and differ only in
     * URL, processing task and result callback.
     */
    private void fetchCouncilMeetings(final Bundle bundle) {

        HashMap params = buildSessionParams2();
        params.put(Constants.PARAM_FLAG, "0");

        ApiClient.getInstance().sendRequest(params, Constants.URL_COUNCIL_MEETINGS, new ServerApiResponseListener() {
            @Override
            public void onError(String code, String message) {
                onCouncilMeetingsResult(bundle, false, message);
            }

            @Override
            public void onResponse(String code, String message) {
                new ProcessCouncilMeetingsTask(message, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean success, String message) {
                        onCouncilMeetingsResult(bundle, success, message);
                    }
                }).execute();
            }
        });
    }

    private void fetchSanctionedPosts(final Bundle bundle) {

        HashMap params = buildSessionParams2();
        params.put(Constants.PARAM_FLAG, "0");

        ApiClient.getInstance().sendRequest(params, Constants.URL_SANCTIONED_POSTS, new ServerApiResponseListener() {
            @Override
            public void onError(String code, String message) {
                onSanctionedPostsResult(bundle, false, message);
            }

            @Override
            public void onResponse(String code, String message) {
                new ProcessSanctionedPostsTask(message, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean success, String message) {
                        onSanctionedPostsResult(bundle, success, message);
                    }
                }).execute();
            }
        });

    }

    private void fetchRegisteredTablet(final Bundle bundle) {

        // buildSessionParams already includes the flag, so none is added here.
        HashMap params = buildSessionParams();

        ApiClient.getInstance().sendRequest(params, Constants.URL_REGISTERED_TABLETS, new ServerApiResponseListener() {
            @Override
            public void onError(String code, String message) {
                onTabletsFetched(bundle, false, message);
            }

            @Override
            public void onResponse(String code, String message) {
                new ProcessRegisteredTabletTask(message, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean success, String message) {
                        onTabletsFetched(bundle, success, message);
                    }
                }).execute();
            }
        });

    }

    /**
     * Unlike buildSessionParams2, this uses literal key names and also sends "r_level" and the
     * flag. It is used by the tablet fetch and the PDF download.
     */
    private HashMap buildSessionParams() {
        HashMap params = new HashMap();
        params.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", AppPreferences.getInt("districts", 0) + "");
        params.put("tehsils_id", AppPreferences.getInt("tehsils", 0) + "");
        params.put("markazes_id", AppPreferences.getInt("markazes", 0) + "");
        params.put("schools_id", AppPreferences.getInt("schools", 0) + "");
        params.put("r_level", AppPreferences.getString("r_level", ""));
        params.put(Constants.PARAM_FLAG, "0");

        return params;
    }

    private HashMap buildSessionParams2() {
        HashMap params = new HashMap();
        params.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put(Constants.PARAM_DISTRICT_ID, AppPreferences.getInt("districts", 0) + "");
        params.put(Constants.PARAM_TEHSIL_ID, AppPreferences.getInt("tehsils", 0) + "");
        params.put(Constants.PARAM_MARKAZ_ID, AppPreferences.getInt("markazes", 0) + "");
        params.put(Constants.PARAM_SCHOOL_ID, AppPreferences.getInt("schools", 0) + "");

        return params;
    }

    private void downloadSummaryPdf() {
        HashMap params = buildSessionParams();
        // The response is JSON with "success" and "message", plus Base64 PDF bytes in "data" on
        // success. A missing key or bad JSON throws, which ends in the generic error alert below.
        ApiClient.getInstance().sendRequest(params, Constants.URL_SCHOOL_SUMMARY_PDF, new ServerApiResponseListener() {
            @Override
            public void onError(String code, String message) {


                // A transport error shows the client's message as a type-1 alert.
                BaseActivity currentActivity = SchoolDetailScreen.this;
                if (currentActivity != null) {
                    currentActivity.showAlert(1, message);
                }


            }

            @Override
            public void onResponse(String code, String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    boolean success = jsonObject.getBoolean("success");
                    String msg = jsonObject.getString("message");
                    if (success) {
                        String encodedPdfData = jsonObject.getString("data");
                        // Base64.DEFAULT decoding; malformed input throws
                        // IllegalArgumentException, which the catch below also turns into the
                        // generic error.
                        byte[] pdfBytes = Base64.decode(encodedPdfData, Base64.DEFAULT);
                        String s = new String(pdfBytes);
                        hideProgressDialog();
                        savePdf(pdfBytes);
                    } else {


                        showAlert(1, msg);

                    }
                } catch (Exception e) {


                    showAlert(1, getString(R.string.error));


                }
            }
        });
    }

    /**
     * Any exception from AppUtil.openPdfFile, such as no app able to show a PDF, gives false and
     * an error alert.
     */
    private boolean openPdf(File file) {
        boolean opened = true;
        try {
            AppUtil.openPdfFile(this, file);
        } catch (Exception ex) {
            opened = false;
            showError("Pdf could not be opened.Install some pdf viewer from play store.");
        }

        return opened;
    }

    private void openTreePlantation() {
        Intent intent = new Intent(this, TreePlantationActivity.class);
        startActivity(intent);
    }

    private void openEnrollmentTargets() {
        Intent intent = new Intent(this, EnrollmentTargetsActivity.class);
        startActivity(intent);
    }


    /**
     * The stream is closed in finally even when the write fails. An IOException from opening,
     * writing or closing gives false and an error alert. An existing file of the same name is
     * overwritten.
     */
    private boolean writePdfFile(File file, byte[] data) {

        boolean success = true;
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(data);
            } finally {
                fileOutputStream.close();
            }

        } catch (IOException ex) {
            success = false;
            showError("Pdf generation failed.");
        }

        return success;
    }

    /**
     * Order matters: connectivity first, then permissions. When permission is missing, the flow
     * resumes from onRequestPermissionsResult rather than here.
     */
    private void requestSummary() {

        if (!isConnectedOrAlert())
            return;

        if (hasStoragePermissions())
            startSummaryPreparation();
        else
            requestStoragePermissions(3);


    }

    private void showNoInternetDialog() {
        // Only the OK button is shown, with no listeners, so tapping it simply closes the dialog.
        SweetAlertDialog dlg = AppUtil.showDialog(this, "Connect to internet.",
                "No Internet",
                getString(R.string.ok), null, null,
                null, SweetAlertDialog.ERROR_TYPE);
        dlg.showCancelButton(false);
        trackDialog(dlg);
    }

    private void startSummaryPreparation() {
        showProgressDialog("Preparing Summary");

        // Set before the sync starts, so the sync-finished broadcast is acted on rather than
        // ignored.
        summaryPending = true;

        AppUtil.syncAppData("1");
    }

    private void savePdf(byte[] pdfData) {
        String schoolCode = AppPreferences.getString(Constants.KEY_SCHOOL_CODE, "");
        // Example: school code "123" gives "School_123_summary.pdf" in the app path; an empty code
        // gives "School__summary.pdf".
        String fileName = "School_" + schoolCode + "_summary.pdf";
        File file = new File(AppUtil.getAppPath(this) + "/" + fileName);
        boolean saved = writePdfFile(file, pdfData);
        // Because of &&, the file is opened only when the write succeeded.
        boolean opened = saved && openPdf(file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode==3){ // 3 was the permission request code

            // The stored permission state is checked again instead of reading grantResults, so a
            // denial of either permission shows the warning.
            if (!hasStoragePermissions()) {
                AppUtil.showDialog(this, "Pdf cannot be generated as you have denied required permissions", "Error",
                        getString(R.string.ok), null, null,
                        null, SweetAlertDialog.WARNING_TYPE);
            } else {
                startSummaryPreparation();
            }
        }
    }

    private void showError(final String message) {
        showAlert(1, message);
    }

    /**
     * The fragment is shown whatever the outcome. An alert appears only on a failure when no
     * earlier fetch succeeded; a later failure after one success is treated like success, keeping
     * the flag and hiding the progress dialog. An empty message falls back to the generic error
     * text.
     */
    private void onTabletsFetched(Bundle bundle, boolean success, String message) {
        currentFragment = new TabletRegistrationFragment();

        replaceFragment(currentFragment, bundle);

        if (!success && !AppPreferences.getBoolean("KEY_TABLETS_FETCHED", false)) {
            showAlert(1, message.isEmpty() ? getString(R.string.error) : message);
        }
        else {
            AppPreferences.putBoolean("KEY_TABLETS_FETCHED", true);
            hideProgressDialog();
        }
    }

    /**
     * Shares the pattern of the sanctioned-posts and enrollment-targets handlers: it always
     * attaches a new fragment, shows an alert with fallback text on failure, and calls
     * handlePostAPiPhase on success.
     */
    protected void onCouncilMeetingsResult(Bundle bundle, boolean success, String message) {
        Fragment fragment = new CouncilMeetingsFragment();
        currentFragment = (BaseFragment) fragment;

        replaceFragment(fragment, bundle);

        if (!success) {
            showAlert(1, message.isEmpty() ? getString(R.string.error) : message);
        }
        else {
            Log.d("AlertDebug", "handlePostAPiPhase School Detail Screen");
            handlePostAPiPhase();
        }
    }

    protected void onSanctionedPostsResult(Bundle bundle, boolean success, String message) {
        Fragment fragment = new SanctionedPostsFragment();
        currentFragment = (BaseFragment) fragment;

        replaceFragment(fragment, bundle);

        if (!success) {
            showAlert(1, message.isEmpty() ? getString(R.string.error) : message);
        }
        else {
            Log.d("AlertDebug", "handlePostAPiPhase School Detail Screen");
            handlePostAPiPhase();
        }
    }

    protected void onEnrollmentTargetsResult(Bundle bundle, boolean success, String message) {
        Fragment fragment = new EnrollmentTargetsFragment();
        currentFragment = (BaseFragment) fragment;

        replaceFragment(fragment, bundle);

        if (!success) {
            showAlert(1, message.isEmpty() ? getString(R.string.error) : message);
        }
        else {
            Log.d("AlertDebug", "handlePostAPiPhase School Detail Screen");
            handlePostAPiPhase();
        }
    }

    private void onSyncFinished(boolean result) {

        // The PDF is requested only when the sync succeeded and loadCpdRows returns no rows; e.g.
        // a successful sync with 2 rows left still shows the sync-failed alert.
        int cpdCount = DbHelper.getInstance().loadCpdRows().size();

        String msg = getString(R.string.sync_failed_msg);

        if (result && cpdCount == 0) {
            downloadSummaryPdf();
        }
        else {
            // The title is set before showAlert so the alert uses the download-summary title.
            setAlertTitle(getString(R.string.title_download_summary)); showAlert(1, msg);
        }
    }

    private boolean isConnectedOrAlert() {

        // Shows the no-internet dialog as a side effect, so callers can just return when this
        // gives false.
        boolean connected = Connectivity.isConnected(this);

        if (!connected) {
            showNoInternetDialog();
        }

        return connected;

    }

    @Override
    public void onBackPressed() {
        // Tablet registration and sanctioned posts screens, a missing fragment, or no unsaved
        // changes all leave at once. Otherwise Yes finishes the activity and No only closes the
        // dialog.
        if (screenType == Constants.ListStyle.TABLET_REGISTRATION || screenType == Constants.ListStyle.SANCTIONED_POSTS || currentFragment == null || !currentFragment.hasUnsavedChanges()) {
            super.onBackPressed();
            return;
        }

        AppUtil.showDialog(this, getString(R.string.are_you_sure_exit_without_saving), getString(R.string.unsaved_data), getString(R.string.yes), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                SchoolDetailScreen.this.finish();
            }
        }, getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        }, SweetAlertDialog.WARNING_TYPE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Matches the registration in onCreate on the same application-context manager.
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(syncReceiver);
    }
}

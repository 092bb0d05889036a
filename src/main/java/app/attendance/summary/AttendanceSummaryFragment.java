/*
 * Shows a per-class summary table whose columns and data source depend on listMode, and lets the
 * user pick an attendance date, sync attendance from the server and download student PDFs.
 * loadData fills summaryList from the local database: it uses the attendance summary as-is for
 * enrollment and promotion modes, and otherwise merges attendance counts into the non-rejected
 * class rows. onDataLoaded then hands the list to setSummaryData. The chosen date lives in the
 * KEY_ATTENDING_DATE preference and is shared by the date picker, the sync request and the sync
 * button's visibility. PDF downloads go through a connectivity check, a storage permission check
 * and an offline-records check, then are decoded from Base64, written under the app path and
 * opened.
 */
package app.attendance.summary;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.adapters.DatePickerHelper;
import app.network.ApiClient;
import app.base.BaseFragment;
import app.data.DbHelper;
import app.display.ScreenMetrics;
import intro.IntroGuideBuilder;
import shapes.IntroShape;
import summaries.BaseSummaryFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessRevampAttendanceTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.Summary;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.views.students.StudentScreen;

/**
 * Implements OnDateSetListener so that showDatePicker can pass this fragment to DatePickerHelper,
 * which lets onDateSet receive the chosen day.
 */
public class AttendanceSummaryFragment extends BaseSummaryFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Set only by the sync button and cleared by resetDownloadState, so repeated taps while a sync
     * is pending start no second request.
     */
    private boolean downloadInProgress = false;

    /**
     * Raw list of Summary rows returned by getSummaryList. It is cleared and refilled on every
     * loadData.
     */
    protected ArrayList summaryList = new ArrayList();

    /**
     * Requested and checked below API 33 (TIRAMISU).
     */
    public static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    /**
     * Used from API 33 on in place of the two storage permissions.
     */
    public static String[] MEDIA_PERMISSIONS = {

            Manifest.permission.READ_MEDIA_IMAGES,

    };

    /**
     * Set on each load in loadData. savePdfAndOpen uses it as the file name.
     */
    private String pdfFileName = "";

    String label = "";


    @Override
    public String getTitle() {
        return getString(R.string.attendance_record);
    }

    /**
     * The header count must match the number of LayoutParams returned by getColumnLayoutParams for
     * the same mode.
     */
    @Override
    public String[] getTableHeaders() {
        // ENROLLMENT_SUMMARY and BULK_STUDENT_PROMOTION use three columns, the other modes five.
        // getColumnLayoutParams returns three widths for these two modes.
        if (listMode == Constants.ListMode.ENROLLMENT_SUMMARY
                || listMode == Constants.ListMode.BULK_STUDENT_PROMOTION)
            return new String[]{"Class", " Rejected ", " Enrolled "};
        else
            return new String[]{"#", "Class", " Absent ", " Present ", "Total"};
    }

    @Override
    public ArrayList getSummaryList() {

        // Returns the field itself rather than a copy, so the caller sees later clear and addAll
        // calls.
        return summaryList;
    }

    @Override
    public void onDataLoaded() {

        super.onDataLoaded();

        // The rejected-total row is shown only in enrollment mode, the one mode that has a
        // Rejected column.
        if (listMode == Constants.ListMode.ENROLLMENT_SUMMARY)
            contentView.findViewById(R.id.full_row_rejected_total).setVisibility(View.VISIBLE);

        // Runs after loadData has filled the list, so whatever it adds is based on the current
        // rows for this mode.
        AppUtil.addSummaryTotal(summaryList, listMode);

        setSummaryData(summaryList);

        // Ends any sync that is in progress: it clears the guard flag, dismisses the progress
        // dialog and sets the sync button for the stored date.
        resetDownloadState();

    }

    @Override
    protected void loadData() {

        super.loadData();

        // Without this clear, every reload would append a second copy of the rows.
        summaryList.clear();

        // A fresh millisecond timestamp gives each load its own file name, such as
        // <label>_<millis>.pdf, so an earlier PDF is not overwritten. All three PDF services share
        // this label.
        pdfFileName = getString(R.string.all_enrolled_students) + "_" + System.currentTimeMillis() + ".pdf";

        if (listMode == Constants.ListMode.ENROLLMENT_SUMMARY
                || listMode == Constants.ListMode.BULK_STUDENT_PROMOTION) {

            summaryList.addAll(DbHelper.getInstance().loadAttendanceSummary(listMode));

            // The flag is set by savePdfAndOpen only after a PDF is written and opened, so the
            // hint appears from the next load after the first successful download.
            if (AppPreferences.getInt("all_students_pdf_downloaded", 0) > 0)
                showIntroHint();


        } else {


            // Base rows for the attendance modes. Sections missing from the attendance summary
            // keep the counts they were loaded with.
            ArrayList<Summary> list = DbHelper.getInstance().loadNonRejectedSummary();

            ArrayList<Summary> attendanceSummaryList = DbHelper.getInstance().loadAttendanceSummary(listMode);


            // Copy the attendance counts onto the row of the matching class section
            for (int i = 0; i < attendanceSummaryList.size(); i++) {

                Summary attendanceSummary = attendanceSummaryList.get(i);

                for (Summary summary : list) {


                    if (summary.getClass_section_id().contentEquals(attendanceSummary.getClass_section_id())) {

                        summary.setAbsent_count(attendanceSummary.getAbsent_count());
                        summary.setPresent_count(attendanceSummary.getPresent_count());
                        summary.setEnrolled_count(attendanceSummary.getEnrolled_count());
                        // Section ids are treated as unique, so the scan stops at the first match.
                        break;

                    }


                }
            }


            // Only the merged non-rejected rows are shown. The attendance list served only as a
            // source of counts.
            summaryList.addAll(list);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Opens the picker preset to the stored attendance date, which is kept in dd-MMM-yyyy form.
     */
    @Override
    public void showDatePicker() {

        final String currentValidDate = AppPreferences.getString(Constants.KEY_ATTENDING_DATE, "");

        Date formattedDateFromString
                = AppUtil.getFormattedDateFromString(currentValidDate, "dd-MMM-yyyy");

        final Calendar cal = Calendar.getInstance();

        cal.setTime(formattedDateFromString);

        new DatePickerHelper(getActivity(), this, cal.getTime(), null, null, true).show();

    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        final String date = AppUtil.getFormattedMonthString(year, monthOfYear, dayOfMonth);

        // Choosing the date already stored does nothing, so no reload or request is made.
        if (date.contentEquals(AppPreferences.getString(Constants.KEY_ATTENDING_DATE, "")))
            return;

        Calendar calendar = Calendar.getInstance();

        // Calendar months are zero-based, as DatePicker's monthOfYear is, so the values pass
        // through unchanged.
        calendar.set(year, monthOfYear, dayOfMonth);

        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Sundays are rejected before the preference is written, so the stored date stays as it
        // was.
        if (dayOfWeek == Calendar.SUNDAY) {

            Toast.makeText(getActivity(), "Attendance is not allowed on Sunday", Toast.LENGTH_SHORT).show();

            return;
        }

        // Saved before the checks below, so later reads of the preference already see the new
        // date.
        AppPreferences.putString(Constants.KEY_ATTENDING_DATE, date);

        final boolean equalToday = AppUtil.isEqualToday(date);

        // Local data for this mode, or today's date, is served from the database. Otherwise the
        // date's attendance must be fetched from the server.
        boolean dbvalidationRequired = DbHelper.getInstance().loadAttendanceSummary(listMode).size() > 0 || equalToday;


        if (dbvalidationRequired) {

            dateTextView.setText(date);

            reloadData();

        } else {


            if (!Connectivity.isConnected(getActivity())) {

                // The preference was already overwritten above, so the date still shown in
                // dateTextView is written back to undo the change when offline.
                AppPreferences.putString(Constants.KEY_ATTENDING_DATE, dateTextView.getText().toString());

                AppUtil.showDialog(getActivity(), getString(R.string.no_internet_), getString(R.string.no_internet_connection_is_available),
                        getString(R.string.ok), null, null, null, 1);

                return;
            }


            // The label changes only once a fetch is about to start.
            dateTextView.setText(date);

            loadAttendanceSummaryData();
        }


    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // In attendance summary mode, any date other than today turns editing off before the base
        // class handles the item. Nothing here turns it back on.
        if (listMode == Constants.ListMode.ATTENDANCE_SUMMARY) {

            final boolean equalToday = AppUtil.isEqualToday(AppPreferences.getString(Constants.KEY_ATTENDING_DATE, ""));

            if (!equalToday) {

                editable = false;

            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Like the absent and rejected listeners, it checks connectivity, then permission, then
     * offline rows. If permission is missing it requests it with its own code (102), and
     * onRequestPermissionsResult repeats the download for that code.
     */
    private View.OnClickListener enrolledClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (!Connectivity.isConnected(getActivity())) {

                AppUtil.showDialog(getActivity(), getString(R.string.no_internet_), getString(R.string.no_internet_connection_is_available),
                        getString(R.string.ok), null, null, null, 1);

                return;
            }

            if (hasStoragePermissions()) {

                // The download is refused while loadCpdRows returns any rows.
                if (DbHelper.getInstance().loadCpdRows().size() == 0)
                    downloadPdfFromServer(Constants.SERVICE_ENROLLED_STUDENTS_PDF);
                else
                    AppUtil.showDialog(getActivity(), getString(R.string.download_not_allowed), getString(R.string.offline_records_cant_be_downloaded), getString(R.string.ok), null, null, null, 1);

            } else {

                requestStoragePermissions(102);
            }
        }
    };

    /**
     * Same flow as the enrolled listener, for the rejected-students PDF, with request code 103.
     */
    private View.OnClickListener rejectedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            if (!Connectivity.isConnected(getActivity())) {

                AppUtil.showDialog(getActivity(), getString(R.string.no_internet_), getString(R.string.no_internet_connection_is_available),
                        getString(R.string.ok), null, null, null, 1);

                return;
            }

            if (hasStoragePermissions()) {

                if (DbHelper.getInstance().loadCpdRows().size() == 0)
                    downloadPdfFromServer(Constants.SERVICE_REJECTED_STUDENTS_PDF);
                else
                    AppUtil.showDialog(getActivity(), getString(R.string.download_not_allowed), getString(R.string.offline_records_cant_be_downloaded), getString(R.string.ok), null, null, null, 1);

            } else {

                requestStoragePermissions(103);

            }
        }
    };

    /**
     * Same flow for the absent-students PDF, with request code 101. This listener is attached in
     * every mode.
     */
    private View.OnClickListener absentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            if (!Connectivity.isConnected(getActivity())) {

                AppUtil.showDialog(getActivity(), getString(R.string.no_internet_), getString(R.string.no_internet_connection_is_available),
                        getString(R.string.ok), null, null, null, 1);

                return;
            }


            if (hasStoragePermissions()) {

                if (DbHelper.getInstance().loadCpdRows().size() == 0)
                    downloadPdfFromServer(Constants.SERVICE_ABSENT_STUDENTS_PDF);
                else
                    AppUtil.showDialog(getActivity(), getString(R.string.download_not_allowed), getString(R.string.offline_records_cant_be_downloaded), getString(R.string.ok), null, null, null, 1);


            } else {

                requestStoragePermissions(101);

            }
        }
    };


    /**
     * Sync button. It fetches the stored date's attendance from the server unless a fetch is
     * already in progress.
     */
    private View.OnClickListener pdfDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {


            if (!Connectivity.isConnected(getActivity())) {

                AppUtil.showDialog(getActivity(), getString(R.string.no_internet_), getString(R.string.no_internet_connection_is_available),
                        getString(R.string.ok), null, null, null, 1);

                return;
            }

            // The flag is cleared only through resetDownloadState, on a request error or in
            // onDataLoaded.
            if (!downloadInProgress) {
                downloadInProgress = true;
                loadAttendanceSummaryData();
            }
        }
    };

    private void resetDownloadState() {

        downloadInProgress = false;
        dismissProgressDialog();
        updateDateVisibility();
    }

    /**
     * Sends the date-stamped request. A successful response is parsed by
     * ProcessRevampAttendanceTask, and the table reloads once that task reports back.
     */
    private void loadAttendanceSummaryData() {

        showProgressDialog(getString(R.string.refreshing), getString(R.string.server_data_sync_in_progress));

        HashMap<String, String> params = buildAttendanceParams();

        try {

            ApiClient.getInstance().sendRequest(params, Constants.SERVICE_REVAMP_ATTENDANCE, new IResponseListener() {
                @Override
                public void onError(VolleyError error) {
                    resetDownloadState();
                }

                @Override
                public void onResponse(String response) {

                    ProcessRevampAttendanceTask processRevampAttendanceTask = new ProcessRevampAttendanceTask(response, new ITaskResultListener() {

                        // The table reloads whether result is true or false, and message is not
                        // shown.
                        @Override
                        public void onResult(boolean result, String message) {
                            dismissProgressDialog();
                            reloadData();
                        }
                    });

                    processRevampAttendanceTask.execute();
                }
            });
        } catch (Exception e) {

            resetDownloadState();
        }
    }

    private HashMap<String, String> buildAttendanceParams() {

        final String currentValidDate = AppPreferences.getString(Constants.KEY_ATTENDING_DATE, "");

        // With no stored date, today's date in the same month-word format is sent.
        final String attendanceDate = currentValidDate.isEmpty() ? AppUtil.getTodaysMonthFormat() : currentValidDate;

        // The server receives the date with its month word turned into digits by
        // convertDateMonthFromWordToDigit.
        String date = AppUtil.convertDateMonthFromWordToDigit(attendanceDate);

        HashMap<String, String> params = buildBaseParams();

        params.put("attendance_date", date);

        return params;
    }

    /**
     * Location and session fields shared by the sync and PDF requests. A missing id preference is
     * sent as the text "0", and a missing session or level as an empty string.
     */
    private HashMap<String, String> buildBaseParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.KEY_U_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", String.valueOf(AppPreferences.getInt("districts", 0)));
        params.put("tehsils_id", String.valueOf(AppPreferences.getInt("tehsils", 0)));
        params.put("markazes_id", String.valueOf(AppPreferences.getInt("markazes", 0)));
        params.put("schools_id", String.valueOf(AppPreferences.getInt("schools", 0)));
        params.put("r_level", AppPreferences.getString("r_level", ""));
        return params;
    }

    /**
     * Requests one PDF service with only the base parameters and expects JSON with success,
     * message and Base64 data fields.
     */
    private void downloadPdfFromServer(String serviceName) {

        showLoadingDialog(getString(R.string.pdf_downlaod_message));

        HashMap<String, String> params = buildBaseParams();


        ApiClient.getInstance().sendServiceRequest(params, serviceName, new ServerApiResponseListener() {
            @Override
            public void onError(String errorMessage, String response) {

                // Both callbacks skip the UI when the fragment is no longer attached, since
                // getString and the dialogs need it.
                if (isAdded())
                    showAlert(SweetAlertDialog.ERROR_TYPE, response);
            }

            @Override
            public void onResponse(String serverResponseMessage, String response) {

                if (isAdded())
                    try {

                        final JSONObject jsonObject = new JSONObject(response);

                        // A missing success or message field throws JSONException, which the catch
                        // below turns into the generic error alert.
                        final boolean status = jsonObject.getBoolean("success");

                        final String message = jsonObject.getString("message");

                        if (status) {

                            // The loading dialog is hidden here on success. On failure, showAlert
                            // is called while it is still up.
                            hideLoadingDialog();

                            jsonObject.getString("data");

                            // Flag 0 is Base64.DEFAULT.
                            final byte[] pdfAsBytes = Base64.decode(jsonObject.getString("data"), 0);

                            savePdfAndOpen(pdfAsBytes);

                        } else {

                            showAlert(SweetAlertDialog.ERROR_TYPE, message);
                        }

                    } catch (Exception e) {

                        showAlert(SweetAlertDialog.ERROR_TYPE, getString(R.string.oops_something_went_wrong));
                    }
            }


        });


    }

    /**
     * The sync button is hidden when the stored date is today and shown for any other date.
     * INVISIBLE keeps its layout space.
     */
    private void updateDateVisibility() {
        final String currentValidDate = AppPreferences.getString(Constants.KEY_ATTENDING_DATE, "");
        boolean currentDateResult = AppUtil.isEqualToday(currentValidDate);

        if (currentDateResult)
            syncButton.setVisibility(View.INVISIBLE);
        else
            syncButton.setVisibility(View.VISIBLE);

    }

    /**
     * Reuses the shared static progress dialog, switching it to an error with this message. It
     * does nothing when no dialog exists.
     */
    private void showPdfError(String message) {

        SweetAlertDialog dialog = BaseFragment.progressDialog;
        if (dialog != null) {
            dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            BaseFragment.progressDialog.setContentText(message);
            BaseFragment.progressDialog.setTitleText("Error");
        }

    }

    /**
     * Any exception from the viewer launch counts as failure, which stops savePdfAndOpen from
     * setting the downloaded flag.
     */
    private boolean openPdf(File pdfFile) {

        boolean success = true;

        try {
            AppUtil.openPdfFile(getActivity(), pdfFile);
        } catch (Exception e) {
            success = false;

            showPdfError("Pdf could not be opened.Install some pdf viewer from play store.");

        }

        return success;

    }


    /**
     * Listeners are attached after super.onViewCreated. The enrolled and rejected buttons are
     * shown and wired only in enrollment mode, while sync and absent are wired in every mode.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        syncButton.setOnClickListener(pdfDownloadClickListener);
        absentButton.setOnClickListener(absentClickListener);

        if (listMode == Constants.ListMode.ENROLLMENT_SUMMARY) {

            enrolledButton.setOnClickListener(enrolledClickListener);
            enrolledButton.setVisibility(View.VISIBLE);
            rejectedButton.setOnClickListener(rejectedClickListener);
            rejectedButton.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onItemClick(int position) {


        if (adapter != null) {

            // The last adapter position is not opened as a class.
            if (position == adapter.getItems().size() - 1)
                return;

            final Summary summary = (Summary) adapter.getItem(position);

            if (summary != null) {
                Intent intent = new Intent(getActivity(), StudentScreen.class);
                // The section id is stored as text in Summary but passed to StudentScreen as an
                // int.
                intent.putExtra(Constants.KEY_CLASS_SECTION_ID, AppUtil.getIntValue(summary.getClass_section_id()));
                intent.putExtra(Constants.KEY_POSITION_IN_SUMMARY, position);
                intent.putExtra(Constants.KEY_CLASS_ID, summary.getClass_id());
                // The mode travels as its ordinal, so the receiver must map it back with the same
                // enum order.
                intent.putExtra(Constants.KEY_LIST_MODE, listMode.ordinal());
                intent.putExtra(Constants.KEY_SCHOOL_DTO, school);


                // StudentScreen is started for a result with request code 4445.
                startActivityForResult(intent, 4445);
            }

        }


    }

    /**
     * Writes the whole byte array to the file, creating or overwriting it. try-with-resources
     * closes the stream even if the write fails.
     */
    private boolean writePdfFile(File file, byte[] pdfData) {

        boolean success = true;

        try {

            try (FileOutputStream outputStream = new FileOutputStream(file)) {

                outputStream.write(pdfData);

            }

        } catch (IOException e) {

            // On an IOException the dialog shows the error and false is returned, so
            // savePdfAndOpen does not try to open the file.
            success = false;

            showPdfError("Pdf generation failed.");

        }


        return success;
    }

    private void savePdfAndOpen(byte[] pdfData) {


        // The file sits directly under the app path, named by the pdfFileName from the latest
        // loadData.
        File pdfFile = new File(AppUtil.getAppPath(getActivity()) + "/" + pdfFileName);


        boolean success = writePdfFile(pdfFile, pdfData);

        if (success)
            success = openPdf(pdfFile);

        // The flag is set only when both the write and the open succeed. loadData reads it to
        // decide whether to show the intro hint.
        if (success)
            AppPreferences.putInt("all_students_pdf_downloaded", 1);


    }


    private void showIntroHint() {


        // Needs the host to be an AppCompatActivity, because of the cast.
        new IntroGuideBuilder((AppCompatActivity) getActivity())
                .setStartDelay(5).setRepeatCount(3).setPadding(4).setMargin(3).setShape(IntroShape.FOUR)
                .show();

    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Each request code repeats the same offline-records check as its click listener and then
        // downloads the matching PDF. Permission is checked again instead of reading grantResults,
        // so a partial grant counts as denied.
        if (requestCode == 101) {

            if (!hasStoragePermissions()) {

                AppUtil.showDialog(getActivity(), "Pdf cannot be generated as you have denied required permissions", "Error", getString(R.string.ok), null, null, null, SweetAlertDialog.WARNING_TYPE);

            } else {

                if (DbHelper.getInstance().loadCpdRows().size() == 0)
                    downloadPdfFromServer(Constants.SERVICE_ABSENT_STUDENTS_PDF);
                else
                    AppUtil.showDialog(getActivity(), getString(R.string.download_not_allowed), getString(R.string.offline_records_cant_be_downloaded), getString(R.string.ok), null, null, null, 1);

            }
        } else if (requestCode == 102) {
            if (!hasStoragePermissions()) {

                AppUtil.showDialog(getActivity(), "Pdf cannot be generated as you have denied required permissions", "Error", getString(R.string.ok), null, null, null, SweetAlertDialog.WARNING_TYPE);

            } else {

                if (DbHelper.getInstance().loadCpdRows().size() == 0)
                    downloadPdfFromServer(Constants.SERVICE_ENROLLED_STUDENTS_PDF);
                else
                    AppUtil.showDialog(getActivity(), getString(R.string.download_not_allowed), getString(R.string.offline_records_cant_be_downloaded), getString(R.string.ok), null, null, null, 1);


            }
        } else if (requestCode == 103) {

            if (!hasStoragePermissions()) {

                AppUtil.showDialog(getActivity(), "Pdf cannot be generated as you have denied required permissions", "Error", getString(R.string.ok), null, null, null, SweetAlertDialog.WARNING_TYPE);

            } else {

                if (DbHelper.getInstance().loadCpdRows().size() == 0)
                    downloadPdfFromServer(Constants.SERVICE_REJECTED_STUDENTS_PDF);
                else
                    AppUtil.showDialog(getActivity(), getString(R.string.download_not_allowed), getString(R.string.offline_records_cant_be_downloaded), getString(R.string.ok), null, null, null, 1);


            }
        }


    }

    private void requestStoragePermissions(int requestCode) {

        // From API 33 on, the media-images permission is requested in place of the external
        // storage pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            requestPermissions(MEDIA_PERMISSIONS, requestCode);

        } else {

            requestPermissions(STORAGE_PERMISSIONS, requestCode);
        }

    }

    /**
     * Below API 23 permissions are granted at install, so true is returned. From 23 to 32 both
     * storage permissions are needed, and from 33 on only READ_MEDIA_IMAGES.
     */
    public boolean hasStoragePermissions() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        } else {
            if (checkPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
    }

    public int checkPermission(Context context, String permission) {

        return ContextCompat.checkSelfPermission(context, permission);

    }


    /**
     * Each width is a fraction of ScreenMetrics.screenWidth, cast to int, and each height is 10%
     * of that width. On a 1080 px screen the three-column layout gives 626, 226 and 226 wide by
     * 108 high. The five-column layout gives 129, 334, 194, 216 and 194.
     */
    @Override
    public LinearLayout.LayoutParams[] getColumnLayoutParams() {


        if (listMode == Constants.ListMode.ENROLLMENT_SUMMARY
                || listMode == Constants.ListMode.BULK_STUDENT_PROMOTION) {

            final LinearLayout.LayoutParams params[] = new LinearLayout.LayoutParams[]
                    {

                            new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .58), (int) (ScreenMetrics.screenWidth * .10)),
                            new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .21), (int) (ScreenMetrics.screenWidth * .10)),
                            new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .21), (int) (ScreenMetrics.screenWidth * .10))

                    };

            // Every column after the first gets a 2 px left margin. setMargins takes pixels.
            for (int i = 1; i < 3; i++)
                params[i].setMargins(2, 0, 0, 0);

            return params;
        }

        final LinearLayout.LayoutParams params[] = new LinearLayout.LayoutParams[]
                {
                        new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .12), (int) (ScreenMetrics.screenWidth * .10)),
                        new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .31), (int) (ScreenMetrics.screenWidth * .10)),
                        new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .18), (int) (ScreenMetrics.screenWidth * .10)),
                        new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .20), (int) (ScreenMetrics.screenWidth * .10)),
                        new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .18), (int) (ScreenMetrics.screenWidth * .10))

                };

        for (int i = 1; i < 5; i++)
            params[i].setMargins(2, 0, 0, 0);

        return params;
    }


}

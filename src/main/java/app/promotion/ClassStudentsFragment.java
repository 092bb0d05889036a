/*
 * Lists the students of one class section from the local database in five columns, and lets the
 * user add a student or download the section's report as a PDF. loadStudents fills dataList and
 * sets classId, className, sectionName and pdfFileName from its first row; the report request and
 * the file name then use those values. A download passes a connectivity check, a storage
 * permission check and a check that loadCpdRows returns nothing. It then sends a POST whose Base64
 * payload is written under the app path and opened. onItemClick reopens the enroll screen in edit
 * mode.
 */
package app.promotion;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;
import pk.gov.valletia.sis.views.students.TransferInActivity;

import app.adapters.BaseListAdapter;
import app.adapters.ClassStudentAdapter;
import app.base.BaseFragment;
import app.data.DbHelper;
import app.display.ScreenMetrics;
import app.fragments.BaseListFragment;
import app.network.ApiClient;

public class ClassStudentsFragment extends BaseListFragment {

    /**
     * Built in loadStudents only when rows are found; savePdfAndOpen uses it as the target file
     * name.
     */
    private String pdfFileName="";
    private String className="";
    private String sectionName="";

    /**
     * Requested and checked together below API 33; hasStoragePermission returns true there only if
     * both are granted.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Requested instead of storagePermissions from API 33 on, where hasStoragePermission checks
     * only this one.
     */
    public static String[] mediaPermissions = {Manifest.permission.READ_MEDIA_IMAGES};

    @Override
    public BaseListAdapter createAdapter() {
        return new ClassStudentAdapter(getActivity(), getColumnLayoutParams(), dataList, listStyle, this);
    }

    @Override
    public String getTitle() {
        return getString(R.string.fragment_title_students);
    }

    @Override
    public String[] getColumnHeaders() {

        return new String[]{"#", "Name", "Father/Guardian", "Session","Status"};
    }

    @Override
    public ArrayList getItems() {
        return dataList;
    }

    @Override
    public void loadStudents() {

        // Cleared first so each reload replaces the list rather than appending to it.
        dataList.clear();

        // Filters on the current section and on the school id saved in preferences (0 when none is
        // stored). Orders by status, then by promotion date cast to an integer, then by name
        // ignoring case, then by newest pk_id, so equal names keep a fixed order.
        String conditions = "class_section_id = " + classSectionId + " and school_id = " + AppPreferences.getInt("schools", 0) + " ORDER BY status ASC,  cast(s_promotion_date as Integer) ASC, student_name COLLATE NOCASE, pk_id DESC";

        dataList.addAll(DbHelper.getInstance().loadGradeRowsByCode(conditions));

        // With no students only the add button is shown, and the class fields and pdfFileName keep
        // their previous values.
        if (dataList.size() <= 0) {
            addButton.setVisibility(View.VISIBLE);
        }
        else{
            // The query filters on one section, so the first row supplies the class id and names
            // used by the report request and file name; a null section name is turned into an
            // empty string.
            classId=((ClassStudent)dataList.get(0)).getClass_id();
            className=((ClassStudent)dataList.get(0)).getClass_name();
            sectionName=((ClassStudent)dataList.get(0)).getClass_section();
            if (sectionName == null || sectionName.contentEquals("")){
                sectionName="";
            }
            // The timestamp gives each load a new name. For class name "5" and section id 12 it is
            // the report-name string followed by "_5_12_", the current milliseconds and ".pdf".
            pdfFileName=getString(R.string.students_report_name)+"_"+className+"_"+classSectionId+"_"+System.currentTimeMillis()+".pdf";
        }

    }

    @Override
    public void refreshList() {

        super.refreshList();
    }

    @Override
    public void initViews() {

        // Hides the general filter row and shows the grade-reports holder instead of the
        // attendance one, with the report and add buttons routed to this fragment's onClick.
        filterContainer.setVisibility(View.GONE);
        if (headerLabel != null) headerLabel.setText(getString(R.string.add_student));
        if (actionContainer != null) actionContainer.setVisibility(View.VISIBLE);
        if (reportButton != null) {
            reportButton.setText(getString(R.string.download_report));
            reportButton.setVisibility(View.VISIBLE);
            reportButton.setOnClickListener(this);
        }

        if (addButton != null) {
            addButton.setVisibility(View.VISIBLE);
            // Width is changed on the button's existing layout params so it sizes to its label.
            addButton.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            addButton.setText(getString(R.string.add_lbl));
            addButton.setOnClickListener(this);
        }
        rootView.findViewById(R.id.ll_filter_attendance_holder).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_filter_grade_reports_holder).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        getItems();
    }

    public int checkPermission(Context activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the section id to the enroll screen as a string extra.
     */
    private void openEnrollScreen(){
        Intent i = new Intent(getActivity(),EnrollStudentActivity.class);
        i.putExtra(Constants.EXTRA_CLASS_SECTION_ID,""+classSectionId);
        startActivityForResult(i,4444);
    }



    /**
     * Sets STUDENT style on all three list-style extras and transfer type 2, then finishes the
     * host activity so going back does not return to this list.
     */
    private void openTransferScreen() {

        Intent i = new Intent();
        i.setClass(getActivity(), TransferInActivity.class);
        i.putExtra(Constants.EXTRA_LIST_STYLE, Constants.ListStyle.STUDENT.ordinal());
        i.putExtra(Constants.EXTRA_SOURCE_STYLE, Constants.ListStyle.STUDENT.ordinal());
        i.putExtra(Constants.EXTRA_TARGET_STYLE, Constants.ListStyle.STUDENT.ordinal());
        i.putExtra(Constants.EXTRA_TRANSFER_TYPE, 2);
        startActivity(i);
        getActivity().finish();
    }

    @Override
    public LinearLayout.LayoutParams[] getColumnLayoutParams() {
        // Widths are fractions of the screen width that add up to 0.985, and each row is 0.1 of
        // the width tall. With a 1080-pixel screen the columns are 113, 313, 313, 162 and 162
        // pixels and the rows 108 pixels.
        LinearLayout.LayoutParams[] columnLayoutParams = new LinearLayout.LayoutParams[5];
        columnLayoutParams[0] = new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .105), (int) (ScreenMetrics.screenWidth * 0.1));
        columnLayoutParams[1] = new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .29), (int) (ScreenMetrics.screenWidth * 0.1));
        columnLayoutParams[2] = new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .29), (int) (ScreenMetrics.screenWidth * 0.1));
        columnLayoutParams[3] = new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .15), (int) (ScreenMetrics.screenWidth * 0.1));
        columnLayoutParams[4] = new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * .15), (int) (ScreenMetrics.screenWidth * 0.1));
        // Starts at 1 so only columns after the first get a 2-pixel left gap; at 1080 pixels the
        // total is 1063 plus 8, still under the screen width.
        for (int i = 1; i < 5; i++) {
            columnLayoutParams[i].setMargins(2, 0, 0, 0);
        }
        return columnLayoutParams;
    }


    @Override
    public void onItemClick(int position) {
        ClassStudent classStudent = (ClassStudent) listAdapter.getItemAt(position);
        // The section id is written into the student as a string before it goes out as the extra,
        // so the edit screen receives it with the student.
        classStudent.setClass_section_id(classSectionId+"");

        Intent i = new Intent(getActivity(), EnrollStudentActivity.class);
        i.putExtra(Constants.EXTRA_IS_EDIT,true);
        i.putExtra(Constants.EXTRA_STUDENT, classStudent);
        startActivity(i);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionAdd) {
            showAddOptionsDialog();
        }
        else if (view.getId() == R.id.secondaryAction) {
            // The report needs the server, so without a connection only an information dialog is
            // shown.
            if (!Connectivity.isConnected(getActivity())) {
                AppUtil.showDialog(getActivity(), getString(R.string.no_connection), getString(R.string.please_connect_connection_message), getString(R.string.ok_lbl), null, null, null, 1);
                return;
            }

            // Storage access is checked first because the PDF is written to a file. On denial the
            // request goes out with code 101, and onRequestPermissionsResult resumes from the same
            // local-row check.
            if(hasStoragePermission()) {
int cpdRowsCount = DbHelper.getInstance().loadCpdRows().size();
            // The report is fetched only when loadCpdRows returns no rows; otherwise a note dialog
            // is shown and nothing is downloaded.
            if (cpdRowsCount==0){
                downloadReport();
            }else{
                AppUtil.showDialog(getActivity(),getActivity().getResources().getString(R.string.report_note),getActivity().getResources().getString(R.string.pdf_save_msg),getActivity().getResources().getString(R.string.ok_lbl),null,null,null,1);
            }
            }else{
                requestStoragePermission(101);

            }
        }
        else if (view.getId() == R.id.secondary_action_one) {

        }
    }


    /**
     * The custom view carries its own confirm and cancel buttons. The dialog's built-in confirm
     * button is hidden and it is made non-cancellable, so only those buttons close it.
     */
    private void showAddOptionsDialog() {
        View customView = getActivity().getLayoutInflater().inflate(R.layout.add_students_reg_trnsfr_dialog, null);
        final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        dialog.setCustomView(customView);
        final RadioGroup radioGroup = (RadioGroup) customView.findViewById(R.id.rbGrp);
        dialog.setTitleText(getString(R.string.dialog_title_please_select_an_option));
        customView.findViewById(R.id.dialogCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissWithAnimation();
            }
        });

        customView.findViewById(R.id.dialogConfirmBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // -1 means no radio button is checked, so the dialog stays open with a toast until
                // a choice is made.
                if (radioGroup.getCheckedRadioButtonId() == -1) {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.please_select_an_option), Toast.LENGTH_SHORT).show();
                } else {
                    dialog.dismissWithAnimation();
                    if (radioGroup.getCheckedRadioButtonId() == R.id.rbRegister) {
                        openEnrollScreen();
                    } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbTransfer) {
                        openTransferScreen();
                    }
                }
            }
        });
        dialog.hideConfirmButton();
        dialog.setCancelable(false);
        dialog.show();
    }
    private void requestStoragePermission(int requestCode) {
        // Uses the same API 33 split as hasStoragePermission, so the set requested is the set
        // later checked.
        if (Build.VERSION.SDK_INT >= 33) { // API 33
            requestPermissions(mediaPermissions, requestCode);
        }else{ // API 32 and below
            requestPermissions(storagePermissions, requestCode);
        }

    }

    /**
     * Below API 23 permissions are granted at install, so no runtime check is made. From 23 to 32
     * both read and write must equal PERMISSION_GRANTED (0); from 33 only READ_MEDIA_IMAGES is
     * checked.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) { // till API 32
            return (checkPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) == 0 && checkPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0);
        }else{ // API 33 and above
            return (checkPermission(getActivity(), Manifest.permission.READ_MEDIA_IMAGES) == 0);
        }
    }


    private void downloadReport() {

        showProgress(getString(R.string.downloading_report));
        // Parameters are built when the request starts, so classId is whatever the last
        // loadStudents set.
        final HashMap params = buildReportParams();

        ApiClient.getInstance().postRequest(params, Constants.URL_CLASS_REPORT, new ServerApiResponseListener() {
           @Override
           public void onError(String responseTag, String errorMessage) {
               // The callback can arrive after the fragment has left its activity, when getString
               // and dialogs no longer work, so the reply is dropped then.
               if (!isAdded())
                   return;
               showError(1,errorMessage);
           }

           @Override
                       public void onResponse(String responseTag, String response) {
               if (!isAdded()) return;
                       try {

                           JSONObject respObj = new JSONObject(response);
                           boolean success = respObj.getBoolean("success");
                           String message = respObj.getString("message");

                           if (success) {
                               // Dismissing here, before the file work, means savePdfAndOpen
                               // reports its failures in separate dialogs.
                               dismissProgress();
                               respObj.getString("data");
                               // Malformed JSON, a missing key or invalid Base64 throws, and the
                               // catch below turns it into the technical-error message.
                               byte[] data = Base64.decode(respObj.getString("data"), Base64.DEFAULT);
                               savePdfAndOpen(data);

                           } else {
                               showError(1,message);

                           }
                       }catch (Exception e){
                           showError(1,getString(R.string.technical_error));
                       }
                   }
               });

    }

    private void savePdfAndOpen(byte[] data) {
        // The file goes into the directory from AppUtil.getAppPath, and it is opened only when the
        // write returned true.
        File pdfFile = new File(AppUtil.getAppPath(getActivity()) + "/" + pdfFileName);

        if (writePdfFile(pdfFile, data)) {
            openPdfFile(pdfFile);
        }
    }

    private void showErrorDialog(String message) {
        // Shows the message in a new error dialog, since the shared progress dialog has already
        // been dismissed.
        AppUtil.showDialog(getActivity(), message, "Error", getString(R.string.ok_lbl), null, null, null, 1);
    }
 /**
  * Any exception from AppUtil.openPdfFile is turned into an error dialog and a false result.
  */
 private boolean openPdfFile(File pdfFile) {
        try {
            AppUtil.openPdfFile(getActivity(), pdfFile);
            return true;
        } catch (Exception e) {
            showErrorDialog("Pdf could not be opened.Install some pdf viewer from play store.");
        }

        return false;
    }
    private boolean writePdfFile(File pdfFile, byte[] data) {
        boolean created = false;
        // try-with-resources closes the stream even if the write throws; an IOException shows an
        // error dialog and the method returns false.
        try (FileOutputStream outputStream = new FileOutputStream(pdfFile)) {
            outputStream.write(data);
            outputStream.close();
            return true;
        } catch (IOException e) {
            showErrorDialog("Pdf generation failed.");
        }

        return created;
    }

    private HashMap buildReportParams() {
        // Sends the session id and the districts, tehsils, markazes and schools ids and level held
        // in preferences, plus the class and section. Missing ints go out as "0" and missing
        // strings as the preference default.
        HashMap params = new HashMap();

        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        params.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        params.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        params.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        params.put("r_level", AppPreferences.getString("r_level", ""));
        params.put(Constants.KEY_CLASS_ID, String.valueOf(classId));
        params.put(Constants.KEY_CLASS_SECTION_ID, String.valueOf(classSectionId));
        return params;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant is read again through hasStoragePermission rather than from grantResults, so
        // every permission in the set must be granted. On success it runs the same local-row check
        // as onClick.
        if (requestCode == 101) {
            if (!hasStoragePermission()) {
                AppUtil.showDialog(getActivity(), "Pdf cannot be downloaded as you have denied required permissions.", "Error", getString(R.string.ok_lbl), null, null, null, 3);
            } else {

                int cpdRowsCount = DbHelper.getInstance().loadCpdRows().size();
                if (cpdRowsCount==0){
                    downloadReport();
                }else{
                    AppUtil.showDialog(getActivity(),getString(R.string.report_note),getString(R.string.pdf_save_msg),getString(R.string.ok_lbl),null,null,null,1);
                }

            }
        }
    }

}

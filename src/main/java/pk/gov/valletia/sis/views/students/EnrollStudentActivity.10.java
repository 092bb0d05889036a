package pk.gov.valletia.sis.views.students;

import base.BaseActivity2;
import app.data.DbHelper;
import network.ApiClient;
import app.database.tables.SchoolTables;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.content.FileProvider;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Form screen for one student that sends enrollment, transfer and status-change requests. The
 * static accessors below let classes in this package read and set its private state.
 */
public class EnrollStudentActivity extends BaseActivity2
        implements View.OnClickListener, EnrollContract.EnrollContractCallback {

    /**
     * An action is stored in pendingAction and handed to the confirm dialog or the post call, so
     * the response handling knows which request it answers.
     */
    public enum StudentAction {
        DELETE,
        ENROLL,
        DROP_OUT,
        TRANSFER_OUT,
        ACCEPT_TRANSFER_OUT,
        TRANSFER_IN,
        RETAIN,
        PROMOTE,
        DEMOTE,
        PASSOUT,
        LEAVE_SCHOOL,
        CONFIRMING_CORRECT_ENTRY,
        REMOVING_INCORRECT_ENTRY,
        REGISTER_CMST
    }

    // ── constants ──────────────────────────────────────────────────────────
    private static final String[] classChoices = {
            "Select class", "ECE", "Katchi", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "10", "11", "12"
    };
    /**
     * Index 0 is the prompt text. getDistanceIndex matches the stored distance exactly against
     * these strings, e.g. "1 ~ 3 KM" gives 2.
     */
    private static final String[] distanceOptions = {
            "Select approximate distance of school from home",
            "Less than 1 KM", "1 ~ 3 KM", "3 ~ 10 KM", "Greater than 10 KM"
    };
    /**
     * Index 0 is the prompt, not a subject.
     */
    private static final String[] subjectOptions = {
            "Select subject", "Biology", "Computer Science-Science",
            "Computer Science-Arts", "Other", "Arts"
    };
    private static final String[] islamiatOptions = {"Islamiat", "Ethics"};
    /**
     * Index 0 is the prompt, not a relationship.
     */
    private static final String[] guardianRelationOptions = {
            "Select relationship", "Father", "Guardian", "Unknown"
    };

    private static String[] cachedOptions = null;

    // ── static fields ──────────────────────────────────────────────────────
    public static String selectedValue = "";
    /**
     * This field and selectedValue are static, so every instance shares them and they keep their
     * value after the activity closes; a value from one screen carries into the next.
     */
    public static String selectedClassId = "";

    // ── Spinners ───────────────────────────────────────────────────────────
    private Spinner classSpinner;
    private Spinner districtSpinner;
    private Spinner subjectSpinner2;
    private Spinner refugeeStatusSpinner;
    private Spinner beneficiaryRelationSpinner;
    private Spinner heightFeetSpinner;
    private Spinner heightInchesSpinner;

    // ── EditTexts ──────────────────────────────────────────────────────────
    private HelveticaEditText fullNameEdit;
    private HelveticaEditText addressEdit;
    private HelveticaEditText bFormNumberEditText;
    private HelveticaEditText contactPhoneField;
    private HelveticaEditText weightField;

    // ── TextViews ──────────────────────────────────────────────────────────
    private HelveticaTextView statusText;
    private HelveticaTextView bmiText;

    // ── Buttons ────────────────────────────────────────────────────────────
    private HelveticaButton enrollButton2;
    private HelveticaButton leaveSchoolButton;
    private HelveticaButton acceptTransferButton;
    private HelveticaButton demoteButton2;
    private HelveticaButton passOutButton;
    private HelveticaButton confirmButton;

    // ── LinearLayouts (step panels) ────────────────────────────────────────
    private LinearLayout academicLayout;
    private LinearLayout hearingContainer;
    private LinearLayout classLayout;
    private LinearLayout classLayout2;
    private LinearLayout reasonLayout;
    private LinearLayout cmstLayout;
    private LinearLayout dewormLayout;

    // ── RelativeLayouts ────────────────────────────────────────────────────
    private RelativeLayout contentLayout;
    private RelativeLayout dobRelativeLayout;
    private RelativeLayout islamiatLayout;

    // ── FrameLayout ────────────────────────────────────────────────────────
    private FrameLayout photoFrame;

    // ── ImageView ──────────────────────────────────────────────────────────
    private ImageView photoImage;

    // ── RadioGroups ────────────────────────────────────────────────────────
    private RadioGroup cctGroup;
    private RadioGroup drugHistoryRadioGroup;
    private RadioGroup academicDeclineRadioGroup;
    private RadioGroup bunkingRoutineRadioGroup;
    private RadioGroup lateComingRadioGroup;
    private RadioGroup emergencyCampaignRadioGroup;
    private RadioGroup skinMarksRadioGroup;
    private RadioGroup interestSubstanceRadioGroup;
    private RadioGroup sleepWakeCycleRadioGroup;
    private RadioGroup nchdFeederRadioGroup;

    // ── state ──────────────────────────────────────────────────────────────
    private ClassStudent student;
    private ClassStudent transferStudent;
    private StudentAction pendingAction;
    /**
     * The only effect shown is the edit wording in confirmEnroll, and only when student is also
     * non-null.
     */
    private boolean isEditMode = false;
    private String dateTag = "";
    private String pendingPhotoPath = "";
    /**
     * Values 1 to 6 select a panel in refreshTabs. Any other value leaves every tab unhighlighted
     * and every step panel hidden.
     */
    private int currentStep = 1;
    /**
     * Stays null until capturePhoto runs; the camera writes to this URI instead of returning the
     * image.
     */
    private Uri photoUri = null;
    private String selectedText = "";
    private String pendingClassId = "";
    private String pendingSectionId = "";

    // ── list ───────────────────────────────────────────────────────────────
    private ArrayList classList;

    // ── static accessors ───────────────────────────────────────────────────
    static Spinner getClassSpinner(EnrollStudentActivity activity) {
        return activity.classSpinner;
    }

    static ClassStudent getStudent(EnrollStudentActivity activity) {
        return activity.student;
    }

    static ImageView getPhotoImage(EnrollStudentActivity activity) {
        return activity.photoImage;
    }

    static ClassStudent getTransferStudent(EnrollStudentActivity activity) {
        return activity.transferStudent;
    }

    static String getPendingPhotoPath(EnrollStudentActivity activity) {
        return activity.pendingPhotoPath;
    }

    static void setPendingAction(EnrollStudentActivity activity, StudentAction action) {
        activity.pendingAction = action;
    }

    static void setSelectedText(EnrollStudentActivity activity, String value) {
        activity.selectedText = value;
    }

    static void setPendingSectionId(EnrollStudentActivity activity, String sectionId) {
        activity.pendingSectionId = sectionId;
    }

    static void setPendingClassId(EnrollStudentActivity activity, String classId) {
        activity.pendingClassId = classId;
    }

    static void dispatchSelection(EnrollStudentActivity activity, String value) {
        activity.applySelection(value);
    }

    // ── helpers ────────────────────────────────────────────────────────────
    private int findClassIndex(ClassStudent s) {
        if (s == null) return 0;
        String cls = s.getInitial_enroll_class();
        if (cls == null || cls.length() <= 0) return 0;
        for (int i = 0; i < classChoices.length; i++) {
            if (classChoices[i].equals(s.getInitial_enroll_class())) return i;
        }
        return 0;
    }

    /**
     * Unlike findClassIndex, this returns -1 rather than the prompt index when there is no student
     * or no exact match.
     */
    private int getDistanceIndex() {
        if (student == null) return -1;
        student.getDistance();
        for (int i = 0; i < distanceOptions.length; i++) {
            if (distanceOptions[i].equals(student.getDistance())) return i;
        }
        return -1;
    }

    /**
     * Disables every child unless str equals "Other" (any case); str must not be null. This method
     * never re-enables the children.
     */
    private void disableGroupUnlessOther(RadioGroup radioGroup, String str) {
        if (!str.equalsIgnoreCase("Other")) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(false);
            }
        }
    }

    /**
     * The background is reset together with enabling so the field looks editable again.
     */
    private void enableEditText(HelveticaEditText editText) {
        editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_bg));
        editText.setEnabled(true);
    }

    private void showAlert(String str, String str2) {
        // Type 3 is SweetAlertDialog's warning style; its single button only dismisses it.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 3);
        sweetAlertDialog.setTitleText(str);
        sweetAlertDialog.setContentText(str2);
        sweetAlertDialog.setConfirmText(getString(R.string.done));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * The fixed file name means each capture overwrites the last one. R.string.authority must
     * match a FileProvider declared in the manifest, or getUriForFile throws. Request code 21
     * tells a capture apart from a pick (20).
     */
    private void capturePhoto() {
        File file = new File(Environment.getExternalStorageDirectory(), "student_pic.jpg");
        this.photoUri = FileProvider.getUriForFile(this, getString(R.string.authority), file);
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", this.photoUri), 21);
    }

    private void pickPhoto() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        // Limits the picker to JPEG and PNG where the picker honours this extra.
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        startActivityForResult(intent, 20);
    }

    private void confirmEnroll() {
        String str = getString(R.string.confirm_enrollment);
        String str2 = getString(R.string.confirm_enroll_message, new Object[]{fullNameEdit.getText().toString()});
        if (this.isEditMode && this.student != null) {
            str2 = getString(R.string.confirm_enroll_editted,
                    new Object[]{fullNameEdit.getText().toString()});
        }
        showConfirmDialog(str, str2, StudentAction.ENROLL);
    }

    private void confirmRegisterCmst() {
        showConfirmDialog(getString(R.string.register_cmst),
                getString(R.string.confirm_register_cmst, new Object[]{fullNameEdit.getText().toString()}),
                StudentAction.REGISTER_CMST);
    }

    /**
     * First resets all six tab buttons to the light font and outline and hides the step panels,
     * then highlights the tab and shows the panel for currentStep. Keep that order, or the
     * previous step's highlight stays.
     */
    private void refreshTabs() {
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/HelvLight_Regular.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "font/Helvetica_Bold.ttf");
        this.enrollButton2.setTypeface(typeface);
        this.leaveSchoolButton.setTypeface(typeface);
        this.acceptTransferButton.setTypeface(typeface);
        this.demoteButton2.setTypeface(typeface);
        this.passOutButton.setTypeface(typeface);
        this.confirmButton.setTypeface(typeface);
        this.enrollButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_line));
        this.leaveSchoolButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_line));
        this.acceptTransferButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_line));
        this.demoteButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_line));
        this.passOutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_line));
        this.confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_line));
        // 8 is View.GONE and 0 is View.VISIBLE.
        this.academicLayout.setVisibility(8);
        this.classLayout2.setVisibility(8);
        this.hearingContainer.setVisibility(8);
        this.reasonLayout.setVisibility(8);
        this.photoFrame.setVisibility(8);
        this.contentLayout.setVisibility(0);
        this.dewormLayout.setVisibility(8);
        switch (this.currentStep) {
            case 1:
                this.enrollButton2.setTypeface(typeface2);
                this.enrollButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect));
                this.academicLayout.setVisibility(0);
                break;
            case 2:
                this.leaveSchoolButton.setTypeface(typeface2);
                this.leaveSchoolButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect));
                this.classLayout2.setVisibility(0);
                break;
            case 3:
                this.acceptTransferButton.setTypeface(typeface2);
                this.acceptTransferButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect));
                this.hearingContainer.setVisibility(0);
                // cmstLayout is not part of the reset above; only step 3 sets it, so other steps
                // keep whatever it was last set to.
                if (isEligibleForTransfer()) {
                    this.cmstLayout.setVisibility(View.VISIBLE);
                } else {
                    this.cmstLayout.setVisibility(View.GONE);
                }
                break;
            case 4:
                this.demoteButton2.setTypeface(typeface2);
                this.demoteButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect));
                this.reasonLayout.setVisibility(0);
                break;
            // Step 5 swaps contentLayout for photoFrame and returns early after showing the
            // transfer search.
            case 5:
                this.passOutButton.setTypeface(typeface2);
                this.passOutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect));
                this.photoFrame.setVisibility(0);
                this.contentLayout.setVisibility(8);
                showTransferSearchFragment();
                return;
            case 6:
                this.confirmButton.setTypeface(typeface2);
                this.confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect));
                this.dewormLayout.setVisibility((View.VISIBLE));
                this.contentLayout.setVisibility((View.GONE));
                break;
        }
    }

    /**
     * Values come from preferences as strings; missing ids are sent as "0" and a missing session
     * as "".
     */
    private HashMap buildSessionParams() {
        HashMap hashMap = new HashMap();
        hashMap.put(Constants.M2, AppPreferences.getString("u_session_id", ""));
        hashMap.put(Constants.H2, "" + AppPreferences.getInt("schools", 0));
        hashMap.put(Constants.I2, "" + AppPreferences.getInt("districts", 0));
        hashMap.put(Constants.J2, "" + AppPreferences.getInt("tehsils", 0));
        hashMap.put(Constants.K2, "" + AppPreferences.getInt("markazes", 0));
        return hashMap;
    }

    // Finds the class one above (promote) or one below (otherwise) the student's current class.
    private ClassData findAdjacentClass(StudentAction action) {
        // Class ids are numeric strings. PROMOTE looks one up, every other action one down, e.g.
        // "5" gives "6" or "4". Returns null at either end or when classList has no such id.
        // classList is raw and every element is cast to ClassData.
        int intValue = AppUtil.getIntValue(this.student.getClass_id());
        if (action == StudentAction.PROMOTE) {
            intValue++;
        } else {
            intValue--;
        }
        for (ClassData data : (ArrayList<ClassData>) this.classList) {
            if (data.getClass_id().contentEquals("" + intValue)) {
                return data;
            }
        }
        return null;
    }

    /**
     * Unlike retainStudent, this sends the request at once with no confirm dialog.
     */
    private void promoteStudent() {
        if (!Connectivity.isConnected(this)) {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        } else {
            this.requestStatusChange(StudentAction.PROMOTE);
        }
    }

    private void retainStudent() {
        if (!Connectivity.isConnected(this)) {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        } else {
            // The second argument reads class name, a space, then section, e.g. "7 B".
            this.showConfirmDialog(
                    getString(R.string.confirm_retain),
                    getString(R.string.confirm_retain_message,
                            new Object[]{
                                    AppUtil.getPersonName(this.student),
                                    this.student.getClass_name()
                                            + " " + this.student.getClass_section()
                            }
                    ),
                    StudentAction.RETAIN
            );
        }
    }

    private void removeIncorrectEntry() {
        submitStudentAction(
                "Potential error incorrect entry",
                "",
                getString(R.string.deleting_wrong_students),
                StudentAction.REMOVING_INCORRECT_ENTRY
        );
    }

    // Recalculates the BMI from the height spinners and the weight field.
    void refreshSubjects() {
        // Returns quietly if the views are not yet bound.
        if (heightFeetSpinner == null || heightInchesSpinner == null || weightField == null) return;
        String obj3 = heightFeetSpinner.getSelectedItem().toString();
        String obj4 = heightInchesSpinner.getSelectedItem().toString();
        String obj5 = weightField.getText().toString();
        // Position 0 is the prompt in both height spinners, so the BMI is cleared instead of
        // computed from it. Weight is not checked here.
        if (heightFeetSpinner.getSelectedItemPosition() <= 0
                || heightInchesSpinner.getSelectedItemPosition() <= 0) {
            bmiText.setText("");
            return;
        }
        String bmi = AppUtil.calculateBMI(
                AppUtil.getIntValue(obj3),
                AppUtil.getIntValue(obj4),
                AppUtil.getDouble(obj5));
        // Debug logging runs only when Constants.b() is true.
        if (Constants.b()) {
            Log.e(getClass().getName(), "setBMIValue");
            Log.e(getClass().getName(), "setBMIValue feet = " + obj3);
            Log.e(getClass().getName(), "setBMIValue inches = " + obj4);
            Log.e(getClass().getName(), "setBMIValue weight = " + obj5);
            Log.e(getClass().getName(), "setBMIValue bmi = " + bmi);
        }
        bmiText.setText(bmi);
    }

    /**
     * Validates locally first, then asks the server (Constants.h) to verify, and only then
     * continues with nextStatus. Offline, validation errors still show before the network alert.
     */
    private void verifyThenLoad(String nextStatus) {
        fillStudentFromForm();
        if (!isFormValid()) return;

        IResponseListener ver = new IResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject verifyResponse = new JSONObject(response);
                    if (verifyResponse.getBoolean("success")) {
                        continueWithStatus(EnrollStudentActivity.this, nextStatus);
                    } else if (alertDialog != null) {
                        alertDialog.setContentText(verifyResponse.getString("message"));
                        alertDialog.changeAlertType(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (alertDialog != null) {
                    alertDialog.changeAlertType(1);
                    alertDialog.setContentText(getString(R.string.no_network));
                }
            }
        };

        if (Connectivity.isConnected(this)) {
            ApiClient.getInstance()
                    .postRequest(buildEnrollParams(student), Constants.h, ver);
        } else {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        }
    }

    /**
     * Unlike verifyThenLoad, this skips isFormValid, so the server verification alone decides
     * whether onVerificationSuccess runs.
     */
    private void verifyStudentDetails() {
        fillStudentFromForm();
        IResponseListener listener = new IResponseListener() {
            @Override
            public void onError(VolleyError volleyError) {
                alertDialog.changeAlertType(1);
                alertDialog.setContentText(getString(R.string.no_network));
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject verifyResponse = new JSONObject(response);
                    if (verifyResponse.getBoolean("success")) {
                        onVerificationSuccess(EnrollStudentActivity.this);
                    } else {
                        alertDialog.setContentText(verifyResponse.getString("message"));
                        alertDialog.changeAlertType(1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (Connectivity.isConnected(this)) {
            ApiClient.getInstance()
                    .postRequest(buildEnrollParams(student), Constants.h, listener);
        } else {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        }
    }

    private void submitStudentAction(String reason, String condition,
                                     String confirmMessage, StudentAction action) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.n5, AppPreferences.getInt("markazes", 0) + "");
        params.put(Constants.m5, AppPreferences.getInt("schools", 0) + "");
        params.put(Constants.p5, AppPreferences.getInt("districts", 0) + "");
        params.put(Constants.o5, AppPreferences.getInt("tehsils", 0) + "");
        params.put(Constants.x5, reason);
        params.put(Constants.g3, student.getPerson_id());
        params.put(Constants.f6, condition);

        // pendingAction is set before the form is read and the request posted, so the post carries
        // this action.
        this.pendingAction = action;
        fillStudentFromForm();
        overrideDialogText(confirmMessage, getString(R.string.do_not_turn_off));
        postStudentAction(Constants.L, this.pendingAction, params, student);
    }

    /**
     * The student's previous district, tehsil, markaz and school are read before the overwrite
     * below. submitEnrollment therefore sends the old location, while s now holds this device's
     * ids. s.getS_status() must not be null.
     */
    private void enrollStudent2(ClassStudent s) {
        String districtIdFk = s.getS_district_idFk();
        String tehsilIdFk = s.getS_tehsil_idFk();
        String markazIdFk = s.getS_markaz_idFk();
        String schoolIdStr = "" + s.getSchool_id();
        boolean isPromotedOrAccepted = s.getS_status().equals(Constants.C5)
                || s.getS_status().equals(Constants.E5)
                || s.getS_status().equals(Constants.M5);

        if (isPromotedOrAccepted) {
            s.setSchool_id(AppPreferences.getInt("schools", 0));
            s.setS_district_idFk(AppPreferences.getInt("districts", 0) + "");
            s.setS_tehsil_idFk(AppPreferences.getInt("tehsils", 0) + "");
            s.setS_markaz_idFk(AppPreferences.getInt("markazes", 0) + "");
        }
        fillStudentFromForm();
        // Form validation is enforced only for the three statuses above; any other status is
        // submitted without it.
        if (!isPromotedOrAccepted || isFormValid()) {
            // Enrollment number and covid status always come from this.student, which may be a
            // different object from s.
            s.setEnrollmentNumber(this.student.getEnrollmentNumber());
            s.setS_covid_status(this.student.getS_covid_status());
            submitEnrollment(districtIdFk, tehsilIdFk, markazIdFk,
                    schoolIdStr, s, isPromotedOrAccepted, this.dateTag);
        }
    }

    /**
     * str to str4 are the previous district, tehsil, markaz and school ids. z picks the local-save
     * path over the transfer-request path. str5 is sent as the transfer-in date and is "" when
     * dateTag was never set.
     */
    private void submitEnrollment(String str, String str2, String str3, String str4,
                                  ClassStudent student, boolean z, String str5) {
        HashMap<String, String> defaultParamsNew = AppUtil.getDefaultParamsNew();
        defaultParamsNew.put(Constants.g3, student.getPerson_id());
        defaultParamsNew.put(Constants.G5, str);
        defaultParamsNew.put(Constants.J5, str2);
        defaultParamsNew.put(Constants.I5, str3);
        defaultParamsNew.put(Constants.H5, str4);
        defaultParamsNew.put(Constants.K5, student.getClass_id());
        defaultParamsNew.put(Constants.L5, student.getSection_id());
        defaultParamsNew.put("stl_transfer_in_date", str5);
        defaultParamsNew.put(Constants.F5, AppPreferences.getString("schools_type", ""));

        IResponseListener apiServicesListener = new IResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject objResponse = new JSONObject(response);
                    // The server message is shown before the success check, so both failure and
                    // success display it.
                    alertDialog.setContentText(objResponse.getString("message"));
                    if (!objResponse.getBoolean("success")) {
                        alertDialog.changeAlertType(1);
                        return;
                    }
                    // Status-matched students are saved locally and reported through
                    // onEnrollSuccess; the dialog closes without waiting for the user.
                    if (z) {
                        alertDialog.dismissWithAnimation();
                        SchoolTables.saveStudent(new ClassStudent(student), null);
                        EnrollStudentActivity.onEnrollSuccess(EnrollStudentActivity.this, student);
                        return;
                    }
                    // Uses the stored record for this student id if there is one. Otherwise the
                    // student itself is used and must be a TransferRequest, or the cast fails.
                    TransferRequest transferRequest = (TransferRequest)
                            DbHelper.getInstance().getPersonById("student_id = " + student.getPerson_id());
                    if (transferRequest == null) transferRequest = (TransferRequest) student;
                    // onTransferSaved runs before the stl id is read. If data or its key is
                    // missing, the callback has already run but no row is inserted, and the dialog
                    // stays in its current state.
                    onTransferSaved(EnrollStudentActivity.this, transferRequest);
                    transferRequest.setStl_id(objResponse.getJSONObject("data").getString(Constants.P5));
                    DbHelper.getInstance().insertTransferRequest(transferRequest);
                    alertDialog.changeAlertType(2);
                    alertDialog.setConfirmText(getString(R.string.done_import));
                    // The activity closes only after the user taps the confirm button.
                    alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            finish();
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (alertDialog != null) {
                    alertDialog.changeAlertType(1);
                    alertDialog.setContentText(getString(R.string.no_network));
                }
            }
        };

        // Dialog text is replaced before the connectivity check, so it changes even when the
        // request is not sent.
        this.overrideDialogText(getString(R.string.uploading_students), getString(R.string.do_not_turn_off));

        if (Connectivity.isConnected(this)) {
            ApiClient.getInstance().postRequest(defaultParamsNew, Constants.S, apiServicesListener);
        } else {
            this.showAlert(getString(R.string.alert), getString(R.string.no_network));
        }
    }

}

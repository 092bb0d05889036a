package pk.gov.valletia.sis.views.students;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import base.BaseActivity2;
import app.data.DbHelper;
import app.adapters.DatePickerDialogBuilder;
import app.promotion.StudentResultFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.ClassStudentRegisterCMST;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.configuration.ClassAgeLimit;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContract.EnrollContractCallback {

    public static String primaryKeyId = "";

    private static final String[] schoolTypeOptions = {"Select",
            "To Public School",
            "To Private School",
            "To Madrassa / For Hifz"};

    private static final String[] difficultyOptions = {"Select difficulty",
            "No difficulty",
            "Some difficulty",
            "A lot of difficulty",
            "Cannot do at all"};

    private static final String[] shiftOptions = {"Select Shift", "Morning", "Evening"};
    private static final String[] incomeOptions = {"Select Income",
            "Less than 10,000",
            "10,000 - 19,999",
            "20,000 - 29,999",
            "30,000 - 39,999",
            "40,000 - 49,999",
            "50,000 and above"};

    private static final String[] refugeeStatusOptions = {"Select refugee status",
            "Registered",
            "Un-Registered"};
    public static String selectedClassId = "";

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

    private ClassStudent student;
    private ClassStudent transferStudent;

    private StudentAction pendingAction;
    private ClassData classData;
    private ArrayList classList;
    private SchoolInfo schoolInfo;
    private static String[] cachedOptions = null;
    private boolean formChanged = false;
    private String pendingPhotoPath = "";
    private String centreRegisterLayout = "";



    private LinearLayout reasonLayout;

    private HelveticaEditText admissionEditText;
    private HelveticaEditText classNameField;
    private HelveticaEditText guardianCnicField;
    private HelveticaEditText cnicField;
    private HelveticaEditText dateOfBirthField2;
    private Spinner fatherGuardianRelationSpinner;

    private HelveticaEditText fatherCnicField;
    private Spinner heightFeetSpinner;
    private Spinner heightInchesSpinner;
    private HelveticaEditText weightField;
    private HelveticaEditText contactField;
    private HelveticaEditText dateOfAdmissionField;
    private HelveticaEditText bloodPressureUpEditText;
    private HelveticaEditText remarksField;
    private HelveticaEditText addressEditText;
    private HelveticaEditText disabilityDetailField;

    private RadioGroup skinMarksRadioGroup;
    private HelveticaEditText employerField;

    private HelveticaEditText chronicIllnessField;
    private RadioGroup drugHistoryRadioGroup;
    private HelveticaEditText drugHistoryDetailEditText;
    private RadioGroup bunkingRoutineRadioGroup;
    private HelveticaEditText bunkingRoutineDetailEditText;
    private RadioGroup interestSubstanceRadioGroup;
    private HelveticaEditText birthCertificateField;

    private RadioGroup academicDeclineRadioGroup;
    private HelveticaEditText academicDeclineDetailEditText;

    private RadioGroup lateComingRadioGroup;
    private HelveticaEditText cnicField2;
    private LinearLayout guardianLayout;

    private RadioGroup sleepWakeCycleRadioGroup;
    private LinearLayout incomeLayout;

    private boolean isEditMode = false;
    private FrameLayout photoFrame;

    private int currentStep = 1;
    private Uri photoUri = null;

    private String dateTag = "";

    private HelveticaEditText guardianNameField;

    private HelveticaEditText dobSecondaryField;
    private HelveticaEditText emailField;

    private HelveticaEditText bFormNumberEditText;
    private HelveticaEditText dateOfLeavingField;
    private HelveticaEditText addressField;
    private HelveticaEditText addressField2;
    private HelveticaEditText addressField3;


    void checkRadioByValue(RadioGroup rgroup, String value, int yesId, int noId) {
        if (AppUtil.getValue(value).contentEquals("Yes")) {
            rgroup.check(yesId);
        } else if (AppUtil.getValue(value).contentEquals("No")) {
            rgroup.check(noId);
        }
    }

    @Override
    protected String getDialogMessage() {
        if (pendingAction == StudentAction.ENROLL) {
            if (isEditMode && student.getPerson_id() != null && student.getPerson_id().length() > 0) {
                if (student.getStatusType() == Constants.StatusType.REJECTED) {
                    return getString(R.string.dialog_enroll_student_message, AppUtil.getStudentName((student)));
                } else {
                    return getString(R.string.update_student_info_message, AppUtil.getStudentName(student));
                }
            } else {
                return getString(R.string.dialog_enroll_student_message, AppUtil.getStudentName(student));
            }
        } else if (pendingAction == StudentAction.DELETE) {
            return getString(R.string.dialog_delete_student_message, AppUtil.getStudentName(student));
        } else if (pendingAction == StudentAction.CONFIRMING_CORRECT_ENTRY) {
            return getString(R.string.message_confirm_correct_entry);
        } else if (pendingAction == StudentAction.REMOVING_INCORRECT_ENTRY) {
            return getString(R.string.msg_remove_incorrect_entry_form);
        } else {
            return getString(R.string.dialog_drop_out_message, AppUtil.getStudentName(student));
        }
    }

    @Override
    protected String getDialogTitle() {
        if (pendingAction == StudentAction.ENROLL) {
            if (isEditMode && student.getPerson_id() != null && student.getPerson_id().length() > 0) {
                if (student.getStatusType() == Constants.StatusType.REJECTED) {
                    return getString(R.string.txt_confirm_student_info);
                } else {
                    return getString(R.string.title_update_student_info);
                }
            } else {
                return getString(R.string.txt_confirm_student_info);
            }
        } else if (pendingAction == StudentAction.DELETE) {
            return getString(R.string.dialog_title_delete_student);
        } else if (pendingAction == StudentAction.REMOVING_INCORRECT_ENTRY) {
            return "Removed";
        } else {
            return getString(R.string.drop_out_student);
        }
    }

    @Override
    public String getActionKey() {
        String actionKey = "";
        if (pendingAction == StudentAction.ENROLL) {
            if ((isEditMode && student.getPerson_id() != null) &&
                    (student.getPerson_id().length() > 0 && !(student.getPerson_id().equals("0") ||
                            student.getPerson_id().equals("null")))) {
                actionKey = Constants.ACTION_UPDATE_STUDENT;
            } else {
                actionKey = Constants.ACTION_ENROLL_STUDENT;
            }
        } else if (pendingAction == StudentAction.DELETE ||
                pendingAction == StudentAction.DROP_OUT) {
            if (isEditMode && student.getPerson_id() != null &&
                    student.getPerson_id().length() > 0) {
                actionKey = pendingAction == StudentAction.DELETE ?
                        Constants.ACTION_DELETE_STUDENT : Constants.ACTION_DROP_OUT_STUDENT;
            } else {
                actionKey = "";
            }
        } else if (pendingAction == StudentAction.CONFIRMING_CORRECT_ENTRY) {
            actionKey = Constants.ACTION_CONFIRM_CORRECT_ENTRY;
        } else if (pendingAction == StudentAction.REMOVING_INCORRECT_ENTRY) {
            actionKey = Constants.ACTION_REMOVE_INCORRECT_ENTRY;
        }
        return actionKey;
    }

    void hideOptionalSections() {
        String className = classNameField.getText().toString();
        int iClass = AppUtil.getIntValue(className);
        if (iClass < 9) {
            guardianLayout.setVisibility(View.GONE);
            incomeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showExistingDataDialog() {
        // Removes the local record and, if a row was deleted, tells the user and closes the screen
        int deletedRow2 = DbHelper.getInstance().deleteRows
                ("StudentsData", "pk_id = " + primaryKeyId);
        if (deletedRow2 > 0) {
            SweetAlertDialog.OnSweetClickListener nosweetClickListener =
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            finish();
                        }
                    };
            AppUtil.showDialog(EnrollStudentActivity.this,
                    getDialogMessage(),
                    getDialogTitle(),
                    getString(R.string.ok_button),
                    nosweetClickListener,
                    null,
                    null,
                    SweetAlertDialog.SUCCESS_TYPE);
        }
    }

    void showRegisterStudentDialog() {
        if (student != null) {
            Log.e(this.getClass().getName(), "student = " + student.getStudentName());
            Log.e(this.getClass().getName(), "student_edit = " + transferStudent.getStudentName());
            ClassStudentRegisterCMST cmstStudent = AppUtil.getClassStudentRegisterCMST(student);
            EnrollContract registerContract = new EnrollContract(cmstStudent,
                    getString(R.string.register_cmst),
                    true,
                    this);
            registerContract.show(getSupportFragmentManager(), "");
        } else {
            Toast.makeText(this, getString(R.string.cmst_student_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveEntry(HashMap dataMap, int recordId, String key) {
        if (pendingAction == StudentAction.ENROLL) {
            student.setS_promotion_date(AppUtil.getTodaysFormat());
            student.insert(null);
        }
        key = getActionKey();
        super.onSaveEntry(dataMap, student.getPk_id(), key);
    }

    @Override
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    void showTransferSearchFragment() {
        Fragment fragmentToShow = new StudentResultFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Bundle args = new Bundle();
        args.putString("st_id", student.getPerson_id());
        args.putString("src_roll_no", student.getEnrollmentNumber());
        args.putString("src_fg_cnic", student.getFather_cnic());
        args.putString("src_fg_name", student.getFather_name());
        args.putInt("class_id", AppUtil.getIntValue(student.getClass_id()));
        fragmentToShow.setArguments(args);
        fragmentToShow.setRetainInstance(true);
        ft.o(R.id.photo_frame, fragmentToShow);
        ft.i();
        photoFrame.setVisibility(View.VISIBLE);
    }

    boolean validateSecondaryForm() {
        int iClass = AppUtil.getIntValue(classNameField.getText().toString());
        if (iClass >= 9) {
            if (!validateTextField(addressField3, getString(R.string.education), 4)) {
                return false;
            }

            if (!validateTextField(bloodPressureUpEditText, getString(R.string.blood_pressure), 4)) {
                return false;
            }

            if (!validateTextField(remarksField, getString(R.string.blood_group), 4)) {
                return false;
            }
            if (!validateTextField(dateOfAdmissionField, getString(R.string.date_of_admission), 4)) {
                return false;
            }

            if (!validateTextField(disabilityDetailField, getString(R.string.disability), 4)) {
                return false;
            }

            if (!validateTextField(chronicIllnessField, getString(R.string.chronic_illness), 4)) {
                return false;
            }
            if (!validateRadioGroup(skinMarksRadioGroup, getString(R.string.skin_marks), 4, R.id.skin_other, employerField)) {
                return false;
            }
            if (!validateRadioGroup(drugHistoryRadioGroup, getString(R.string.drug_history), 4, R.id.drug_yes, drugHistoryDetailEditText)) {
                return false;
            }
            if (!validateRadioGroup(bunkingRoutineRadioGroup, getString(R.string.bunking), 4, R.id.bunking_yes, bunkingRoutineDetailEditText)) {
                return false;
            }
            if (!validateRadioGroup(interestSubstanceRadioGroup, getString(R.string.identification), 4, R.id.interest_substance_yes, birthCertificateField)) {
                return false;
            }
            if (!validateRadioGroup(academicDeclineRadioGroup, getString(R.string.academic_decline), 4, R.id.academic_decline_yes, academicDeclineDetailEditText)) {
                return false;
            }
            if (!validateRadioGroup(lateComingRadioGroup, getString(R.string.late_coming_consent), 4, R.id.late_coming_yes, cnicField2)) {
                return false;
            }
            if (!validateRadioGroup(sleepWakeCycleRadioGroup, getString(R.string.sleep_wake_cycle), 4, R.id.sleep_wake_other, contactField)) {
                return false;
            }
        }
        return true;


    }

    boolean validateTextField(HelveticaEditText field, String errorMessage, int stepId) {
        if (!AppUtil.isValidValue(field)) {
            currentStep = stepId;
            showFieldError(field, errorMessage);
            return false;
        }
        return true;
    }

    boolean validateSpinnerForm() {
        if (!validateSpinner(heightFeetSpinner, getString(R.string.ft), 4)) {
            return false;
        }
        if (!validateSpinner(heightInchesSpinner, getString(R.string.feet), 4)) {
            return false;
        }
        if (!validateTextField(weightField, getString(R.string.weight), 4)) {
            showToast(getString(R.string.msg_enter_weight));
            return false;
        }
        return true;
    }

    boolean validateRadioGroup(RadioGroup rgroup, String message, int stepId, int yesRb, HelveticaEditText field) {
        Log.e(getClass().getName(), "rg message = " + message);
        Log.e(getClass().getName(), "rg.getCheckedRadioButtonId() = " + rgroup.getCheckedRadioButtonId());
        if (rgroup.getCheckedRadioButtonId() == -1) {
            currentStep = stepId;
            Toast.makeText(this, getString(R.string.msg_enter_for_field, message), Toast.LENGTH_SHORT).show();
            return false;
        } else if (rgroup.getCheckedRadioButtonId() == yesRb) {
            return validateTextField(field, message, stepId);
        }
        return true;
    }

    boolean validateSpinner(Spinner spinner, String message, int stepId) {
        if (spinner.getSelectedItemPosition() == 0) {
            currentStep = stepId;
            Toast.makeText(this, getString(R.string.msg_enter_for_field, message), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean shouldSkipConfirmation() {
        return false;
    }

    public void showDateOfBirthPicker() {
        Calendar date001 = Calendar.getInstance();
        if (dateTag.equals("tag_date_of_birth")) {
            Calendar today = Calendar.getInstance();
            ClassAgeLimit ageLimit = AppUtil.getClassAgeLimit(AppUtil.getIntValue(classData.getClass_id()));
            int minAge = 0;
            int maxAge = 0;
            if (ageLimit != null) {
                minAge = ageLimit.getMinAge();
                maxAge = ageLimit.getMaxAge();
            }

            date001.add(Calendar.YEAR, -maxAge);
            today.add(Calendar.YEAR, -minAge);

            DatePickerDialogBuilder builder = new DatePickerDialogBuilder
                    (this, dateSetListener, null,
                            date001.getTime(),
                            today.getTime());
            builder.show();
        } else {
            date001.set(1990, 0, 1);
            DatePickerDialogBuilder builder = new DatePickerDialogBuilder
                    (this, dateSetListener, null,
                            date001.getTime(),
                            null);
            builder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 20) {
                photoUri = data.getData();
                uploadStudentPhoto(photoUri);
            } else if (requestCode == 21) {
                String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/student_pic.jpg";
                uploadCompressedPhoto(photoUri, path);
            }
        }
    }

    @Override
    public void onBackPressed() {
        String action = "updating";
        if (student != null && student.getStatusType() ==
                Constants.StatusType.REJECTED || student == null) {
            action = "enrolling";
        }
        String msg = getString(R.string.message_leave_student_info, action);
        AppUtil.showDialog(this,
                msg,
                getString(R.string.dialog_dismiss_title),
                getString(R.string.yes_button),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        finish();
                    }
                },
                getString(R.string.no_button),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                },
                SweetAlertDialog.WARNING_TYPE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_next_basic_info) {
            currentStep = 2;
            refreshTabs();
        } else if (view.getId() == R.id.btn_next_personal_info) {
            currentStep = 3;
            refreshTabs();
        } else if (view.getId() == R.id.btn_go_back_basic_info) {
            currentStep = 1;
            refreshTabs();
        } else if (view.getId() == R.id.btn_change_status) {
            currentStep = 4;
            refreshTabs();
        } else if (view.getId() == R.id.btn_confirm_student) {
            currentStep = 6;
            refreshTabs();
        } else if (view.getId() == R.id.btn_next_enroll_info) {
            currentStep = 5;
            refreshTabs();
        } else if (canChangeStatus()) {
            pendingAction = (StudentAction) view.getTag();
            switch (pendingAction) {
                case TRANSFER_IN:
                    showTransferInDialog();
                    break;
                case ACCEPT_TRANSFER_OUT:
                    confirmAcceptTransferOut();
                    break;
                case ENROLL:
                    fillStudentFromForm();
                    confirmEnroll();
                    break;
                case PROMOTE:
                    fillStudentFromForm();
                    promoteStudent();
                    break;
                case DEMOTE:
                    fillStudentFromForm();
                    requestDemotion();
                    break;
                case RETAIN:
                    fillStudentFromForm();
                    retainStudent();
                    break;
                case REGISTER_CMST:
                    registerCmst();
                    break;
            }
        } else {
            refreshTabs();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cachedOptions = getResources().getStringArray(R.array.StudentStatus);
        View view = View.inflate(this, R.layout.activity_enroll_student, null);
        ScalingUtil scalingUtil = new ScalingUtil(this);
        scalingUtil.scaleRootView(view);
        setContentView(view);
        getSupportActionBar().A(R.drawable.custom_back_button);
        getSupportActionBar().v(true);

        isEditMode = getIntent().getBooleanExtra(Constants.EXTRA_IS_EDIT_MODE, false);
        formChanged = getIntent().getBooleanExtra(Constants.EXTRA_FORM_CHANGED, false);
        pendingPhotoPath = getIntent().getStringExtra(Constants.EXTRA_PENDING_PHOTO_PATH);
        centreRegisterLayout = getIntent().getStringExtra(Constants.EXTRA_CENTRE_REGISTER_LAYOUT);

        String section = getIntent().getStringExtra(Constants.EXTRA_SECTION_ID);

        if (isEditMode) {
            transferStudent = (ClassStudent) getIntent().getSerializableExtra(Constants.EXTRA_STUDENT);
            if (transferStudent.getPerson_id() != null) {
                student = (ClassStudent) DbHelper.getInstance().getPersonByKey
                        ("student_id=" + transferStudent.getPerson_id());
            } else {
                student = (ClassStudent) DbHelper.getInstance().getPersonByKey("class_section_id=" +
                        transferStudent.getClass_section_id() + " AND s_enrollment_number=" + transferStudent.getEnrollmentNumber());
            }

            if (student != null && !formChanged) {
                section = student.getSection_id();
                primaryKeyId = "" + student.getPk_id();
                selectedClassId = "" + student.getSchool_id();
            } else {
                section = transferStudent.getSection_id();
                primaryKeyId = "" + transferStudent.getPk_id();
                selectedClassId = "" + transferStudent.getSchool_id();
            }
        }

        String sectionFilter = "class_section_id = " + section;
        classData = DbHelper.getInstance().getClassData(sectionFilter);
        classList = DbHelper.getInstance().loadClassRowsByName(null);
        String schoolIdFilter = "school_idFk = " + AppPreferences.getInt("schools", 0);
        schoolInfo = DbHelper.getInstance().loadSchoolInfo(schoolIdFilter);
        setupViews();
        AppUtil.exportData();
        hideOptionalSections();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.exitButton) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 22) {
            if (!hasStoragePermission()) {
                AppUtil.showDialog(this,
                        "You cannot proceed to upload photo as you have denied permissions. ",
                        "Error",
                        getString(R.string.ok_button),
                        null,
                        null,
                        null,
                        SweetAlertDialog.WARNING_TYPE);
            } else {
                showActionDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateConnectivitySubtitle();
        if (student != null) {
            updateDewormVisibility();
        }
    }

    void applyFieldPermissions(ClassStudent std) {
        setFieldEnabled(bFormNumberEditText, std.isbFormEditable());

        boolean isAgeCorrect = AppUtil.ageAccordingToRequirement(this,
                dateOfBirthField2.getText().toString(),
                AppUtil.getCurrentDate("dd-MM-yyyy"),
                classData.getClass_id(),
                "dd-MM-yyyy");

        if (std.isDobNadraVerified() ||
                (!std.isDobNadraVerified() && isAgeCorrect) ||
                (!std.isDobNadraVerified() && !isAgeCorrect && !std.isDobEditable())) {
            setFieldEnabled(dateOfBirthField2, false);
            setFieldEnabled(dobSecondaryField, false);
        }

        setFieldEnabled(cnicField, std.isFatherCnicEditable());
        setFieldEnabled(fatherCnicField, std.isFatherCnicEditable());
        setFieldEnabled(guardianCnicField, std.isFatherGuardianCnicEditable());
        setFieldEnabled(admissionEditText, std.isFatherGuardianCnicEditable());
        setSpinnerEnabled(fatherGuardianRelationSpinner, std.isFatherGuardianRelationEditable());
    }

    void setSpinnerEnabled(Spinner spinner, boolean edit) {
        if (edit) {
            spinner.setBackgroundResource(R.drawable.custom_spinner_bg);
        } else {
            spinner.setBackgroundResource(R.drawable.custom_spinner_bg_edit);
        }
        spinner.setEnabled(edit);
    }

    @Override
    public void overrideDialogText(String title, String message) {
        if (pendingAction == StudentAction.ENROLL) {
            if (isEditMode && student.getPerson_id() != null && student.getStatusType() == Constants.StatusType.COMPLETED) {
                title = getString(R.string.title_update_student_info);
                message = getString(R.string.message_edit_student_info);
            } else {
                title = getString(R.string.update_student_info_title);
                message = getString(R.string.message_update_student_info);
            }
        }
        super.overrideDialogText(title, message);
    }

    @Override
    public void updateConnectivitySubtitle() {
        super.updateConnectivitySubtitle();
        if (Connectivity.isConnected(this)) {
            getSupportActionBar().F(Html.fromHtml("<font color='" + getResources().
                    getColor(R.color.steel_blue) + "'>" + getString(R.string.internet_available) + "</font>"));
        } else {
            getSupportActionBar().F(Html.fromHtml("<font color='" + getResources().
                    getColor(R.color.brown) + "'>" + getString(R.string.internet_unavailable) + "</font>"));
        }
    }

}

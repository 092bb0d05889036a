package pk.gov.valletia.sis.views.students;

import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.adapters.ClassSpinnerAdapter;
import base.BaseActivity2;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.tsongkha.spinnerdatepicker.DatePicker;
import java.util.ArrayList;
import java.util.HashMap;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassSpinnerItem;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.views.students.EnrollContractCallback;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContractCallback {

    /**
     * Only ENROLL, RETAIN, TRANSFER_IN, ACCEPT_TRANSFER_OUT and REGISTER_CMST run anything after
     * confirmation. For any other action, confirming only closes the dialog.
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

    public static String primaryKeyId = "";
    public static String selectedClassId = "";
    /**
     * Index 0 of this array and of the other option arrays is a prompt, not a real choice, so real
     * values start at index 1.
     */
    private static final String[] classChoices = { "Select class", "ECE",
            "Katchi", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12"
    };
    private static final String[] distanceOptions = { "Select approximate distance of school from home",
            "Less than 1 KM", "1 ~ 3 KM", "3 ~ 10 KM", "Greater than 10 KM" };
    private static final String[] subjectOptions = { "Select subject",
            "Biology", "Computer Science-Science", "Computer Science-Arts",
            "Other", "Arts" };
    private static final String[] collegeSubjects = { "Select subject",
            "Pre-Medical", "Pre-Engineering", "Arts", "ICS", "I.Com", "Others" };
    private static final String[] beneficiaryOptions = {
            "Select beneficiary relationship with student", "Father",
            "Guardian" };
    private static final String[] languageOptions = { "Select", "Urdu", "English" };
    /**
     * This array has no prompt entry, so index 0 is already a real choice.
     */
    private static final String[] islamiatOptions = { "Islamiat", "Ethics" };
    private static final String[] schoolTypeOptions = { "Select", "To Public School", "To Private School",
            "To Madrassa / For Hifz" };
    private static final String[] schoolTypeOptions2 = { "Select", "Public", "Private", "Hifz/Madrassa" };
    private static final String[] difficultyOptions = { "Select difficulty",
            "No difficulty", "Some difficulty", "A lot of difficulty", "Cannot do at all" };
    private static final String[] shiftOptions = { "Select Shift", "Morning", "Evening" };
    private static final String[] incomeOptions = { "Select Income",
            "Less than 10,000", "10,000 - 19,999", "20,000 - 29,999",
            "30,000 - 39,999", "40,000 - 49,999", "50,000 and above" };
    private static final String[] guardianRelationOptions = {
            "Select relationship", "Father", "Guardian", "Unknown" };
    private static final String[] refugeeStatusOptions = {
            "Select refugee status", "Registered", "Un-Registered" };
    private static String[] cachedOptions = null;
    private boolean isEditMode = false;
    private boolean formChanged = false;
    private String pendingPhotoPath = "";
    private String pendingPhotoPath2 = "";
    private ArrayList classOptions = new ArrayList();
    private HelveticaEditText cnicInput, contactField, addressField,
            cnicField2, dobSecondaryField, addressField2,
            fatherNameEditText, addressField3, fatherCnicField2,
            bFormNumberEditText, bloodPressureUpEditText, motherPhoneField,
            motherCnicField, cnicField, emailField, studentFatherNameField,
            fatherCnicField, birthCertificateField, addressEditText,
            guardianPhoneField, disabilityDetailField, remarksField,
            admissionNumberField, contactPhoneField, dateOfAdmissionField,
            employerField, dateOfLeavingField, addressEdit,
            bunkingRoutineDetailEditText, academicDeclineDetailEditText,
            classNameField, fullNameEdit, guardianCnicField,
            chronicIllnessField, beneficiaryNameEditText,
            beneficiaryUrduNameEditText, beneficiaryContactEditText,
            dateOfBirthField, dateOfBirthField2, drugHistoryDetailEditText,
            admissionEditText;
    private RelativeLayout promoteRelativeLayout;
    private ImageView photoImage;
    private CheckBox declarationCheckBox;
    private HelveticaButton nextButton;
    private RelativeLayout dobRelativeLayout;
    private HelveticaEditText weightField;
    private LinearLayout contentLayout3, contentLayout2, contentLayout;
    private RelativeLayout nextRelativeLayout, familyRelativeLayout;
    private HelveticaButton confirmButton, passOutButton, deleteButton2,
            demoteButton2;
    private RelativeLayout acceptRelativeLayout;
    private HelveticaButton acceptTransferButton;
    private RelativeLayout extraRelativeLayout;
    private HelveticaButton cancelButton;
    private RelativeLayout cancelRelativeLayout, demotionLayout;
    private HelveticaButton promoteButton;
    private RelativeLayout demoteRelativeLayout;
    private HelveticaButton demoteButton;
    private RelativeLayout deleteRelativeLayout;
    private HelveticaButton deleteButton;
    private RelativeLayout leaveRelativeLayout;
    private HelveticaButton leaveSchoolButton;
    private RelativeLayout passOutLayout;
    private RelativeLayout demoteLayout;
    private RelativeLayout transferRelativeLayout, retainRelativeLayout,
            enrollRelativeLayout, cmstRelativeLayout,
            confirmRelativeLayout, removeRelativeLayout;
    private HelveticaButton enrollButton, enrollButton2, retainButton;
    private LinearLayout bplContainer, documentLayout,
            deleteContainer, deleteLayout, contentLayout4, contentLayout5,
            classLayout, classLayout2, guardianLayout, contactLayout,
            dateLayout, languageLayout, emergencyContainer,
            islamiatLayout, dewormLayout;
    private Spinner classSpinner, subjectSpinner, districtSpinner,
            subjectSpinner2, distanceSpinner, shiftSpinner,
            mediumSpinner, fatherGuardianRelationSpinner,
            refugeeStatusSpinner, beneficiaryRelationSpinner,
            board_spinner, pecSubjectSpinner, nationalitySpinner,
            religionSpinner, heightFeetSpinner, seeingDifficultySpinner,
            heightInchesSpinner, hearingDifficultySpinner,
            readWriteDifficultySpinner, walkingDifficultySpinner,
            rememberingDifficultySpinner, concentratingDifficultySpinner,
            walkingAidDifficultySpinner, incomeBracketSpinner,
            covidStatusSpinner;
    private HelveticaTextView actionLabelTextView, bmiText, effectiveDateText;
    private RadioGroup hearingAidRadioGroup, walkingAidRadioGroup,
            academicDeclineRadioGroup, lateComingRadioGroup,
            bunkingRoutineRadioGroup, drugHistoryRadioGroup,
            interestSubstanceRadioGroup, genderRadioGroup,
            sleepWakeCycleRadioGroup, chronicIllnessGroup,
            briklinRadioGroup, hostelGroup, refugeeRadioGroup,
            glassesRadioGroup, skinMarksRadioGroup,
            nchdFeederRadioGroup, cctGroup,
            emergencyCampaignRadioGroup;
    private FrameLayout photoFrame;
    private TextView statusText;
    private ClassStudent student;
    private ClassStudent transferStudent;
    private StudentAction currentAction;
    private ClassData classData;
    private ArrayList sectionList;
    private SchoolInfo schoolInfo;
    private int currentStep = 1;
    private Uri photoUri = null;

    private String dateTag = "";
    private String pendingClassId = "";
    private String pendingSectionId = "";
    // Shows the CNIC without dashes while editing and as 12345-1234567-1 once focus leaves.
    private View.OnFocusChangeListener cnicFocusListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View view, boolean focused) {
            HelveticaEditText editText = (HelveticaEditText) view;
            String currentText = editText.getText().toString();
            if (!focused) {
                // Only a 13-character value is regrouped. Shorter or longer input is left as
                // typed, and the 13-character limit stays in place.
                if (currentText.length() == 13) {
                    String cnic = currentText.replace("-", "");
                    // The digits are split 5-7-1, so "3520212345671" becomes "35202-1234567-1".
                    String finalCNIC = cnic.substring(0, 5) + "-" + cnic.substring(5, 12) + "-" + cnic.substring(12);
                    // The limit is widened to 15 before setText because setText runs the filters.
                    // Under the old 13 limit the two dashes would push the formatted value past it
                    // and it would be truncated.
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
                    editText.setText(finalCNIC);
                }
            } else {
                // The dashes are stripped while the limit is back at 13, so a formatted
                // 15-character value shrinks to its 13 digits and still fits.
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
                editText.setText(currentText.replace("-", ""));
            }
        }
    };
    private com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener dateSetListener = new com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // The picker's month is zero-based, hence month + 1. The result reads dd-MM-yyyy, so
            // day 5, month 2 and year 2012 give "05-03-2012". The year is 10 or more, so it passes
            // through unpadded.
            String selectedDate = EnrollStudentActivity.padTwoDigitsFor(EnrollStudentActivity.this, dayOfMonth) + "-"
                    + EnrollStudentActivity.padTwoDigitsFor(EnrollStudentActivity.this, month + 1) + "-"
                    + EnrollStudentActivity.padTwoDigitsFor(EnrollStudentActivity.this, year);
            String tag = EnrollStudentActivity.getSelectedValue(EnrollStudentActivity.this);

            // The selected tag decides which field receives the date. Any other tag is ignored and
            // no field changes.
            switch (tag) {
                case "tag_date_of_birth":
                    EnrollStudentActivity.getEndDateField(EnrollStudentActivity.this).setText(selectedDate);
                    break;
                case "tag_date_of_initial_enrollment":
                    EnrollStudentActivity.getStartDateField(EnrollStudentActivity.this).setText(selectedDate);
                    break;
            }
        }
    };

    static void invokePickPhoto(EnrollStudentActivity activity) {
        activity.pickPhoto();
    }

    private String reasonLabel(int buttonId) {
        // Maps a reason radio button to the text that is sent. An id not listed here yields an
        // empty string.
        if (buttonId == R.id.r_re_out) return "Incorrectly Verified in SR System";
        if (buttonId == R.id.r_death) return "Death";
        if (buttonId == R.id.r_absents) return "Due to Absents";
        if (buttonId == R.id.r_hostel_transfer) return "Parent/Guardian transfer";
        if (buttonId == R.id.r_age) return "Under/Over age";
        if (buttonId == R.id.r_health) return "Health issues";
        if (buttonId == R.id.r_labour) return "Labour/Financial";
        if (buttonId == R.id.r_marriage) return "Marriage";
        if (buttonId == R.id.r_duplicate) return "Duplicate/Incorrect entry";
        if (buttonId == R.id.r_other) return "Other";
        return "";
    }

    static void invokeTakePhoto(EnrollStudentActivity activity) {
        activity.takePhoto();
    }

    private String padTwoDigits(int number) {
        // Values 0 to 9 get a leading zero, so 7 becomes "07". Values of 10 or more are returned
        // unchanged, so 12 stays "12".
        if (number < 10) {
            return "0" + number;
        }
        return "" + number;
    }

    static String getReasonFor(EnrollStudentActivity activity, int buttonId) {
        return activity.reasonLabel(buttonId);
    }

    private HashMap buildStudentParams() {
        HashMap params = new HashMap<>();
        params.put(Constants.KEY_PERSON_ID, student.getPerson_id());
        // Location ids are stored as ints and sent as strings. A missing preference is sent as "0"
        // rather than left out.
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put(Constants.KEY_DISTRICT_ID, "" + AppPreferences.getInt("districts", 0));
        params.put(Constants.KEY_TEHSIL_ID, "" + AppPreferences.getInt("tehsils", 0));
        params.put(Constants.KEY_MARKAZ_ID, "" + AppPreferences.getInt("markazes", 0));
        params.put(Constants.KEY_SCHOOL_ID, "" + AppPreferences.getInt("schools", 0));
        return params;
    }

    // Fills the spinner with the given items, preceded by a placeholder item with class id "-1".
    private void populateClassSpinner(Spinner spinner, String placeholder, ArrayList items) {
        // The items are copied into a new list, so inserting the placeholder never changes the
        // caller's list.
        ArrayList spinnerItems = new ArrayList<>();
        spinnerItems.addAll(items);
        ClassSpinnerItem placeholderItem = new ClassSpinnerItem();
        placeholderItem.setClass_id("-1");
        placeholderItem.setItem_name(placeholder);
        // The placeholder is always at position 0, so a selected position maps to
        // items.get(position - 1). Its class id "-1" marks that nothing is chosen.
        spinnerItems.add(0, placeholderItem);
        ClassSpinnerAdapter adapter = new ClassSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    static String padTwoDigitsFor(EnrollStudentActivity activity, int number) {
        return activity.padTwoDigits(number);
    }

    private HashMap buildMoveParams(String toClassId, String toSectionId) {
        // The person id and target class and section are written after the shared request params.
        // They replace any entries with the same keys.
        HashMap params = buildRequestParams();
        params.put(Constants.KEY_PERSON_ID, student.getPerson_id());
        params.put("to_class_idFk", toClassId);
        params.put("to_section_idFk", toSectionId);
        return params;
    }

    // Asks for confirmation and, when confirmed, carries out the given action.
    private void showConfirmationDialog(String message, String title, StudentAction action) {
        SweetAlertDialog.OnSweetClickListener confirmListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // The dialog is closed before the action starts, so it does not stay on screen
                // while the action runs.
                dialog.dismissWithAnimation();
                StudentAction selectedAction = action;
                if (selectedAction == StudentAction.ENROLL) {
                    EnrollStudentActivity.invokeEnroll(EnrollStudentActivity.this);
                } else if (selectedAction == StudentAction.RETAIN) {
                    EnrollStudentActivity.invokeRetain(EnrollStudentActivity.this);
                } else if (selectedAction == StudentAction.TRANSFER_IN) {
                    // A student found by search takes precedence for a transfer in. Without a
                    // search result, the student this screen was opened with is transferred.
                    if (EnrollStudentActivity.isStudentSearched(EnrollStudentActivity.this)) {
                        EnrollStudentActivity activity = EnrollStudentActivity.this;
                        EnrollStudentActivity.invokeTransferIn(activity, EnrollStudentActivity.getSearchedStudent(activity));
                    } else {
                        EnrollStudentActivity activity = EnrollStudentActivity.this;
                        EnrollStudentActivity.invokeTransferIn(activity, EnrollStudentActivity.getStudent(activity));
                    }
                } else if (selectedAction == StudentAction.ACCEPT_TRANSFER_OUT) {
                    EnrollStudentActivity.invokeAcceptTransferOut(EnrollStudentActivity.this);
                } else if (selectedAction == StudentAction.REGISTER_CMST) {
                    EnrollStudentActivity.this.registerCmst();
                }
            }
        };
        SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                // Cancelling only closes the dialog and carries out no action.
                dialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(this, title, message, getString(2131953848), confirmListener, getString(2131952915), cancelListener, 3);
    }

    static void invokeFillStudentDetails(EnrollStudentActivity activity, ClassStudent student) {
        activity.fillStudentDetails(student);
    }

    private HashMap buildPersonParams() {
        HashMap params = buildRequestParams();
        params.put(Constants.KEY_PERSON_ID, student.getPerson_id());
        return params;
    }

    private void updateDewormVisibility() {
        // Only a value of exactly 1 shows the status text and deworm section. Any other value
        // hides both.
        if (student.getShow_deworm() == 1) {
            statusText.setVisibility(View.VISIBLE);
            dewormLayout.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.GONE);
            dewormLayout.setVisibility(View.GONE);
        }
    }

    static void invokeSubmitForm(EnrollStudentActivity activity) {
        activity.submitForm();
    }
}

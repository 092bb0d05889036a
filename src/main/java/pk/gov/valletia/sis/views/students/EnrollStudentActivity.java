/*
 * Runs a multi-step screen for enrolling a student and changing an existing student's status.
 * onCreate reads the intent extras and local database rows, then setupViews builds the views,
 * spinners and listeners. fillForm copies a stored record into the inputs and decides which fields
 * are locked and which action buttons show. Clicks go through onClick, which validates with
 * canChangeStatus, copies the inputs into the student model with fillStudentFromForm, and opens a
 * confirmation that leads to a network request. Validation failures set currentStep so refreshTabs
 * opens the tab holding the bad input. The base class reads pendingAction when it builds dialog
 * text and queues offline entries, so it must be set first.
 */
package pk.gov.valletia.sis.views.students;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.adapters.ClassSpinnerAdapter;
import app.adapters.DatePickerDialogBuilder;
import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;
import app.data.DbHelper;
import app.database.tables.SchoolTables;
import app.display.ScreenMetrics;
import app.network.ApiClient;
import app.promotion.StudentResultFragment;

import base.BaseActivity2;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.tsongkha.spinnerdatepicker.DatePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassSpinnerItem;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.ClassStudentRegisterCMST;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.models.configuration.ClassAgeLimit;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.ImageUtil;
import pk.gov.valletia.sis.utils.NameAlphabetsFilter;
import pk.gov.valletia.sis.utils.NameCapitalizer;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.views.students.EnrollContractCallback;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Screen for enrolling a student and for the follow-up actions on an existing one, such as
 * promote, demote, retain, pass-out and transfer. It receives results through
 * EnrollContractCallback and handles clicks for several buttons itself.
 * The static accessors below let classes in this package read and set its private state.
 */
public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContractCallback {

    /**
     * These are the actions the screen can carry out. Values are attached to buttons as view tags
     * and held in pendingAction.
     * Only ENROLL, RETAIN, TRANSFER_IN, ACCEPT_TRANSFER_OUT and REGISTER_CMST run anything after
     * confirmation. For any other action, confirming only closes the dialog.
     */
    public enum StudentAction {
        /**
         * Buttons carry one of these constants as their view tag, and onClick casts the tag back
         * to pick a branch. The same value is also stored in pendingAction, which
         * getDialogMessage, getDialogTitle, getActionKey, overrideDialogText and onSaveEntry read.
         * Adding a constant means deciding which branch of each of those methods it falls into.
         * For example, any action that getDialogMessage does not list gets the drop-out message.
         */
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
        /**
         * Within this class, CONFIRMING_CORRECT_ENTRY is only read: getDialogMessage and
         * getActionKey have branches for it, but no method here assigns it. The changeStatus
         * accessor lets other code set it as pendingAction.
         */
        CONFIRMING_CORRECT_ENTRY,
        /**
         * removeIncorrectEntry sets this action, which getDialogTitle turns into the title
         * "Removed" and getActionKey into Constants.ACTION_REMOVE_INCORRECT_ENTRY.
         */
        REMOVING_INCORRECT_ENTRY,
        REGISTER_CMST
    }

    /**
     * onCreate writes this only in edit mode, as the text of the local record's pk id.
     * sendDeleteRequest and showExistingDataDialog then build the StudentsData delete filter from
     * it. Because the field is static, it keeps the value from the last edit-mode launch until
     * another one replaces it.
     */
    public static String primaryKeyId = "";
    /**
     * onCreate stores the record's school id here as text, from getSchool_id of either student or
     * transferStudent, in the same branch that sets primaryKeyId.
     */
    public static String selectedClassId = "";
    /**
     * Index 0 of this array and of the other option arrays is a prompt, not a real choice, so real
     * values start at index 1.
     * Index 0 is the prompt, 1 is ECE, 2 is Katchi, and numbered class N sits at index N + 2, so
     * class 12 is the last entry at index 14.
     */
    private static final String[] classChoices = { "Select class", "ECE",
            "Katchi", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12"
    };
    /**
     * getDistanceIndex matches the stored distance against these strings exactly, and
     * fillStudentFromForm stores "" when the prompt at index 0 is still selected. Renaming an
     * entry therefore leaves older records unmatched, and the spinner shows its default instead.
     */
    private static final String[] distanceOptions = { "Select approximate distance of school from home",
            "Less than 1 KM", "1 ~ 3 KM", "3 ~ 10 KM", "Greater than 10 KM" };
    /**
     * populateSpinners uses this list for subjectSpinner only when the class id is 10 or 11.
     * fillForm looks up the stored subject in the same list.
     */
    private static final String[] subjectOptions = { "Select subject",
            "Biology", "Computer Science-Science", "Computer Science-Arts",
            "Other", "Arts" };
    /**
     * populateSpinners uses this list for subjectSpinner only when the class id is 12 or 13. For
     * other classes the subject spinner gets no adapter and the family layout is hidden.
     */
    private static final String[] collegeSubjects = { "Select subject",
            "Pre-Medical", "Pre-Engineering", "Arts", "ICS", "I.Com", "Others" };
    /**
     * beneficiaryRelationSpinner shows these options. fillForm selects index 1 or 2 by comparing
     * the stored relation with Constants.FIRST_BENEFICIARY_RELATION and
     * Constants.SECOND_BENEFICIARY_RELATION. It also treats the exact prompt text at index 0 as
     * "no relation" when it decides whether to lock the spinner.
     */
    private static final String[] beneficiaryOptions = {
            "Select beneficiary relationship with student", "Father",
            "Guardian" };
    /**
     * These are the medium options. When a record has no medium, fillForm picks index 2 if the
     * school medium preference is "English" and index 1 otherwise. canChangeStatus rejects
     * position 0.
     */
    private static final String[] languageOptions = { "Select", "Urdu", "English" };
    /**
     * Unlike the other option arrays, this one has no prompt at index 0, so "Islamiat" is a real
     * value and the default selection. pecSubjectSpinner uses it, and buildEnrollParams sends the
     * stored value as the PEC subject.
     */
    private static final String[] islamiatOptions = { "Islamiat", "Ethics" };
    /**
     * Shown in the school-type spinner of the drop-out dialog. The confirm handler reads
     * schoolTypeOptions2 at the selected position, so both arrays must keep the same length and
     * order.
     */
    private static final String[] schoolTypeOptions = { "Select", "To Public School", "To Private School",
            "To Madrassa / For Hifz" };
    /**
     * These are the values actually sent for a transfer out. performAction picks one by the
     * position chosen in the schoolTypeOptions spinner; for example, position 2 "To Private
     * School" sends "Private".
     */
    private static final String[] schoolTypeOptions2 = { "Select", "Public", "Private", "Hifz/Madrassa" };
    /**
     * populateSpinners gives all eight difficulty spinners one adapter built from this list and
     * selects index 1, "No difficulty", by default. The health checks in canChangeStatus only
     * reject position 0.
     */
    private static final String[] difficultyOptions = { "Select difficulty",
            "No difficulty", "Some difficulty", "A lot of difficulty", "Cannot do at all" };
    /**
     * canChangeStatus requires a shift only for double-shift schools. For any other school,
     * fillStudentFromForm copies the school's shift instead of reading this spinner.
     */
    private static final String[] shiftOptions = { "Select Shift", "Morning", "Evening" };
    /**
     * canChangeStatus requires a position above 0. fillForm restores the stored bracket by its
     * text, and only when the lookup returns a positive index.
     */
    private static final String[] incomeOptions = { "Select Income",
            "Less than 10,000", "10,000 - 19,999", "20,000 - 29,999",
            "30,000 - 39,999", "40,000 - 49,999", "50,000 and above" };
    /**
     * fillForm selects index 1, 2 or 3 when the stored relation equals that entry's text exactly.
     * fillStudentFromForm stores "" while the prompt is selected.
     */
    private static final String[] guardianRelationOptions = {
            "Select relationship", "Father", "Guardian", "Unknown" };
    /**
     * Index 1 ("Registered") is the only status that shows the card-number row and requires a card
     * number. fillStudentFromForm keeps the card number only when the student is a refugee with
     * this status, and stores "" otherwise.
     */
    private static final String[] refugeeStatusOptions = {
            "Select refugee status", "Registered", "Un-Registered" };
    /**
     * onCreate fills this from the StudentStatus array resource before setupViews runs, and
     * populateSpinners then uses it as the nationality spinner's items. fillForm and the
     * nationality listener look up indexes in it. Being static, it is shared by every instance of
     * the screen.
     */
    private static String[] cachedOptions = null;
    /**
     * Read from the intent in onCreate. It selects the record lookup there, and together with a
     * real person id it picks the update endpoint over the enroll endpoint in postStudent and
     * getActionKey.
     */
    private boolean isEditMode = false;
    /**
     * Read from the intent. When true, transferStudent is shown and used instead of the stored
     * student: setupViews fills the form from it, and the transfer-in confirmation uses its name.
     * fillForm also hides the action buttons and may retag enrollButton for a transfer.
     */
    private boolean formChanged = false;
    /**
     * Read from the intent. In fillForm, when formChanged is true and this value is not empty,
     * enrollButton is retagged TRANSFER_IN, so the confirm flow goes through enrollStudent2.
     */
    private String pendingPhotoPath = "";
    private String pendingPhotoPath2 = "";
    /**
     * setupViews fills this with the prompt plus the class choices up to the current class, and
     * populateSpinners uses it for subjectSpinner2, the initial-enrollment class picker.
     */
    private ArrayList classOptions = new ArrayList();
    /**
     * Several inputs hold different data from what their names suggest, as fillStudentFromForm
     * shows. cnicField holds the enrollment number, motherCnicField the mother's name and
     * emailField the guardian's name. addressEdit holds the father's CNIC and cnicInput the
     * mother's CNIC. addressField holds the mobile number and addressEditText the address.
     * dateOfBirthField, fatherCnicField and admissionEditText hold the foreign Form-B, father ID
     * and guardian ID. dateOfBirthField2 holds the date of birth and dobSecondaryField the initial
     * enrollment date. dateOfLeavingField holds the campaign year, addressField2 the beneficiary
     * CNIC and contactPhoneField the ZTP number.
     */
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
            fullNameEdit, guardianCnicField,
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
    private LinearLayout contentLayout2;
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
            deleteContainer, contentLayout4, contentLayout5,
            classLayout, classLayout2, guardianLayout, contactLayout,
            emergencyContainer,
            dewormLayout;
    /**
     * districtSpinner holds the hearing difficulty for a student who uses a hearing aid, and
     * hearingDifficultySpinner holds it for one who does not. walkingAidDifficultySpinner and
     * walkingDifficultySpinner split walking difficulty the same way. boardSpinner holds the
     * deworming status, and refugeeStatusSpinner is the one that getClassSpinner returns.
     */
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
    /**
     * chronicIllnessGroup records whether organized ECE was completed (rb_completed_*), and
     * hostelGroup sets s_is_special. skinMarksRadioGroup, lateComingRadioGroup and
     * sleepWakeCycleRadioGroup are bound to layout ids that do not match their names.
     * fillStudentFromForm and fillForm show which model field each group reads and writes.
     */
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
    // The student being enrolled
    private ClassStudent student;
    /**
     * In edit mode, onCreate loads this from the EXTRA_STUDENT intent extra and uses its person
     * id, or its section and enrollment number, to find the stored record. It stays null outside
     * edit mode, and the formChanged paths read it instead of student.
     */
    private ClassStudent transferStudent;
    private StudentAction currentAction;
    /**
     * The class-section row picked in onCreate by the section id. Its class_id is parsed as an int
     * by isClassTwo, isClassTenOrEleven, isClassTwelveOrThirteen and isEligibleForTransfer, so a
     * non-numeric id throws NumberFormatException there.
     */
    private ClassData classData;
    private ArrayList sectionList;
    private SchoolInfo schoolInfo;
    /**
     * Holds which tab refreshTabs shows, from 1 to 6. Every validation failure that sets it also
     * names the tab holding the bad input. For example, a missing father name sets 2, and the
     * caller's refreshTabs then opens that tab.
     */
    private int currentStep = 1;
    /**
     * capturePhoto sets this before launching the camera, and onActivityResult reads it back for
     * request code 21, because the camera result carries no URI. For request code 20 the picker's
     * returned URI replaces it.
     */
    private Uri photoUri = null;

    /**
     * Records which date field the shared picker should fill. The date-field click handlers set it
     * before calling showDateOfBirthPicker, which also reads it to choose the allowed date range.
     */
    private String dateTag = "";
    private String pendingClassId = "";
    private String pendingSectionId = "";
    // Shows the CNIC without dashes while editing and as 12345-1234567-1 once focus leaves.
    private View.OnFocusChangeListener cnicFocusListener = new View.OnFocusChangeListener() {
        // Example: losing focus with "1234512345671" yields "12345-1234567-1". The length filter
        // is widened to 15 before setText, because InputFilters also apply to setText and a
        // 13-character limit would cut off the last two characters. On focus the filter shrinks to
        // 13 and dashes are removed, so the user edits bare digits.
        public void onFocusChange(View view, boolean focused) {
            HelveticaEditText editText = (HelveticaEditText) view;
            String currentText = editText.getText().toString();
            if (!focused) {
                // Only a 13-character value is reformatted. Shorter or longer input stays as
                // typed, and validation later rejects it.
                if (currentText.length() == 13) {
                    String cnic = currentText.replace("-", "");
                    String finalCNIC = cnic.substring(0, 5) + "-" + cnic.substring(5, 12) + "-" + cnic.substring(12);
                    editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(15) });
                    editText.setText(finalCNIC);
                }
            } else {
                editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
                editText.setText(currentText.replace("-", ""));
            }
        }
    };
    private com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener dateSetListener = new com.tsongkha.spinnerdatepicker.DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, hence month + 1. padTwoDigits leaves a four-digit
            // year unchanged, so the result is dd-MM-yyyy: day 5 of month index 2 becomes "05-03-"
            // followed by the year. That matches the format the rest of the form parses.
            String selectedDate = EnrollStudentActivity.padTwoDigitsFor(EnrollStudentActivity.this, dayOfMonth) + "-"
                    + EnrollStudentActivity.padTwoDigitsFor(EnrollStudentActivity.this, month + 1) + "-"
                    + EnrollStudentActivity.padTwoDigitsFor(EnrollStudentActivity.this, year);
            String tag = EnrollStudentActivity.getSelectedValue(EnrollStudentActivity.this);

            // dateTag routes the date: "tag_date_of_birth" fills dateOfBirthField2 and
            // "tag_date_of_initial_enrollment" fills dobSecondaryField. Any other tag is ignored,
            // so the picked date is dropped.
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

    /**
     * onCreate loads every class row with no filter. The last element is treated as the highest
     * class: fillForm hides promotion for it, and performAction offers retire for it.
     * findAdjacentClass and getSectionItems search this list by class id.
     */
    private ArrayList classList;
    private HelveticaEditText additionalInfoField;
    // The current action being performed on the student
    private StudentAction pendingAction;
    private LinearLayout dewormContainer;
    private RelativeLayout islamiatLayout;
    private LinearLayout addressLayout;
    private Spinner districtSpinner2;
    private RelativeLayout contentLayout;
    private Spinner optionalSpinner;
    private Spinner cctRadioSpinner;
    private HelveticaEditText enrollmentDateField;
    private Spinner mediumSpinner2;
    private HelveticaEditText extraDetailField;
    private CheckBox insafStudentCheckBox;
    private HelveticaEditText fatherNameView;
    private HelveticaEditText campaignYearField;
    private Spinner boardSpinner;
    private LinearLayout academicLayout;
    private LinearLayout hearingContainer;
    private LinearLayout reasonLayout;
    private LinearLayout cmstLayout;
    private LinearLayout incomeLayout;
    private HelveticaEditText nameField;
    private LinearLayout campaignContainer;
    private RelativeLayout languageLayout;
    private RelativeLayout contentLayout3;
    private RelativeLayout deleteLayout;
    private RelativeLayout dateLayout;
    /**
     * Read from the intent. When formChanged is true and pendingPhotoPath is empty, a non-empty
     * value retags enrollButton ACCEPT_TRANSFER_OUT. sendEnrollRequest sends it as
     * Constants.STL_ID, and getPhotoPath hands it to deleteStudentRecords as the transfer id.
     */
    private String centreRegisterLayout = "";
    private HelveticaEditText additionalInfoEditText;
    private LinearLayout documentLayout1;
    private HelveticaEditText bunkingRoutinePreviousEditText;

    // ── static fields ──────────────────────────────────────────────────────
    public static String selectedValue = "";

    private String selectedText = "";

    private HelveticaEditText guardianNameField;


    /**
     * Static bridges like this one let the anonymous dialog and view listeners, and other classes
     * in this package, call private methods. This one opens the image picker with request code 20.
     */
    static void invokePickPhoto(EnrollStudentActivity activity) {
        activity.pickPhoto();
    }

    /**
     * Maps the radio ids of the drop-out dialog to the reason text that submitStudentAction sends
     * as Constants.PARAM_REASON. Any other id, such as radio_transfer_out or radio_retire, yields
     * "". Those two choices never reach this mapping, because performAction handles them before
     * building a reason.
     */
    private String reasonLabel(int buttonId) {
        if (buttonId == R.id.r_re_out) return "Incorrectly Verified in SR System";
        if (buttonId == R.id.r_death) return "Death";
        if (buttonId == R.id.r_absents) return "Due to Absents";
        if (buttonId == R.id.r_hostel_transfer) return "Parent/Guardian transfer";
        if (buttonId == R.id.r_age) return "Under/Over age";
        if (buttonId == R.id.r_health) return "Health issues";
        if (buttonId == R.id.r_labour) return "Labour/Financial";
        if (buttonId == R.id.r_marriage) return "Marriage";
        if (buttonId == R.id.r_duplicate) return "Duplicate/Incorrect entry";
        if (buttonId == R.id.radio_other) return "Other";
        return "";
    }

    /**
     * Opens the camera through capturePhoto with request code 21; onActivityResult picks up the
     * result.
     */
    static void invokeTakePhoto(EnrollStudentActivity activity) {
        activity.capturePhoto();
    }

    /**
     * Pads one-digit numbers for the date text: 7 becomes "07", while 12 and a four-digit year
     * pass through unchanged.
     */
    private String padTwoDigits(int number) {
        if (number < 10) {
            return "0" + number;
        }
        return "" + number;
    }

    static String getReasonFor(EnrollStudentActivity activity, int buttonId) {
        return activity.reasonLabel(buttonId);
    }

    /**
     * Sends ids under the KEY_* constant names, while buildRequestParams uses the PARAM_* names. A
     * missing preference becomes "0", and the session id becomes "". sendDropOutRequest is the
     * only user in this class.
     */
    private HashMap buildStudentParams() {
        HashMap params = new HashMap<>();
        params.put(Constants.KEY_PERSON_ID, student.getPerson_id());
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put(Constants.KEY_DISTRICT_ID, "" + AppPreferences.getInt("districts", 0));
        params.put(Constants.KEY_TEHSIL_ID, "" + AppPreferences.getInt("tehsils", 0));
        params.put(Constants.KEY_MARKAZ_ID, "" + AppPreferences.getInt("markazes", 0));
        params.put(Constants.KEY_SCHOOL_ID, "" + AppPreferences.getInt("schools", 0));
        return params;
    }

    // Fills the spinner with the given items, preceded by a placeholder item with class id "-1".
    private void populateClassSpinner(Spinner spinner, String placeholder, ArrayList items) {
        ArrayList spinnerItems = new ArrayList<>();
        spinnerItems.addAll(items);
        ClassSpinnerItem placeholderItem = new ClassSpinnerItem();
        placeholderItem.setClass_id("-1");
        placeholderItem.setItem_name(placeholder);
        spinnerItems.add(0, placeholderItem);
        ClassSpinnerAdapter adapter = new ClassSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, spinnerItems, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    static String padTwoDigitsFor(EnrollStudentActivity activity, int number) {
        return activity.padTwoDigits(number);
    }

    /**
     * Builds on the common location and session params and adds the target class and section.
     * sendClassSectionRequest sends it for both promotion and demotion.
     */
    private HashMap buildMoveParams(String toClassId, String toSectionId) {
        HashMap params = buildRequestParams();
        params.put(Constants.KEY_PERSON_ID, student.getPerson_id());
        params.put("to_class_idFk", toClassId);
        params.put("to_section_idFk", toSectionId);
        return params;
    }

    // Asks for confirmation and, when confirmed, carries out the given action.
    private void showConfirmDialog(String message, String title, StudentAction action) {
        SweetAlertDialog.OnSweetClickListener confirmListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                dialog.dismissWithAnimation();
                StudentAction selectedAction = action;
                if (selectedAction == StudentAction.ENROLL) {
                    EnrollStudentActivity.invokeEnroll(EnrollStudentActivity.this);
                } else if (selectedAction == StudentAction.RETAIN) {
                    EnrollStudentActivity.invokeRetain(EnrollStudentActivity.this);
                } else if (selectedAction == StudentAction.TRANSFER_IN) {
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
                dialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(this, title, message, getString(2131953848), confirmListener, getString(2131952915), cancelListener, 3);
    }

    /**
     * Runs fillForm again with the given student, so the screen shows a transfer-in that was just
     * saved locally; submitEnrollment calls it on its local-save path.
     */
    static void onEnrollSuccess(EnrollStudentActivity activity, ClassStudent student) {
        activity.fillForm(student);
    }

    /**
     * sendRetainRequest uses it: the common session and location params plus the student's person
     * id.
     */
    private HashMap buildPersonParams() {
        HashMap params = buildRequestParams();
        params.put(Constants.KEY_PERSON_ID, student.getPerson_id());
        return params;
    }

    /**
     * Uses the student's own show_deworm flag, while setupViews uses the class-level flag. Because
     * onResume calls it after onCreate, the student's flag decides the final visibility of
     * statusText and dewormLayout.
     */
    private void updateDewormVisibility() {
        if (student.getShow_deworm() == 1) {
            statusText.setVisibility(View.VISIBLE);
            dewormLayout.setVisibility(View.VISIBLE);
        } else {
            statusText.setVisibility(View.GONE);
            dewormLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Confirming ENROLL comes through here and runs submitForm, which checks the local database
     * and then posts or queues the record.
     */
    static void invokeEnroll(EnrollStudentActivity activity) {
        activity.submitForm();
    }

    private HashMap buildEnrollParams(ClassStudent student) {
        // Starts from AppUtil.getDefaultParams, then adds the student fields. Values written as x
        // + "" turn a null into the text "null", while the explicit null checks send "".
        // Server-side code therefore sees two different empty forms depending on the field.
        HashMap params = AppUtil.getDefaultParams();

        params.put("s_name", student.getPerson_name());
        params.put("s_father_name", student.getFather_name());
        params.put("s_fg_cnic", student.getFather_cnic());
        params.put("s_fg_contact_no", student.getMobile_no());
        params.put(Constants.S_FG_RELATION, student.getS_fg_relation()); //relation spinner
        params.put(Constants.S_GENDER, student.getPerson_gender());
        params.put(Constants.S_DOB, student.getDob());
        params.put(Constants.S_ADDRESS, student.getAddress().trim());
        params.put(Constants.S_CLASS_ID, student.getClass_id());
        params.put(Constants.S_SECTION_ID, student.getSection_id());
        params.put(Constants.S_INITIAL_ENROLL_DATE, student.getInitial_enroll_date());
        // Distance and second subject are read from the spinners directly, not from the model, so
        // the spinner adapters must already be set whenever this runs.
        params.put(Constants.S_DISTANCE, (String) distanceSpinner.getSelectedItem());
        params.put(Constants.S_URDU_NAME, student.getS_urdu_name());
        params.put(Constants.S_SECOND_SUBJECT, (String) subjectSpinner2.getSelectedItem());

        params.put(Constants.S_IS_BRIKLIN, student.getS_is_briklin());
        params.put(Constants.S_IS_SPECIAL, student.getS_is_special());

        params.put(Constants.S_KPZTP_NO, AppUtil.getValue(student.getKpztp_no()));
        params.put(Constants.S_BENEFICIARY_NAME, AppUtil.getValue(student.getBeneficiary_name()));
        params.put(Constants.S_EMERGENCY_CAMPAIGN, student.getS_emergency_campaign() == null ? "" : student.getS_emergency_campaign());
        params.put(Constants.S_EMERGENCY_CAMPAIGN_YEAR, student.getS_emergency_campaign_year() == null ? "" : student.getS_emergency_campaign_year());
        params.put(Constants.S_MEDIUM_OF_EDUCATION, student.getMedium_of_education() == null ? "" : student.getMedium_of_education());
        params.put(Constants.S_SUBJECT, student.getSubject() == null ? "" : student.getSubject());
        params.put(Constants.S_PEC_SUBJECT, student.getPec_subject() == null ? "" : student.getPec_subject());
        params.put(Constants.S_BENEFICIARY_CNIC, AppUtil.getValue(student.getBeneficiary_cnic()));
        params.put(Constants.S_BENEFICIARY_CONTACT, AppUtil.getValue(student.getS_benificiary_contact()));
        params.put(Constants.S_BENEFICIARY_RELATION, AppUtil.getValue(student.getS_benificiary_relation()));
        params.put(Constants.S_EXPLICIT_DUPLICATE, student.getExplicit_duplicate() + "");
        params.put(Constants.S_IS_INSAF_STUDENT, student.getIsInsafStudent() + "");

        params.put("s_is_refugee", String.valueOf(student.getIs_student_refugee()));
        params.put("s_refugee_status", student.getRefugee_status());
        params.put("s_refugee_card_no", student.getRefugee_card_number());
        params.put("s_ece_completed", String.valueOf(student.getIs_completed_organized_ece()));
        params.put(Constants.S_IS_NCHD_FEEDER, student.getS_is_nchd_feeder() + "");
        params.put(Constants.S_NATIONALITY, student.getS_nationality() + "");
        // The nationality decides which ID set is sent. A Pakistani student sends Form-B, father
        // CNIC and guardian CNIC, with the foreign ID fields blank. Any other nationality sends
        // the foreign IDs, with the domestic ones blank.
        if (student.getS_nationality().contentEquals(getString(R.string.nationality_pakistani))) {
            params.put("s_form_b", student.getbFormNumber() + "");
            params.put("s_father_cnic", student.getFather_cnic() + "");
            params.put("s_student_guardian_cnic", student.getGuardian_cnic() + "");
            params.put(Constants.S_FORM_B_FOREIGN, "");
            params.put(Constants.S_FATHER_CNIC_FOREIGN, "");
            params.put(Constants.S_STUDENT_GUARDIAN_CNIC_FOREIGN, "");
        } else {
            params.put("s_form_b", "");
            params.put("s_father_cnic", "");
            params.put("s_student_guardian_cnic", "");
            params.put(Constants.S_FORM_B_FOREIGN, student.getS_form_b_foreign() + "");
            params.put(Constants.S_FATHER_CNIC_FOREIGN, student.getS_father_cnic_foreign() + "");
            params.put(Constants.S_STUDENT_GUARDIAN_CNIC_FOREIGN, student.getS_student_guardian_cnic_foreign() + "");
        }
        params.put("s_enrollment_number", student.getEnrollmentNumber() + "");
        params.put("s_income_bracket", student.getS_income_bracket() + "");

        params.put("s_mother_cnic", "");
        params.put("s_mother_name", "mother");
        params.put("s_student_guardian_name", student.getGuardianName() + "");

        params.put("s_does_wear_glasses", student.getDoesWearGlasses() + "");
        params.put("s_does_use_hearing_aid", student.getDoesUsesHearingAid() + "");
        params.put("s_does_use_walking_aid", student.getDoesUsesWalkingAid() + "");
        params.put("s_seeing_difficulty", student.getSeeingDifficulty() + "");
        params.put("s_hearing_difficulty", student.getHearingDifficulty() + "");
        params.put("s_walking_difficulty", student.getWalkingDifficulty() + "");
        params.put("s_readwrite_difficulty", student.getReadWriteDifficulty() + "");
        params.put("s_remembering_difficulty", student.getRememberingDifficulty() + "");
        params.put("s_concentrating_difficulty", student.getConcentratingDifficulty() + "");
        params.put("s_shift", student.getShift() + "");
        params.put("s_covid_status", student.getS_covid_status() + "");
        params.put("s_religion", student.getS_religion() + "");
        params.put("s_deworming_status", student.getS_deworming_status() + "");

        params.put("s_general_physical_health", student.getS_general_physical_health() + "");
        params.put("s_height_feet", student.getS_height_feet() + "");
        params.put("s_height_inches", student.getS_height_inches() + "");
        params.put("s_weight", student.getS_weight());
        params.put("s_blood_pressure_up", student.getS_blood_pressure_up() + "");
        params.put("s_blood_pressure_down", student.getS_blood_pressure_down() + "");
        params.put("s_temperature", student.getS_temperature() + "");
        params.put("s_pulse_rate", student.getS_pulse_rate() + "");
        params.put("s_respiratory_rate", student.getS_respiratory_rate() + "");

        params.put("s_skin_marks", student.getS_skin_marks() + "");
        params.put("s_skin_marks_detail", student.getS_skin_marks_detail() + "");
        params.put("s_drug_history", student.getS_drug_history() + "");
        params.put("s_drug_history_detail", student.getS_drug_history_detail() + "");
        params.put("s_bunking_routine", student.getS_bunking_routine() + "");
        params.put("s_bunking_routine_detail", student.getS_bunking_routine_detail() + "");
        params.put("s_interest_substance", student.getS_interest_substance() + "");
        params.put("s_interest_substance_detail", student.getS_interest_substance_detail() + "");
        params.put("s_academic_decline", student.getS_academic_decline() + "");
        params.put("s_academic_decline_detail", student.getS_academic_decline_detail() + "");
        params.put("s_late_coming", student.getS_late_coming() + "");
        params.put("s_late_coming_detail", student.getS_late_coming_detail() + "");
        params.put("s_sleep_wake_cycle", student.getS_sleep_wake_cycle() + "");
        params.put("s_sleep_wake_cycle_detail", student.getS_sleep_wake_cycle_detail() + "");

        // A pending or rejected record is sent back as "Pending" with an empty reason. Since
        // fillStudentFromForm turns REJECTED into PENDING before this runs, a corrected rejected
        // record is resubmitted for verification.
        if ((student.getStatusType() == Constants.StatusType.PENDING || student.getStatusType() == Constants.StatusType.REJECTED)) {
            params.put("s_verification_status", "Pending");
            params.put("s_verification_reason", "");
        } else {
            params.put("s_verification_status", "Enrolled");
        }

        // The person id is added only in edit mode with a real id: not null, not empty, not "0"
        // and not "null". postStudent applies the same test to choose the update URL, so the two
        // stay consistent.
        if (!(isEditMode && student.getPerson_id() != null && student.getPerson_id().length() > 0 && !student.getPerson_id().equals("0") && !student.getPerson_id().equals("null"))) {
        } else {
            params.put(Constants.S_PERSON_ID, student.getPerson_id());
        }
        return params;
    }

    /**
     * admittedOn is the record's creation date. The promote button shows in two cases. The first
     * is when the s_pec_status preference is 1, the class id is "6" or "9", and the PEC status is
     * empty or "Rejected"; the name fields are then unlocked too. The second is when the record
     * was created less than one month ago. Example: created a week ago, so the date is after now
     * minus one month and the button shows.
     */
    private void updatePecVisibility(ClassStudent classStudent, String admittedOn) {
        String pecStatus = AppUtil.getValue(classStudent.getPec_registration_status());

        Date dateOfAdmission = AppUtil.getFormattedDate(admittedOn);
        Calendar calendar = Calendar.getInstance();

        calendar.add(Calendar.MONTH, -1);

        if (AppPreferences.getInt("s_pec_status", 0) == 1 && (classData.getClass_id().equals("6") || classData.getClass_id().equals("9"))
                && (pecStatus.isEmpty() || pecStatus.equalsIgnoreCase("Rejected"))) {
            promoteButton.setVisibility(View.VISIBLE);
            fullNameEdit.setEnabled(true);
            fatherNameEditText.setEnabled(true);
            fullNameEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_bg_with_indent));
            fatherNameEditText.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_bg_with_indent));
        } else if (dateOfAdmission.after(calendar.getTime())) {
            promoteButton.setVisibility(View.VISIBLE);
        } else {
            promoteButton.setVisibility(View.GONE);
        }
    }

    static void refreshStudent(EnrollStudentActivity enrollStudentActivity) {
        enrollStudentActivity.sendDropOutRequest();
    }

    /**
     * Each classList row is one section of a class, so filtering by class id yields that class's
     * sections. A blank section name becomes "Default", and the item id is the section id that
     * buildMoveParams sends.
     */
    private ArrayList getSectionItems(String classId) {
        ArrayList sectionItems = new ArrayList();
        for (ClassData c : (ArrayList<ClassData>) classList) {
            if (c.getClass_id().contentEquals(classId)) {
                String sectionName;
                if (AppUtil.getValue(c.getClass_section_name()).isEmpty()) {
                    sectionName = "Default";
                } else {
                    sectionName = c.getClass_section_name();
                }
                sectionItems.add(new SpinnerItem(c.getClass_section_id(), sectionName));
            }
        }
        return sectionItems;
    }

    /**
     * Confirming sets explicit_duplicate to 1 and calls enrollStudent directly, skipping
     * isFormValid, so the twin check does not stop the record a second time. buildEnrollParams
     * sends the flag as Constants.S_EXPLICIT_DUPLICATE, which lets the server tell an intended
     * twin from an accidental duplicate.
     */
    private void confirmDuplicateEnroll(String studentName, String className) {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(getString(R.string.message_duplicate_entry));
        sweetAlertDialog.setContentText(studentName + " " + getString(R.string.message_exists_in_school) + " " + className + "?");
        sweetAlertDialog.setConfirmText(getString(R.string.yes));
        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialogg) {
                sweetAlertDialogg.dismissWithAnimation();
                getStudent(EnrollStudentActivity.this).setExplicit_duplicate(1);
                enrollStudentAfterDuplicate(EnrollStudentActivity.this, getStudent(EnrollStudentActivity.this));
            }
        });
        sweetAlertDialog.setCancelText(getString(R.string.no));
        sweetAlertDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialogg) {
                sweetAlertDialogg.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    /**
     * The last two parameters are forwarded as the action constant and the progress text, in that
     * order. Callers pass Constants.ACTION_PROMOTE or ACTION_DEMOTE followed by a display string.
     */
    static void proceedWithSection(EnrollStudentActivity enrollStudentActivity, ClassData classData, SpinnerItem sectionItem, String admittedOn, String referralType) {
        enrollStudentActivity.sendClassSectionRequest(classData, sectionItem, admittedOn, referralType);
    }

    /**
     * pendingAction is set first because getActionKey and onSaveEntry read it while queueing.
     * Offline, a student whose show_centre_model_register flag is 0 is queued locally. Otherwise,
     * including a null student, only a toast shows. Online, the record is posted at once.
     */
    private void enrollStudent(ClassStudent student) {
        pendingAction = StudentAction.ENROLL;
        if (!Connectivity.isConnected(this)) {
            if (student != null && student.getShow_centre_model_register() == 0) {
                /**save entry to queue*/

                onSaveEntry(buildEnrollParams(student), 0, getActionKey());


            } else {
                Toast.makeText(this, getString(R.string.actions_still_downloading), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            postStudent(student);

        }
    }

    static void refreshEnrollState(EnrollStudentActivity enrollStudentActivity) {
        enrollStudentActivity.removeIncorrectEntry();
    }

    /**
     * Lets the user choose between taking a new photo and picking a stored one. The dialog's own
     * confirm and cancel buttons are hidden, so it closes only through one of the two choices.
     */
    private void showActionDialog() {
        View v = View.inflate(this, R.layout.alert_choose_student_enroll_mode, null);
        HelveticaButton btnNew = (HelveticaButton) v.findViewById(R.id.btn_as_new_student);
        HelveticaButton btnEdit = (HelveticaButton) v.findViewById(R.id.btn_edit);
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setCustomView(v);
        dialog.hideConfirmButton();
        dialog.showCancelButton(false);

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissWithAnimation();
                invokeTakePhoto(EnrollStudentActivity.this);
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissWithAnimation();
                invokePickPhoto(EnrollStudentActivity.this);
            }
        });
        dialog.show();
    }

    static void onStudentPromoted(EnrollStudentActivity enrollStudentActivity, String admittedOn) {
        enrollStudentActivity.promoteStudentRecord(admittedOn);
    }

    /**
     * fillForm calls this when formChanged is true, so status actions for the searched student
     * cannot run from this screen.
     */
    private void hideActionButtons() {
        retainButton.setVisibility(View.GONE);
        demoteButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        deleteButton2.setVisibility(View.GONE);
        promoteButton.setVisibility(View.GONE);
    }

    private void showToast(String st) {
        Toast.makeText(this, st, Toast.LENGTH_SHORT).show();
    }

    static void refreshEntries(EnrollStudentActivity enrollStudentActivity) {
        enrollStudentActivity.confirmDelete();
    }

    private void setupViews() {
        // ECE and Katchi offer only the pre-primary choices; numbered classes offer every choice up to their own
        int limit;
        // Example: class name "5" gives limit 5 + 3 = 8, and the loop adds classChoices[1..7],
        // which is ECE, Katchi and 1 to 5. "ECE" gives 2, only ECE, and "Katchi" gives 3. A
        // numbered name must parse as an int, and "12" gives 15, the array length.
        if (classData.getClass_name().toLowerCase().startsWith("e")) {
            limit = 2;
        } else if (classData.getClass_name().toLowerCase().startsWith("k")) {
            limit = 3;
        } else {
            limit = Integer.parseInt(classData.getClass_name()) + 2 + 1;
        }

        classOptions.add(getString(R.string.select_class));

        for (int i = 1; i < limit; i++) {
            classOptions.add(classChoices[i]);
        }

        // initViews must run before the spinners are populated and the form is filled, because
        // both use the view fields it assigns.
        initViews();

        if (classData.getShow_deworm() == 0) {
            statusText.setVisibility(View.GONE);
            dewormContainer.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            dewormContainer.setVisibility(View.VISIBLE);
        }

        if (isEditMode) {
            actionLabelTextView.setText(getString(R.string.action_update));
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        // Adapters are set here, after initViews, so the later fillForm call can select stored
        // values in them.
        populateSpinners();

        // The same focus listener formats the B-form, father CNIC (addressEdit), mother CNIC
        // (cnicInput), guardian CNIC and beneficiary CNIC (addressField2) as dashed 13-digit
        // values.
        bFormNumberEditText.setOnFocusChangeListener(cnicFocusListener);

        addressEdit.setOnFocusChangeListener(cnicFocusListener);
        cnicInput.setOnFocusChangeListener(cnicFocusListener);
        guardianCnicField.setOnFocusChangeListener(cnicFocusListener);
        addressField2.setOnFocusChangeListener(cnicFocusListener);

        if (isClassTwo()) {
            islamiatLayout.setVisibility(View.VISIBLE);
        } else {
            islamiatLayout.setVisibility(View.GONE);
        }

        // The stored record fills the form unless it is missing or formChanged is true; in both of
        // those cases the intent's transferStudent is used. fillForm returns early on null, so a
        // new enrollment starts with an empty form.
        if (this.student != null && !formChanged) {
            fillForm(this.student);
        } else {
            fillForm(transferStudent);
        }
    }

    /**
     * findAdjacentClass returns the class above for PROMOTE and the one below otherwise. One
     * section goes straight to a yes/no confirmation with that section. Several sections open a
     * picker. With no adjacent class or no sections, nothing happens and no message is shown.
     */
    private void requestStatusChange(StudentAction action) {
        ClassData classData = findAdjacentClass(action);
        if (classData != null) {
            ArrayList sections = getSectionItems(classData.getClass_id());
            if (sections.size() == 1) {
                String userMessage;
                String action1;
                String actionType;
                String title = getString(R.string.action_confirm);
                // The promote and demote branches differ only in the message, the button text and
                // the action constant that later selects the endpoint and the success handling in
                // sendStatusRequest.
                if (action == StudentAction.PROMOTE) {
                    userMessage = getString(R.string.message_increase) + " " + this.student.getPerson_name() + " to class " + classData.getClass_name() + " ? ";
                    action1 = getString(R.string.promote);
                    actionType = Constants.ACTION_PROMOTE;
                } else {
                    userMessage = getString(R.string.message_decrease) + " " + this.student.getPerson_name() + " to class " + classData.getClass_name();
                    action1 = getString(R.string.demote);
                    actionType = Constants.ACTION_DEMOTE;
                }

                showConfirmationDialog(title, userMessage, action1, classData, (SpinnerItem) sections.get(0), actionType);
            } else if (sections.size() > 1) {
                showPromoteDemoteDialog(classData, sections);
            }
        }
    }

    static void onStudentDemoted(EnrollStudentActivity enrollStudentActivity, String classId) {
        enrollStudentActivity.demoteStudent(classId);
    }

    private void initViews() {
        nameField = findViewById(R.id.name_field);
        campaignYearField = findViewById(R.id.campaign_year_field);

        weightField = findViewById(R.id.weight_field);

        // Limits the weight to six characters. The second filter comes from AppUtil, and the
        // TextWatcher below also trims any third decimal.
        weightField.setFilters(new InputFilter[]{
                AppUtil.editTextLengthInputFilter(6),
                AppUtil.editTextTwoDecimalPlacesInputFilter()

        });
        weightField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Keep at most two decimal places
                if (s.toString().matches("^\\d+\\.\\d{3,}$")){
                    s.delete(s.length() - 1, s.length());
                }
                // setBMIValue runs on every weight edit, including the extra pass caused by
                // the trim above, so it must tolerate being called twice for one keystroke.
                setBMIValue();
            }
        });
        bloodPressureUpEditText = findViewById(R.id.blood_pressure_up);
        remarksField = findViewById(R.id.remarks_field);
        dateOfAdmissionField = findViewById(R.id.date_of_admission_field);
        disabilityDetailField = findViewById(R.id.disability_detail_field);
        chronicIllnessField = findViewById(R.id.chronic_illness_field);
        employerField = findViewById(R.id.employer_field);
        drugHistoryDetailEditText = findViewById(R.id.drug_history_detail);
        bunkingRoutineDetailEditText = findViewById(R.id.bunking_routine_detail);
        birthCertificateField = findViewById(R.id.birth_certificate_field);
        academicDeclineDetailEditText = findViewById(R.id.academic_decline_detail);
        cnicField2 = findViewById(R.id.cnic_field2);
        contactField = findViewById(R.id.contact_field);
        classLayout = findViewById(R.id.class_layout);
        contentLayout3 = findViewById(R.id.content_layout3);
        photoImage = findViewById(R.id.photo_image);
        academicLayout = findViewById(R.id.content_layout);
        classLayout2 = findViewById(R.id.class_layout2);
        hearingContainer = findViewById(R.id.hearing_container);
        reasonLayout = findViewById(R.id.content_layout2);
        photoFrame = findViewById(R.id.photo_frame);
        cmstLayout = findViewById(R.id.cmst_container);
        familyRelativeLayout = findViewById(R.id.biklin_confirmation_form);
        refugeeRadioGroup = findViewById(R.id.refugee_radio_group);
        languageLayout = findViewById(R.id.language_layout);
        languageLayout.setVisibility(View.GONE);
        refugeeStatusSpinner = findViewById(R.id.distance_layout_refugee);
        promoteRelativeLayout = findViewById(R.id.distance_layout);
        promoteRelativeLayout.setVisibility(View.GONE);
        admissionNumberField = findViewById(R.id.admission_number_field);
        islamiatLayout = findViewById(R.id.islamiat_layout);
        chronicIllnessGroup = findViewById(R.id.chronic_illness_group);
        dobRelativeLayout = findViewById(R.id.dob_relative_layout);
        dateLayout = findViewById(R.id.date_layout2);
        deleteLayout = findViewById(R.id.delete_layout);
        deleteRelativeLayout = findViewById(R.id.delete_relative_layout);
        demotionLayout = findViewById(R.id.demotion_layout_1);
        guardianLayout = findViewById(R.id.guardian_layout);
        incomeLayout = findViewById(R.id.income_layout);
        addressLayout = findViewById(R.id.address_layout);
        contactLayout = findViewById(R.id.contact_layout);
        bplContainer = findViewById(R.id.bpl_container);
        documentLayout = findViewById(R.id.document_layout);
        contentLayout2 = findViewById(R.id.content_layout_main);
        deleteContainer = findViewById(R.id.delete_container);
        emergencyContainer = findViewById(R.id.emergency_container);
        campaignContainer = findViewById(R.id.campaign_container);
        statusText = findViewById(R.id.status_text);
        dewormContainer = findViewById(R.id.deworm_container);
        acceptRelativeLayout = findViewById(R.id.accept_relative_layout);
        demoteRelativeLayout = findViewById(R.id.demote_relative_layout);
        dewormLayout = findViewById(R.id.deworm_layout);
        contentLayout = findViewById(R.id.content_layout_relative);
        leaveRelativeLayout = findViewById(R.id.leave_relative_layout);
        nextRelativeLayout = findViewById(R.id.next_relative_layout);
        cancelRelativeLayout = findViewById(R.id.cancel_relative_layout);
        extraRelativeLayout = findViewById(R.id.extra_relative_layout);
        demoteLayout = findViewById(R.id.demote_layout);
        passOutLayout = findViewById(R.id.passout_relative_layout);
        classSpinner = findViewById(R.id.class_section_spinner);
        subjectSpinner = findViewById(R.id.subject_spinner);
        pecSubjectSpinner = findViewById(R.id.pec_subject_spinner);
        mediumSpinner = findViewById(R.id.mother_tongue_spinner);
        seeingDifficultySpinner = findViewById(R.id.seeing_difficulty_spinner);
        districtSpinner = findViewById(R.id.district_spinner);
        hearingDifficultySpinner = findViewById(R.id.hearing_difficulty_spinner);
        walkingAidDifficultySpinner = findViewById(R.id.walking_aid_difficulty_spinner);
        walkingDifficultySpinner = findViewById(R.id.walking_difficulty_spinner);
        readWriteDifficultySpinner = findViewById(R.id.read_write_difficulty_spinner);
        rememberingDifficultySpinner = findViewById(R.id.remembering_difficulty_spinner);
        concentratingDifficultySpinner = findViewById(R.id.concentrating_difficulty_spinner);
        shiftSpinner = findViewById(R.id.shift_spinner);
        incomeBracketSpinner = findViewById(R.id.income_bracket_spinner);
        nationalitySpinner = findViewById(R.id.nationality_spinner);
        covidStatusSpinner = findViewById(R.id.covid_status_spinner);
        boardSpinner = findViewById(R.id.board_spinner);
        religionSpinner = findViewById(R.id.religion_spinner);
        heightFeetSpinner = findViewById(R.id.height_feet_spinner);
        heightInchesSpinner = findViewById(R.id.height_inches_spinner);

        //set values for vaccines.
        covidStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The covid value is converted with AppUtil.setValueForVaccine and stored through
                // setPendingClassId. Selections that fillForm makes in code also fire this
                // listener.
                setPendingClassId(EnrollStudentActivity.this, AppUtil.setValueForVaccine(getCovidStatusSpinner(EnrollStudentActivity.this).getSelectedItem().toString()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // The deworming spinner stays locked unless there is no stored student or the student's
        // edit_deworm flag is 1. A locked spinner gets no selection listener.
        if (student != null && student.getEdit_deworm() != 1) {
            boardSpinner.setEnabled(false);
            boardSpinner.setClickable(false);
        } else {
            boardSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    setPendingSectionId(EnrollStudentActivity.this, AppUtil.setValueForDeworming(EnrollStudentActivity.this, getBoardSpinner(EnrollStudentActivity.this)
                            .getSelectedItem().toString()));

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        nationalitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Mirror the selection on the optional spinner
                getOptionalSpinner(EnrollStudentActivity.this).setSelection(position);


                // Nothing chosen yet: fall back to the default option
                if (position == 0) {
                    getOptionalSpinner(EnrollStudentActivity.this).setSelection(AppUtil.getIndex(getStatusOptions(), getString(R.string.present_option)));
                } else if (getOptionalSpinner(EnrollStudentActivity.this).getSelectedItem().toString().equalsIgnoreCase(getString(R.string.present_option))) {

                    // The layout getters map to these fields: income is cancelRelativeLayout,
                    // shift is extraRelativeLayout, promote is nextRelativeLayout, demote is
                    // demoteLayout, retain is leaveRelativeLayout and pass-out is passOutLayout.
                    // The two branches show exactly opposite sets.
                    getIncomeLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getShiftLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getPromoteLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDemoteLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getRetainLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getPassOutLayout(EnrollStudentActivity.this).setVisibility(View.GONE);

                } else {
                    if (position != 0 && !getOptionalSpinner(EnrollStudentActivity.this).getSelectedItem().toString().equalsIgnoreCase(getString(R.string.present_option))) {


                        getIncomeLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                        getShiftLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                        getPromoteLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                        getDemoteLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                        getRetainLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                        getPassOutLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);

                    }


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }

        });

        emergencyCampaignRadioGroup = findViewById(R.id.enroll_option_checkbox_group);
        nchdFeederRadioGroup = findViewById(R.id.nchd_feeder_radio_group);
        briklinRadioGroup = findViewById(R.id.biklin_radio_group);
        hostelGroup = findViewById(R.id.radio_hostel);
        genderRadioGroup = findViewById(R.id.gender_radio);
        glassesRadioGroup = findViewById(R.id.disability_glasses_radio_group);
        hearingAidRadioGroup = findViewById(R.id.disability_hearing_aid_radio_group);
        walkingAidRadioGroup = findViewById(R.id.disability_walking_aid_radio_group);
        cctGroup = findViewById(R.id.cct_group);
        skinMarksRadioGroup = findViewById(R.id.promote_radio_group);
        drugHistoryRadioGroup = findViewById(R.id.drug_history_radio_group);
        bunkingRoutineRadioGroup = findViewById(R.id.bunking_routine_radio_group);
        interestSubstanceRadioGroup = findViewById(R.id.disability_visual_impairment_radio_group);
        academicDeclineRadioGroup = findViewById(R.id.academic_decline_radio_group);
        lateComingRadioGroup = findViewById(R.id.delete_radio_group);
        sleepWakeCycleRadioGroup = findViewById(R.id.enroll_radio_group);
        insafStudentCheckBox = findViewById(R.id.insaf_student_checkbox);
        // The step panels start hidden, and refreshTabs at the end of initViews shows the one for
        // currentStep.
        classLayout2.setVisibility(View.GONE);
        hearingContainer.setVisibility(View.GONE);
        reasonLayout.setVisibility(View.GONE);
        photoFrame.setVisibility(View.GONE);
        // The checkbox is hidden unless the preference stored under Constants.KEY_INSAF_STUDENT_ENABLED is true. A
        // missing preference counts as false.
        if (!AppPreferences.getBoolean(Constants.KEY_INSAF_STUDENT_ENABLED, false))
            insafStudentCheckBox.setVisibility(View.GONE);


        // Tapping the photo starts the photo upload, which checks connectivity and permissions first.
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EnrollStudentActivity.this.ensureEnrollmentPrerequisites();
            }
        });


        // shown only for classes 5 and 8
        if (classData.getClass_name().toLowerCase().equalsIgnoreCase("5") || classData.getClass_name().toLowerCase().equalsIgnoreCase("8"))
            dobRelativeLayout.setVisibility(View.VISIBLE);
        else dobRelativeLayout.setVisibility(View.GONE);

        // the campaign year field is shown only when the student takes part
        emergencyCampaignRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A "yes" shows the year field and fills dateOfLeavingField. It uses the stored
                // campaign year when there is one, or else the first dash-separated part of
                // AppUtil.getTodaysFormat(). A stored "null" text is treated as missing.
                if (i == R.id.rb_emergency_yes) {

                    String todayDate = AppUtil.getTodaysFormat();
                    findViewById(R.id.enroll_option_checkbox_group_edit_text).setVisibility(View.VISIBLE);

                    String isParticipating = "";
                    if (getStudent(EnrollStudentActivity.this) != null)
                        isParticipating = getStudent(EnrollStudentActivity.this).getS_emergency_campaign_year();

                    if (isParticipating == null || isParticipating.length() == 0) {

                        getNameField(EnrollStudentActivity.this).setText(todayDate.split("-")[0]);


                    } else {

                        getNameField(EnrollStudentActivity.this).setText(isParticipating.equals("null") ? todayDate.split("-")[0] : isParticipating);
                    }


                } else if (i == R.id.rb_emergency_no) {

                    findViewById(R.id.enroll_option_checkbox_group_edit_text).setVisibility(View.GONE);

                }

            }
        });

        // Only index 1 shows promoteRelativeLayout, the card-number row. Any other choice hides it
        // and clears admissionNumberField, so a stale card number is not kept.
        StringSpinnerAdapter refugeeStatusAdapter = new StringSpinnerAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, refugeeStatusOptions, false);
        refugeeStatusSpinner.setAdapter(refugeeStatusAdapter);
        refugeeStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (i == 1) {
                    getPromotionLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);

                } else {
                    getPromotionLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getRollNumberField(EnrollStudentActivity.this).setText("");

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // getClassSpinner returns refugeeStatusSpinner. Choosing yes shows languageLayout and
        // restores the stored refugee status. Choosing no resets the status spinner to 0, which
        // also runs its listener, and hides and clears the card-number row.
        refugeeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_refugee_yes) {

                    getLanguageLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);


                    String isRefugee = "";
                    if (getStudent(EnrollStudentActivity.this) != null)
                        isRefugee = getStudent(EnrollStudentActivity.this).getRefugee_status();
                    getClassSpinner(EnrollStudentActivity.this).setSelection(AppUtil.getIndex(getRefugeeStatusOptions(), isRefugee));


                } else if (i == R.id.rb_refugee_no) {

                    getClassSpinner(EnrollStudentActivity.this).setSelection(0);
                    getLanguageLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getPromotionLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getRollNumberField(EnrollStudentActivity.this).setText("");

                }

            }
        });
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams6.setMargins((int) (ScreenMetrics.screenWidth * .055), 0, 0, 0);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams7.setMargins((int) (ScreenMetrics.screenWidth * .02), 0, 0, 0);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams8.setMargins((int) (ScreenMetrics.screenWidth * .12), 0, 0, 0);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams9.setMargins((int) (ScreenMetrics.screenWidth * .02), 0, 0, 0);
        fullNameEdit = findViewById(R.id.full_name_edit);

        guardianPhoneField = findViewById(R.id.guardian_phone_edit);
        fatherNameEditText = findViewById(R.id.father_name_edit);
        fatherCnicField2 = findViewById(R.id.guardian_name_edit);
        addressEdit = findViewById(R.id.address_edit);
        effectiveDateText = findViewById(R.id.effective_date_text);
        bmiText = findViewById(R.id.bmi_text);
        bFormNumberEditText = findViewById(R.id.b_form_number_edit_text);
        motherCnicField = findViewById(R.id.mother_cnic_field);
        motherPhoneField = findViewById(R.id.mother_phone_field);
        cnicInput = findViewById(R.id.cnic_input);
        emailField = findViewById(R.id.studentEditEmail);
        studentFatherNameField = findViewById(R.id.father_name_field);
        guardianCnicField = findViewById(R.id.guardian_cnic_edit);
        dateOfLeavingField = findViewById(R.id.date_of_leaving_field);
        enrollmentDateField = findViewById(R.id.date_of_enrollment_field);
        beneficiaryNameEditText = findViewById(R.id.beneficiary_name);
        addressField2 = findViewById(R.id.address_field2);
        beneficiaryContactEditText = findViewById(R.id.beneficiary_contact);
        beneficiaryUrduNameEditText = findViewById(R.id.urdu_name);
        districtSpinner2 = findViewById(R.id.district_spinner_2);
        optionalSpinner = findViewById(R.id.optional_spinner);
        // The Urdu-name and father Urdu-name displays stay hidden until fillForm finds stored
        // values for them.
        guardianPhoneField.setVisibility(View.GONE);
        fatherCnicField2.setVisibility(View.GONE);
        motherPhoneField.setVisibility(View.GONE);
        studentFatherNameField.setVisibility(View.GONE);
        dobSecondaryField = findViewById(R.id.dob_2);
        extraDetailField = findViewById(R.id.extra_detail_field);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins((int) (ScreenMetrics.screenWidth * .07), 0, 0, 0);
        dateOfBirthField2 = findViewById(R.id.date_of_birth_field_2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins((int) (ScreenMetrics.screenWidth * .15), 0, 0, 0);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins((int) (ScreenMetrics.screenWidth * .075), 0, 0, 0);
        addressField = findViewById(R.id.address_field);
        // No gender is checked yet at this point, so isEligibleForTransfer is false here and
        // cmstLayout starts hidden. refreshTabs re-evaluates it each time step 3 opens.
        if (isEligibleForTransfer()) {
            cmstLayout.setVisibility(View.VISIBLE);
        } else {
            cmstLayout.setVisibility(View.GONE);
        }
        // The accept layout shows only when the school's shift is "double", compared without case.
        // With no school info it stays hidden.
        if (schoolInfo != null && AppUtil.getValue(schoolInfo.getS_shift()).equalsIgnoreCase("double")) {
            acceptRelativeLayout.setVisibility(View.VISIBLE);
        } else {
            acceptRelativeLayout.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins((int) (ScreenMetrics.screenWidth * .024), 0, 0, 0);
        fatherCnicField = findViewById(R.id.father_cnic_edit);
        enrollButton = findViewById(R.id.enroll_button);
        cancelButton = findViewById(R.id.cancel_button);
        deleteButton = findViewById(R.id.delete_button);
        deleteButton2 = findViewById(R.id.delete_button2);
        demoteButton = findViewById(R.id.demote_button);
        promoteButton = findViewById(R.id.promote_button);
        retainButton = findViewById(R.id.retain_button);
        enrollButton2 = findViewById(R.id.enroll_button2);
        leaveSchoolButton = findViewById(R.id.leave_school_button);
        acceptTransferButton = findViewById(R.id.accept_transfer_button);
        demoteButton2 = findViewById(R.id.demote_button2);
        passOutButton = findViewById(R.id.passout_button);
        // The pass-out button stays visible only for a stored student with a positive person id
        // and a class id from 2 to 10. Example: class id 11, or a new student with no record,
        // hides it.
        if (student != null) {
            if (!(AppUtil.getIntValue(student.getPerson_id()) > 0 &&
                    AppUtil.getIntValue(student.getClass_id()) >= 2 &&
                    AppUtil.getIntValue(student.getClass_id()) <= 10)) {
                passOutButton.setVisibility(View.GONE);
            }
        } else {
            passOutButton.setVisibility(View.GONE);
        }
        nextButton = findViewById(R.id.next_button);
        confirmButton = findViewById(R.id.confirm_button);
        // The status buttons start hidden, and fillForm decides which of them to show for the
        // loaded record.
        demoteButton.setVisibility(View.GONE);
        promoteButton.setVisibility(View.GONE);
        retainButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        deleteButton2.setVisibility(View.GONE);
        // Tags tell onClick which action a button starts. Only buttons set up in this method carry
        // a tag, and fillForm may retag enrollButton for transfers.
        promoteButton.setTag(StudentAction.PROMOTE);
        demoteButton.setTag(StudentAction.DEMOTE);
        retainButton.setTag(StudentAction.RETAIN);
        confirmButton.setTag(StudentAction.REGISTER_CMST);
        promoteButton.setOnClickListener(this);
        demoteButton.setOnClickListener(this);
        retainButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        actionLabelTextView = findViewById(R.id.cmst_status_text);
        cctRadioSpinner = findViewById(R.id.shift_spinner2);
        actionLabelTextView.setTextColor(getResources().getColor(R.color.red));
        nameField.setText(classData.getClass_name());
        // Logic for Auto selecting class spinner
        ArrayList<ClassSpinnerItem> classSpinnerItems = new ArrayList<>();
        addClassSections(classSpinnerItems, classData);
        int selectedIndex = -1;
        for (int x = 0; x < classSpinnerItems.size(); x++) {
            ClassSpinnerItem item = classSpinnerItems.get(x);
            String classSectionId = item.getClass_section_id();
            if (classSectionId.equals(classData.getClass_section_id())) {
                selectedIndex = x;
                break;
            }
        }
        populateClassSpinner(classSpinner, getString(R.string.choose_section), classSpinnerItems);
        classSpinner.setSelection(selectedIndex + 1);
        if (classSpinnerItems.size() == 1) {
            classSpinner.setEnabled(false);
        } else classSpinner.setEnabled(true);

        nameField.setEnabled(false);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins((int) (ScreenMetrics.screenWidth * .12), 0, 0, 0);
        mediumSpinner2 = findViewById(R.id.medium_layout);
        enrollButton2.setOnClickListener(this);
        leaveSchoolButton.setOnClickListener(this);
        acceptTransferButton.setOnClickListener(this);
        demoteButton2.setOnClickListener(this);
        passOutButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        // These step buttons only change currentStep in onClick; they never run validation.
        for (int id : new int[]{R.id.btn_next_basic_info, R.id.btn_next_personal_info, R.id.btn_go_back_basic_info,
                R.id.btn_change_status, R.id.btn_next_enroll_info, R.id.btn_confirm_student}) {
            findViewById(id).setOnClickListener(this);
        }
        enrollButton.setTag(StudentAction.ENROLL);
        enrollButton.setOnClickListener(this);
        // deleteButton2 opens the drop-out dialog through performAction, which validates the form
        // first. cancelButton starts the delete flow through confirmDelete. deleteButton asks to
        // remove the entry as incorrect through confirmRemoveStudent.
        deleteButton2.setOnClickListener(view -> invokeAction(EnrollStudentActivity.this));
        cancelButton.setOnClickListener(view -> refreshEntries(EnrollStudentActivity.this));

        deleteButton.setOnClickListener(view -> performDelete(EnrollStudentActivity.this));

        // The date fields are not focusable, so taps open the picker instead of the keyboard. Each
        // handler sets dateTag before showing the picker, because both the range and the target
        // field depend on it.
        dateOfBirthField2.setFocusable(false);
        dateOfBirthField2.setFocusableInTouchMode(false);
        dateOfBirthField2.setOnClickListener(view -> {
            setPendingStudentId(EnrollStudentActivity.this, "tag_date_of_birth");
            showDateOfBirthPicker();
        });

        dobSecondaryField.setFocusable(false);
        dobSecondaryField.setFocusableInTouchMode(false);
        dobSecondaryField.setOnClickListener(view -> {
            setPendingStudentId(EnrollStudentActivity.this, "tag_date_of_initial_enrollment");
            showDateOfBirthPicker();
        });
        genderRadioGroup = findViewById(R.id.gender_radio);
        enrollButton = findViewById(R.id.enroll_button);

        // OnCheckedChangeListener for hearingAidRadioGroup
        hearingAidRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_hearing_yes) {
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_hearing_no) {
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // Same listener set again on hearingAidRadioGroup, replacing the first
        hearingAidRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_hearing_yes) {
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                } else if (i == R.id.rb_hearing_no) {
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // OnCheckedChangeListener for walkingAidRadioGroup
        walkingAidRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_walking_yes) {
                    getRetentionLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDemotionLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                } else if (i == R.id.rb_walking_no) {
                    getRetentionLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getDemotionLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // OnCheckedChangeListener for cctGroup
        cctGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.rb_cct_yes) {
                    getStatusTextView(EnrollStudentActivity.this).setText(getString(R.string.present_text));
                } else {
                    getStatusTextView(EnrollStudentActivity.this).setText(getString(R.string.present_text));
                }
            }
        });

        // OnCheckedChangeListener for skinMarksRadioGroup
        skinMarksRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_skin_yes) {
                    getPromoteContainer(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getPromoteContainer(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // OnCheckedChangeListener for drugHistoryRadioGroup
        drugHistoryRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_DrugHistory_yes) {
                    getTransferInContainer(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getTransferInContainer(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // OnCheckedChangeListener for bunkingRoutineRadioGroup
        bunkingRoutineRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_BunkingRoutine_yes) {
                    getTransferOutLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getTransferOutLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // OnCheckedChangeListener for interestSubstanceRadioGroup
        interestSubstanceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_InterestSubstance_yes) {
                    getDemoteContainer(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getDemoteContainer(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // OnCheckedChangeListener for academicDeclineRadioGroup
        academicDeclineRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_AcademicDecline_yes) {
                    getContentLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getContentLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // OnCheckedChangeListener for lateComingRadioGroup
        lateComingRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_LateComing_yes) {
                    getDeleteContainer(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getDeleteContainer(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // OnCheckedChangeListener for sleepWakeCycleRadioGroup
        sleepWakeCycleRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_SleepWakeCycle_yes) {
                    getEnrollContainer(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getEnrollContainer(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // Letter-only filters and capitalizers go on the student, father, mother
        // (motherCnicField), guardian (emailField) and beneficiary name inputs. setFilters
        // replaces any earlier filters on those views.
        fullNameEdit.setFilters(new InputFilter[]{new NameAlphabetsFilter()});
        HelveticaEditText fullNameEdit1 = fullNameEdit;
        NameCapitalizer nameCapitalizer5 = new NameCapitalizer(fullNameEdit1);
        fullNameEdit1.setOnFocusChangeListener(nameCapitalizer5);
        fatherNameEditText.setFilters(new InputFilter[]{new NameAlphabetsFilter()});
        HelveticaEditText fatherNameEditText1 = fatherNameEditText;
        NameCapitalizer nameCapitalizer4 = new NameCapitalizer(fatherNameEditText1);
        fatherNameEditText1.setOnFocusChangeListener(nameCapitalizer4);
        motherCnicField.setFilters(new InputFilter[]{new NameAlphabetsFilter()});
        HelveticaEditText motherCnicField1 = motherCnicField;
        NameCapitalizer nameCapitalizer = new NameCapitalizer(motherCnicField1);
        motherCnicField1.setOnFocusChangeListener(nameCapitalizer);


        emailField.setFilters(new InputFilter[]{new NameAlphabetsFilter()});
        HelveticaEditText emailField1 = emailField;
        NameCapitalizer nameCapitalizer3 = new NameCapitalizer(emailField1);
        emailField1.setOnFocusChangeListener(nameCapitalizer3);
        beneficiaryNameEditText.setFilters(new InputFilter[]{new NameAlphabetsFilter()});
        HelveticaEditText beneficiaryNameEditText1 = beneficiaryNameEditText;
        NameCapitalizer nameCapitalizer2 = new NameCapitalizer(beneficiaryNameEditText1);
        beneficiaryNameEditText1.setOnFocusChangeListener(nameCapitalizer2);
        // These views are assigned last. No listener above touches them, and fillForm runs after
        // initViews returns, so they are set by the time they are filled.
        fatherNameView=findViewById(R.id.father_name_view);
        admissionEditText=findViewById(R.id.admission_no_edittext);
        dateOfBirthField=findViewById(R.id.date_of_birth_field);
        subjectSpinner2 = findViewById(R.id.subject_spinner2);
        distanceSpinner = findViewById(R.id.distance_spinner);
        fatherGuardianRelationSpinner = findViewById(R.id.father_guardian_relation_spinner);
        beneficiaryRelationSpinner = findViewById(R.id.beneficiary_relation_spinner);
        cnicField = findViewById(R.id.cnic_field);
        addressEditText = findViewById(R.id.address_edit_text);
        addressField3 = findViewById(R.id.address_field3);
        contactPhoneField = findViewById(R.id.contact_phone_field);
        // refreshTabs needs every tab button and panel assigned above, so it has to come last.
        // currentStep starts at 1.
        refreshTabs();
    }

    static StudentAction getActionType(EnrollStudentActivity activity) {
        return activity.pendingAction;
    }

    static void invokeAction(EnrollStudentActivity activity) {
        activity.performAction();
    }

    // Fills the form from the given student record and sets which inputs stay editable.
    private void fillForm(ClassStudent student) {
        // A new enrollment has no record, so only the result panel is hidden and the inputs keep
        // their defaults.
        if (student == null) {
            contentLayout3.setVisibility(View.GONE);
            return;
        }

        demoteRelativeLayout.setVisibility(View.GONE);
        contentLayout3.setVisibility(View.GONE);

        String initialEnrollDate = "";
        if (!AppUtil.getValue(student.getInitial_enroll_date()).isEmpty()) {
            initialEnrollDate = student.getInitial_enroll_date();
            // Turns yyyy-MM-dd into the dd-MM-yyyy the form uses. For example, "2015-03-07"
            // becomes "07-03-2015". A value whose first part is not four characters long is shown
            // as stored.
            String[] parts = initialEnrollDate.split("-");
            if (parts[0].length() == 4 && parts.length >= 3) {
                initialEnrollDate = parts[2] + "-" + parts[1] + "-" + parts[0];
            }
        }
        dobSecondaryField.setText(initialEnrollDate);

        String studentName = AppUtil.getValue(student.getPerson_name()).trim();
        String fatherName = AppUtil.getValue(student.getFather_name()).trim();
        String motherName = AppUtil.getValue(student.getMotherName()).trim();
        String guardianName = AppUtil.getValue(student.getGuardianName()).trim();

        String formattedName = AppUtil.capitailizeWords(studentName);
        Log.d("StudentName", "Setting name=" + formattedName);
        fullNameEdit.setText(formattedName);
        fatherNameEditText.setText(AppUtil.capitailizeWords(fatherName));
        motherCnicField.setText(AppUtil.capitailizeWords(motherName));
        emailField.setText(AppUtil.capitailizeWords(guardianName));
        Log.d("StudentName", "" + fullNameEdit.getText().toString());

        if (student.getShow_centre_model_register() == 1) {
            campaignContainer.setVisibility(View.VISIBLE);
        } else {
            campaignContainer.setVisibility(View.GONE);
        }

        if (!AppUtil.getValue(student.getPhotoUrl()).isEmpty()) {
            // Caching is off in memory and on the network, so a newly uploaded photo replaces the
            // old one at the same URL. The image is cropped to 100 by 100.
            Picasso.get()
                    .load(student.getPhotoUrl())
                    .placeholder(2131231277)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .resize(100, 100)
                    .centerCrop().into(photoImage);
        }

        // Stored values are "Yes" or "No", and fillStudentFromForm writes the same strings back.
        // Any other value leaves the group unchecked, so canChangeStatus asks for it.
        if (student.getS_is_briklin().equals("Yes")) {
            briklinRadioGroup.check(R.id.rb_briklin_yes);
        } else if (student.getS_is_briklin().equals("No")) {
            briklinRadioGroup.check(R.id.rb_briklin_no);
        }

        // The NCHD answer is accepted as "Yes" or "1" and as "No" or "0". fillStudentFromForm
        // always writes "1" or "0".
        if (student.getS_is_nchd_feeder() != null
                && student.getS_is_nchd_feeder().length() > 0
                && (student.getS_is_nchd_feeder().equals("Yes") || student.getS_is_nchd_feeder().equals("1"))) {
            nchdFeederRadioGroup.check(R.id.rb_choice_yes);
        } else if (student.getS_is_nchd_feeder() != null
                && (student.getS_is_nchd_feeder().length() > 0 && student.getS_is_nchd_feeder().equals("No")
                || student.getS_is_nchd_feeder().equals("0"))) {
            nchdFeederRadioGroup.check(R.id.rb_choice_no);
        }

        if (student.getS_is_special().equals("Yes")) {
            hostelGroup.check(R.id.rb_hostel_yes);
        } else if (student.getS_is_special().equals("No")) {
            hostelGroup.check(R.id.rb_hostel_no);
        }

        if (student.getS_fg_relation().equals(guardianRelationOptions[1])) {
            fatherGuardianRelationSpinner.setSelection(1);
        } else if (student.getS_fg_relation().equals(guardianRelationOptions[2])) {
            fatherGuardianRelationSpinner.setSelection(2);
        } else if (student.getS_fg_relation().equals(guardianRelationOptions[3])) {
            fatherGuardianRelationSpinner.setSelection(3);
        }

        // Checking a refugee radio runs its listener, which selects a refugee status. The explicit
        // selection below then sets the final status from the stored value.
        if (student.getIs_student_refugee() == 1) {
            refugeeRadioGroup.check(R.id.rb_refugee_yes);
        } else {
            refugeeRadioGroup.check(R.id.rb_refugee_no);
        }

        if (student.getRefugee_status().equals(refugeeStatusOptions[1])) {
            refugeeStatusSpinner.setSelection(1);
        } else if (student.getRefugee_status().equals(refugeeStatusOptions[2])) {
            refugeeStatusSpinner.setSelection(2);
        } else {
            refugeeStatusSpinner.setSelection(0);
        }

        admissionNumberField.setText(student.getRefugee_card_number());
        insafStudentCheckBox.setChecked(student.getIsInsafStudent() == 1);

        if (student.getS_emergency_campaign().equals("1") || student.getS_emergency_campaign().equals("Yes")) {
            emergencyCampaignRadioGroup.check(R.id.rb_emergency_yes);
        } else if (student.getS_emergency_campaign().equals("0") || student.getS_emergency_campaign().equals("No")) {
            emergencyCampaignRadioGroup.check(R.id.rb_emergency_no);
        }

        // This runs after the check above, whose listener pre-fills the year, so the stored
        // campaign year replaces that pre-fill.
        dateOfLeavingField.setText(student.getS_emergency_campaign_year());

        if (student.getS_emergency_campaign().equals("1") || student.getS_emergency_campaign().equals("Yes")) {
            emergencyCampaignRadioGroup.check(R.id.rb_emergency_yes);
        } else if (student.getS_emergency_campaign().equals("0") || student.getS_emergency_campaign().equals("No")) {
            emergencyCampaignRadioGroup.check(R.id.rb_emergency_no);
        }

        // Only classes 10 to 13 give subjectSpinner an adapter in populateSpinners, so the stored
        // subject is selected only for those classes.
        if (isClassTenOrEleven()) {
            subjectSpinner.setSelection(AppUtil.getIndex(subjectOptions, student.getSubject()));
        } else if (isClassTwelveOrThirteen()) {
            subjectSpinner.setSelection(AppUtil.getIndex(collegeSubjects, student.getSubject()));
        }

        pecSubjectSpinner.setSelection(AppUtil.getIndex(islamiatOptions, student.getPec_subject()));
        shiftSpinner.setSelection(AppUtil.getIndex(shiftOptions, student.getShift()));
        incomeBracketSpinner.setSelection(AppUtil.getIndex(incomeOptions, student.getS_income_bracket()));

        // With no stored medium, the school preference picks the default: "English" selects index
        // 2, and anything else, including a missing preference, selects "Urdu" at index 1.
        if (!AppUtil.getValue(student.getMedium_of_education()).isEmpty()) {
            mediumSpinner.setSelection(AppUtil.getIndex(languageOptions, student.getMedium_of_education()));
        } else {
            String defaultMedium = AppPreferences.getString(Constants.PREF_SCHOOL_MEDIUM, "Urdu");
            if (defaultMedium.equalsIgnoreCase("English")) {
                mediumSpinner.setSelection(2);
            } else {
                mediumSpinner.setSelection(1);
            }
        }

        // chronicIllnessGroup holds the organized-ECE answer: 1 checks yes, 0 checks no, and any
        // other value leaves it unchecked.
        if (student.getIs_completed_organized_ece() == 1) {
            chronicIllnessGroup.check(R.id.rb_completed_yes);
        } else if (student.getIs_completed_organized_ece() == 0) {
            chronicIllnessGroup.check(R.id.rb_completed_no);
        }

        // The date of birth gets the same yyyy-MM-dd to dd-MM-yyyy swap as the enrollment date
        // above.
        String dobDisplay = student.getDob();
        String[] dobParts = dobDisplay.split("-");
        if (dobParts[0].length() == 4 && dobParts.length >= 3) {
            dobDisplay = dobParts[2] + "-" + dobParts[1] + "-" + dobParts[0];
        }
        dateOfBirthField2.setText(dobDisplay);

        // The Urdu name is shown read-only, and only when a real value is stored; "null" counts as
        // missing.
        if (student.getS_urdu_name() != null
                && !student.getS_urdu_name().equals("null")
                && student.getS_urdu_name().length() > 0) {
            guardianPhoneField.setVisibility(View.VISIBLE);
            guardianPhoneField.setText(student.getS_urdu_name());
            guardianPhoneField.setEnabled(false);
            guardianPhoneField.setBackgroundDrawable(getResources().getDrawable(2131230852));
        }

        if (!AppUtil.getValue(student.getS_fg_urdu_name()).isEmpty()) {
            fatherCnicField2.setText(student.getS_fg_urdu_name());
            fatherCnicField2.setVisibility(View.VISIBLE);
        }

        if (!AppUtil.getValue(student.getS_income_bracket()).isEmpty()) {
            int incomeIndex = AppUtil.getIndex(incomeOptions, student.getS_income_bracket());
            if (incomeIndex > 0) {
                incomeBracketSpinner.setSelection(incomeIndex);
            }
        }

        // A stored nationality locks the spinner. If the nationality's index equals that of the
        // resource string looked up here, the domestic fields get dashed CNICs; otherwise the
        // foreign ID fields are filled. An unmatched or missing nationality falls back to that
        // same resource entry with the domestic fields.
        if (!AppUtil.getValue(student.getS_nationality()).isEmpty()) {
            nationalitySpinner.setEnabled(false);
            int countryIndex = AppUtil.getIndex(cachedOptions, student.getS_nationality());
            if (countryIndex > 0) {
                nationalitySpinner.setSelection(countryIndex);
                if (countryIndex == AppUtil.getIndex(cachedOptions, getString(2131953051))) {
                    bFormNumberEditText.setText(AppUtil.formatCnicWithDashes(student.getbFormNumber()));
                    addressEdit.setText(AppUtil.formatCnicWithDashes(student.getFather_cnic()));
                    guardianCnicField.setText(AppUtil.formatCnicWithDashes(student.getGuardian_cnic()));
                } else {
                    dateOfBirthField.setText(student.getS_form_b_foreign());
                    fatherCnicField.setText(student.getS_father_cnic_foreign());
                    admissionEditText.setText(student.getS_student_guardian_cnic_foreign());
                }
            } else {
                int paklIndex = AppUtil.getIndex(cachedOptions, getString(2131953051));
                if (paklIndex > 0) {
                    nationalitySpinner.setSelection(paklIndex);
                    bFormNumberEditText.setText(AppUtil.formatCnicWithDashes(student.getbFormNumber()));
                    addressEdit.setText(AppUtil.formatCnicWithDashes(student.getFather_cnic()));
                    guardianCnicField.setText(AppUtil.formatCnicWithDashes(student.getGuardian_cnic()));
                }
            }
        } else {
            nationalitySpinner.setEnabled(true);
            int paklIndex = AppUtil.getIndex(cachedOptions, getString(2131953051));
            if (paklIndex > 0) {
                nationalitySpinner.setSelection(paklIndex);
                bFormNumberEditText.setText(AppUtil.formatCnicWithDashes(student.getbFormNumber()));
                addressEdit.setText(AppUtil.formatCnicWithDashes(student.getFather_cnic()));
                guardianCnicField.setText(AppUtil.formatCnicWithDashes(student.getGuardian_cnic()));
            }
        }

        // The stored number may lack the leading zero. For example, "3001234567" is shown as
        // "03001234567", the 11-digit form that canChangeStatus checks.
        String phone = student.getMobile_no();
        if (!phone.startsWith("0")) {
            phone = "0" + phone;
        }

        // cnicField shows the enrollment number and cnicInput the mother's CNIC.
        cnicField.setText(AppUtil.getValue(student.getEnrollmentNumber()));
        cnicInput.setText(AppUtil.formatCnicWithDashes(student.getMotherCnic()));

        if (AppUtil.getValue(student.getDoesWearGlasses()).contentEquals("1")) {
            glassesRadioGroup.check(R.id.rb_yes);
            seeingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getSeeingDifficulty()));
        } else if (AppUtil.getValue(student.getDoesWearGlasses()).contentEquals("0")) {
            glassesRadioGroup.check(R.id.rb_no);
            seeingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getSeeingDifficulty()));
        }

        // A hearing-aid user's difficulty goes in districtSpinner with dateLayout shown. A
        // non-user's goes in hearingDifficultySpinner with deleteLayout shown. This matches what
        // fillStudentFromForm reads back.
        if (AppUtil.getValue(student.getDoesUsesHearingAid()).contentEquals("1")) {
            hearingAidRadioGroup.check(R.id.rb_hearing_yes);
            districtSpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getHearingDifficulty()));
            dateLayout.setVisibility(View.VISIBLE);
            deleteLayout.setVisibility(View.GONE);
        } else if (AppUtil.getValue(student.getDoesUsesHearingAid()).contentEquals("0")) {
            hearingAidRadioGroup.check(R.id.rb_hearing_no);
            hearingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getHearingDifficulty()));
            deleteLayout.setVisibility(View.VISIBLE);
            dateLayout.setVisibility(View.GONE);
        }

        if (AppUtil.getValue(student.getDoesUsesWalkingAid()).contentEquals("1")) {
            walkingAidRadioGroup.check(R.id.rb_walking_yes);
            walkingAidDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getWalkingDifficulty()));
            deleteRelativeLayout.setVisibility(View.VISIBLE);
            demotionLayout.setVisibility(View.GONE);
        } else if (AppUtil.getValue(student.getDoesUsesWalkingAid()).contentEquals("0")) {
            walkingAidRadioGroup.check(R.id.rb_walking_no);
            walkingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getWalkingDifficulty()));
            deleteRelativeLayout.setVisibility(View.GONE);
            demotionLayout.setVisibility(View.VISIBLE);
        }

        // Each screening group is checked only for an exact "Yes" or "No"; any other stored value
        // leaves it unanswered.
        checkRadioByValue(skinMarksRadioGroup, student.getS_skin_marks(), R.id.rb_skin_yes, R.id.rb_skin_no);
        checkRadioByValue(drugHistoryRadioGroup, student.getS_drug_history(), R.id.rb_DrugHistory_yes, R.id.rb_DrugHistory_no);
        checkRadioByValue(bunkingRoutineRadioGroup, student.getS_bunking_routine(), R.id.rb_BunkingRoutine_yes, R.id.rb_BunkingRoutine_no);
        checkRadioByValue(interestSubstanceRadioGroup, student.getS_interest_substance(), R.id.rb_InterestSubstance_yes, R.id.rb_InterestSubstance_no);
        checkRadioByValue(academicDeclineRadioGroup, student.getS_academic_decline(), R.id.rb_AcademicDecline_yes, R.id.rb_AcademicDecline_no);
        checkRadioByValue(lateComingRadioGroup, student.getS_late_coming(), R.id.rb_LateComing_yes, R.id.rb_LateComing_no);
        checkRadioByValue(sleepWakeCycleRadioGroup, student.getS_sleep_wake_cycle(), R.id.rb_SleepWakeCycle_yes, R.id.rb_SleepWakeCycle_no);

        seeingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getSeeingDifficulty()));
        readWriteDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getReadWriteDifficulty()));
        rememberingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getRememberingDifficulty()));
        concentratingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getConcentratingDifficulty()));

        // AppUtil.getValueForVaccine turns the stored covid value into the spinner label, the
        // reverse of setValueForVaccine in fillStudentFromForm. An index of 0 or below keeps the
        // current selection.
        if (!AppUtil.getValue(student.getS_covid_status()).isEmpty()) {
            int covidIndex = AppUtil.getIndex(
                    getResources().getStringArray(2130903044),
                    AppUtil.getValueForVaccine(student.getS_covid_status()));
            if (covidIndex > 0) {
                covidStatusSpinner.setSelection(covidIndex);
            }
        }

        if (!AppUtil.getValue(student.getS_religion()).isEmpty()) {
            Log.e("s_Religion", student.getS_religion());
            int religionIndex = AppUtil.getIndex(
                    AppUtil.getReligionArray(getString(2131953511)),
                    student.getS_religion());
            if (religionIndex > 0) {
                religionSpinner.setSelection(religionIndex);
            }
        }

        // The deworming status is restored only for classes whose show_deworm flag is 1.
        if (this.classData.getShow_deworm() == 1) {
            if (!AppUtil.getValue(student.getS_deworming_status()).isEmpty()) {
                int dewormIndex = AppUtil.getIndex(
                        getResources().getStringArray(2130903046),
                        AppUtil.getValueForDeworming(this, student.getS_deworming_status()));
                if (dewormIndex > 0) {
                    boardSpinner.setSelection(dewormIndex);
                }
            }
        }

        addressField.setText(phone);
        addressEditText.setText(student.getAddress());

        // After restoring gender, disableGroupUnlessOther locks all gender buttons unless the
        // stored gender is "Other".
        if (!AppUtil.getValue(student.getPerson_gender()).isEmpty()) {
            if (student.getPerson_gender().equals("Male")) {
                genderRadioGroup.check(R.id.rb_Male);
            } else if (student.getPerson_gender().equals("Female")) {
                genderRadioGroup.check(R.id.rb_Female);
            } else if (student.getPerson_gender().equals("Other")) {
                genderRadioGroup.check(R.id.rb_Other);
            }
            disableGroupUnlessOther(genderRadioGroup, student.getPerson_gender());
        }

        addressField3.setText(AppUtil.getValue(student.getS_general_physical_health()));

        // Feet must be above 0, but inches may be 0, so a height such as five feet zero inches is
        // restored.
        if (student.getS_height_feet() > 0) {
            Log.e("S_height_feet", "" + student.getS_height_feet());
            int feetIndex = AppUtil.getIndex(
                    getResources().getStringArray(2130903056),
                    student.getS_height_feet() + "");
            if (feetIndex > 0) {
                heightFeetSpinner.setSelection(feetIndex);
            }
        }

        if (student.getS_height_inches() >= 0) {
            Log.e("S_height_inches", "" + student.getS_height_inches());
            int inchesIndex = AppUtil.getIndex(
                    getResources().getStringArray(2130903057),
                    student.getS_height_inches() + "");
            if (inchesIndex > 0) {
                heightInchesSpinner.setSelection(inchesIndex);
            }
        }

        // AppUtil.getDouble turns "45" into "45.0". Setting the text runs the weight TextWatcher,
        // which recalculates the BMI.
        weightField.setText(AppUtil.getDouble(student.getS_weight()) + "");
        // The vitals map to these inputs: bloodPressureUpEditText is the upper reading and
        // remarksField the lower one, dateOfAdmissionField is the temperature,
        // disabilityDetailField the pulse rate and chronicIllnessField the respiratory rate. They
        // are int values, so an unset reading shows as "0".
        bloodPressureUpEditText.setText(AppUtil.getValue(student.getS_blood_pressure_up() + ""));
        remarksField.setText(AppUtil.getValue(student.getS_blood_pressure_down() + ""));
        dateOfAdmissionField.setText(AppUtil.getValue(student.getS_temperature() + ""));

        disabilityDetailField.setText(AppUtil.getValue(student.getS_pulse_rate() + ""));
        chronicIllnessField.setText(AppUtil.getValue(student.getS_respiratory_rate() + ""));

        // The detail texts map as follows: employerField is skin marks, birthCertificateField is
        // interest in substances, cnicField2 is late coming and contactField is the sleep-wake
        // cycle.
        employerField.setText(AppUtil.getValue(student.getS_skin_marks_detail()));
        drugHistoryDetailEditText.setText(AppUtil.getValue(student.getS_drug_history_detail()));
        bunkingRoutineDetailEditText.setText(AppUtil.getValue(student.getS_bunking_routine_detail()));
        birthCertificateField.setText(AppUtil.getValue(student.getS_interest_substance_detail()));
        academicDeclineDetailEditText.setText(AppUtil.getValue(student.getS_academic_decline_detail()));
        cnicField2.setText(AppUtil.getValue(student.getS_late_coming_detail()));
        contactField.setText(AppUtil.getValue(student.getS_sleep_wake_cycle_detail()));

        // Eligibility depends on the gender radio, which is restored above, so this block has to
        // come after it.
        if (isEligibleForTransfer()) {
            String beneficiaryName = AppUtil.getValue(student.getBeneficiary_name()).trim();
            beneficiaryNameEditText.setText(AppUtil.capitailizeWords(beneficiaryName));
            contactPhoneField.setText(AppUtil.getValue(student.getKpztp_no()));
            addressField2.setText(AppUtil.formatCnicWithDashes(student.getBeneficiary_cnic()));
            beneficiaryContactEditText.setText(AppUtil.getValue(student.getS_benificiary_contact()));

            if (!AppUtil.getValue(student.getS_benificiary_urdu_name()).isEmpty()) {
                beneficiaryUrduNameEditText.setText(student.getS_benificiary_urdu_name());
                beneficiaryUrduNameEditText.setVisibility(View.VISIBLE);
            }

            if (student.getS_benificiary_relation().equals(Constants.SECOND_BENEFICIARY_RELATION)) {
                beneficiaryRelationSpinner.setSelection(2);
            } else if (student.getS_benificiary_relation().equals(Constants.FIRST_BENEFICIARY_RELATION)) {
                beneficiaryRelationSpinner.setSelection(1);
            } else {
                beneficiaryRelationSpinner.setSelection(0);
            }
        }

        // A rejected record shows the rejection reason and the cancel button, and keeps every
        // field editable so it can be corrected and sent again.
        if (student.getStatusType() == Constants.StatusType.REJECTED) {
            enrollButton.setText("Enroll");
            actionLabelTextView.setText(getString(2131953631));
            classLayout.setVisibility(View.VISIBLE);
            ((HelveticaTextView) findViewById(R.id.tv_reject)).setTextColor(getResources().getColor(2131099677));
            ((HelveticaTextView) findViewById(R.id.tv_rejected_reason)).setTextColor(getResources().getColor(2131099677));
            ((HelveticaTextView) findViewById(R.id.tv_rejected_reason)).setText(student.getS_verification_reason());
            cancelButton.setVisibility(View.VISIBLE);

        } else if (student.getStatusType() == Constants.StatusType.PENDING
                || student.getStatusType() == Constants.StatusType.COMPLETED) {

            // The initial-enrollment class locks only when a real value is stored and the screen
            // is not showing a searched transfer student.
            if (!formChanged
                    && !AppUtil.getValue(student.getInitial_enroll_class()).isEmpty()
                    && !AppUtil.getValue(student.getInitial_enroll_class()).equalsIgnoreCase(getString(2131953474))) {
                subjectSpinner2.setEnabled(false);
                subjectSpinner2.setBackgroundResource(2131230852);
            }

            // Valid stored names are locked. The father and guardian names are unlocked again
            // below when the two IDs are equal, which includes both being empty.
            String personName = fullNameEdit.getText().toString().trim();
            if (AppUtil.isValidName(personName)) {
                disableFilledField(fullNameEdit, personName);
            }

            String fatherNameValue = fatherNameEditText.getText().toString().trim();
            if (AppUtil.isValidName(fatherNameValue)) {
                disableFilledField(fatherNameEditText, fatherNameValue);
            }

            String secondLangFatherName = emailField.getText().toString().trim();
            if (AppUtil.isValidName(secondLangFatherName)) {
                disableFilledField(emailField, secondLangFatherName);
            }

            if (nationalitySpinner.getSelectedItem().toString().contentEquals(getString(2131953051))) {
                if (AppUtil.getValue(student.getFather_cnic()).contentEquals(AppUtil.getValue(student.getGuardian_cnic()))) {
                    enableEditText(fatherNameEditText);
                    enableEditText(emailField);
                }
            } else {
                if (AppUtil.getValue(student.getS_father_cnic_foreign()).contentEquals(AppUtil.getValue(student.getS_student_guardian_cnic_foreign()))) {
                    enableEditText(fatherNameEditText);
                    enableEditText(emailField);
                }
            }

            // A 16-character ZTP number is locked, and so is a non-empty beneficiary name or a
            // valid beneficiary CNIC.
            if (student.getKpztp_no().length() == 16) {
                disableFilledField(contactPhoneField, AppUtil.getValue(student.getKpztp_no()));
            }

            if (!student.getBeneficiary_name().isEmpty()) {
                disableFilledField(beneficiaryNameEditText, AppUtil.getValue(student.getBeneficiary_name()));
            }

            if (AppUtil.isValidCnic(student.getBeneficiary_cnic())) {
                disableFilledField(addressField2, AppUtil.getValue(student.getBeneficiary_cnic()));
            }

            // A beneficiary contact of exactly 11 characters without dashes or spaces is locked;
            // any other value stays editable so it can be fixed.
            String benContact = beneficiaryContactEditText.getText().toString().trim();
            if (benContact.length() == 11 && !benContact.contains("-") && !benContact.contains(" ")) {
                disableFilledField(beneficiaryContactEditText, benContact);
            } else {
                enableEditText(beneficiaryContactEditText);
            }

            String benRelationship = AppUtil.getValue(student.getS_benificiary_relation());
            if (!benRelationship.isEmpty() && !benRelationship.contentEquals("Select beneficiary relationship with student")) {
                beneficiaryRelationSpinner.setEnabled(false);
                beneficiaryRelationSpinner.setBackgroundResource(2131230852);
            }

            nameField.setEnabled(false);
            addressField.setEnabled(true);
            addressEditText.setEnabled(true);
            enrollButton.setText(getString(2131953774));

            // The cancel button appears when the record is marked deletable or was created today.
            if (student.getDeletable() == 1 || AppUtil.isToday(student.getS_created_at())) {
                cancelButton.setVisibility(View.VISIBLE);
            }

            // Only a record with a person id gets the status buttons. The last class in classList
            // cannot be promoted, class id "0" cannot be demoted, and every button requires the
            // record to be newer than the start-date preference for the enrollment year.
            if (!AppUtil.getValue(student.getPerson_id()).isEmpty()) {
                actionLabelTextView.setText(getString(2131953774));
                updatePecVisibility(student, student.getS_created_at());
                deleteButton2.setVisibility(View.VISIBLE);

                String lastClassId = ((ClassData) classList.get(classList.size() - 1)).getClass_id();
                boolean promotionEnabled = student.get_is_promote_enabled();
                boolean demotionEnabled = student.get_is_demote_enabled();
                boolean retainedEnabled = student.get_is_retained_enabled();
                boolean afterEnrollDate = AppUtil.isSelectedDataAfter(
                        AppPreferences.getString("start_date_enrollment_year", ""),
                        "yyyy-MM-dd",
                        student.getS_created_at(),
                        "yyyy-MM-dd");

                if (promotionEnabled && !student.getClass_id().equals(lastClassId)
                        && !student.getS_is_promoted() && afterEnrollDate) {
                    promoteButton.setVisibility(View.VISIBLE);
                }
                if (demotionEnabled && !student.getClass_id().equals("0")
                        && !student.getS_is_demoted() && afterEnrollDate) {
                    demoteButton.setVisibility(View.VISIBLE);
                }
                if (retainedEnabled && !student.getS_is_promoted()
                        && !student.getS_is_demoted() && !student.getS_is_retained() && afterEnrollDate) {
                    retainButton.setVisibility(View.VISIBLE);
                }

            } else {
                actionLabelTextView.setText(getString(2131953631));
            }
        }

        // For a searched student, the status buttons are hidden, and enrollButton is retagged. A
        // pending photo path makes it transfer in; otherwise a centre register value makes it
        // accept the transfer out.
        if (formChanged) {
            hideActionButtons();
            if (!AppUtil.getValue(pendingPhotoPath).isEmpty()) {
                enrollButton.setTag(StudentAction.TRANSFER_IN);
                enrollButton.setText(getString(2131953747));
            } else if (!AppUtil.getValue(centreRegisterLayout).isEmpty()) {
                enrollButton.setTag(StudentAction.ACCEPT_TRANSFER_OUT);
                enrollButton.setText("Accept Transfer Out Request");
            }
        }

        // Field permissions are applied last, so their locks win over any enable above.
        applyFieldPermissions(student);
    }

    private void showPromoteDemoteDialog(final ClassData data, final ArrayList<SpinnerItem> spinnerItems) {
        // Inflate the custom promote/demote dialog layout.
        View dialogView = (View) getLayoutInflater().inflate(2131558561, null);
        SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        alertDialog.setCustomView(dialogView);
        // Hide the default buttons; the custom view has its own.
        alertDialog.showCancelButton(false);
        alertDialog.hideConfirmButton();
        TextView dialogTitle = (TextView) dialogView.findViewById(2131364999);
        TextView studentNameText = (HelveticaEditText) dialogView.findViewById(2131362726);
        Spinner promoteDemoteSpinner = (Spinner) dialogView.findViewById(2131364802);
        HelveticaButton confirmButton = (HelveticaButton) dialogView.findViewById(2131362044);
        // The title and button text follow pendingAction, which onClick set to PROMOTE or DEMOTE
        // before requestStatusChange opened this dialog.
        if (pendingAction == StudentAction.PROMOTE) {
            dialogTitle.setText("Promote Student");
            confirmButton.setText("Promote");
        } else {
            dialogTitle.setText("Demote Student");
            confirmButton.setText("Demote");
        }
        studentNameText.setText(AppUtil.getValue(data.getClass_name()));
        setSpinnerItems(promoteDemoteSpinner, getString(2131953515), spinnerItems);
        alertDialog.show();
        confirmButton.setOnClickListener(new View.OnClickListener() {
            // Require a section, then promote or demote into it.
            @Override
            public void onClick(View view) {
                // Position 0 is the placeholder that setSpinnerItems adds, so a section must be
                // picked before anything is sent.
                if (promoteDemoteSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(EnrollStudentActivity.this, "Select section", 0).show();
                } else {
                    SpinnerItem targetItem = (SpinnerItem) promoteDemoteSpinner.getSelectedItem();
                    // The title above and the action sent here both follow pendingAction.
                    if (getActionType(EnrollStudentActivity.this) == StudentAction.PROMOTE) {
                        EnrollStudentActivity.proceedWithSection(EnrollStudentActivity.this, data, targetItem, Constants.ACTION_PROMOTE, getString(2131953296));
                    } else {
                        EnrollStudentActivity.proceedWithSection(EnrollStudentActivity.this, data, targetItem, Constants.ACTION_DEMOTE, getString(2131952222));
                    }
                }
            }
        });
    }

    private boolean isEndDateBeforeStart() {
        try {
            Calendar startDate = Calendar.getInstance();
            try {
                // One year before the date in the first field
                int day = Integer.parseInt(dobSecondaryField.getText().toString().split("-")[0]);
                int month = Integer.parseInt(dobSecondaryField.getText().toString().split("-")[1]);
                int year = Integer.parseInt(dobSecondaryField.getText().toString().split("-")[2]);
                startDate.set(Calendar.DAY_OF_MONTH, day);
                startDate.set(Calendar.MONTH, month);
                startDate.set(Calendar.YEAR, year - 1);
            } catch (Exception e) {
                //do nothing
            }
            Calendar endDate = Calendar.getInstance();
            try {
                int day = Integer.parseInt(dateOfBirthField2.getText().toString().split("-")[0]);
                int month = Integer.parseInt(dateOfBirthField2.getText().toString().split("-")[1]);
                int year = Integer.parseInt(dateOfBirthField2.getText().toString().split("-")[2]);
                endDate.set(Calendar.DAY_OF_MONTH, day);
                endDate.set(Calendar.MONTH, month);
                endDate.set(Calendar.YEAR, year);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (endDate.before(startDate)) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

            e.printStackTrace();
            return false;

        }
    }

    private void showConfirmationDialog(String dialogTitle, String message, String confirmText, final ClassData data, final SpinnerItem spinnerItem, final String actionKey) {
        SweetAlertDialog.OnSweetClickListener confirm = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // Forwards the chosen class and section with the action constant and the button
                // text, which sendClassSectionRequest uses as the progress title.
                EnrollStudentActivity.proceedWithSection(EnrollStudentActivity.this, data, spinnerItem, actionKey, confirmText);
            }
        };
        SweetAlertDialog.OnSweetClickListener cancel = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(this, message, dialogTitle, getString(2131953848), confirm, getString(2131952915), cancel, 3);
    }

    /**
     * Parses class_id as an int, so a non-numeric id throws here. The same holds for the other
     * class checks below.
     */
    private boolean isClassTwo() {
        return Integer.parseInt(classData.getClass_id()) == 2;
    }

    /**
     * Puts the error on the field and shakes it, so the user sees which input failed when the tab
     * opens.
     */
    private void showFieldError(HelveticaEditText field, String errorMessage) {
        field.setError(getString(2131953127) + " " + errorMessage);
        field.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
    }

    private boolean isClassTwelveOrThirteen() {
        return Integer.parseInt(classData.getClass_id()) == 12 || Integer.parseInt(classData.getClass_id()) == 13;
    }

    /**
     * Offline, an alert shows and nothing else happens. Without storage permission, request code
     * 22 asks for the storage and camera permissions, and onRequestPermissionsResult continues
     * from there. Otherwise the photo source dialog opens.
     */
    private void ensureEnrollmentPrerequisites() {
        if (!Connectivity.isConnected(this)) {
            showAlert(getString(2131952921), getString(2131952127));
        } else if (!hasStoragePermission()) {
            // Request the storage and camera runtime permissions before the student flow continues.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, 22);
        } else {
            showActionDialog();
        }
    }

    private boolean isClassTenOrEleven() {
        return Integer.parseInt(classData.getClass_id()) == 10 || Integer.parseInt(classData.getClass_id()) == 11;
    }

    private void showTransferInDialog() {
        // The message names transferStudent when formChanged is true and the stored student
        // otherwise, matching the student that TRANSFER_IN later sends.
        showConfirmDialog(getString(2131953747), formChanged ? getString(2131951956) + " " + AppUtil.getPersonName(transferStudent) + " in class " + transferStudent.getClass_name() + " ?" : getString(2131951956) + " " + AppUtil.getPersonName(student) + " in class " + student.getClass_name() + " ?", StudentAction.TRANSFER_IN);
    }

    /**
     * Returns at the first failed rule, in tab order: basic info, family, enrollment, then health.
     * Most failures set currentStep to the failing tab before the caller runs refreshTabs. Some
     * checks only toast and leave the tab unchanged, such as the missing section and the matching
     * CNIC pairs.
     */
    private boolean canChangeStatus() {

        if (classSpinner.getSelectedItemPosition() == 0) {
            Toast.makeText(this, "Please " + getString(R.string.select_grade), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!AppUtil.isValidName(fullNameEdit.getText().toString())) {
            currentStep = 1;
            showFieldError(fullNameEdit, "student's name of atleast 3 characters");
            return false;
        } else if (genderRadioGroup.getCheckedRadioButtonId() == -1) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.select_gender), Toast.LENGTH_SHORT).show();
            return false;
        } else if (dateOfBirthField2.getText().length() == 0) {
            currentStep = 1;
            showFieldError(dateOfBirthField2, "Date of Birth");
            Toast.makeText(this, getString(R.string.enter_date_of_birth), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The age limits only feed the toast text; the real check is
        // AppUtil.ageAccordingToRequirement. A class with no limit shows 0 and 0.
        int min_age = 0, max_age = 0;
        ClassAgeLimit classAgeLimit = AppUtil.getClassAgeLimit(AppUtil.getIntValue(classData.getClass_id()));
        if (classAgeLimit != null) {
            min_age = classAgeLimit.getMinAge();
            max_age = classAgeLimit.getMaxAge();
        }
        if (!AppUtil.ageAccordingToRequirement(this, dateOfBirthField2.getText().toString(), AppUtil.getCurrentDate(getString(R.string.DATE_FORMAT)), classData.getClass_id(), getString(R.string.DATE_FORMAT))) {
            currentStep = 1;
            showFieldError(dateOfBirthField2, "Date of Birth");
            Toast.makeText(this, getString(R.string.date_of_birth_limit_wrong, min_age + "", max_age + ""), Toast.LENGTH_SHORT).show();
            return false;
        }

        // A foreign ID is optional unless CCT is yes. When given, it needs at least 13 characters.
        if (!(nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani)))) {

            String foreignId = dateOfBirthField.getText().toString().trim();
            if (!AppUtil.getValue(foreignId).isEmpty() && AppUtil.getValue(foreignId).length() < 13) {
                currentStep = 1;
                showFieldError(dateOfBirthField, "valid 13 characters National ID number.");
                return false;
            }
            if (cctGroup.getCheckedRadioButtonId() == R.id.rb_cct_yes && AppUtil.getValue(foreignId).isEmpty()) {
                currentStep = 1;
                showFieldError(dateOfBirthField, "valid 13 characters National ID number for enrollment into CCT.");
                return false;
            }
        } else {
            // A Pakistani B-form is optional unless CCT is yes. When given, it must pass
            // AppUtil.isValidCnic.
            String boFrom = bFormNumberEditText.getText().toString().trim();
            if (!AppUtil.getValue(boFrom).isEmpty()) {
                if (!AppUtil.isValidCnic(boFrom)) {
                    currentStep = 1;
                    showFieldError(bFormNumberEditText, "valid Form-B of 13 digits without dashes.");
                    return false;
                }
            }
            if (cctGroup.getCheckedRadioButtonId() == R.id.rb_cct_yes && AppUtil.getValue(boFrom).isEmpty()) {
                currentStep = 1;
                showFieldError(bFormNumberEditText, "valid Form-B of 13 digits for enrollment into CCT.");
                return false;
            }
        }

        if (religionSpinner.getSelectedItemPosition() == 0) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.select_religion), Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (!AppUtil.isValidContactNumber(addressField)) {
            currentStep = 1;
            showFieldError(addressField, " valid contact number of 11 digits");
            return false;
        }
        else if (addressEditText.getText().length() == 0) {
            currentStep = 1;
            showFieldError(addressEditText, "Address");
            return false;
        } else if (distanceSpinner.getSelectedItemPosition() == 0) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.select_distance), Toast.LENGTH_SHORT).show();
            return false;
        } else if (briklinRadioGroup.getCheckedRadioButtonId() == -1) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.select_brakles), Toast.LENGTH_SHORT).show();
            return false;

        } else if (skinMarksRadioGroup.getCheckedRadioButtonId() == -1) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.markes), Toast.LENGTH_SHORT).show();
            return false;
        } else if (hostelGroup.getCheckedRadioButtonId() == -1) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.select_hostel_facility), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refugeeRadioGroup.getCheckedRadioButtonId() == -1) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.afghan_refugee) + " " + getString(R.string.select), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refugeeRadioGroup.getCheckedRadioButtonId() == R.id.rb_refugee_yes && refugeeStatusSpinner.getSelectedItemPosition() == 0) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.afghan_refugee) + " " + getString(R.string.refugee_status_registration), Toast.LENGTH_SHORT).show();
            return false;
        } else if (refugeeRadioGroup.getCheckedRadioButtonId() == R.id.rb_refugee_yes && refugeeStatusSpinner.getSelectedItemPosition() == 1 && admissionNumberField.getText().toString().equals("")) {
            currentStep = 1;
            Toast.makeText(this, getString(R.string.enter) + " " + getString(R.string.refugee_status_number), Toast.LENGTH_SHORT).show();
            return false;
        }

        // The father's name is always required; the guardian's name is only checked when one was
        // typed.
        String fatherName = fatherNameEditText.getText().toString();
        if (!AppUtil.isValidName(fatherName)) {
            currentStep = 2;
            showFieldError(fatherNameEditText, "father's name of atleast 3 characters");
            return false;
        }
        String name = emailField.getText().toString();
        if (!AppUtil.getValue(name).isEmpty() && !AppUtil.isValidName(name)) {
            currentStep = 2;
            showFieldError(emailField, "guardian's name of atleast 3 characters");
            return false;
        }

        // Each CNIC is optional but must be valid when given, at least one of father and guardian
        // is needed, and each entered CNIC needs its matching name. Example: a father CNIC equal
        // to the B-form is rejected. When all three are equal, the combined message shows first.
        if (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani))) {
            String fatherCnic = addressEdit.getText().toString().trim();
            if (!AppUtil.getValue(fatherCnic).isEmpty()) {
                if (!AppUtil.isValidCnic(fatherCnic)) {
                    currentStep = 2;
                    showFieldError(addressEdit, "valid CNIC of 13 digits without dashes.");
                    return false;
                }
                if (fatherName.isEmpty()) {
                    currentStep = 2;
                    showFieldError(fatherNameEditText, "father's name of atleast 3 characters");
                    return false;
                }
            }
            String guardianCnic = guardianCnicField.getText().toString().trim();
            if (!AppUtil.getValue(guardianCnic).isEmpty()) {
                if (!AppUtil.isValidCnic(guardianCnic)) {
                    currentStep = 2;
                    showFieldError(guardianCnicField, "valid CNIC of 13 digits without dashes.");
                    return false;
                }
                if (name.isEmpty()) {
                    currentStep = 2;
                    showFieldError(emailField, "guardian's name of atleast 3 characters");
                    return false;
                }

            }
            if (fatherCnic.isEmpty() && guardianCnic.isEmpty()) {
                showToast("Please enter CNIC of either father or guardian.");
                return false;

            }
            String bStrForm = bFormNumberEditText.getText().toString().replace("-", "");
            String cnicStrFather = fatherCnic.replace("-", "");
            String cnicStrGaurdian = guardianCnic.replace("-", "");
            bStrForm.toCharArray();

            if (!bStrForm.isEmpty() && !cnicStrFather.isEmpty() && !cnicStrGaurdian.isEmpty() && bStrForm.contentEquals(cnicStrFather) && bStrForm.contentEquals(cnicStrGaurdian)) {
                showToast("CNIC of Father,Guardian and B-Form  cannot be same.");
                return false;
            }
            if (!bStrForm.isEmpty() && !cnicStrFather.isEmpty() && bStrForm.contentEquals(cnicStrFather)) {
                showToast("CNIC of Father and B-Form  cannot be same.");
                return false;
            }
            if (!bStrForm.isEmpty() && !cnicStrGaurdian.isEmpty() && bStrForm.contentEquals(cnicStrGaurdian)) {
                showToast("CNIC of Guardian and B-Form  cannot be same.");
                return false;
            }
            if (!cnicStrFather.isEmpty() && cnicStrFather.contentEquals(cnicStrGaurdian)) {
                showToast("CNIC of Father and Guardian  cannot be same.");
                return false;
            }
        } else {
            // The prompt entry is rejected by writing the message into the spinner's selected
            // view, because a Spinner has no setError of its own.
            if (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_nationality)) || (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani)))) {

                currentStep = 1;
                TextView errorText = (TextView) nationalitySpinner.getSelectedView();
                errorText.setError("Error");
                errorText.setTextColor(Color.RED);//just to highlight that this is an error
                errorText.setText("Please select a valid nationality.");

                return false;

            }

            // Foreign IDs need the matching name, at least one of the two IDs, and two different
            // IDs.
            String fatherNationalID = fatherCnicField.getText().toString().trim();
            if (!AppUtil.getValue(fatherNationalID).isEmpty()) {
                if (fatherName.isEmpty()) {
                    currentStep = 2;
                    showFieldError(fatherCnicField, "father's name of atleast 3 characters.");
                    return false;

                }
            }

            String guardianNationalID = admissionEditText.getText().toString().trim();
            if (!AppUtil.getValue(guardianNationalID).isEmpty()) {
                if (name.isEmpty()) {
                    currentStep = 2;
                    showFieldError(admissionEditText, "guardian's name of atleast 3 characters");
                    return false;
                }
            }
            if (fatherNationalID.isEmpty() && guardianNationalID.isEmpty()) {
                currentStep = 2;
                showFieldError(fatherCnicField, "Foreign National ID of either father or guardian.");
                return false;
            }

            else if (!fatherNationalID.isEmpty() && fatherNationalID.contentEquals(guardianNationalID)){
                showToast("Foreign CNIC of father and guardian cannot be same.");
                return false;
            }
        }

        // A value that AppUtil.getIntValue turns into 0 counts as a missing enrollment number.
        int cnic = AppUtil.getIntValue(cnicField.getText().toString());

        if (cnic == 0) {

            currentStep = 3;
            showFieldError(cnicField, "valid enrollment number.");
            return false;
        }


        else if (dobSecondaryField.getText().length() == 0) {
            currentStep = 3;
            showFieldError(dobSecondaryField, "Date of First Admission");
            Toast.makeText(this, getString(R.string.date_of_admission), Toast.LENGTH_SHORT).show();
            return false;
        }


        else if (subjectSpinner2.getSelectedItemPosition() == 0 && (student == null || student.getInitial_enroll_class() == null || student.getInitial_enroll_class().equals("null") || student.getInitial_enroll_class().equals("0") || student.getStatusType() == Constants.StatusType.REJECTED)) {
            currentStep = 3;
            Toast.makeText(this, getString(R.string.select_class), Toast.LENGTH_SHORT).show();
            return false;
        }


        else if (mediumSpinner.getSelectedItemPosition() <= 0) {
            currentStep = 3;
            Toast.makeText(this, "Please select medium", Toast.LENGTH_SHORT).show();
            return false;
        } else if (chronicIllnessGroup.getCheckedRadioButtonId() == -1 && isClassTwo()) {
            currentStep = 3;
            Toast.makeText(this, "Please select " + getString(R.string.chronic), Toast.LENGTH_SHORT).show();
            return false;
        }

        else if (schoolInfo != null && ((schoolInfo.getS_shift().equalsIgnoreCase("double")) && shiftSpinner.getSelectedItemPosition() <= 0)) {
            currentStep = 3;
            Toast.makeText(this, "Please select shift", Toast.LENGTH_SHORT).show();
            return false;
        }


        else if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == -1) {
            currentStep = 3;
            Toast.makeText(this, getString(R.string.emergency_student_title), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == -1 && (dateOfLeavingField.length() == 0 || dateOfLeavingField.getText() != null || dateOfLeavingField.getText().toString().equals("null"))) {
            currentStep = 3;
            showFieldError(dateOfLeavingField, "4 digit year");
            Toast.makeText(this, getString(R.string.sel_year), Toast.LENGTH_SHORT).show();
            return false;
        } else if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.rb_emergency_yes && dateOfLeavingField.getText().toString().trim().length() < 4) {
            currentStep = 3;
            showFieldError(dateOfLeavingField, "4 digit year");
            return false;
        } else if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.rb_emergency_yes && dateOfLeavingField.getText() != null && !dateOfLeavingField.getText().toString().equals("null") && Integer.parseInt(dateOfLeavingField.getText().toString()) > Calendar.getInstance().get(Calendar.YEAR)) {
            currentStep = 3;
            showFieldError(dateOfLeavingField, "year till current year");
            return false;
        } else if ((isClassTenOrEleven() || isClassTwelveOrThirteen()) && subjectSpinner.getSelectedItemPosition() <= 0) {
            currentStep = 3;
            Toast.makeText(this, "Please enter subject", Toast.LENGTH_SHORT).show();
            return false;
        } else if (incomeBracketSpinner.getSelectedItemPosition() <= 0) {
            currentStep = 2;
            Toast.makeText(this, "Please select Income Bracket", Toast.LENGTH_SHORT).show();
            return false;
        } else if (nationalitySpinner.getSelectedItemPosition() <= 0) {
            currentStep = 1;
            Toast.makeText(this, "Please select nationality", Toast.LENGTH_SHORT).show();
            return false;
        } else if (isEligibleForTransfer()) {
            if (!AppUtil.getValue(contactPhoneField).isEmpty() && AppUtil.getValue(contactPhoneField).length() != 16) {
                currentStep = 3;
                showFieldError(contactPhoneField, "valid 16 digit ZTP number");
                return false;
            }
            if (!AppUtil.getValue(contactPhoneField).isEmpty() && AppUtil.getValue(contactPhoneField).length() == 16) {
                String ztpNumber = contactPhoneField.getText().toString();
                String invalidZtpNumber = getString(R.string.ztpNumber);
                if (ztpNumber.equalsIgnoreCase(invalidZtpNumber)) {
                    currentStep = 3;
                    showFieldError(contactPhoneField, "valid 16 digit ZTP number");
                    return false;
                }
            }


            if (!AppUtil.isValidName(beneficiaryNameEditText.getText().toString())) {
                currentStep = 3;
                showFieldError(beneficiaryNameEditText, "valid name of at least 3 characters");
                return false;
            }
            if (beneficiaryRelationSpinner.getSelectedItemPosition() <= 0) {
                currentStep = 3;
                Toast.makeText(this, getString(R.string.select_relation), Toast.LENGTH_SHORT).show();
                return false;
            } else if (!AppUtil.isValidCnic(AppUtil.getValue(addressField2))) {
                currentStep = 3;
                showFieldError(addressField2, "valid 13 digits CNIC without dashes.");
                return false;
            } else if (!AppUtil.isValidContactNumber(beneficiaryContactEditText)) {
                currentStep = 3;
                showFieldError(beneficiaryContactEditText, "valid contact number of 11 digits.");
                return false;
            }

        }
        if (!isEndDateBeforeStart()) {
            dateOfBirthField2.setError(Constants.INVALID_DATE_RANGE_MESSAGE);
            showToast(Constants.INVALID_DATE_RANGE_MESSAGE);
            return false;
        }
        // The height spinners and the weight are checked before the remaining health answers; a
        // failure sets step 4.
        if (!validateSpinnerForm()) {
            return false;
        }

        // Health monitoring: each ability needs an answer, plus a difficulty level for the chosen aid option
        if (glassesRadioGroup.getCheckedRadioButtonId() == -1 || seeingDifficultySpinner.getSelectedItemPosition() <= 0) {
            currentStep = 4;
            showToast("Answer questions related with seeing ability in health monitoring section.");
            return false;
        }
        if (hearingAidRadioGroup.getCheckedRadioButtonId() == -1
                || (hearingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_hearing_yes && districtSpinner.getSelectedItemPosition() <= 0)
                || (hearingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_hearing_no && hearingDifficultySpinner.getSelectedItemPosition() <= 0)) {
            currentStep = 4;
            showToast("Answer questions related with hearing ability in health monitoring section.");
            return false;
        }
        if (walkingAidRadioGroup.getCheckedRadioButtonId() == -1
                || (walkingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_walking_yes && walkingAidDifficultySpinner.getSelectedItemPosition() <= 0)
                || (walkingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_walking_no && walkingDifficultySpinner.getSelectedItemPosition() <= 0)) {
            currentStep = 4;
            showToast("Answer questions related with walking ability in health monitoring section.");
            return false;
        }
        if (readWriteDifficultySpinner.getSelectedItemPosition() <= 0) {
            currentStep = 4;
            showToast("Answer question related with difficulty of reading and writing in health monitoring section.");
            return false;
        }
        if (rememberingDifficultySpinner.getSelectedItemPosition() <= 0) {
            currentStep = 4;
            showToast("Answer question related with difficulty of remembering in health monitoring section.");
            return false;
        }
        if (concentratingDifficultySpinner.getSelectedItemPosition() <= 0) {
            currentStep = 4;
            showToast("Answer question related with difficulty of concentrating in health monitoring section.");
            return false;
        }

        // The later screening answers apply only to class 9 and above.
        return validateSecondaryForm();
    }


    // Copies the values entered in the form into the student model.
    private void fillStudentFromForm() {
        // A new student gets today's creation date. A rejected record becomes pending with its
        // reason cleared, so buildEnrollParams resubmits it as "Pending".
        if (student == null) {
            student = new ClassStudent();
            student.setS_created_at(AppUtil.getTodayCreatedDateFormat());
        }
        if (student.getStatusType() == Constants.StatusType.REJECTED) {
            student.setStatusType(Constants.StatusType.PENDING);
            student.setS_verification_reason("");
        }

        student.setPerson_name(fullNameEdit.getText().toString());
        student.setEnrollmentNumber(cnicField.getText().toString());
        student.setFather_name(fatherNameEditText.getText().toString().trim());
        student.setMotherName(motherCnicField.getText().toString().trim());
        student.setGuardianName(emailField.getText().toString().trim());
        // For Pakistani students, dashes are stripped from the ID numbers, so "12345-6789012-3" is
        // stored as "1234567890123". The foreign document fields are filled from their own inputs.
        if (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani))) {
            student.setS_nationality(getString(R.string.pakistani));
            // For example, "12345-6789012-3" is stored as "1234567890123". The foreign fields are
            // still copied from their inputs.
            student.setbFormNumber(bFormNumberEditText.getText().toString().replace("-", ""));
            student.setFather_cnic(addressEdit.getText().toString().replace("-", ""));
            student.setMotherCnic(cnicInput.getText().toString().replace("-", ""));
            student.setGuardian_cnic(guardianCnicField.getText().toString().replace("-", ""));
            student.setS_form_b_foreign(AppUtil.getValue(dateOfBirthField));
            student.setS_father_cnic_foreign(AppUtil.getValue(fatherCnicField));
            student.setS_student_guardian_cnic_foreign(AppUtil.getValue(admissionEditText));
        } else if (!nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.Pakistani))
                && !nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani))) {
            student.setbFormNumber(AppUtil.getValue(bFormNumberEditText));
            student.setFather_cnic(AppUtil.getValue(addressEdit));
            student.setGuardian_cnic(AppUtil.getValue(guardianCnicField));
            student.setS_nationality(nationalitySpinner.getSelectedItem().toString());
            student.setS_father_cnic_foreign(fatherCnicField.getText().toString());
            student.setS_student_guardian_cnic_foreign(admissionEditText.getText().toString());
            student.setS_form_b_foreign(dateOfBirthField.getText().toString());
        }

        // With no refugee radio checked, the earlier flag is kept; canChangeStatus normally
        // requires an answer.
        switch (refugeeRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_refugee_no:
                student.setIs_student_refugee(0);
                break;
            case R.id.rb_refugee_yes:
                student.setIs_student_refugee(1);
                break;
        }

        if (refugeeRadioGroup.getCheckedRadioButtonId() == R.id.rb_refugee_yes) {
            student.setRefugee_status(refugeeStatusSpinner.getSelectedItem().toString());
        } else {
            student.setRefugee_status("");
        }
        if (refugeeRadioGroup.getCheckedRadioButtonId() == R.id.rb_refugee_yes && refugeeStatusSpinner.getSelectedItem().toString().equalsIgnoreCase(refugeeStatusOptions[1])) {
            student.setRefugee_card_number(admissionNumberField.getText().toString());
        } else {
            student.setRefugee_card_number("");
        }
        switch (chronicIllnessGroup.getCheckedRadioButtonId()) {
            case R.id.rb_completed_no:
                student.setIs_completed_organized_ece(0);
                break;
            case R.id.rb_completed_yes:
                student.setIs_completed_organized_ece(1);
                break;
        }
        // Each aid switch reads the difficulty from the spinner that matches the answer. With no
        // answer, both values are stored as "".
        switch (glassesRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_no:
                student.setDoesWearGlasses("0");
                student.setSeeingDifficulty(((String) seeingDifficultySpinner.getSelectedItem()));
                break;
            case R.id.rb_yes:
                student.setDoesWearGlasses("1");
                student.setSeeingDifficulty(((String) seeingDifficultySpinner.getSelectedItem()));
                break;
            default:
                student.setDoesWearGlasses("");
                student.setSeeingDifficulty("");
                break;
        }
        switch (hearingAidRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_hearing_no:
                student.setDoesUsesHearingAid("0");
                student.setHearingDifficulty(((String) hearingDifficultySpinner.getSelectedItem()));
                break;
            case R.id.rb_hearing_yes:
                student.setDoesUsesHearingAid("1");
                student.setHearingDifficulty(((String) districtSpinner.getSelectedItem()));
                break;
            default:
                student.setDoesUsesHearingAid("");
                student.setHearingDifficulty("");
                break;
        }
        switch (walkingAidRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_walking_no:
                student.setDoesUsesWalkingAid("0");
                student.setWalkingDifficulty(((String) walkingDifficultySpinner.getSelectedItem()));
                break;
            case R.id.rb_walking_yes:
                student.setDoesUsesWalkingAid("1");
                student.setWalkingDifficulty(((String) walkingAidDifficultySpinner.getSelectedItem()));
                break;
            default:
                student.setDoesUsesWalkingAid("");
                student.setWalkingDifficulty("");
                break;
        }
        student.setReadWriteDifficulty(((String) readWriteDifficultySpinner.getSelectedItem()));
        student.setRememberingDifficulty(((String) rememberingDifficultySpinner.getSelectedItem()));
        student.setConcentratingDifficulty(((String) concentratingDifficultySpinner.getSelectedItem()));

        student.setMobile_no(addressField.getText().toString());
        // The placeholder at position 0 has class id "-1", but canChangeStatus rejects that
        // position before any caller gets here.
        ClassSpinnerItem selectedItem = ((ClassSpinnerItem) classSpinner.getSelectedItem());
        student.setClass_id(selectedItem.getClass_id());
        student.setClass_name(selectedItem.getClass_name());
        student.setClass_section(selectedItem.getItem_name());
        student.setSection_id(selectedItem.getClass_section_id());
        // The location ids come from preferences, and a missing preference stores 0.
        student.setSchool_id(AppPreferences.getInt("schools", 0));
        student.setS_district_idFk(AppPreferences.getInt("districts", 0) + "");
        student.setS_tehsil_idFk(AppPreferences.getInt("tehsils", 0) + "");
        student.setS_markaz_idFk(AppPreferences.getInt("markazes", 0) + "");
        // The date of birth is stored as shown, in dd-MM-yyyy.
        student.setDob(dateOfBirthField2.getText().toString());
        // "Male" stays only if no gender radio is checked; the checks below overwrite it.
        student.setPerson_gender("Male");

        if (genderRadioGroup.getCheckedRadioButtonId() == R.id.rb_Male) {
            student.setPerson_gender("Male");
        } else if (genderRadioGroup.getCheckedRadioButtonId() == R.id.rb_Female) {
            student.setPerson_gender("Female");
        } else if (genderRadioGroup.getCheckedRadioButtonId() == R.id.rb_Other) {
            student.setPerson_gender("Other");
        }

        student.setS_fg_relation(fatherGuardianRelationSpinner.getSelectedItemPosition() > 0 ? (String) fatherGuardianRelationSpinner.getSelectedItem() : "");
        student.setRefugee_status(refugeeStatusSpinner.getSelectedItemPosition() > 0 ? (String) refugeeStatusSpinner.getSelectedItem() : "");

        student.setDistance(distanceSpinner.getSelectedItemPosition() == 0 ? "" : (String) distanceSpinner.getSelectedItem());

        // The initial-enrollment class changes only when a real class is picked, so a locked
        // spinner left on the prompt keeps the stored value.
        if (subjectSpinner2.getSelectedItemPosition() > 0) {
            student.setInitial_enroll_class((String) subjectSpinner2.getSelectedItem());
        }
        student.setInitial_enroll_date(dobSecondaryField.getText().toString());

        student.setAddress(addressEditText.getText().toString());


        if (briklinRadioGroup.getCheckedRadioButtonId() == R.id.rb_briklin_yes) {
            student.setS_is_briklin("Yes");
        } else if (briklinRadioGroup.getCheckedRadioButtonId() == R.id.rb_briklin_no) {
            student.setS_is_briklin("No");
        } else {
            student.setS_is_briklin("");
        }

        if (nchdFeederRadioGroup.getCheckedRadioButtonId() == R.id.rb_choice_yes) {
            student.setS_is_nchd_feeder("1");
        } else if (nchdFeederRadioGroup.getCheckedRadioButtonId() == R.id.rb_choice_no) {
            student.setS_is_nchd_feeder("0");
        } else {
            student.setS_is_nchd_feeder("");
        }

        if (hostelGroup.getCheckedRadioButtonId() == R.id.rb_hostel_yes) {
            student.setS_is_special("Yes");
        } else if (hostelGroup.getCheckedRadioButtonId() == R.id.rb_hostel_no) {
            student.setS_is_special("No");
        } else {
            student.setS_is_special("");
        }

        student.setIsInsafStudent(insafStudentCheckBox.isChecked() ? 1 : 0);
        // An ineligible student's beneficiary and ZTP fields are cleared, so values left over from
        // an earlier eligible state are not sent.
        if (isEligibleForTransfer()) {
            student.setKpztp_no(contactPhoneField.getText().toString());
            student.setBeneficiary_name(beneficiaryNameEditText.getText().toString());
            student.setBeneficiary_cnic(addressField2.getText().toString().replace("-", ""));
            student.setS_benificiary_contact(beneficiaryContactEditText.getText().toString());
            student.setS_benificiary_relation(beneficiaryRelationSpinner.getSelectedItemPosition() > 0 ? (String) beneficiaryRelationSpinner.getSelectedItem() : "");
        } else {
            student.setKpztp_no("");
            student.setBeneficiary_name("");
            student.setBeneficiary_cnic("");
            student.setS_benificiary_contact("");
            student.setS_benificiary_relation("");
        }
        if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.rb_emergency_yes) {
            student.setS_emergency_campaign("Yes");
        } else if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.rb_emergency_no) {
            student.setS_emergency_campaign("No");
        } else {
            student.setS_emergency_campaign("");
        }
        // The campaign year is stored whatever the answer, including a "no".
        student.setS_emergency_campaign_year(dateOfLeavingField.getText().toString());

        student.setMedium_of_education((String) mediumSpinner.getSelectedItem());
        student.setSubject((String) subjectSpinner.getSelectedItem());

        student.setPec_subject((String) pecSubjectSpinner.getSelectedItem());
        // Only double-shift schools let the user choose a shift. Every other school's shift is
        // copied as is. With no school info stored, the student's own shift is kept.
        if (schoolInfo != null && schoolInfo.getS_shift().equalsIgnoreCase("double")) {
            student.setShift((String) shiftSpinner.getSelectedItem());
        } else {
            student.setShift(schoolInfo != null ? schoolInfo.getS_shift() : AppUtil.getValue(student.getShift()));
        }

        student.setS_income_bracket((String) incomeBracketSpinner.getSelectedItem());

        student.setS_nationality((String) nationalitySpinner.getSelectedItem());
        // AppUtil.setValueForVaccine turns the spinner label into the stored covid value, the
        // reverse of the lookup in fillForm.
        student.setS_covid_status(AppUtil.setValueForVaccine((String) covidStatusSpinner.getSelectedItem()));
        student.setS_religion((String) religionSpinner.getSelectedItem());
        student.setS_deworming_status((String) boardSpinner.getSelectedItem());


        student.setS_general_physical_health(addressField3.getText().toString());
        // Height is read from the spinner text through AppUtil.getIntValue.
        student.setS_height_feet(AppUtil.getIntValue(heightFeetSpinner.getSelectedItem().toString() ));
        student.setS_height_inches(AppUtil.getIntValue(heightInchesSpinner.getSelectedItem().toString() ));
        student.setS_weight(AppUtil.getValue(weightField));
        // The vitals use the same inputs that fillForm writes them to.
        student.setS_blood_pressure_up(AppUtil.getIntValue(bloodPressureUpEditText));
        student.setS_blood_pressure_down(AppUtil.getIntValue(remarksField));
        student.setS_temperature(AppUtil.getIntValue(dateOfAdmissionField));
        student.setS_pulse_rate(AppUtil.getIntValue(disabilityDetailField));
        student.setS_respiratory_rate(AppUtil.getIntValue(chronicIllnessField));
        student.setS_interest_substance(AppUtil.getValue(birthCertificateField));
        // Each screening question below follows one rule. "Yes" stores the detail text, "No" clears
        // the detail, and no answer clears both.
        switch (skinMarksRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_skin_yes:
                student.setS_skin_marks(getString(R.string.yes));
                student.setS_skin_marks_detail(AppUtil.getValue(employerField));
                break;
            case R.id.rb_skin_no:
                student.setS_skin_marks(getString(R.string.no));
                student.setS_skin_marks_detail("");
                break;
            default:
                student.setS_skin_marks("");
                student.setS_skin_marks_detail("");
                break;
        }
        switch (drugHistoryRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_DrugHistory_yes:
                student.setS_drug_history(getString(R.string.yes));
                student.setS_drug_history_detail(AppUtil.getValue(drugHistoryDetailEditText));
                break;
            case R.id.rb_DrugHistory_no:
                student.setS_drug_history(getString(R.string.no));
                student.setS_drug_history_detail("");
                break;
            default:
                student.setS_drug_history("");
                student.setS_drug_history_detail("");
                break;
        }
        switch (bunkingRoutineRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_BunkingRoutine_yes:
                student.setS_bunking_routine(getString(R.string.yes));
                student.setS_bunking_routine_detail(AppUtil.getValue(bunkingRoutineDetailEditText));
                break;
            case R.id.rb_BunkingRoutine_no:
                student.setS_bunking_routine(getString(R.string.no));
                student.setS_bunking_routine_detail("");
                break;
            default:
                student.setS_bunking_routine("");
                student.setS_bunking_routine_detail("");
                break;
        }
        switch (interestSubstanceRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_InterestSubstance_yes:
                student.setS_interest_substance(getString(R.string.yes));
                student.setS_interest_substance_detail(AppUtil.getValue(birthCertificateField));
                break;
            case R.id.rb_InterestSubstance_no:
                student.setS_interest_substance(getString(R.string.no));
                student.setS_interest_substance_detail("");
                break;
            default:
                student.setS_interest_substance("");
                student.setS_interest_substance_detail("");
                break;
        }
        switch (academicDeclineRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_AcademicDecline_yes:
                student.setS_academic_decline(getString(R.string.yes));
                student.setS_academic_decline_detail(AppUtil.getValue(academicDeclineDetailEditText));
                break;
            case R.id.rb_AcademicDecline_no:
                student.setS_academic_decline(getString(R.string.no));
                student.setS_academic_decline_detail("");
                break;
            default:
                student.setS_academic_decline("");
                student.setS_academic_decline_detail("");
                break;
        }
        switch (lateComingRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_LateComing_yes:
                student.setS_late_coming(getString(R.string.yes));
                student.setS_late_coming_detail(AppUtil.getValue(cnicField2));
                break;
            case R.id.rb_LateComing_no:
                student.setS_late_coming(getString(R.string.no));
                student.setS_late_coming_detail("");
                break;
            default:
                student.setS_late_coming("");
                student.setS_late_coming_detail("");
                break;
        }
        switch (sleepWakeCycleRadioGroup.getCheckedRadioButtonId()) {
            case R.id.rb_SleepWakeCycle_yes:
                student.setS_sleep_wake_cycle(getString(R.string.yes));
                student.setS_sleep_wake_cycle_detail(AppUtil.getValue(contactField));
                break;
            case R.id.rb_SleepWakeCycle_no:
                student.setS_sleep_wake_cycle(getString(R.string.no));
                student.setS_sleep_wake_cycle_detail("");
                break;
            default:
                student.setS_sleep_wake_cycle("");
                student.setS_sleep_wake_cycle_detail("");
                break;
        }
    }

    // Static accessors used from inner classes and listeners.
    static HelveticaTextView getEffectiveDateText(EnrollStudentActivity activity) {
        return activity.effectiveDateText;
    }

    static void applyStudentAction(EnrollStudentActivity activity, String first, String second, String third, StudentAction action) {
        activity.submitStudentAction(first, second, third, action);
    }

    private void fillTransferRequest(TransferRequest transferRequest) {
        // Marks the request pending with the transfer type and this school's location ids from
        // preferences; submitEnrollment then adds the server's stl id.
        transferRequest.setRequest_status("Pending");
        transferRequest.setRequest_type(Constants.TRANSFER_REQUEST_TYPE);
        transferRequest.setRequest_school_id(AppPreferences.getInt("schools", 0) + "");
        transferRequest.setRequest_district_id(AppPreferences.getInt("districts", 0) + "");
        transferRequest.setRequest_tehsil_id(AppPreferences.getInt("tehsils", 0) + "");
        transferRequest.setRequest_markaz_id(AppPreferences.getInt("markazes", 0) + "");
    }

    static boolean isStudentSearched(EnrollStudentActivity activity) {
        return activity.formChanged;
    }

    static void invokeTransferIn(EnrollStudentActivity activity, ClassStudent student) {
        activity.enrollStudent2(student);
    }

    /**
     * A successful upload stores the returned file path on the student, saves it with insert(null)
     * and shows the local image. Any other result turns progressDialog into an error.
     */
    private void uploadPhoto(Uri photoUri, HashMap params) {
        showProgressDialog();
        try {
            ApiClient.getInstance().post(params, Constants.UPLOAD_PHOTO_URL,
                    new IResponseListener() {

                        @Override
                        public void onError(VolleyError error) {
                            if (progressDialog != null) {
                                progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                progressDialog.setContentText(getString(R.string.error_processing_request));
                            }
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String message = jsonObject.getString("message");

                                if (jsonObject.getBoolean("success")) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    String pictureUrl;
                                    pictureUrl = data.getString("suf_file_path");
                                    getStudent(EnrollStudentActivity.this).setPhotoUrl(pictureUrl);
                                    getStudent(EnrollStudentActivity.this).insert(null);
                                    getPhotoView(EnrollStudentActivity.this).setImageURI(photoUri);
                                    progressDialog.setContentText("Photo has been uploaded successfully.");
                                    progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                } else {
                                    progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                    progressDialog.setContentText(message);
                                }

                            } catch (Exception e) {
                                progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                                progressDialog.setContentText(getString(R.string.server_error));
                            }
                        }
                    });
        } catch (Exception e) {
            if (progressDialog != null) {
                progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                progressDialog.setContentText(getString(R.string.server_error));
            }
        }
    }

    static LinearLayout getContentLayout(EnrollStudentActivity activity) {
        return activity.contentLayout2;
    }

    static void onStudentRetained(EnrollStudentActivity activity, String text) {
        activity.retainStudent(text);
    }

    private boolean isEligibleForTransfer(){

        // All three must hold: the transfer feature preference, a class id from 7 to 11, and the
        // male radio checked. Example: a male student in class 8 with the preference on is
        // eligible. A female student, or class 12, is not.
        return AppPreferences.getBoolean( Constants.KEY_TRANSFER_FEATURE_ENABLED, false ) && (Integer.parseInt( classData.getClass_id() ) >= 7
                && Integer.parseInt( classData.getClass_id() ) <= 11) && genderRadioGroup.getCheckedRadioButtonId() == R.id.rb_Male;
    }

    static LinearLayout getDocumentLayout1( EnrollStudentActivity activity ) {
        return activity.documentLayout1;
    }

    static void invokeRetain( EnrollStudentActivity activity ) {
        activity.sendRetainRequest();
    }

    static LinearLayout getPromoteContainer( EnrollStudentActivity activity ) {
        return activity.documentLayout;
    }

    static void invokeAcceptTransferOut( EnrollStudentActivity activity ) {
        activity.sendEnrollRequest();
    }

    static LinearLayout getDewormLayout( EnrollStudentActivity activity ) {
        return activity.dewormLayout;
    }

    static void onVerificationSuccess( EnrollStudentActivity activity ) {
        activity.submitForm();
    }

    static LinearLayout getDeleteContainer( EnrollStudentActivity activity ) {
        return activity.deleteContainer;
    }

    static void onTransferSaved( EnrollStudentActivity activity, TransferRequest request ) {
        activity.fillTransferRequest( request );
    }

    static LinearLayout getReasonLayout( EnrollStudentActivity activity ) {
        return activity.reasonLayout;
    }

    static String[] getRefugeeStatusOptions() {
        return refugeeStatusOptions;
    }

    static LinearLayout getHearingContainer( EnrollStudentActivity activity ) {
        return activity.hearingContainer;
    }

    static String[] getStatusOptions() {
        return cachedOptions;
    }

    static RelativeLayout getPromoteLayout( EnrollStudentActivity activity ) {
        return activity.nextRelativeLayout;
    }

    static String[] getSchoolTypeOptions() {
        return schoolTypeOptions2;
    }

    static RelativeLayout getIslamiatLayout( EnrollStudentActivity activity ) {
        return activity.islamiatLayout;
    }

    static RelativeLayout getRetainLayout( EnrollStudentActivity activity ) {
        return activity.leaveRelativeLayout;
    }

    static RelativeLayout getDeleteLayout( EnrollStudentActivity activity ) {
        return activity.deleteLayout;
    }

    static RelativeLayout getPassOutLayout( EnrollStudentActivity activity ) {
        return activity.passOutLayout;
    }

    /**
     * The action constant is also the endpoint. On success the student record is updated, and OK
     * closes the screen.
     */
    private void sendStatusRequest( final String action, HashMap params, final String progressDialogTitle ) {

        overrideDialogText( progressDialogTitle, getString( R.string.please_wait ) );
        try {
            ApiClient.getInstance().post( params, action, new IResponseListener() {
                @Override
                public void onError( VolleyError error ) {

                    alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    alertDialog.setContentText( getString( R.string.error_something_went_wrong ) );

                }

                @Override
                public void onResponse( String response ) {

                    try {

                        boolean success;
                        JSONObject jsonObject = new JSONObject( response );
                        String message = jsonObject.getString( "message" );
                        success = jsonObject.getBoolean( "success" );
                        if ( !success ) {

                            alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                            alertDialog.setContentText( message );
                        } else {

                            // The action constant picks the success message and the local
                            // callback. sendDropOutRequest also posts Constants.ACTION_PASS_OUT, so a drop-out
                            // success takes the pass-out branch below. An action matching none of
                            // these keeps the server's own message.
                            if ( action.contentEquals( Constants.ACTION_PROMOTE ) ) { //Promotion

                                message = "Student has been promoted successfully";

                                String promotionDate = "";
                                // getJSONObject throws when "data" is missing. The catch below
                                // then shows an error, even though the server reported success.
                                JSONObject dataObject = jsonObject.getJSONObject( "data" );
                                if ( dataObject.has( "s_promote_date" ) )
                                    promotionDate = dataObject.getString( "s_promote_date" );

                                onStudentPromoted( EnrollStudentActivity.this, promotionDate );
                            } else if ( action.contentEquals( Constants.ACTION_DEMOTE ) ) { //Demote
                                message = "Student has been demoted successfully";
                                JSONObject dataObject = jsonObject.getJSONObject( "data" );
                                String demoteDate = "";
                                if ( dataObject.has( "s_promote_date" ) )
                                    demoteDate = dataObject.getString( "s_promote_date" );
                                onStudentDemoted( EnrollStudentActivity.this, demoteDate );


                            } else if ( action.contentEquals( Constants.ACTION_RETAIN ) ) { //Retain
                                message = "Student has been retained successfully";
                                JSONObject dataObject = jsonObject.getJSONObject( "data" );
                                String retainDate = "";
                                if ( dataObject.has( "s_class_admission_date" ) )
                                    retainDate = dataObject.getString( "s_class_admission_date" );
                                onStudentRetained( EnrollStudentActivity.this, retainDate );
                            } else if ( action.contentEquals( Constants.ACTION_PASS_OUT ) ) { //Pass out
                                message = "Student has been passed out successfully";
                                onStudentPassedOut( EnrollStudentActivity.this );
                            }

                            alertDialog.setContentText( message );
                            alertDialog.changeAlertType( SweetAlertDialog.SUCCESS_TYPE );
                            alertDialog.setConfirmText( getString( R.string.okay ) );
                            alertDialog.setConfirmClickListener( new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick( SweetAlertDialog sDialog ) {

                                    sDialog.dismissWithAnimation();
                                    finish();
                                }
                            } );
                        }
                    } catch ( JSONException e ) {
                        alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                        alertDialog.setContentText( getString( R.string.error_device_unable_to_save_file ) );
                    }
                }
            } );
        } catch ( Exception exception ) {
            alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
            alertDialog.setContentText( getString( R.string.error_device_unable_to_save_file ) );
        }

    }


    /**
     * Accepts a transfer out. It sends the student id and the stl id from centreRegisterLayout,
     * and on success removes the local transfer and student rows before closing.
     */
    private void sendEnrollRequest() {

        showProgress();

        HashMap<String, String> params = AppUtil.getDefaultParamsNew();
        params.put( Constants.STUDENT_ID, student.getPerson_id() );
        params.put( Constants.STL_ID, centreRegisterLayout );

        IResponseListener mEnrollmentResponseListener = new IResponseListener() {
            @Override
            public void onError( VolleyError error ) {

                alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                alertDialog.setContentText( getString( R.string.error_something_went_wrong ) );
            }

            @Override
            public void onResponse( String response ) {

                try {

                    JSONObject jsonObject = new JSONObject( response );
                    String message = jsonObject.getString( "message" );
                    alertDialog.setContentText( message );
                    boolean success = jsonObject.getBoolean( "success" );
                    if ( success ) {
                        alertDialog.changeAlertType( SweetAlertDialog.SUCCESS_TYPE );
                        // The local records are removed before finish(), using the request id
                        // taken from this activity while it still exists.
                        onStudentEnrolled( EnrollStudentActivity.this, getPhotoPath( EnrollStudentActivity.this ) );
                        finish();

                    } else {
                        alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    }

                } catch ( JSONException e ) {
                    alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    alertDialog.setContentText( getString( R.string.error_unable_to_save_record ) );
                }
            }
        };

        try {
            if ( false ) {
                throw ( JSONException ) null;
            }
            if ( Connectivity.isConnected( EnrollStudentActivity.this ) ) {
                ApiClient.getInstance().post( params, Constants.ACTION_ENROLL_CENTRE_STUDENT, mEnrollmentResponseListener );
            } else {
                showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

            }
        } catch ( JSONException e ) {
            e.printStackTrace();
        }

    }

    /**
     * Uses buildStudentParams, the KEY_* names.
     */
    private void sendDropOutRequest() {

        HashMap<String, String> params = buildStudentParams();
        if ( Connectivity.isConnected( EnrollStudentActivity.this ) ) {
            sendStatusRequest( Constants.ACTION_PASS_OUT, params, getString( R.string.dropping_out_student ) );

        } else
            showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

    }

    /**
     * The in-memory student moves to the target class and section before the request. The promote
     * and demote handlers then save it with insert.
     */
    private void sendClassSectionRequest( ClassData lastSelectedClass, SpinnerItem lastSelectedSection, String action, String progressDialogText ) {

        student.setClass_id( lastSelectedClass.getClass_id() );
        student.setClass_name( lastSelectedClass.getClass_name() );
        student.setSection_id( lastSelectedSection.getItem_id() );
        student.setClass_section( lastSelectedSection.getItem_name() );

        HashMap<String, String> params = buildMoveParams( lastSelectedClass.getClass_id(), lastSelectedSection.getItem_id() );
        if ( Connectivity.isConnected( EnrollStudentActivity.this ) )
            sendStatusRequest( action, params, progressDialogText );
        else
            showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );


    }

    private void confirmAcceptTransferOut() {

        String title;
        String message;
        title = getString( R.string.record_confirmation );

        if ( formChanged ) {

            message = " Are you sure you want to accept transfer out request for  " + AppUtil.getPersonName( transferStudent );

        } else {

            message = " Are you sure you want to accept transfer out request for  " +  AppUtil.getPersonName( student );

        }

        showConfirmDialog( title, message, StudentAction.ACCEPT_TRANSFER_OUT );
    }

    /**
     * Uses buildPersonParams with the retain endpoint; the success branch calls retainStudent.
     */
    private void sendRetainRequest() {

        HashMap<String, String> params = buildPersonParams();
        if ( Connectivity.isConnected( EnrollStudentActivity.this ) )
            sendStatusRequest( Constants.ACTION_RETAIN, params, getString( R.string.retaining_student ) );
        else
            showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

    }

    /**
     * Sends the remark as Constants.PARAM_REMARKS. On success, OK deletes the local row through
     * primaryKeyId and closes the screen.
     */
    protected void sendDeleteRequest( String deleteReason ) {

        showProgress();

        HashMap<String, String> params = AppUtil.getDefaultParamsNew();
        params.put( Constants.STUDENT_ID, student.getPerson_id() );
        params.put( Constants.PARAM_REMARKS, deleteReason );


        IResponseListener mStudentDeleteResponseListener = new IResponseListener() {
            @Override
            public void onError( VolleyError error ) {

                if ( alertDialog != null ) {
                    alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    alertDialog.setContentText( getString( R.string.error_something_went_wrong ) );
                }
            }

            @Override
            public void onResponse( String response ) {


                try {

                    JSONObject jsonObject = new JSONObject( response );
                    String message = jsonObject.getString( "message" );
                    alertDialog.setContentText( message );
                    boolean success = jsonObject.getBoolean( "success" );
                    if ( success ) {

                        if ( alertDialog != null ) {

                            alertDialog.changeAlertType( SweetAlertDialog.SUCCESS_TYPE );
                            alertDialog.setConfirmText( getString( R.string.okay ) );
                            alertDialog.setConfirmClickListener( new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick( SweetAlertDialog sDialog ) {

                                    sDialog.dismissWithAnimation();
                                    try {
                                        DbHelper.getInstance().deleteRows( "StudentsData", "pk_id = " + primaryKeyId );
                                    } catch ( Exception e ) {
                                        e.printStackTrace();
                                    }

                                    finish();
                                }
                            } );
                        }

                    } else {
                        alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                    }

                } catch ( Exception e ) {
                    e.printStackTrace();
                    if ( alertDialog != null ) {
                        alertDialog.changeAlertType( SweetAlertDialog.ERROR_TYPE );
                        alertDialog.setContentText( getString( R.string.error_something_went_wrong ) );
                    }
                }

            }
        };

        try {
            if ( false ) {
                throw ( JSONException ) null;
            }
            if ( Connectivity.isConnected( EnrollStudentActivity.this ) ) {
                ApiClient.getInstance().post( params, Constants.ACTION_DELETE_STUDENT, mStudentDeleteResponseListener );
            } else {
                showAlert( getString( R.string.no_internet_connection ), getString( R.string.error_something_went_wrong ) );

            }
        } catch ( JSONException e ) {
            e.printStackTrace();
        }

    }

    /**
     * Sets DELETE before the base class opens the action, because its dialog text and action key
     * read pendingAction.
     */
    private void confirmDelete() {

        pendingAction = StudentAction.DELETE;
        if ( student != null )
            super.openAction( Constants.ACTION_DELETE_STUDENT_REQUEST, student );
        else
            showToast( getString( R.string.error_something_went_wrong_restart ) );

    }

    /**
     * Checks the local database in order: enrollment number, Form-B, same name with the same CNIC,
     * family limits per school and per class, then twins. A twin opens confirmDuplicateEnroll and
     * returns false. Nationalities other than the two resource values only get the
     * enrollment-number check.
     */
    private boolean isFormValid() {
        if ( student.doesStudentExistsWithSameEnrollmentNumber() ) {
            showAlert(getString(R.string.error),getString(R.string.error_enrollment_number_already_exists) );
            return false;
        }

        //Validating enrollment logic
        if ( nationalitySpinner.getSelectedItem().toString().contentEquals( getString( R.string.pakistani ) ) ) {

            if ( student.doesStudentExistsWithSameFormB() ) {
                showAlert( getString( R.string.error ), getString( R.string.error_formb_already_exists ) );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && student.isDuplicateRecord(student.getFather_cnic())) {
                //same name and same father cnic
                showAlert( getString( R.string.error ), "A student with same name and same father cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && student.isDuplicateRecord(student.getGuardian_cnic())) {
                //same name and same guardian cnic
                showAlert( getString( R.string.error ), "A student with same name and same guardian cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getFather_cnic())) {
                //selected father cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getGuardian_cnic())) {
                //selected guardian cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getFather_cnic())) {
                //selected father cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getGuardian_cnic())) {
                //selected guardian cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getFather_cnic()).isEmpty() && student.isTwinStudent( student.getFather_cnic() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getFather_cnic() );

                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            } else if (!AppUtil.getValue(student.getGuardian_cnic()).isEmpty() && student.isTwinStudent( student.getGuardian_cnic() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getGuardian_cnic() );

                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            }

        } else if ( nationalitySpinner.getSelectedItem().toString().contentEquals( getString( R.string.foreigner ) ) ) {

            if ( student.doesStudentExistsWithSameFormB() ) {
                showAlert( getString( R.string.error ), getString( R.string.error_formb_already_exists ) );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && student.isDuplicateRecord(student.getS_father_cnic_foreign())) {
                //same name and same father cnic
                showAlert( getString( R.string.error ), "A student with same name and same father cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && student.isDuplicateRecord(student.getS_student_guardian_cnic_foreign())) {
                //same name and same guardian cnic
                showAlert( getString( R.string.error ), "A student with same name and same guardian cnic already exists." );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getS_father_cnic_foreign())) {
                //selected father cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisSchool(student.getS_student_guardian_cnic_foreign())) {
                //selected guardian cnic students are already 5 and enrolling another
                showAlert( getString( R.string.error ), "Five children are already enrolled with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getS_father_cnic_foreign())) {
                //selected father cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given father cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && !student.isThisStudentAllowedInThisClass(student.getS_student_guardian_cnic_foreign())) {
                //selected guardian cnic students are already 2 and enrolling another in select class
                showAlert( getString( R.string.error ), "Two children are already enrolled in selected class with given guardian cnic." );
                return false;
            } else if (!AppUtil.getValue(student.getS_father_cnic_foreign()).isEmpty() && student.isTwinStudent( student.getS_father_cnic_foreign() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getS_father_cnic_foreign() );

                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            } else if (!AppUtil.getValue(student.getS_student_guardian_cnic_foreign()).isEmpty() && student.isTwinStudent( student.getS_student_guardian_cnic_foreign() )) {


                String existingStudentName = student.getExistingStudentNameFromDB( student.getS_student_guardian_cnic_foreign() );

                confirmDuplicateEnroll( existingStudentName, student.getStudentName() );

                return false;


            }
        }

        return true;
    }

    /**
     * Marks the current student as demoted and saves the record.
     *
     * @param promotionDate the date of the demotion
     */
    private void demoteStudent(String promotionDate) {
        student.setS_promotion_date(promotionDate);
        // Demotion and promotion both clear retained, while retention leaves the promoted and
        // demoted flags as they are. fillForm reads these flags to hide the buttons.
        student.setS_is_demoted(true);
        student.setS_is_retained(false);
        student.insert(null);
    }

    /**
     * Persists retention data for the current student.
     *
     * @param retentionDate the date when the student was retained
     */
    private void retainStudent(String retentionDate) {
        student.setS_class_admission_date(retentionDate);
        student.setS_is_retained(true);

        student.insert(null);
    }

    /**
     * Stores promotion information and saves the student record.
     *
     * @param promotionDate date when the student was promoted
     */
    private void promoteStudentRecord(String promotionDate) {
        student.setS_promotion_date(promotionDate);
        student.setS_is_promoted(true);
        student.setS_is_retained(false);

        student.insert(null);
    }

    /**
     * Populates the provided spinner with dropdown items and applies the optional default label.
     *
     * @param optionSpinner the target spinner
     * @param defaultLabel the label to show before user selection
     * @param options the list of spinner options
     */
    private void setSpinnerItems(Spinner optionSpinner, String defaultLabel,
                                 ArrayList options) {


        ArrayList spinnerOptions = new ArrayList<>();
        spinnerOptions.addAll(options);

        if (defaultLabel != null && !defaultLabel.isEmpty()) {
            SpinnerItem spinnerItem = new SpinnerItem();
            spinnerItem.setItem_id("-1");
            spinnerItem.setItem_name(defaultLabel);
            spinnerOptions.add(0, spinnerItem);
        }


        SpinnerItemAdapter dataAdapter = new SpinnerItemAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                spinnerOptions, false);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        optionSpinner.setAdapter(dataAdapter);
        dataAdapter.notifyDataSetChanged();

    }

    /**
     * Processes a selected student photo, validates it, and starts the upload process.
     *
     * @param photoUri local URI of the chosen image
     */
    private void uploadStudentPhoto(Uri photoUri) {
        // A path with no dot yields the whole path as the extension. Offline uploads stop with an
        // alert.
        if (student == null) {
            showToast("Please save the student before uploading a photo.");
            return;
        }
        String filePath = AppUtil.getPhotoFilePath(this, photoUri);
        if (filePath != null && isPhotoSizeValid(filePath)) {
            String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
            HashMap params = new HashMap<>();
            params.put("user_id", student.getPerson_id());
            params.put("file_ext", extension);
            params.put("file_content", AppUtil.getEncodedBytesFromUri(this, photoUri, extension));

            if (Connectivity.isConnected(this)) {
                uploadPhoto(photoUri, params);
            } else {
                showAlert(getString(R.string.text_no_internet), getString(R.string.error_no_internet_enroll_to_save));
            }
        }

    }

    /**
     * Loads spinner options and default selections for the enrollment form.
     */
    private void populateSpinners() {

        StringSpinnerAdapter dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, classOptions, false);
        subjectSpinner2.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, distanceOptions, false);
        distanceSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, guardianRelationOptions, false);
        fatherGuardianRelationSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, beneficiaryOptions, false);
        beneficiaryRelationSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, languageOptions, false);
        mediumSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, islamiatOptions, false);
        pecSubjectSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, shiftOptions, false);
        shiftSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, incomeOptions, false);
        incomeBracketSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, cachedOptions, false);
        nationalitySpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.covid_status), false);
        covidStatusSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, AppUtil.getReligionArray(getString(R.string.text_select)), false);
        religionSpinner.setAdapter(dataAdapter);

        // The listeners are attached before the height adapters are set below, so the selection
        // reported when those adapters are set can also reach setBMIValue.
        heightFeetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                setBMIValue();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        heightInchesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                setBMIValue();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.height_feet), false);
        heightFeetSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.height_inches), false);
        heightInchesSpinner.setAdapter(dataAdapter);

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.list_boards), false);
        boardSpinner.setAdapter(dataAdapter);

        // difficulty spinners share one adapter and default to "No difficulty"

        dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, difficultyOptions, false);
        seeingDifficultySpinner.setAdapter(dataAdapter);
        seeingDifficultySpinner.setSelection(1);
        districtSpinner.setAdapter(dataAdapter);
        districtSpinner.setSelection(1);
        hearingDifficultySpinner.setAdapter(dataAdapter);
        hearingDifficultySpinner.setSelection(1);
        walkingAidDifficultySpinner.setAdapter(dataAdapter);
        walkingAidDifficultySpinner.setSelection(1);
        walkingDifficultySpinner.setAdapter(dataAdapter);
        walkingDifficultySpinner.setSelection(1);
        readWriteDifficultySpinner.setAdapter(dataAdapter);
        readWriteDifficultySpinner.setSelection(1);
        rememberingDifficultySpinner.setAdapter(dataAdapter);
        rememberingDifficultySpinner.setSelection(1);
        concentratingDifficultySpinner.setAdapter(dataAdapter);
        concentratingDifficultySpinner.setSelection(1);

        if (isClassTenOrEleven()) {
            dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, subjectOptions, false);
            subjectSpinner.setAdapter(dataAdapter);



        } else if (isClassTwelveOrThirteen()) {
            dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, collegeSubjects, false);
            subjectSpinner.setAdapter(dataAdapter);
        }
        else
        {
            familyRelativeLayout.setVisibility(View.GONE);
        }

        // getDistanceIndex returns -1 when there is no student or no match.
        distanceSpinner.setSelection(getDistanceIndex());

        int classPosition = 0;
        if (formChanged) {
            classPosition = findClassIndex(transferStudent);
        } else {
            classPosition = findClassIndex(student);
        }



        // The class index comes from classChoices, but classOptions may be shorter. Example: class
        // 3 with a stored initial class of "5" gives index 7, while classOptions has six entries,
        // so the selection falls back to 0.
        if (classPosition < classOptions.size()) {

        } else {
            classPosition = 0;
        }
        try {
            subjectSpinner2.setSelection(classPosition);
        } catch (Exception ex) {

        }


    }

    /**
     * Displays a dialog that lets the user either drop out a student or transfer them.
     */
    private void performAction() {
        if (!canChangeStatus()) {
            refreshTabs();
            return;
        }

        final View view = getLayoutInflater().inflate(R.layout.dialog_drop_out, null);
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        pDialog.setCustomView(view);

        final HelveticaEditText dropOutReasonEdittext = ((HelveticaEditText) view.findViewById(R.id.dropout_reason_edittext));
        final RadioGroup dropOutGroup = (RadioGroup) view.findViewById(R.id.radio_dropout);
        final LinearLayout layoutTransferOut = (LinearLayout) view.findViewById(R.id.layout_transfer_out);
        final Spinner spinnerSchoolType = (Spinner) view.findViewById(R.id.spinner_school_type);
        final View layoutDropOut = ((LinearLayout) view.findViewById(R.id.layout_drop_out));
        final View layoutTransferOutReasons = ((ScrollView) view.findViewById(R.id.layoutReasons));

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Large screens place the drop-out buttons below the reasons; smaller screens pin them to
        // the bottom and put the reasons above.
        if (getResources().getConfiguration().isLayoutSizeAtLeast(
                Configuration.SCREENLAYOUT_SIZE_LARGE)) {
            // on a large screen device ...
            params1.addRule(RelativeLayout.BELOW, R.id.layoutReasons);
        } else {
            // on a small screen device ...
            params1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params2.addRule(RelativeLayout.ABOVE, R.id.layout_drop_out);
        }

        layoutDropOut.setLayoutParams(params1);
        layoutTransferOutReasons.setLayoutParams(params2);
        final StringSpinnerAdapter options2 = new StringSpinnerAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, schoolTypeOptions, false);
        spinnerSchoolType.setAdapter(options2);



        dropOutGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        if (checkedId == R.id.radio_other) {
                            dropOutReasonEdittext.setVisibility(View.VISIBLE);
                            layoutTransferOut.setVisibility(View.GONE);
                        } else {
                            if (checkedId == R.id.radio_transfer_out) {
                                layoutTransferOut.setVisibility(View.VISIBLE);
                            } else {
                                layoutTransferOut.setVisibility(View.GONE);
                            }
                            dropOutReasonEdittext.getText().clear();
                            dropOutReasonEdittext.setVisibility(View.GONE);
                        }
                    }
                });


        // the retire option is only offered for students of the last class
        if (student != null && student.getClass_id() != null && student.getClass_id().equals(((ClassData) classList.get(classList.size() - 1)).getClass_id())) {
            dropOutGroup.findViewById(R.id.radio_retire).setVisibility(View.VISIBLE);
        } else {
            dropOutGroup.findViewById(R.id.radio_retire).setVisibility(View.GONE);
        }


        pDialog.setTitleText(getString(R.string.prompt_student_drop_out_reason));

        view.findViewById(R.id.confirm_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        if (dropOutGroup.getCheckedRadioButtonId() == -1) {
                            Toast.makeText(EnrollStudentActivity.this,
                                    getString(R.string.error_select_reason_for_dropout), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            view.findViewById(R.id.dropout_reason_edittext)
                                    .setVisibility(View.GONE);
                            // indexOfChild works when the checked button is a direct child of the
                            // group.
                            int checkedId = dropOutGroup.getCheckedRadioButtonId();
                            View radioButton = dropOutGroup
                                    .findViewById(checkedId);
                            int radioId = dropOutGroup.indexOfChild(radioButton);
                            RadioButton btn = (RadioButton) dropOutGroup
                                    .getChildAt(radioId);
                            if (btn.getId() == R.id.radio_other) {
                                if (dropOutReasonEdittext.getText().toString().trim().length() == 0) {
                                    // if other reason is selected
                                    Toast.makeText(EnrollStudentActivity.this, getString(R.string.error_enter_reason_for_dropout), Toast.LENGTH_SHORT).show();
                                    dropOutReasonEdittext.setVisibility(View.VISIBLE);
                                    return;
                                }
                            } else if (btn.getId() == R.id.radio_transfer_out) {
                                if (spinnerSchoolType
                                        .getSelectedItemPosition() <= 0) {
                                    Toast.makeText(EnrollStudentActivity.this, getString(R.string.error_select_type_of_school_for_transfer), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            pDialog.dismissWithAnimation();
                            if (btn.getId() == R.id.radio_transfer_out) {

                                // student will be transferred to other school
                                int positioin = spinnerSchoolType.getSelectedItemPosition();

                                // The school type comes from schoolTypeOptions2 at the same
                                // position chosen in the schoolTypeOptions spinner.
                                String schoolType = getSchoolTypeOptions()[positioin];
                                setTransferDestination(EnrollStudentActivity.this, schoolType);

                            } else if (btn.getId() == R.id.radio_retire) {
                                // Retire applies DROP_OUT directly and sends it at once,
                                // without a reason or confirmation step.
                                changeStatus(EnrollStudentActivity.this, StudentAction.DROP_OUT);
                                // The request goes out once the status is set.
                                refreshStudent(EnrollStudentActivity.this);

                            } else {
                                // student will be dropped out

                                String dropOutReason = getReasonFor(EnrollStudentActivity.this, btn.getId());

                                String otherReason = dropOutReasonEdittext.getText().toString();



                                applyStudentAction(EnrollStudentActivity.this, dropOutReason, otherReason, getString(R.string.prompt_student_drop_out_status), StudentAction.DROP_OUT);
                            }
                        }
                    }
                });

        view.findViewById(R.id.cancel_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View clickedView) {
                        pDialog.dismissWithAnimation();
                    }
                });

        pDialog.hideConfirmButton();
        pDialog.setCancelable(false);
        pDialog.show();

    }

    /**
     * @param promotionActivity host activity
     * @return the promotion layout
     */
    static RelativeLayout getPromotionLayout(EnrollStudentActivity promotionActivity) {
        return promotionActivity.promoteRelativeLayout;
    }

    /**
     * @param promotionActivity host activity
     * @return the retention layout
     */
    static RelativeLayout getRetentionLayout(EnrollStudentActivity promotionActivity) {
        return promotionActivity.deleteRelativeLayout;
    }

    /**
     * @param promotionActivity host activity
     * @return the date layout
     */
    static RelativeLayout getDateLayout(EnrollStudentActivity promotionActivity) {
        return promotionActivity.dateLayout;
    }

    /**
     * @param promotionActivity host activity
     * @return the income layout
     */
    static RelativeLayout getIncomeLayout(EnrollStudentActivity promotionActivity) {
        return promotionActivity.cancelRelativeLayout;
    }

    /**
     * @param promotionActivity host activity
     * @return the shift layout
     */
    static RelativeLayout getShiftLayout(EnrollStudentActivity promotionActivity) {
        return promotionActivity.extraRelativeLayout;
    }

    /**
     * @param promotionActivity host activity
     * @return the demotion layout
     */
    static RelativeLayout getDemotionLayout(EnrollStudentActivity promotionActivity) {
        return promotionActivity.demotionLayout;
    }

    /**
     * @param promotionActivity host activity
     * @return the language layout
     */
    static RelativeLayout getLanguageLayout(EnrollStudentActivity promotionActivity) {
        return promotionActivity.languageLayout;
    }

    /**
     * @param promotionActivity host activity
     * @return the covid status spinner
     */
    static Spinner getCovidStatusSpinner(EnrollStudentActivity promotionActivity) {
        return promotionActivity.covidStatusSpinner;
    }

    /**
     * @param promotionActivity host activity
     * @return the board spinner
     */
    static Spinner getBoardSpinner(EnrollStudentActivity promotionActivity) {
        return promotionActivity.boardSpinner;
    }

    /**
     * @param promotionActivity host activity
     * @return the nationality spinner
     */
    static Spinner getOptionalSpinner(EnrollStudentActivity promotionActivity) {
        return promotionActivity.nationalitySpinner;
    }

    static HelveticaEditText getEndDateField(EnrollStudentActivity activity) {
        return activity.dateOfBirthField2;
    }

    static HelveticaEditText getStartDateField(EnrollStudentActivity activity) {
        return activity.dobSecondaryField;
    }

    static String getSelectedValue(EnrollStudentActivity activity) {
        return activity.dateTag;
    }

    static void setPendingStudentId(EnrollStudentActivity activity, String tag) {
        activity.dateTag = tag;
    }

    static RelativeLayout getDemoteLayout(EnrollStudentActivity activity) {
        return activity.demoteLayout;
    }

    static LinearLayout getTransferInContainer(EnrollStudentActivity activity) {
        return activity.bplContainer;
    }

    static LinearLayout getTransferOutLayout(EnrollStudentActivity activity) {
        return activity.emergencyContainer;
    }

    static LinearLayout getDemoteContainer(EnrollStudentActivity activity) {
        return activity.contactLayout;
    }

    static LinearLayout getEnrollContainer(EnrollStudentActivity activity) {
        return activity.addressLayout;
    }

    static TextView getStatusTextView(EnrollStudentActivity activity) {
        return activity.statusText;
    }

    /**
     * Returns dateOfLeavingField, the campaign year input.
     */
    static HelveticaEditText getNameField(EnrollStudentActivity activity) {
        return activity.dateOfLeavingField;
    }

    static HelveticaEditText getRollNumberField(EnrollStudentActivity activity) {
        return activity.admissionNumberField;
    }

    /**
     * deleteButton uses this path to confirm removing the entry as incorrect.
     */
    static void performDelete(EnrollStudentActivity activity) {
        activity.confirmRemoveStudent();
    }

    /**
     * Runs showExistingDataDialog, which deletes the local row and then closes the screen.
     */
    static void onStudentPassedOut(EnrollStudentActivity activity) {
        activity.reloadStudentData();
    }

    /**
     * Enrolls straight after the duplicate "yes", skipping isFormValid.
     */
    static void enrollStudentAfterDuplicate(EnrollStudentActivity activity, ClassStudent student) {
        activity.enrollStudent(student);
    }

    /**
     * Verifies the form with the server before the transfer-out status is sent with the school
     * type.
     */
    static void setTransferDestination(EnrollStudentActivity activity, String schoolType) {
        activity.verifyThenLoad(schoolType);
    }

    /**
     * Sends TRANSFER_OUT with the school type as its reason.
     */
    static void continueWithStatus(EnrollStudentActivity activity, String schoolType) {
        activity.submitStudentAction(schoolType, "", activity.getString(R.string.prompt_student_drop_out_status),
                StudentAction.TRANSFER_OUT);
    }

    private boolean isPhotoSizeValid(String filePath) {
        int maxSize = 300;
        if (!AppUtil.isFileWithinSizeLimit(filePath, maxSize)) {

            AppUtil.showDialog(this, "Size of file should not be greater than 500 kb", getString(R.string.title_warning), getString(R.string.text_confirm), null, null, null, SweetAlertDialog.ERROR_TYPE);

            return false;
        }
        return true;
    }

    /**
     * Shows confirmation dialog before deleting the student.
     */
    private void confirmRemoveStudent() {

        showRemoveDialog();
        return;
    }

    /**
     * Shows a confirmation dialog for whether to remove the student.
     */
    private void showRemoveDialog() {
        SweetAlertDialog.OnSweetClickListener confirmListener = new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sDialog) {
                sDialog.dismissWithAnimation();

                refreshEnrollState(EnrollStudentActivity.this);
            }
        };

        SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sDialog) {
                // now dismiss dialog
                sDialog.dismissWithAnimation();
            }
        };

        AppUtil.showDialog(this, "Are you sure you want to remove this student?", "Removing Student", getString(R.string.text_ok), confirmListener, getString(R.string.text_cancel), cancelListener, SweetAlertDialog.WARNING_TYPE);
    }

    /**
     * Encodes the captured bitmap and hands it to the upload helper.
     *
     * @param photoUri URI of the image
     * @param filePath local file system path of the image
     */
    private void uploadCompressedPhoto(Uri photoUri, String filePath) {

        try {
            int maxWidth = 300;
            int maxHeight = 300;

            Bitmap bitmap = ImageUtil.handleSamplingAndRotationBitmap(this, photoUri, filePath, maxWidth, maxHeight);


            HashMap params = new HashMap<>();
            params.put("user_id", student.getPerson_id());
            params.put("file_ext", "jpg");
            params.put("file_content", AppUtil.getBytesFromBitmap(bitmap, "jpg"));


            if (Connectivity.isConnected(this)) {
                uploadPhoto(photoUri, params);
            } else {
                showAlert(getString(R.string.text_no_internet), getString(R.string.error_no_internet_enroll_to_save));
            }

        } catch (Exception e) {
            e.printStackTrace();
            showAlert(getString(R.string.error), getString(R.string.error_something_went_wrong));
        }
    }

    /**
     * Deletes the transfer request and the student's data from the local database.
     *
     * @param transferId transfer identifier
     */
    private void deleteStudentRecords(String transferId) {
        DbHelper dbHelper = DbHelper.getInstance();

        try {
            dbHelper.deleteRows("TRANSFER_REQUEST", "stl_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(transferId)));
        } catch (Exception sqlException) {
            sqlException.printStackTrace();
        }

        try {
            dbHelper.deleteRows("StudentsData", "student_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(student.getPerson_id())));
        } catch (Exception sqlException) {
            sqlException.printStackTrace();
        }

        return;
    }

    /**
     * Shows the existing data dialog again.
     */
    private void reloadStudentData() {
        showExistingDataDialog();
    }

    /**
     * Checks connectivity before looking for the class below.
     */
    private void requestDemotion() {
        if (!Connectivity.isConnected(this)) {
            showAlert(getString(R.string.text_no_internet),
                    getString(R.string.error_no_internet_enroll_to_save));

        } else {
            requestStatusChange(StudentAction.DEMOTE);
        }
    }

    /**
     * Locks the field when it already holds a value.
     *
     * @param field the field to lock
     * @param value the value of the field
     */
    private void disableFilledField(HelveticaEditText field, String value) {
        // Only a value with non-whitespace content locks the field. It is then disabled and given
        // the same background that setFieldEnabled uses for a non-editable field.
        if (!AppUtil.getValue(value).trim().isEmpty()) {
            field.setBackgroundDrawable(getResources().getDrawable(2131230852));
            field.setEnabled(false);
        }
    }

    /**
     * Adds a spinner item for every section of the given class.
     *
     * @param sectionItems list the items are added to
     * @param classData the class whose sections are loaded
     */
    private void addClassSections(ArrayList sectionItems, ClassData classData) {
        for (ClassData section : (ArrayList<ClassData>) DbHelper.getInstance().getClassDataList("class_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(classData.getClass_id())))) {
            ClassSpinnerItem spinnerItem = new ClassSpinnerItem();
            spinnerItem.setClass_id(section.getClass_id());
            spinnerItem.setClass_name(section.getClass_name());
            spinnerItem.setItem_name(section.getClass_section_name());
            spinnerItem.setClass_section_id(section.getClass_section_id());
            sectionItems.add(spinnerItem);
        }
    }

    /**
     * Enables or disables the field and sets the matching background.
     *
     * @param field the field to change
     * @param editable whether the field can be edited
     */
    private void setFieldEnabled(HelveticaEditText field, boolean editable) {
        // The two drawable ids mark the editable and the locked state. disableFilledField uses the
        // locked one.
        if (editable) {
            field.setBackgroundDrawable(getResources().getDrawable(2131230851));
        } else {
            field.setBackgroundDrawable(getResources().getDrawable(2131230852));
        }
        field.setEnabled(editable);
    }

    /**
     * Sends the student's data to the server; an already saved student in edit mode goes to the update endpoint.
     *
     * @param classStudent the student to send
     */
    private void postStudent(ClassStudent classStudent) {
        HashMap params = buildEnrollParams(classStudent);
        if (Constants.isDebug()) {
            String paramsText = AppUtil.objectToString(params);
            Log.e(getClass().getName(), "postRequest param = " + paramsText);
        }
        showProgressDialog();
        postRequest(isEditMode && classStudent.getPerson_id() != null && classStudent.getPerson_id().length() > 0
                && !classStudent.getPerson_id().equals("0") && !classStudent.getPerson_id().equals("null") ? Constants.URL_UPDATE_STUDENT
                : Constants.URL_ENROLL_STUDENT, params, pendingAction, classStudent, isEditMode);
    }

    /**
     * Saves the current student when the form is valid.
     */
    private void submitForm() {
        if (isFormValid()) {
            enrollStudent(student);
        }
    }

    // ── static accessors ───────────────────────────────────────────────────
    static Spinner getClassSpinner(EnrollStudentActivity activity) {
        return activity.refugeeStatusSpinner;
    }

    static ClassStudent getStudent(EnrollStudentActivity activity) {
        return activity.student;
    }

    static ImageView getPhotoView(EnrollStudentActivity activity) {
        return activity.photoImage;
    }

    static ClassStudent getSearchedStudent(EnrollStudentActivity activity) {
        return activity.transferStudent;
    }

    /**
     * Returns centreRegisterLayout, which sendEnrollRequest uses as the transfer id.
     */
    static String getPhotoPath(EnrollStudentActivity activity) {
        return activity.centreRegisterLayout;
    }

    static void changeStatus(EnrollStudentActivity activity, StudentAction action) {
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

    /**
     * Deletes the transfer request and the student rows for that id.
     */
    static void onStudentEnrolled(EnrollStudentActivity activity, String value) {
        activity.deleteStudentRecords(value);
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

    private int getDistanceIndex() {
        if (student == null) return -1;
        student.getDistance();
        for (int i = 0; i < distanceOptions.length; i++) {
            if (distanceOptions[i].equals(student.getDistance())) return i;
        }
        return -1;
    }

    /**
     * Every gender button stays enabled only for "Other".
     */
    private void disableGroupUnlessOther(RadioGroup radioGroup, String str) {
        if (!str.equalsIgnoreCase("Other")) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                radioGroup.getChildAt(i).setEnabled(false);
            }
        }
    }

    /**
     * Uses edit_text_bg, not the editable drawable that setFieldEnabled uses.
     */
    private void enableEditText(HelveticaEditText editText) {
        editText.setBackgroundDrawable(getResources().getDrawable(R.drawable.edit_text_bg));
        editText.setEnabled(true);
    }

    private void showAlert(String title, String message) {
        // The warning style's single button only dismisses it.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
        sweetAlertDialog.setTitleText(title);
        sweetAlertDialog.setContentText(message);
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
     * Always writes student_pic.jpg at the external storage root, so each capture replaces the
     * last. onActivityResult rebuilds the same path for request code 21.
     */
    private void capturePhoto() {
        File file = new File(Environment.getExternalStorageDirectory(), "student_pic.jpg");
        this.photoUri = FileProvider.getUriForFile(this, getString(R.string.authority), file);
        startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", this.photoUri), 21);
    }

    /**
     * Request code 20 limits the pick to JPEG and PNG.
     */
    private void pickPhoto() {
        Intent intent = new Intent("android.intent.action.PICK");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
        startActivityForResult(intent, 20);
    }

    /**
     * In edit mode with a stored record, the message comes from the confirm_enroll_editted string.
     */
    private void confirmEnroll() {
        String title = getString(R.string.confirm_enrollment);
        String message = getString(R.string.confirm_enroll_message, fullNameEdit.getText().toString());
        if (this.isEditMode && this.student != null) {
            message = getString(R.string.confirm_enroll_editted,
                    fullNameEdit.getText().toString());
        }
        showConfirmDialog(title, message, StudentAction.ENROLL);
    }

    private void confirmRegisterCmst() {
        showConfirmDialog(getString(R.string.register_cmst),
                getString(R.string.confirm_register_cmst, fullNameEdit.getText().toString()),
                StudentAction.REGISTER_CMST);
    }

    /**
     * Resets every tab and then highlights the current one. 8 and 0 are View.GONE and
     * View.VISIBLE.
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
            case 5:
                this.passOutButton.setTypeface(typeface2);
                this.passOutButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_rect));
                this.photoFrame.setVisibility(0);
                this.contentLayout.setVisibility(8);
                // Step 5 shows the search fragment and hides the main content.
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
     * Uses the PARAM_* names, with 0 for missing ids.
     */
    private HashMap buildRequestParams() {
        HashMap hashMap = new HashMap();
        hashMap.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        hashMap.put(Constants.PARAM_SCHOOL_ID, "" + AppPreferences.getInt("schools", 0));
        hashMap.put(Constants.PARAM_DISTRICT_ID, "" + AppPreferences.getInt("districts", 0));
        hashMap.put(Constants.PARAM_TEHSIL_ID, "" + AppPreferences.getInt("tehsils", 0));
        hashMap.put(Constants.PARAM_MARKAZ_ID, "" + AppPreferences.getInt("markazes", 0));
        return hashMap;
    }

    // Finds the class one above (promote) or one below (otherwise) the student's current class.
    private ClassData findAdjacentClass(StudentAction action) {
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

    private void promoteStudent() {
        if (!Connectivity.isConnected(this)) {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        } else {
            this.requestStatusChange(StudentAction.PROMOTE);
        }
    }

    /**
     * Checks connectivity first, then confirms retention with the class and section in the
     * message.
     */
    private void retainStudent() {
        if (!Connectivity.isConnected(this)) {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        } else {
            this.showConfirmDialog(
                    getString(R.string.confirm_retain),
                    getString(R.string.confirm_retain_message,
                            AppUtil.getPersonName(this.student),
                            this.student.getClass_name()
                                    + " " + this.student.getClass_section()
                    ),
                    StudentAction.RETAIN
            );
        }
    }

    /**
     * The fixed reason text goes out with REMOVING_INCORRECT_ENTRY.
     */
    private void removeIncorrectEntry() {
        submitStudentAction(
                "Potential error incorrect entry",
                "",
                getString(R.string.deleting_wrong_students),
                StudentAction.REMOVING_INCORRECT_ENTRY
        );
    }

    // Recalculates the BMI from the height spinners and the weight field.
    void setBMIValue() {
        if (heightFeetSpinner == null || heightInchesSpinner == null || weightField == null) return;
        String feet = heightFeetSpinner.getSelectedItem().toString();
        String inches = heightInchesSpinner.getSelectedItem().toString();
        String weight = weightField.getText().toString();
        if (heightFeetSpinner.getSelectedItemPosition() <= 0
                || heightInchesSpinner.getSelectedItemPosition() <= 0) {
            bmiText.setText("");
            return;
        }
        String bmi = AppUtil.calculateBMI(
                AppUtil.getIntValue(feet),
                AppUtil.getIntValue(inches),
                AppUtil.getDouble(weight));
        // Debug logging runs only when Constants.isDebug() is true.
        if (Constants.isDebug()) {
            Log.e(getClass().getName(), "setBMIValue");
            Log.e(getClass().getName(), "setBMIValue feet = " + feet);
            Log.e(getClass().getName(), "setBMIValue inches = " + inches);
            Log.e(getClass().getName(), "setBMIValue weight = " + weight);
            Log.e(getClass().getName(), "setBMIValue bmi = " + bmi);
        }
        bmiText.setText(bmi);
    }

    /**
     * Validates locally first, then asks the server (Constants.ACTION_VERIFY_STUDENT) to verify, and only then
     * continues with nextStatus. Offline, validation errors still show before the network alert.
     */
    private void verifyThenLoad(String nextStatus) {
        fillStudentFromForm();
        if (!isFormValid()) return;

        // On success, continueWithStatus sends TRANSFER_OUT.
        IResponseListener ver = new IResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject verifyResponse = new JSONObject(response);
                    if (verifyResponse.getBoolean("success")) {
                        continueWithStatus(EnrollStudentActivity.this, nextStatus);
                    } else if (alertDialog != null) {
                        alertDialog.setContentText(verifyResponse.getString("message"));
                        alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                if (alertDialog != null) {
                    alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setContentText(getString(R.string.no_network));
                }
            }
        };

        if (Connectivity.isConnected(this)) {
            try {
            ApiClient.getInstance()
                    .postRequest(buildEnrollParams(student), Constants.ACTION_VERIFY_STUDENT, ver);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        }
    }

    /**
     * Copies the form into the student, verifies it with the server, and on success runs
     * submitForm.
     */
    private void verifyStudentDetails() {
        fillStudentFromForm();
        IResponseListener listener = new IResponseListener() {
            @Override
            public void onError(VolleyError volleyError) {
                alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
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
                        alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        if (Connectivity.isConnected(this)) {
            try {
            ApiClient.getInstance()
                    .postRequest(buildEnrollParams(student), Constants.ACTION_VERIFY_STUDENT, listener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showAlert(getString(R.string.alert), getString(R.string.no_network));
        }
    }

    /**
     * pendingAction is set before overrideDialogText and fillStudentFromForm, because both use it.
     */
    private void submitStudentAction(String reason, String condition,
                                     String confirmMessage, StudentAction action) {
        HashMap<String, String> params = new HashMap<>();
        params.put(Constants.PARAM_MARKAZ_ID, AppPreferences.getInt("markazes", 0) + "");
        params.put(Constants.PARAM_SCHOOL_ID, AppPreferences.getInt("schools", 0) + "");
        params.put(Constants.PARAM_DISTRICT_ID, AppPreferences.getInt("districts", 0) + "");
        params.put(Constants.PARAM_TEHSIL_ID, AppPreferences.getInt("tehsils", 0) + "");
        params.put(Constants.PARAM_REASON, reason);
        params.put(Constants.STUDENT_ID, student.getPerson_id());
        params.put(Constants.PARAM_CONDITION, condition);

        this.pendingAction = action;
        fillStudentFromForm();
        overrideDialogText(confirmMessage, getString(R.string.do_not_turn_off));
        postStudentAction(Constants.ACTION_UPDATE_STUDENT_STATUS, this.pendingAction, params, student);
    }

    /**
     * The old location ids are saved before a promoted, passed-out or dropped-out student is moved
     * to this school and checked with isFormValid.
     */
    private void enrollStudent2(ClassStudent s) {
        String districtIdFk = s.getS_district_idFk();
        String tehsilIdFk = s.getS_tehsil_idFk();
        String markazIdFk = s.getS_markaz_idFk();
        String schoolIdStr = "" + s.getSchool_id();
        boolean isPromotedOrAccepted = s.getS_status().equals(Constants.STATUS_PROMOTED)
                || s.getS_status().equals(Constants.STATUS_PASSOUT)
                || s.getS_status().equals(Constants.STATUS_DROPOUT);

        if (isPromotedOrAccepted) {
            s.setSchool_id(AppPreferences.getInt("schools", 0));
            s.setS_district_idFk(AppPreferences.getInt("districts", 0) + "");
            s.setS_tehsil_idFk(AppPreferences.getInt("tehsils", 0) + "");
            s.setS_markaz_idFk(AppPreferences.getInt("markazes", 0) + "");
        }
        fillStudentFromForm();
        if (!isPromotedOrAccepted || isFormValid()) {
            s.setEnrollmentNumber(this.student.getEnrollmentNumber());
            s.setS_covid_status(this.student.getS_covid_status());
            submitEnrollment(districtIdFk, tehsilIdFk, markazIdFk,
                    schoolIdStr, s, isPromotedOrAccepted, this.dateTag);
        }
    }

    /**
     * The old ids are the student's previous district, tehsil, markaz and school. saveLocally picks
     * the local-save path over the transfer-request path. transferInDate is "" when
     * dateTag was never set.
     */
    private void submitEnrollment(String oldDistrictId, String oldTehsilId, String oldMarkazId, String oldSchoolId,
                                  ClassStudent student, boolean saveLocally, String transferInDate) {
        HashMap<String, String> defaultParamsNew = AppUtil.getDefaultParamsNew();
        defaultParamsNew.put(Constants.STUDENT_ID, student.getPerson_id());
        defaultParamsNew.put(Constants.PARAM_OLD_DISTRICT_ID, oldDistrictId);
        defaultParamsNew.put(Constants.PARAM_OLD_TEHSIL_ID, oldTehsilId);
        defaultParamsNew.put(Constants.PARAM_OLD_MARKAZ_ID, oldMarkazId);
        defaultParamsNew.put(Constants.PARAM_OLD_SCHOOL_ID, oldSchoolId);
        defaultParamsNew.put(Constants.KEY_CLASS_ID, student.getClass_id());
        defaultParamsNew.put(Constants.PARAM_SECTION_ID, student.getSection_id());
        defaultParamsNew.put("stl_transfer_in_date", transferInDate);
        defaultParamsNew.put(Constants.PARAM_REMARKS, AppPreferences.getString("schools_type", ""));

        IResponseListener apiServicesListener = new IResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject objResponse = new JSONObject(response);
                    alertDialog.setContentText(objResponse.getString("message"));
                    if (!objResponse.getBoolean("success")) {
                        alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        return;
                    }
                    if (saveLocally) {
                        alertDialog.dismissWithAnimation();
                        SchoolTables.saveStudent(new ClassStudent(student), null);
                        EnrollStudentActivity.onEnrollSuccess(EnrollStudentActivity.this, student);
                        return;
                    }
                    TransferRequest transferRequest = (TransferRequest)
                            DbHelper.getInstance().getTransferRequestPerson("student_id = " + student.getPerson_id());
                    if (transferRequest == null) transferRequest = (TransferRequest) student;
                    onTransferSaved(EnrollStudentActivity.this, transferRequest);
                    transferRequest.setStl_id(objResponse.getJSONObject("data").getString(Constants.STL_ID));
                    DbHelper.getInstance().insertTransferRequest(transferRequest);
                    alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                    alertDialog.setConfirmText(getString(R.string.done_import));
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
                    alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    alertDialog.setContentText(getString(R.string.no_network));
                }
            }
        };

        this.overrideDialogText(getString(R.string.uploading_students), getString(R.string.do_not_turn_off));

        if (Connectivity.isConnected(this)) {
            try {
            ApiClient.getInstance().postRequest(defaultParamsNew, Constants.ACTION_TRANSFER_IN_STUDENT, apiServicesListener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            this.showAlert(getString(R.string.alert), getString(R.string.no_network));
        }
    }


    /**
     * Only an exact "Yes" or "No" checks a button.
     */
    void checkRadioByValue(RadioGroup rgroup, String value, int yesId, int noId) {
        if (AppUtil.getValue(value).contentEquals("Yes")) {
            rgroup.check(yesId);
        } else if (AppUtil.getValue(value).contentEquals("No")) {
            rgroup.check(noId);
        }
    }

    /**
     * For ENROLL, a stored record in edit mode gets the update message unless it is rejected.
     */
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

    /**
     * Example: ENROLL in edit mode with person id "0" gives the enroll key. DELETE without a
     * stored id gives "".
     */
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

    /**
     * Uses the class name shown in nameField. Below 9, the guardian and income sections are
     * hidden.
     */
    void hideOptionalSections() {
        String className = nameField.getText().toString();
        int iClass = AppUtil.getIntValue(className);
        if (iClass < 9) {
            guardianLayout.setVisibility(View.GONE);
            incomeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only a row that was actually deleted triggers the success dialog.
     */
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

    /**
     * Opens an EnrollContract dialog with this screen as the callback.
     */
    void registerCmst() {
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

    /**
     * For ENROLL, the student is saved first so its pk id exists for the queue. The key argument
     * is replaced by getActionKey.
     */
    @Override
    protected void onSaveEntry(HashMap dataMap, int recordId, String key) {
        if (pendingAction == StudentAction.ENROLL) {
            student.setS_promotion_date(AppUtil.getTodaysFormat());
            student.insert(null);
        }
        key = getActionKey();
        super.onSaveEntry(dataMap, student.getPk_id(), key);
    }

    /**
     * Before Android M, permissions are granted at install, so this returns true.
     */
    @Override
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Passes the student's identifiers to StudentResultFragment and places it in photo_frame.
     */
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
        ft.replace(R.id.photo_frame, fragmentToShow);
        ft.commit();
        photoFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the class number in nameField, so these checks apply from class 9 up.
     */
    boolean validateSecondaryForm() {
        int iClass = AppUtil.getIntValue(nameField.getText().toString());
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
            if (!validateRadioGroup(skinMarksRadioGroup, getString(R.string.skin_marks), 4, R.id.rb_skin_yes, employerField)) {
                return false;
            }
            if (!validateRadioGroup(drugHistoryRadioGroup, getString(R.string.drug_history), 4, R.id.rb_DrugHistory_yes, drugHistoryDetailEditText)) {
                return false;
            }
            if (!validateRadioGroup(bunkingRoutineRadioGroup, getString(R.string.bunking), 4, R.id.rb_BunkingRoutine_yes, bunkingRoutineDetailEditText)) {
                return false;
            }
            if (!validateRadioGroup(interestSubstanceRadioGroup, getString(R.string.identification), 4, R.id.rb_InterestSubstance_yes, birthCertificateField)) {
                return false;
            }
            if (!validateRadioGroup(academicDeclineRadioGroup, getString(R.string.academic_decline), 4, R.id.rb_AcademicDecline_yes, academicDeclineDetailEditText)) {
                return false;
            }
            if (!validateRadioGroup(lateComingRadioGroup, getString(R.string.late_coming_consent), 4, R.id.rb_LateComing_yes, cnicField2)) {
                return false;
            }
            if (!validateRadioGroup(sleepWakeCycleRadioGroup, getString(R.string.sleep_wake_cycle), 4, R.id.rb_SleepWakeCycle_yes, contactField)) {
                return false;
            }
        }
        return true;


    }

    /**
     * On failure, the tab is set and the error is shown on the field.
     */
    boolean validateTextField(HelveticaEditText field, String errorMessage, int stepId) {
        if (!AppUtil.isValidValue(field)) {
            currentStep = stepId;
            showFieldError(field, errorMessage);
            return false;
        }
        return true;
    }

    /**
     * Height first, then weight, all on step 4.
     */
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

    /**
     * A yes answer also needs its detail text.
     */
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

    /**
     * Only position 0 counts as no selection.
     */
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

    /**
     * The date of birth ranges from maxAge years back to minAge years back. Example: limits of 4
     * and 6 allow birth dates between six and four years ago. Other dates start at 1 January 1990
     * with no upper bound.
     */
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

    /**
     * Request code 20 returns the picked URI. Request code 21 uses the fixed camera file.
     */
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

    /**
     * The word is "enrolling" for a rejected record or no record, and "updating" otherwise.
     */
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

    /**
     * The step buttons only switch tabs. Action buttons validate first, and a failure opens the
     * failing tab.
     */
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
                    confirmRegisterCmst();
                    break;
            }
        } else {
            refreshTabs();
        }
    }

    /**
     * cachedOptions must be loaded before setupViews. In edit mode, the record is found by student
     * id, or by section and enrollment number.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cachedOptions = getResources().getStringArray(R.array.StudentStatus);
        View view = View.inflate(this, R.layout.activity_enroll_student, null);
        ScalingUtil scalingUtil = new ScalingUtil(this);
        scalingUtil.scaleRootView(view);
        setContentView(view);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.custom_back_button);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        isEditMode = getIntent().getBooleanExtra(Constants.EXTRA_IS_EDIT_MODE, false);
        formChanged = getIntent().getBooleanExtra(Constants.EXTRA_FORM_CHANGED, false);
        pendingPhotoPath = getIntent().getStringExtra(Constants.EXTRA_PENDING_PHOTO_PATH);
        centreRegisterLayout = getIntent().getStringExtra(Constants.EXTRA_CENTRE_REGISTER_LAYOUT);

        String section = getIntent().getStringExtra(Constants.EXTRA_SECTION_ID);

        if (isEditMode) {
            transferStudent = (ClassStudent) getIntent().getSerializableExtra(Constants.EXTRA_STUDENT);
            if (transferStudent.getPerson_id() != null) {
                student = (ClassStudent) DbHelper.getInstance().getStudentPerson
                        ("student_id=" + transferStudent.getPerson_id());
            } else {
                student = (ClassStudent) DbHelper.getInstance().getStudentPerson("class_section_id=" +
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
        classList = DbHelper.getInstance().getClassDataList(null);
        String schoolIdFilter = "school_idFk = " + AppPreferences.getInt("schools", 0);
        schoolInfo = DbHelper.getInstance().getSchoolInfo(schoolIdFilter);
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

    /**
     * Request code 22 opens the photo dialog when the permissions are granted, or shows an error
     * otherwise.
     */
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

    /**
     * Refreshes the subtitle and the deworm visibility.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateConnectivitySubtitle();
        if (student != null) {
            updateDewormVisibility();
        }
    }

    /**
     * The date of birth stays editable only when it is not NADRA-verified, the age is wrong and
     * the record allows editing.
     */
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

        setFieldEnabled(addressEdit, std.isFatherCnicEditable());
        setFieldEnabled(fatherCnicField, std.isFatherCnicEditable());
        setFieldEnabled(guardianCnicField, std.isFatherGuardianCnicEditable());
        setFieldEnabled(admissionEditText, std.isFatherGuardianCnicEditable());
        setSpinnerEnabled(fatherGuardianRelationSpinner, std.isFatherGuardianRelationEditable());
    }

    /**
     * Spinners get custom_spinner_bg when enabled and custom_spinner_bg_edit when disabled.
     */
    void setSpinnerEnabled(Spinner spinner, boolean edit) {
        if (edit) {
            spinner.setBackgroundResource(R.drawable.custom_spinner_bg);
        } else {
            spinner.setBackgroundResource(R.drawable.custom_spinner_bg_edit);
        }
        spinner.setEnabled(edit);
    }

    /**
     * For ENROLL, a completed edit gets the edit text and everything else gets the update text.
     */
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

    /**
     * The subtitle is blue when online and brown when offline.
     */
    @Override
    public void updateConnectivitySubtitle() {
        super.updateConnectivitySubtitle();
        if (Connectivity.isConnected(this)) {
            getSupportActionBar().setSubtitle(Html.fromHtml("<font color='" + getResources().
                    getColor(R.color.steel_blue) + "'>" + getString(R.string.internet_available) + "</font>"));
        } else {
            getSupportActionBar().setSubtitle(Html.fromHtml("<font color='" + getResources().
                    getColor(R.color.brown) + "'>" + getString(R.string.internet_unavailable) + "</font>"));
        }
    }
}

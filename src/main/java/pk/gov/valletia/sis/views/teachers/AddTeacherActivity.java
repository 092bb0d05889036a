/*
 * Drives a three-tab form that creates a teacher record or edits a stored one, then sends it to
 * the server, or keeps it locally when offline. onCreate looks the record up in the local database
 * by teacher id or pk id. When online, it first asks the server for verification and transfer
 * flags, and bindViews and populateFields run only after that request answers. populateFields
 * fills the spinners and stored values, then applies locks that depend on those flags, the stored
 * verification state and the hide_dsg preference. Submitting runs validateForm, a confirmation
 * dialog, collectFormData into the shared teacher object, buildRequestMap, and finally a local
 * save or a network submission.
 */
package pk.gov.valletia.sis.views.teachers;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.ObjectsCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

import app.network.ApiClient;
import base.BaseActivity2;
import app.data.DbHelper;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.Designation;
import pk.gov.valletia.sis.models.SancPost;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.NameAlphabetsFilter;
import pk.gov.valletia.sis.utils.NameCapitalizer;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;
import app.adapters.DatePickerDialogBuilder;
import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;

/**
 * Adds a new teacher or updates an existing one.
 */
public class AddTeacherActivity extends BaseActivity2 implements View.OnClickListener {

    private HelveticaTextView titleView, dateLabel, districtLabel,
            hintLabel;
    private HelveticaButton scanQrButton, submitButton, nextButton,
            professionalTabButton, trainingTabButton, personalTabButton;
    private HelveticaEditText personalNoEdit, nameEdit, cnicEdit, urduNameEdit,
            mobileEdit, emailEdit, addressEdit, joiningDateEdit, leavingDateEdit,
            postingDateEdit, educationYearEdit, presentPostDateEdit,
            certificatesEdit, trainingYearEdit, dobEdit, matricDobEdit,
            deputationDepartmentEdit, deputationFromEdit, deputationTillEdit,
            seniorityNoEdit;
    private RelativeLayout lastPromotionRow, appointmentRow,
            trainingDetailsRow, trainingTypeRow, specialTrainingRow,
            deputationDepartmentRow, deputationFromRow, deputationTillRow;
    private LinearLayout matricDobLayout, dobSameLayout, personalTabLayout,
            professionalTabLayout, trainingTabLayout;
    /**
     * Passed as the isInitialAppointment argument of onDesignationSelected. The
     * current-designation spinner sets it false and the initial-designation spinner sets it true,
     * so it only records which spinner triggered the last subject and grade reload.
     */
    private boolean designationUserSelected = false;
    /**
     * Starts at -1, which is neither 3 nor 5. Until a designation is chosen, validateForm does not
     * require the district of last promotion and collectFormData does not write it.
     */
    private int lastDesignationIndex = -1;
    /**
     * Stays null until saveTeacher sets it to ENROLL. Before a save, for example from
     * showExitDialogIfSaved, getConfirmMessage, getConfirmTitle and getStatusKey therefore take
     * their final else branch.
     */
    private EnrollStudentActivity.StudentAction mode;
    /**
     * Null for a new record until saveTeacher creates an empty Teacher. Methods that read it
     * without a null check, such as collectFormData, getConfirmMessage and
     * isInitialAppointmentEditable, must run after that point or for an edited record.
     */
    private Teacher teacher;
    /**
     * Local primary key of the edited row, and 0 for a new record. A value above 0 together with
     * hideDesignation locks the professional fields and skips their validation;
     * showExitDialogIfSaved counts rows with this key.
     */
    private int pkId;
    /**
     * Read once from the hide_dsg preference in onCreate; see pkId for how the two combine.
     */
    boolean hideDesignation;
    private RadioButton maleRadio, femaleRadio, otherRadio, dobSameYesRadio, dobSameNoRadio,
            nationalityYesRadio, nationalityNoRadio, qualIncreaseYesRadio, qualIncreaseNoRadio,
            headYesRadio, headNoRadio, deputedYesRadio, deputedNoRadio;
    private RadioGroup genderGroup, headGroup, qualIncreaseGroup, nationalityGroup, dobSameGroup, trainingGroup, deputationGroup;
    /**
     * Position 0 is a prompt that validateForm treats as no choice. collectFormData stores the
     * selected text itself and populateFields finds that text again with AppUtil.getIndex, so
     * renaming an entry stops stored records from matching it.
     */
    private String[] qualificationOptions = {"Select latest qualification", "Under Matric", "Matric", "FA", "FSc",
            "BA - 2 Years", "BSc - 2 Years", "BA - 4 Years", "BSc - 4 Years", "BBA", "MA - 1 Year", "MSc - 1 Year",
            "M.Phil - 1 Year", "MA - 2 Year", "MSc - 2 Year", "M.Phil - 2 Year", "MA.Edu", "MBA", "PHD"};
    private String[] headChargeOptions = {"Select head charge", "Permanent", "Additional Charge", "Lookafter Charge"};
    private String[] professionalQualOptions = {"Select professional qualification", "PTC/ JV", "CT", "OT", "ATTC", "PET", "DM",
            "B.Ed.", "Bs.Ed.", "M.Ed.", "Ms.Ed.", "DIAE/ CIAE", "None"};
    /**
     * The prompt and position 1 ("No") hide the special-training row and clear its checks.
     * Positions 2 and above show the row, and validateForm then demands at least one special
     * training type.
     */
    private final String[] trainingInstituteOptions = {"Select institute", "No", "Private", "Govt. (QAED)", "Govt. (Other)"};
    private String[] maritalStatusOptions = {"Select marital status", "Single", "Married", "Divorced", "Widow/Widower"};
    private String[] cadreOptions = {"Select cadre", "Ex-MCL", "General"};
    private Spinner educationSubjectSpinner, teacherTypeSpinner, designationSpinner, gradeSpinner, subjectSpinner,
            initialTypeSpinner, initialDesignationSpinner, initialGradeSpinner, initialSubjectSpinner,
            levelSpinner, headChargeSpinner, professionalQualSpinner, trainingInstituteSpinner,
            nationalityCountrySpinner, domicileDistrictSpinner, lastPromotionDistrictSpinner, sanctionedPostSpinner,
            maritalStatusSpinner, initialDistrictSpinner, cadreSpinner, covidVaccineSpinner;
    /**
     * SancPost rows of the current school, loaded in populateSpinners. buildSanctionedPostItems
     * reads their counts, and the increment and decrement helpers change these same objects and
     * write them back.
     */
    private ArrayList sancPosts;
    private CheckBox cpdCheck, inductionCheck, inServiceCheck, foreignCheck, promotedCheck,
            specialTraining1Check, specialTraining2Check, specialTraining3Check, specialTraining4Check, specialTraining5Check;

    /**
     * Tab ids compared with currentTab. updateTabStyles shows the layout whose id matches, and
     * validateForm sets currentTab to the tab that holds a failing field.
     */
    private final int tabPersonalId = 1;
    private final int tabTrainingId = 2;
    private final int tabProfessionalId = 3;
    private int currentTab = 1;
    /**
     * Country items read in bindViews. The nationality listener looks up the stored dual-national
     * country in this list when the yes radio is checked.
     */
    private ArrayList countryList = new ArrayList();
    /**
     * Set in onCreate whenever a teacher id or pk id arrives, even if no row is found. It only
     * chooses between the edit and add wording of the submit confirmation.
     */
    private boolean isEditing = false;
    /**
     * Shown in brackets in the title of an edited record. It starts from the local verification
     * status and may be replaced by the server answer.
     */
    private String profileStatus = "Unverified";
    /**
     * verificationFlag, pifraStatus and transferStatus keep these defaults when offline or when
     * the status request fails. The default "no internet" matches neither "1" nor "0", so
     * populateFields then takes its last branch.
     */
    private int verificationFlag = 0;
    private int pifraStatus = 0;

    /**
     * Set by each date field's click handler before showDatePicker. showDatePicker and
     * dateSetListener both switch on it, so the tag strings must match those checks exactly,
     * including the spelling "tab_dob_matric".
     */
    private String currentFieldTag = "";
    private String transferStatus = "no internet";

    @Override
    public String getActivityTitle() {
        return getString(2131952219);
    }

    /**
     * Resolves which record is being edited before any view is bound. With a teacher id string,
     * the row is looked up by teacher_id and pkId is copied from it; with a pk id, it is looked up
     * by pk_id. initViewsAndData then runs either directly or from the status request callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View child = View.inflate(this, 2131558634, null);
        new ScalingUtil(this).scaleRootView(child);
        setContentView(child);
        getSupportActionBar().setHomeAsUpIndicator(2131231112);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        String pId = intent.getStringExtra("key_teacher_id");
        pkId = intent.getIntExtra("key_pk_id", 0);
        hideDesignation = AppPreferences.getBoolean("hide_dsg", false);
        if (!AppUtil.getValue(pId).isEmpty() || pkId > 0) {
            isEditing = true;
            if (pkId == 0) {
                // Single quotes in the id are doubled so the value stays inside the SQL string
                // literal of the where clause; for example O'B becomes O''B.
                teacher = (Teacher) DbHelper.getInstance().getTeacher("teacher_id = '" + pId.replace("'", "''") + "'");
                if (teacher != null)
                    pkId = teacher.getPk_id();
            } else
                teacher = (Teacher) DbHelper.getInstance().getTeacher("pk_id = " + pkId);

            if (teacher != null) {

                // Local starting value only; fetchVerificationStatus overwrites profileStatus when
                // the server reports a status.
                if (teacher.getProfileVerificationStatus().contentEquals("correct"))
                    profileStatus = "Verified";

                // When online, the views are built only after the server call returns, so
                // populateFields sees the transferStatus, verificationFlag and pifraStatus values
                // from the server.
                if (Connectivity.isConnected(this)) {
                    fetchVerificationStatus(teacher.getPerson_id());
                } else {
                    initViewsAndData();
                }
            } else {
                // No row matched the passed id, so the form opens empty as for a new record,
                // although isEditing stays true.
                initViewsAndData();
            }
        } else {
            initViewsAndData();
        }
    }

    /**
     * bindViews must run first because populateFields uses every view field and the spinner and
     * radio listeners that bindViews registers.
     */
    private void initViewsAndData() {
        bindViews();
        populateFields();
    }

    /**
     * Finds every view, fills the fixed spinners, and registers listeners that show or hide
     * dependent rows. Record values are applied later by populateFields, so the listeners
     * registered here also fire for those later selections and checks.
     */
    private void bindViews() {
        nameEdit = findViewById(2131363053);
        cnicEdit = findViewById(2131363052);
        urduNameEdit = findViewById(2131363054);
        dobEdit = findViewById(2131362764);
        matricDobEdit = findViewById(2131362765);
        joiningDateEdit = findViewById(2131362847);
        seniorityNoEdit = findViewById(2131362920);
        addressEdit = findViewById(2131362699);
        postingDateEdit = findViewById(2131362959);
        mobileEdit = findViewById(2131362742);
        emailEdit = findViewById(2131362780);
        trainingYearEdit = findViewById(2131362723);
        certificatesEdit = findViewById(2131363069);
        presentPostDateEdit = findViewById(2131362752);
        dateLabel = findViewById(2131362458);
        districtLabel = findViewById(2131362542);
        hintLabel = findViewById(2131362539);
        domicileDistrictSpinner = findViewById(2131364741);
        lastPromotionDistrictSpinner = findViewById(2131364772);
        teacherTypeSpinner = findViewById(2131364833);
        educationSubjectSpinner = findViewById(2131364789);
        designationSpinner = findViewById(2131364737);
        gradeSpinner = findViewById(2131364757);
        maritalStatusSpinner = findViewById(2131364775);
        initialDistrictSpinner = findViewById(2131364766);
        initialTypeSpinner = findViewById(2131364767);
        initialDesignationSpinner = findViewById(2131364765);
        initialGradeSpinner = findViewById(2131364769);
        initialSubjectSpinner = findViewById(2131364770);
        cadreSpinner = findViewById(2131364716);

        headGroup = findViewById(2131364070);
        qualIncreaseGroup = findViewById(2131364357);
        nationalityGroup = findViewById(2131364367);
        trainingGroup = findViewById(2131364411);
        cpdCheck = findViewById(2131362240);
        inductionCheck = findViewById(2131362263);
        inServiceCheck = findViewById(2131362262);
        foreignCheck = findViewById(2131362253);
        promotedCheck = findViewById(2131362289);
        dobSameGroup = findViewById(2131364378);
        nationalityYesRadio = findViewById(2131364197);
        nationalityNoRadio = findViewById(2131364196);
        qualIncreaseYesRadio = findViewById(2131364183);
        qualIncreaseNoRadio = findViewById(2131364182);
        headYesRadio = findViewById(2131364277);
        headNoRadio = findViewById(2131364204);
        dobSameYesRadio = findViewById(2131364228);
        dobSameNoRadio = findViewById(2131364227);

        personalTabLayout = findViewById(2131363676);
        professionalTabLayout = findViewById(2131363686);
        trainingTabLayout = findViewById(2131363641);

        matricDobLayout = findViewById(2131364455);
        dobSameLayout = findViewById(2131363425);
        lastPromotionRow = findViewById(2131364452);
        appointmentRow = findViewById(2131364451);
        trainingTypeRow = findViewById(2131364480);
        trainingDetailsRow = findViewById(2131364531);
        specialTrainingRow = findViewById(2131364523);

        personalNoEdit = findViewById(2131362952);
        educationYearEdit = findViewById(2131363104);
        subjectSpinner = findViewById(2131364829);
        levelSpinner = findViewById(2131364773);
        headChargeSpinner = findViewById(2131364758);
        professionalQualSpinner = findViewById(2131364788);
        trainingInstituteSpinner = findViewById(2131364823);
        specialTraining1Check = findViewById(2131362296);
        specialTraining2Check = findViewById(2131362260);
        specialTraining3Check = findViewById(2131362320);
        specialTraining4Check = findViewById(2131362290);
        specialTraining5Check = findViewById(2131362312);
        nationalityCountrySpinner = findViewById(2131364731);
        sanctionedPostSpinner = findViewById(2131364787);
        scanQrButton = findViewById(2131362088);

        submitButton = findViewById(2131362052);
        nextButton = findViewById(2131362065);
        personalTabButton = findViewById(2131362103);
        trainingTabButton = findViewById(2131362077);
        professionalTabButton = findViewById(2131362130);
        // The professional tab button is made visible here, and all three tab buttons answer
        // through onClick.
        professionalTabButton.setVisibility(View.VISIBLE);
        professionalTabButton.setOnClickListener(this);
        trainingTabButton.setOnClickListener(this);
        personalTabButton.setOnClickListener(this);
        covidVaccineSpinner = findViewById(2131364732);

        // Filled before the nationality listener can fire, because that listener looks up the
        // stored country in this list.
        countryList.addAll(DbHelper.getInstance().getCountries());

        scanQrButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchQrScanner();
            }
        });

        // Checking the yes radio shows the country spinner and, for an edited record, selects the
        // stored country; any other id hides it. populateFields checks this radio later, and the
        // stored country is selected at that moment.
        nationalityGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131364197) {
                    nationalityCountrySpinner.setVisibility(View.VISIBLE);
                    if (teacher != null) {
                        nationalityCountrySpinner.setSelection(AppUtil.getIndex(countryList, teacher.getDual_national_country()));
                    }
                } else
                    nationalityCountrySpinner.setVisibility(View.GONE);
            }
        });
        // Only the id bound to dobSameNoRadio shows the matric date-of-birth field; the yes radio
        // or no selection hides it.
        dobSameGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131364227)
                    matricDobLayout.setVisibility(View.VISIBLE);
                else
                    matricDobLayout.setVisibility(View.GONE);
            }
        });

        // The head charge spinner appears only for the id bound to headYesRadio. populateSpinners
        // may detach this listener so the spinner stays shown while locked.
        headGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131364277)
                    headChargeSpinner.setVisibility(View.VISIBLE);
                else
                    headChargeSpinner.setVisibility(View.GONE);
            }
        });
        // One checked id shows the training type and detail rows and another hides them; any other
        // id leaves their visibility unchanged.
        trainingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131364259) {
                    trainingDetailsRow.setVisibility(View.VISIBLE);
                    trainingTypeRow.setVisibility(View.VISIBLE);
                } else if (i == 2131364258) {
                    trainingDetailsRow.setVisibility(View.GONE);
                    trainingTypeRow.setVisibility(View.GONE);
                }
            }
        });

        // When focus leaves, a 13-character entry is reformatted with dashes, e.g. 1234567890123
        // becomes 12345-6789012-3, and the length limit rises to 15 so the dashed text fits; any
        // other length gets an error. When focus returns, the limit drops back to 13 and the
        // dashes are stripped, so the user edits digits only.
        cnicEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String cnic = cnicEdit.getText().toString();
                if (!hasFocus) {
                    if (cnic.length() != 13) {
                        shakeEditTextWithError(cnicEdit, "CNIC of 13 digits without dashes.");
                    } else {
                        cnic = cnic.replace("-", "");
                        String str = cnic.substring(0, 5) + "-" + cnic.substring(5, 12) + "-" + cnic.substring(12);
                        cnicEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                        cnicEdit.setText(str);
                    }
                } else {
                    cnicEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                    cnicEdit.setText(cnic.replace("-", ""));
                }
            }
        });
        nextButton.setVisibility(View.GONE);
        maleRadio = findViewById(2131364189);
        femaleRadio = findViewById(2131364157);
        otherRadio = findViewById(2131364213);
        submitButton.setOnClickListener(this);
        titleView = findViewById(2131365243);
        titleView.setTextColor(getResources().getColor(2131100964));
        genderGroup = findViewById(2131364068);

        // Date fields are not focusable, so a tap runs the click handler, which records which
        // field asked for a date and opens the picker instead of the keyboard.
        joiningDateEdit.setFocusable(false);
        joiningDateEdit.setFocusableInTouchMode(false);
        joiningDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFieldTag = "tag_joining_date";
                showDatePicker();
            }
        });
        dobEdit.setFocusable(false);
        dobEdit.setFocusableInTouchMode(false);
        dobEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFieldTag = "tag_dob_cnic";
                showDatePicker();
            }
        });
        matricDobEdit.setFocusable(false);
        matricDobEdit.setFocusableInTouchMode(false);
        matricDobEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFieldTag = "tab_dob_matric";
                showDatePicker();
            }
        });
        postingDateEdit.setFocusable(false);
        postingDateEdit.setFocusableInTouchMode(false);
        postingDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFieldTag = "tag_posting_date";
                showDatePicker();
            }
        });
        presentPostDateEdit.setFocusable(false);
        presentPostDateEdit.setFocusableInTouchMode(false);
        presentPostDateEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentFieldTag = "tag_date_current_post";
                showDatePicker();
            }
        });

        // setupSpinner puts a hint item in front of both lists, so position 0 on these spinners
        // means nothing chosen.
        setupSpinner(educationSubjectSpinner, getString(2131953309), DbHelper.getInstance().getEducationSubjects());
        setupSpinner(nationalityCountrySpinner, getString(2131953476), DbHelper.getInstance().getCountries());

        // Spinners backed by StringSpinnerAdapter return a String from getSelectedItem, and
        // collectFormData casts them to String. The SpinnerItem-backed spinners are cast to
        // SpinnerItem instead.
        StringSpinnerAdapter qualificationAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, qualificationOptions, false);
        levelSpinner.setAdapter(qualificationAdapter);
        StringSpinnerAdapter headChargeAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, headChargeOptions, false);
        headChargeSpinner.setAdapter(headChargeAdapter);
        StringSpinnerAdapter professionalAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, professionalQualOptions, false);
        professionalQualSpinner.setAdapter(professionalAdapter);

        // Registered before the adapter is set a few lines below. The prompt or "No" (position 1)
        // hides the special-training row and unchecks all five boxes, so a later save records an
        // empty training type list.
        trainingInstituteSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i <= 1) {
                    specialTrainingRow.setVisibility(View.GONE);
                    clearSpecialTrainingChecks();
                } else {
                    specialTrainingRow.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        StringSpinnerAdapter instituteAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, trainingInstituteOptions, false);
        trainingInstituteSpinner.setAdapter(instituteAdapter);

        StringSpinnerAdapter maritalAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, maritalStatusOptions, false);
        maritalStatusSpinner.setAdapter(maritalAdapter);

        StringSpinnerAdapter cadreAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, cadreOptions, false);
        cadreSpinner.setAdapter(cadreAdapter);

        // COVID options come from a string array resource. Position 0 counts as unselected in
        // validateForm, and toCovidStatusKey converts the chosen text to a key before sending.
        StringSpinnerAdapter covidAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(2130903044), false);
        covidVaccineSpinner.setAdapter(covidAdapter);
        // Defaults for a new record: birth date same as CNIC, matric birth date hidden,
        // last-promotion row hidden. populateFields and updateLastPromotionVisibility override
        // them for edited records.
        dobSameYesRadio.setChecked(true);
        matricDobLayout.setVisibility(View.GONE);
        dobSameLayout.setVisibility(View.VISIBLE);
        lastPromotionRow.setVisibility(View.GONE);
        // Name input passes through NameAlphabetsFilter on every edit and through NameCapitalizer
        // on focus changes.
        nameEdit.setFilters(new InputFilter[]{new NameAlphabetsFilter()});
        nameEdit.setOnFocusChangeListener(new NameCapitalizer(nameEdit));

        // These deputation views are bound here, before populateFields runs, because
        // populateFields reads and locks them.
        deputationDepartmentRow = findViewById(2131364447);
        deputationDepartmentEdit = findViewById(2131362758);
        deputationFromRow = findViewById(2131364448);
        deputationFromEdit = findViewById(2131362756);
        deputationTillRow = findViewById(2131364449);
        deputationTillEdit = findViewById(2131362757);
        deputationGroup = findViewById(2131364069);
        deputedYesRadio = findViewById(2131364134);
        deputedNoRadio = findViewById(2131364133);
        // Yes shows the department, from and till rows and no hides them; any other id leaves them
        // as they are.
        deputationGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == 2131364134) {
                    deputationDepartmentRow.setVisibility(View.VISIBLE);
                    deputationFromRow.setVisibility(View.VISIBLE);
                    deputationTillRow.setVisibility(View.VISIBLE);
                } else if (i == 2131364133) {
                    deputationDepartmentRow.setVisibility(View.GONE);
                    deputationFromRow.setVisibility(View.GONE);
                    deputationTillRow.setVisibility(View.GONE);
                }
            }
        });

        // currentTab starts at the personal tab, so this shows the personal layout first.
        updateTabStyles();
    }

    /**
     * populateSpinners runs first so every adapter exists before stored values are selected. The
     * rest runs only for an edited record: it copies stored values into the views, then applies
     * locks in a fixed order, so that the last step's locks win over earlier unlocks.
     */
    private void populateFields() {
        populateSpinners();
        if (teacher != null) {
            titleView.setText("Update Teacher" + " (" + profileStatus + ")");

            // The Urdu name is shown read-only for existing records.
            urduNameEdit.setVisibility(View.VISIBLE);
            urduNameEdit.setEnabled(false);
            urduNameEdit.setBackgroundDrawable(getResources().getDrawable(2131230852));

            String fullName = AppUtil.getValue(teacher.getPerson_name()).trim();
            String urduName = AppUtil.getValue(teacher.getUrdu_name());
            String dateOfBirth = AppUtil.getValue(teacher.getDob());
            String matricDob = AppUtil.getValue(teacher.getSt_dob_matric());
            String gender = AppUtil.getValue(teacher.getPerson_gender());
            nameEdit.setText(AppUtil.capitailizeWords(fullName));
            urduNameEdit.setText(urduName);

            dobEdit.setText(dateOfBirth);
            matricDobEdit.setText(matricDob);
            // Only the stored value "0" means the two birth dates differ: the yes/no row is hidden
            // and the matric date field is shown. Any other value, including empty, checks yes.
            if (AppUtil.getValue(teacher.getIs_dob_same()).contentEquals("0")) {
                dobSameLayout.setVisibility(View.GONE);
                dobSameNoRadio.setChecked(true);
                matricDobLayout.setVisibility(View.VISIBLE);
            } else {
                dobSameYesRadio.setChecked(true);
                dobSameLayout.setVisibility(View.VISIBLE);
                matricDobLayout.setVisibility(View.GONE);
            }

            // A gender other than these three strings leaves all radios unchecked, and
            // validateForm then asks for gender.
            switch (gender) {
                case "Male":
                    maleRadio.setChecked(true);
                    break;
                case "Other":
                    otherRadio.setChecked(true);
                    break;
                case "Female":
                    femaleRadio.setChecked(true);
                    break;
                default:
                    break;
            }

            // A notice is shown for rejected or incomplete records. For a rejected record with an
            // empty personal number whose joining date fails AppUtil.isJoiningDateWithin18Months,
            // one fixed message appears; otherwise the stored rejection reason appears, or a
            // default text when the reason is empty. An incomplete record that is not rejected
            // gets its own fixed message.
            if (teacher.getSt_verification_status().equals("Rejected") || AppUtil.isRecordIncomplete(teacher)) {
                findViewById(2131363680).setVisibility(View.VISIBLE);
                if (teacher.getSt_verification_status().equals("Rejected")) {
                    if (AppUtil.getValue(teacher.getPersonal_no()).length() == 0 && !AppUtil.isJoiningDateWithin18Months(AppUtil.getValue(teacher.getJoining_date())))
                        ((HelveticaTextView) findViewById(2131365259)).setText(getString(2131953086));
                    else if (AppUtil.getValue(teacher.getRejection_reason()).length() > 0)
                        ((HelveticaTextView) findViewById(2131365259)).setText(teacher.getRejection_reason());
                    else if (AppUtil.getValue(teacher.getRejection_reason()).length() == 0)
                        ((HelveticaTextView) findViewById(2131365259)).setText(getString(2131952078));
                } else {
                    ((HelveticaTextView) findViewById(2131365259)).setText(getString(2131953160));
                }
                ((HelveticaTextView) findViewById(2131365168)).setTextColor(getResources().getColor(2131099677));
                ((HelveticaTextView) findViewById(2131365259)).setTextColor(getResources().getColor(2131099677));
            } else {
                findViewById(2131363680).setVisibility(View.GONE);
            }
            emailEdit.setText(teacher.getEmail());

            // An invalid or missing completion year shows as blank, so the user must enter one
            // that validateForm accepts.
            int edu_year = AppUtil.getIntValue(teacher.getEducation_completion_year());
            if (AppUtil.isValidYear(edu_year))
                educationYearEdit.setText("" + edu_year);
            else
                educationYearEdit.setText("");

            // Any stored value other than "Yes" checks the no radio.
            if (teacher.getIs_head().equals("Yes"))
                headYesRadio.setChecked(true);
            else
                headNoRadio.setChecked(true);

            // Only "Yes" or "No" check a radio; any other value leaves the group empty, which
            // validateForm rejects.
            if (teacher.getIs_dual_national().equals("Yes"))
                nationalityGroup.check(2131364197);
            else if (teacher.getIs_dual_national().equals("No"))
                nationalityGroup.check(2131364196);

            // A stored number without a leading zero gets one, so ten stored digits become eleven,
            // matching the eleven-digit message validateForm shows.
            String mobileNo = teacher.getMobile_no();
            if (!mobileNo.startsWith("0")) {
                mobileNo = "0" + mobileNo;
            }
            mobileEdit.setText(mobileNo);

            // Each spinner selects the position of the stored value through AppUtil.getIndex; the
            // string-array spinners are matched by their text.
            educationSubjectSpinner.setSelection(AppUtil.getIndex(DbHelper.getInstance().getEducationSubjects(), teacher.getEducation_subject_id()));
            levelSpinner.setSelection(AppUtil.getIndex(qualificationOptions, teacher.getLevel()));
            maritalStatusSpinner.setSelection(AppUtil.getIndex(maritalStatusOptions, teacher.getMarital_status()));

            addressEdit.setText(teacher.getAddress());
            joiningDateEdit.setText(AppUtil.convertToDMYFormat(teacher.getJoining_date()));
            postingDateEdit.setText(AppUtil.convertToDMYFormat(teacher.getPosting_date()));
            presentPostDateEdit.setText(AppUtil.convertToDMYFormat(teacher.getSt_data_of_joining_at_present_post()));

            professionalQualSpinner.setSelection(AppUtil.getIndex(professionalQualOptions, teacher.getSt_professional_qualification()));

            if (teacher.getSt_increase_professional_qualification().equals("Yes"))
                qualIncreaseGroup.check(2131364183);
            else if (teacher.getSt_increase_professional_qualification().equals("No"))
                qualIncreaseGroup.check(2131364182);

            setTrainingRadios(teacher);

            setSpecialTrainingChecks(teacher);

            trainingInstituteSpinner.setSelection(AppUtil.getIndex(trainingInstituteOptions, teacher.getSt_special_students_training_institute()));
            int trainingYear = AppUtil.getIntValue(teacher.getSt_certificate_last_year());
            if (AppUtil.isValidYear(trainingYear))
                trainingYearEdit.setText("" + trainingYear);
            else
                trainingYearEdit.setText("");

            // A literal "null" string is treated as no value.
            certificatesEdit.setText(teacher.getSt_certificates() == null || teacher.getSt_certificates().equals("null") ? "" : teacher.getSt_certificates());

            headChargeSpinner.setSelection(AppUtil.getIndex(headChargeOptions, teacher.getSt_head_charge()));

            cadreSpinner.setSelection(AppUtil.getIndex(cadreOptions, teacher.getCadre_info()));
            covidVaccineSpinner.setSelection(AppUtil.getIndex(getResources().getStringArray(2130903044), teacher.getSt_covid_status()));

            // Any stored value other than "No", including empty, checks the yes radio and fills
            // the three deputation fields.
            if (teacher.getIs_deputed().contentEquals("No")) {
                deputedNoRadio.setChecked(true);
                deputationDepartmentRow.setVisibility(View.GONE);
                deputationFromRow.setVisibility(View.GONE);
                deputationTillRow.setVisibility(View.GONE);
            } else {
                deputedYesRadio.setChecked(true);
                deputationDepartmentRow.setVisibility(View.VISIBLE);
                deputationFromRow.setVisibility(View.VISIBLE);
                deputationTillRow.setVisibility(View.VISIBLE);
                deputationDepartmentEdit.setText(teacher.getDeputation_department());
                deputationFromEdit.setText(teacher.getDeputation_from_date());
                deputationTillEdit.setText(teacher.getDeputation_till_date());
            }

            // A notified seniority number above 0 is shown read-only. Otherwise the field is
            // cleared, and because validateForm refuses 0, the user must enter one.
            if (AppUtil.getIntValue(teacher.getSt_notified_seniority_no()) > 0) {
                seniorityNoEdit.setEnabled(false);
                seniorityNoEdit.setFocusable(false);
                seniorityNoEdit.setText(teacher.getSt_notified_seniority_no());
            } else {
                seniorityNoEdit.setText("");
            }

            submitButton.setText(getString(2131953774));

            // Rejected records keep the QR scan button hidden; others show it for launchQrScanner.
            if (!teacher.getSt_verification_status().equals("Rejected")) {
                scanQrButton.setVisibility(View.VISIBLE);
            }

            String personalNo = AppUtil.getValue(teacher.getPersonal_no());
            personalNoEdit.setText(personalNo);
            cnicEdit.setText(AppUtil.formatCnicWithDashes(teacher.getCnic()));

            String verificationStatus = AppUtil.getValue(teacher.getSt_verification_status());

            // Name and CNIC become read-only once filled; empty ones stay editable so an
            // incomplete record can be completed.
            lockFilledEditText(nameEdit);
            lockFilledEditText(cnicEdit);

            applyVerificationLocks(verificationStatus);
            // With transferStatus "1", the posting fields are locked once filled, and when
            // verificationFlag is 1 the personal fields are unlocked again. With "0" and flag 1,
            // the personal, posting and initial-appointment fields are all unlocked. Any other
            // value, including the offline default, only locks a chosen sanctioned post.
            if (transferStatus.equals("1")) {
                lockSpinnerIfSelected(gradeSpinner);
                lockSpinnerIfSelected(designationSpinner);
                lockSpinnerIfSelected(sanctionedPostSpinner);
                lockSpinnerIfSelected(subjectSpinner);
                lockFilledEditText(postingDateEdit);
                if (verificationFlag == 1) {
                    unlockEditText(dobEdit);
                    dobSameGroup.setEnabled(true);
                    dobSameYesRadio.setEnabled(true);
                    dobSameNoRadio.setEnabled(true);
                    unlockSpinner(domicileDistrictSpinner);
                    nationalityGroup.setEnabled(true);
                    nationalityYesRadio.setEnabled(true);
                    nationalityNoRadio.setEnabled(true);
                    unlockEditText(matricDobEdit);
                    unlockSpinner(teacherTypeSpinner);
                    unlockSpinner(initialTypeSpinner);
                    unlockSpinner(lastPromotionDistrictSpinner);
                    unlockSpinner(initialDistrictSpinner);
                }
            } else if (transferStatus.equals("0")) {
                if (verificationFlag == 1) {
                    unlockEditText(dobEdit);
                    dobSameGroup.setEnabled(true);
                    dobSameYesRadio.setEnabled(true);
                    dobSameNoRadio.setEnabled(true);
                    unlockSpinner(domicileDistrictSpinner);
                    nationalityGroup.setEnabled(true);
                    nationalityYesRadio.setEnabled(true);
                    nationalityNoRadio.setEnabled(true);
                    unlockEditText(matricDobEdit);
                    unlockSpinner(teacherTypeSpinner);

                    unlockSpinner(gradeSpinner);
                    unlockSpinner(subjectSpinner);
                    unlockSpinner(designationSpinner);
                    unlockSpinner(initialTypeSpinner);
                    unlockSpinner(initialGradeSpinner);
                    unlockSpinner(initialSubjectSpinner);
                    unlockSpinner(initialDesignationSpinner);

                    unlockSpinner(sanctionedPostSpinner);

                    unlockEditText(joiningDateEdit);
                    unlockEditText(postingDateEdit);
                    unlockEditText(presentPostDateEdit);

                    unlockSpinner(lastPromotionDistrictSpinner);
                    unlockSpinner(initialDistrictSpinner);
                }
            } else {
                lockSpinnerIfSelected(sanctionedPostSpinner);
            }
            // Runs last, so its locks apply after any unlocks in the branches above.
            lockFieldsWhenPersisted();
        }
    }

    /**
     * Gives the active tab the bold font and the selected background, gives the other two the
     * light font and the plain background, and shows only the matching layout. A currentTab
     * outside the three ids changes nothing.
     */
    private void updateTabStyles() {
        if (currentTab == tabPersonalId) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "font/Helvetica_Bold.ttf");
            Typeface tf2 = Typeface.createFromAsset(getAssets(), "font/HelvLight_Regular.ttf");
            personalTabButton.setTypeface(tf);
            trainingTabButton.setTypeface(tf2);
            professionalTabButton.setTypeface(tf2);

            professionalTabButton.setBackgroundDrawable(getResources().getDrawable(2131230878));
            trainingTabButton.setBackgroundDrawable(getResources().getDrawable(2131230878));
            personalTabButton.setBackgroundDrawable(getResources().getDrawable(2131230889));

            personalTabLayout.setVisibility(View.VISIBLE);
            trainingTabLayout.setVisibility(View.GONE);
            professionalTabLayout.setVisibility(View.GONE);
        } else if (currentTab == tabProfessionalId) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "font/Helvetica_Bold.ttf");
            Typeface tf2 = Typeface.createFromAsset(getAssets(), "font/HelvLight_Regular.ttf");
            professionalTabButton.setTypeface(tf);
            personalTabButton.setTypeface(tf2);
            trainingTabButton.setTypeface(tf2);

            professionalTabButton.setBackgroundDrawable(getResources().getDrawable(2131230889));
            personalTabButton.setBackgroundDrawable(getResources().getDrawable(2131230878));
            trainingTabButton.setBackgroundDrawable(getResources().getDrawable(2131230878));

            professionalTabLayout.setVisibility(View.VISIBLE);
            personalTabLayout.setVisibility(View.GONE);
            trainingTabLayout.setVisibility(View.GONE);
        } else if (currentTab == tabTrainingId) {
            Typeface tf = Typeface.createFromAsset(getAssets(), "font/Helvetica_Bold.ttf");
            Typeface tf2 = Typeface.createFromAsset(getAssets(), "font/HelvLight_Regular.ttf");
            trainingTabButton.setTypeface(tf);
            personalTabButton.setTypeface(tf2);
            professionalTabButton.setTypeface(tf2);

            professionalTabButton.setBackgroundDrawable(getResources().getDrawable(2131230878));
            personalTabButton.setBackgroundDrawable(getResources().getDrawable(2131230878));
            trainingTabButton.setBackgroundDrawable(getResources().getDrawable(2131230889));

            trainingTabLayout.setVisibility(View.VISIBLE);
            personalTabLayout.setVisibility(View.GONE);
            professionalTabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The list is copied before the hint is inserted, because populateSpinners passes the same
     * type, grade, designation and district lists to several spinners. The hint item has id -1 and
     * sits at position 0. With exactly one real item, the spinner preselects it: a one-district
     * list becomes hint plus district, and position 1 is chosen. With no hint, the same size check
     * selects the second of two items.
     */
    private void setupSpinner(Spinner spinner, String hint, ArrayList list) {
        ArrayList newList = new ArrayList();
        newList.addAll(list);
        if (hint != null && !hint.isEmpty()) {
            SpinnerItem hintItem = new SpinnerItem();
            hintItem.setItem_id("-1");
            hintItem.setItem_name(hint);
            newList.add(0, hintItem);
        }
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(this, android.R.layout.simple_spinner_dropdown_item, newList, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        if (newList.size() == 2)
            spinner.setSelection(1);
        adapter.notifyDataSetChanged();
    }

    /**
     * Designation listeners are attached before the adapters are set, so setting adapters and
     * selections triggers subject and grade reloads. For an edited record, a stored id selects a
     * position only when AppUtil.getIndex returns above 0, so a value that is not found leaves the
     * hint shown.
     */
    private void populateSpinners() {
        teacherTypeSpinner.setVisibility(View.VISIBLE);
        gradeSpinner.setVisibility(View.VISIBLE);
        designationSpinner.setVisibility(View.VISIBLE);
        subjectSpinner.setVisibility(View.VISIBLE);
        initialTypeSpinner.setVisibility(View.VISIBLE);
        initialGradeSpinner.setVisibility(View.VISIBLE);
        initialDesignationSpinner.setVisibility(View.VISIBLE);
        initialSubjectSpinner.setVisibility(View.VISIBLE);
        designationSpinner.setOnItemSelectedListener(designationSelectedListener);
        initialDesignationSpinner.setOnItemSelectedListener(designationSelectedListener);

        ArrayList typeList = DbHelper.getInstance().getTeacherTypes();
        setupSpinner(teacherTypeSpinner, "Select Type", typeList);

        ArrayList gradeList = DbHelper.getInstance().getGrades();
        setupSpinner(gradeSpinner, "Select Grade", gradeList);

        ArrayList designationList = DbHelper.getInstance().getDesignationItems();
        setupSpinner(designationSpinner, "Select Designation", designationList);

        ArrayList districtList = DbHelper.getInstance().getDistricts();
        setupSpinner(domicileDistrictSpinner, "Select District", districtList);

        setupSpinner(initialTypeSpinner, "Select Type", typeList);

        setupSpinner(initialGradeSpinner, "Select Grade", gradeList);

        ArrayList initialSubjectList = DbHelper.getInstance().getSubjects();
        setupSpinner(initialSubjectSpinner, "Select Subjects", initialSubjectList);

        setupSpinner(initialDesignationSpinner, "Select Designation", designationList);

        // The domicile defaults to the district saved in the preferences; further down, a stored
        // domicile replaces it.
        int domicileDist = AppPreferences.getInt("districts", 0);
        int index1 = AppUtil.getIndex(districtList, "" + domicileDist);
        if (index1 > 0)
            domicileDistrictSpinner.setSelection(index1);

        setupSpinner(lastPromotionDistrictSpinner, "Select District", districtList);
        setupSpinner(initialDistrictSpinner, "Select District", districtList);

        // Only this school's posts of type Teachers are offered as sanctioned posts.
        String sql = "school_idFk = " + AppPreferences.getInt("schools", 0) + " AND ssp_type = 'Teachers'";
        sancPosts = DbHelper.getInstance().getSancPosts(sql);
        ArrayList sancList = buildSanctionedPostItems(sancPosts);
        setupSpinner(sanctionedPostSpinner, "Select Sanctioned Post", sancList);

        if (teacher != null) {

            //teacher type
            index1 = AppUtil.getIndex(typeList, teacher.getType());
            if (index1 > 0)
                teacherTypeSpinner.setSelection(index1);

            //training institute
            index1 = AppUtil.getIndexStringSpinner(trainingInstituteOptions, teacher.getSt_special_students_training_institute());
            trainingInstituteSpinner.setSelection(index1);

            //designation
            int designationIndex = AppUtil.getIndex(designationList, teacher.getDesignation());
            // The designation listener updates lastDesignationIndex again on every pick, so the
            // later checks against 3 or 5 use the designation on screen.
            lastDesignationIndex = designationIndex;
            // onDesignationSelected is also called directly here, so the subject and grade lists
            // are built for the stored designation at once and the stored subject and grade can be
            // selected.
            if (designationIndex > 0) {
                Log.d("DesignationDebug", "Existing designation index set spinner. ");
                designationSpinner.setSelection(designationIndex);
                designationUserSelected = false;
                onDesignationSelected(teacher.getDesignation_name(), teacher.getDesignation(), designationUserSelected);
            }

            // When the teacher is head and the post's designation id is 8, 9 or 11, or its subject
            // id is 42, the head answer is frozen. The head listener is removed, both radios are
            // disabled, and the head charge spinner stays visible but disabled. A post id with no
            // match in sancPosts yields empty ids and no lock.
            if (!AppUtil.getValue(teacher.getPostedAgainstId()).isEmpty()) {
                if ((findDesignationIdOfPost(sancPosts, teacher.getPostedAgainstId()).equals("8") ||
                        findDesignationIdOfPost(sancPosts, teacher.getPostedAgainstId()).equals("9") ||
                        findDesignationIdOfPost(sancPosts, teacher.getPostedAgainstId()).equals("11") ||
                        findSubjectIdOfPost(sancPosts, teacher.getPostedAgainstId()).equals("42")) &&
                        teacher.getIs_head().equalsIgnoreCase("Yes")
                ) {
                    headGroup.setEnabled(false);
                    headGroup.setOnCheckedChangeListener(null);
                    headNoRadio.setEnabled(false);
                    headYesRadio.setEnabled(false);

                    headChargeSpinner.setEnabled(false);
                    headChargeSpinner.setVisibility(View.VISIBLE);
                    headChargeSpinner.setBackground(ContextCompat.getDrawable(this, 2131230852));
                }
            }

            //domicile
            if (!AppUtil.getValue(teacher.getSt_domicile()).isEmpty()) {
                index1 = AppUtil.getIndex(districtList, teacher.getSt_domicile());
                if (index1 > 0)
                    domicileDistrictSpinner.setSelection(index1);
            }

            //posted against
            if (!AppUtil.getValue(teacher.getPostedAgainstId()).isEmpty()) {
                index1 = AppUtil.getIndex(sancList, teacher.getPostedAgainstId());
                if (index1 > 0)
                    sanctionedPostSpinner.setSelection(index1);
            }

            //last promotion district
            if (!AppUtil.getValue(teacher.getDistrictOfLastPromotion()).isEmpty()) {
                // A stored last-promotion district is selected only for designation positions 3
                // and 5; for any other position the row is hidden.
                if (designationIndex == 3 || designationIndex == 5) {
                    index1 = AppUtil.getIndex(districtList, teacher.getDistrictOfLastPromotion());
                    if (index1 > 0)
                        lastPromotionDistrictSpinner.setSelection(index1);
                } else {
                    lastPromotionRow.setVisibility(View.GONE);
                }
            } else if (AppUtil.getValue(teacher.getDistrictOfLastPromotion()).isEmpty()) {
                // Without a stored last-promotion district, a posting date on or before the
                // present-post joining date limits the district spinner to the preference district
                // alone, through filterItemById. If parsing or comparing a date throws, the empty
                // catch leaves the full list in place.
                try {
                    Date postingDate = AppUtil.getDateFromString(teacher.getPosting_date(), "yyyy-MM-dd");
                    Date joiningDate = AppUtil.getDateFromString(teacher.getSt_data_of_joining_at_present_post(), "yyyy-MM-dd");
                    if (postingDate.before(joiningDate) || ObjectsCompat.equals(AppUtil.getDateFromString(teacher.getPosting_date(), "yyyy-MM-dd"), AppUtil.getDateFromString(teacher.getSt_data_of_joining_at_present_post(), "yyyy-MM-dd"))) {
                        setupSpinner(lastPromotionDistrictSpinner, "Select District", filterItemById(AppPreferences.getInt("districts", 0), districtList));
                        Log.e("AddTeacherActivity", "Date of joining is less");
                    } else {
                        if (AppUtil.getDateFromString(teacher.getJoining_date(), "yyyy-MM-dd").after(AppUtil.getDateFromString(teacher.getSt_data_of_joining_at_present_post(), "yyyy-MM-dd"))) {
                            Log.e("AddTeacherActivity", "Date of joining is greater");
                        }
                    }
                } catch (Exception e) {

                }
            }

            //district of initial appointment
            if (!AppUtil.getValue(teacher.getDistrictOfInitialAppointment()).isEmpty()) {
                index1 = AppUtil.getIndex(districtList, teacher.getDistrictOfInitialAppointment());
                if (index1 > 0)
                    initialDistrictSpinner.setSelection(index1);
            }

            //initial designation
            if (!AppUtil.getValue(teacher.getInitialAppointmentDesignation()).isEmpty()) {
                index1 = AppUtil.getIndex(designationList, teacher.getInitialAppointmentDesignation());
                if (index1 > 0)
                    initialDesignationSpinner.setSelection(index1);
            }

            //initial subject
            if (!AppUtil.getValue(teacher.getInitialAppointmentSubject()).isEmpty()) {
                index1 = AppUtil.getIndex(initialSubjectList, teacher.getInitialAppointmentSubject());
                if (index1 > 0)
                    initialSubjectSpinner.setSelection(index1);
            }
            //initial grade
            gradeList = DbHelper.getInstance().getGrades();
            if (!AppUtil.getValue(teacher.getInitialAppointmentGrade()).isEmpty()) {
                index1 = AppUtil.getIndex(gradeList, teacher.getInitialAppointmentGrade());
                if (index1 > 0)
                    initialGradeSpinner.setSelection(index1);
            }
            if (!AppUtil.getValue(teacher.getCadre_info()).isEmpty()) {
                index1 = AppUtil.getIndex(cadreOptions, teacher.getCadre_info());
                if (index1 > 0)
                    cadreSpinner.setSelection(index1);
            }

            if (!AppUtil.getValue(teacher.getSt_covid_status()).isEmpty()) {
                index1 = AppUtil.getIndex(getResources().getStringArray(2130903044), teacher.getSt_covid_status());
                if (index1 > 0)
                    covidVaccineSpinner.setSelection(index1);
            }
        }
    }

    /**
     * Turns SancPost rows into spinner items labelled with the designation, then "(subject)" when
     * one is present, then "- grade" when the designation has more than one eligible grade. A
     * designation with subject Math and a single eligible grade shows as "designation (Math)".
     * Posts without an id are skipped, and so are posts whose count minus filled is zero or less,
     * e.g. count 3 and filled 3. The item id is the post id and the fk id is the post's
     * designation.
     */
    private ArrayList buildSanctionedPostItems(ArrayList posts) {
        ArrayList gradeList = DbHelper.getInstance().getGrades();
        ArrayList items = new ArrayList();
        if (posts != null) {
            for (SancPost post : (ArrayList<SancPost>) posts) {
                if (post != null && !AppUtil.getValue(post.getSsp_id()).isEmpty()) {
                    // a filled post is only offered when the teacher is already posted against it
                    if (AppUtil.getIntValue(post.getSsp_count()) - AppUtil.getIntValue(post.getSsp_filled()) <= 0) {
                        if (teacher == null || teacher.getPostedAgainstId() == null
                                || !teacher.getPostedAgainstId().contentEquals(post.getSsp_id())) {
                            continue;
                        }
                    }
                    String grade = post.getGrade();
                    if (AppUtil.getEligibleGradesCount(post.getSsp_designation_idFk(), gradeList) <= 1) {
                        grade = "";
                    }
                    String name = post.getDesignation();
                    if (!AppUtil.getValue(post.getSubject()).isEmpty()) {
                        name = name + " (" + post.getSubject() + ")";
                    }
                    if (!AppUtil.getValue(grade).isEmpty()) {
                        name = name + " - " + grade;
                    }
                    SpinnerItem item = new SpinnerItem();
                    item.setItem_id(post.getSsp_id());
                    item.setItem_name(name);
                    item.setFk_id(post.getSsp_designation_idFk());
                    items.add(item);
                }
            }
        }
        return items;
    }

    /**
     * Linear search of sancPosts by post id; returns null when the list is null or empty or has no
     * match.
     */
    private SancPost findSancPost(String ssp_id) {
        if (sancPosts != null && sancPosts.size() != 0) {
            for (SancPost post : (ArrayList<SancPost>) sancPosts) {
                if (post.getSsp_id() != null && post.getSsp_id().contentEquals(ssp_id)) {
                    return post;
                }
            }
        }
        return null;
    }

    /**
     * Lowers the filled count of the matching post by one, e.g. "2" becomes "1", and writes the
     * row back with insert. An unknown id changes nothing.
     */
    private void decrementSancPostFilled(String ssp_id) {
        SancPost post = findSancPost(ssp_id);
        if (post != null) {
            post.setSsp_filled("" + (AppUtil.getIntValue(post.getSsp_filled()) - 1));
            post.insert(null);
        }
    }

    /**
     * Counterpart of decrementSancPostFilled: raises the filled count by one and writes the row
     * back.
     */
    private void incrementSancPostFilled(String ssp_id) {
        SancPost post = findSancPost(ssp_id);
        if (post != null) {
            post.setSsp_filled("" + (AppUtil.getIntValue(post.getSsp_filled()) + 1));
            post.insert(null);
        }
    }

    /**
     * Releases a place in the old post and takes one in the new post; each step is skipped when
     * its id is empty, so a first assignment only increments. collectFormData calls this only when
     * the chosen post differs from the stored one, and before it stores the new id.
     */
    private void updateSancPostCounts(String oldPostId, String newPostId) {
        if (!AppUtil.getValue(oldPostId).isEmpty()) {
            decrementSancPostFilled(oldPostId);
        }
        if (!AppUtil.getValue(newPostId).isEmpty()) {
            incrementSancPostFilled(newPostId);
        }
    }

    /**
     * Returns the designation id of the post with the given id, or "" when none matches, and logs
     * each row it compares. findSubjectIdOfPost below does the same for the subject id.
     */
    private String findDesignationIdOfPost(ArrayList posts, String ssp_id) {
        for (SancPost post : (ArrayList<SancPost>) posts) {
            Log.d("Posted_id", post.getSsp_designation_idFk() + " , " + ssp_id);
            if (post.getSsp_id().contentEquals(ssp_id)) {
                return post.getSsp_designation_idFk();
            }
        }
        return "";
    }

    private String findSubjectIdOfPost(ArrayList posts, String ssp_id) {
        for (SancPost post : (ArrayList<SancPost>) posts) {
            Log.d("Posted_id", post.getSsp_designation_idFk() + " , " + ssp_id);
            if (post.getSsp_id().contentEquals(ssp_id)) {
                return post.getSsp_subject_idFk();
            }
        }
        return "";
    }

    /**
     * Returns a list holding only the first item whose numeric id equals id, or an empty list.
     * Each compared item id must parse as an integer; at the one call site, a parse failure ends
     * in the caller's catch.
     */
    private ArrayList filterItemById(int id, ArrayList list) {
        ArrayList newList = new ArrayList();
        for (SpinnerItem item : (ArrayList<SpinnerItem>) list) {
            if (Integer.parseInt(item.getItem_id()) == id) {
                newList.add(item);
                break;
            }
        }
        return newList;
    }

    /**
     * Maps the displayed COVID option text, compared without case, to one of four keys; any other
     * text, such as the prompt, maps to "".
     */
    private String toCovidStatusKey(String status) {
        return status.equalsIgnoreCase(getString(2131953805)) ? "none"
                : status.equalsIgnoreCase(getString(2131953802)) ? "dose_1"
                : status.equalsIgnoreCase(getString(2131953803)) ? "dose_2"
                : status.equalsIgnoreCase(getString(2131953804)) ? "dose_3" : "";
    }

    /**
     * For SST and SSE, items with an empty name or the name School Head are dropped; any other
     * designation keeps every item. A null list gives an empty one.
     */
    private ArrayList filterItemsByDesignation(String designation_name, ArrayList list) {
        ArrayList newList = new ArrayList();
        if (null != list) {
            for (SpinnerItem spinItem : (ArrayList<SpinnerItem>) list) {
                String key = AppUtil.getValue(spinItem.getItem_name());
                if (designation_name.equalsIgnoreCase("SST") || designation_name.equalsIgnoreCase("SSE")) {
                    if (!key.isEmpty() && !key.equalsIgnoreCase("School Head")) {
                        newList.add(spinItem);
                    }
                } else
                    newList.add(spinItem);
            }
        }
        return newList;
    }

    /**
     * Keeps the grades whose names, read as integers, lie between the designation's minimum and
     * maximum teacher grade inclusive; with minimum 14 and maximum 16, grades 14, 15 and 16
     * remain. The filtered list goes to the initial or the current grade spinner, and the
     * teacher's stored grade is preselected when it is found.
     */
    private void loadGradeSpinner(String std_id, Boolean isInitialAppointment) {
        ArrayList list = DbHelper.getInstance().getGrades();
        Designation gradeItem = findDesignationByStdId(std_id);
        int min = AppUtil.getIntValue(gradeItem.getMin_teacher_grade());
        int max = AppUtil.getIntValue(gradeItem.getMax_teacher_grade());
        ArrayList newList = new ArrayList();
        for (SpinnerItem spItem : (ArrayList<SpinnerItem>) list) {
            int grd = AppUtil.getIntValue(spItem.getItem_name());
            if (grd >= min && grd <= max) {
                newList.add(spItem);
            }
        }
        if (isInitialAppointment) {
            setupSpinner(initialGradeSpinner, "Select Grade", newList);
            if (teacher != null) {
                int index = AppUtil.getIndex(newList, teacher.getInitialAppointmentGrade());
                if (index > 0) {
                    initialGradeSpinner.setSelection(index);
                }
            }
        } else {
            setupSpinner(gradeSpinner, "Select Grade", newList);
            if (teacher != null) {
                int index = AppUtil.getIndex(newList, teacher.getGrade());
                if (index > 0) {
                    gradeSpinner.setSelection(index);
                }
            }
        }
    }

    /**
     * Searches all designations for the matching std_id and returns null when none matches.
     */
    private Designation findDesignationByStdId(String std_id) {
        ArrayList list = DbHelper.getInstance().getDesignations();
        for (Designation item : (ArrayList<Designation>) list) {
            if (item.getStd_id().contentEquals(std_id)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Builds the subject list for the designation, filters it through filterItemsByDesignation,
     * puts it into the initial or the current subject spinner, and preselects the stored subject
     * for an edited record.
     */
    private void loadSubjectSpinner(String desName, String std_id, Boolean isInitialAppointment) {
        ArrayList list = DbHelper.getInstance().getDesignationSubjects(std_id);
        ArrayList newList = filterItemsByDesignation(desName, list);
        if (isInitialAppointment) {
            setupSpinner(initialSubjectSpinner, "Select Subject", newList);
            if (teacher != null) {
                int index = AppUtil.getIndex(newList, teacher.getInitialAppointmentSubject());
                if (index > 0)
                    initialSubjectSpinner.setSelection(index);
            }
        } else {
            setupSpinner(subjectSpinner, "Select Subject", newList);
            if (teacher != null) {
                int index = AppUtil.getIndex(newList, teacher.getSubject_id());
                if (index > 0)
                    subjectSpinner.setSelection(index);
            }
        }
    }

    /**
     * Shared by both designation spinners and told apart by view id; the two ids are those bound
     * to designationSpinner and initialDesignationSpinner in bindViews. Choosing a real
     * designation reloads the dependent lists through onDesignationSelected.
     */
    private AdapterView.OnItemSelectedListener designationSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            switch (adapterView.getId()) {
                case 2131364737:
                    // Only the current-designation spinner updates the index that the
                    // last-promotion checks read.
                    lastDesignationIndex = i;
                    // The current-designation prompt resets the date label and empties both
                    // dependent spinners, so no stale subject or grade stays selectable.
                    if (i == 0) {
                        dateLabel.setText("Date of appointment");
                        lastPromotionRow.setVisibility(View.GONE);
                        setupSpinner(subjectSpinner, "Select Subject", new ArrayList());
                        setupSpinner(gradeSpinner, "Select Grade", new ArrayList());
                    } else {
                        String designationStdId = ((SpinnerItem) designationSpinner.getSelectedItem()).getItem_id();
                        String designationName = ((SpinnerItem) designationSpinner.getSelectedItem()).getItem_name();
                        designationUserSelected = false;
                        onDesignationSelected(designationName, designationStdId, designationUserSelected);
                    }
                    break;
                // The initial-designation prompt also resets the shared date label and hides the
                // last-promotion row, clearing the initial subject and grade lists.
                case 2131364765:
                    if (i == 0) {
                        dateLabel.setText(getString(2131952167));
                        lastPromotionRow.setVisibility(View.GONE);
                        setupSpinner(initialSubjectSpinner, getString(2131953502), new ArrayList());
                        setupSpinner(initialGradeSpinner, getString(2131953501), new ArrayList());
                    } else {
                        String designationStdId = ((SpinnerItem) initialDesignationSpinner.getSelectedItem()).getItem_id();
                        String designationName = ((SpinnerItem) initialDesignationSpinner.getSelectedItem()).getItem_name();
                        designationUserSelected = true;
                        onDesignationSelected(designationName, designationStdId, designationUserSelected);
                    }
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    /**
     * Subjects load before grades, then the labels change, and the initial-designation spinner
     * drives updateDesignationLabels with its own name too. For an edited record, grade and
     * subject are locked once chosen when the profile is verified or verificationFlag is not 1,
     * unless transferStatus is "0".
     */
    private void onDesignationSelected(String designationName, String designationStdId, Boolean isInitialAppointment) {
        loadSubjectSpinner(designationName, designationStdId, isInitialAppointment);
        loadGradeSpinner(designationStdId, isInitialAppointment);

        updateDesignationLabels(designationName);
        if (teacher != null) {
            //in case of verified by field edit locks
            if ((AppUtil.getValue(teacher.getProfileVerificationStatus()).contentEquals("correct") || verificationFlag != 1)
                    && !transferStatus.equals("0")) {
                lockSpinnerIfSelected(gradeSpinner);
                lockSpinnerIfSelected(subjectSpinner);
            }
        }
    }

    /**
     * Falls back to an empty Teacher, so stored dates read as empty for a new record. For PST,
     * ESE, Qari, SESE and SSE, the present-post date is taken from the joining date, locked, and
     * hidden together with its label. For other designations, the labels name the designation and
     * the field toggles: a disabled field is unlocked, and an enabled one is locked when a
     * present-post date is stored.
     */
    private void updateDesignationLabels(String designation) {
        Teacher teacher = this.teacher != null ? this.teacher : new Teacher();
        presentPostDateEdit.setVisibility(View.VISIBLE);
        dateLabel.setVisibility(View.VISIBLE);
        Log.e(getClass().getName(), "designationName = " + designation);
        Log.e(getClass().getName(), "person.getDesignation_name() = " + teacher.getDesignation_name());
        if (designation.equalsIgnoreCase("PST") ||
                designation.equalsIgnoreCase("ESE") ||
                designation.equalsIgnoreCase("Qari") ||
                designation.equalsIgnoreCase("SESE") ||
                designation.equalsIgnoreCase("SSE")
        ) {
            dateLabel.setText("Date of Appointment");
            presentPostDateEdit.setText(AppUtil.convertToDMYFormat(teacher.getJoining_date()));
            lockEditText(presentPostDateEdit);
            presentPostDateEdit.setVisibility(View.GONE);
            dateLabel.setVisibility(View.GONE);
        } else {
            String LABEL_SST_SSE = "SST / SSE";
            if (designation.equalsIgnoreCase("EST") || designation.equalsIgnoreCase("SESE")) {
                districtLabel.setText("District of Appointment as EST / SESE");
                dateLabel.setText("Date of Appointment as EST / SESE (whichever is earlier)");
                if (!presentPostDateEdit.isEnabled()) {
                    unlockEditText(presentPostDateEdit);
                } else {
                    if (!AppUtil.getValue(teacher.getSt_data_of_joining_at_present_post()).isEmpty()) {
                        lockEditText(presentPostDateEdit);
                    }
                }
            } else if (designation.equalsIgnoreCase("SST") || designation.equalsIgnoreCase("SSE")) {
                districtLabel.setText("District of Appointment as " + LABEL_SST_SSE);
                dateLabel.setText("Date of Appointment as " + LABEL_SST_SSE + " (whichever is earlier)");
                if (!presentPostDateEdit.isEnabled()) {
                    unlockEditText(presentPostDateEdit);
                } else {
                    if (!AppUtil.getValue(teacher.getSt_data_of_joining_at_present_post()).isEmpty()) {
                        lockEditText(presentPostDateEdit);
                    }
                }
            } else {
                districtLabel.setText("District of Appointment as " + designation);
                dateLabel.setText("Date of Appointment as " + designation);
                if (!presentPostDateEdit.isEnabled()) {
                    unlockEditText(presentPostDateEdit);
                } else {
                    if (!AppUtil.getValue(teacher.getSt_data_of_joining_at_present_post()).isEmpty()) {
                        lockEditText(presentPostDateEdit);
                    }
                }
            }

        }
        // Must follow the branches above, because it reads the present-post date that a branch may
        // have just set.
        updateLastPromotionVisibility();
    }

    /**
     * Copies every view into the shared teacher object. Each SpinnerItem spinner is cast without a
     * null check, so every adapter from bindViews and populateSpinners must be present. Order
     * matters in places: the certificate year is set from the count and may then be overwritten by
     * the training answer, and the old sanctioned post id is read before the new one is stored.
     */
    private void collectFormData() {
        teacher.setPerson_name(nameEdit.getText().toString());
        if (genderGroup.getCheckedRadioButtonId() == 2131364189)
            teacher.setPerson_gender("Male");
        else if (genderGroup.getCheckedRadioButtonId() == 2131364157)
            teacher.setPerson_gender("Female");
        else if (genderGroup.getCheckedRadioButtonId() == 2131364213)
            teacher.setPerson_gender("Other");
        else
            teacher.setPerson_gender("");
        // Any status not already equal to the correct constant is set to Pending when the record
        // is saved.
        if (!teacher.getSt_verification_status().equals(Constants.VERIFICATION_STATUS_CORRECT)) {
            teacher.setSt_verification_status("Pending");
        }

        teacher.setDob(dobEdit.getText().toString());
        // With neither birth-date radio checked, the previous values are kept.
        if (dobSameGroup.getCheckedRadioButtonId() == 2131364227) {
            teacher.setIs_dob_same("0");
            teacher.setSt_dob_matric(matricDobEdit.getText().toString());
        } else if (dobSameGroup.getCheckedRadioButtonId() == 2131364228) {
            teacher.setIs_dob_same("1");
            teacher.setSt_dob_matric("");
        }

        teacher.setMarital_status((String) maritalStatusSpinner.getSelectedItem());

        if (nationalityGroup.getCheckedRadioButtonId() == 2131364197)
            teacher.setIs_dual_national("Yes");
        else if (nationalityGroup.getCheckedRadioButtonId() == 2131364196)
            teacher.setIs_dual_national("No");
        else
            teacher.setIs_dual_national("");
        // A prompt selection clears the stored country even when dual nationality is yes;
        // validateForm rejects that combination before a save.
        if (nationalityCountrySpinner.getSelectedItemPosition() > 0)
            teacher.setDual_national_country(((SpinnerItem) nationalityCountrySpinner.getSelectedItem()).getItem_id());
        else
            teacher.setDual_national_country("");

        teacher.setCnic(cnicEdit.getText().toString());
        teacher.setMobile_no(mobileEdit.getText().toString());

        teacher.setType(((SpinnerItem) teacherTypeSpinner.getSelectedItem()).getItem_id());
        teacher.setDesignation(((SpinnerItem) designationSpinner.getSelectedItem()).getItem_id());
        teacher.setDesignation_name(((SpinnerItem) designationSpinner.getSelectedItem()).getItem_name());
        teacher.setGrade(((SpinnerItem) gradeSpinner.getSelectedItem()).getItem_id());
        teacher.setGrade_name(((SpinnerItem) gradeSpinner.getSelectedItem()).getItem_name());
        teacher.setSubject_id(((SpinnerItem) subjectSpinner.getSelectedItem()).getItem_id());

        teacher.setIs_head((headYesRadio.isChecked()) ? "Yes" : "No");
        teacher.setAddress(addressEdit.getText().toString());
        teacher.setJoining_date(joiningDateEdit.getText().toString());
        teacher.setPosting_date(postingDateEdit.getText().toString());

        // These designations have no separate present-post date, so the joining date is stored in
        // its place, matching updateDesignationLabels and dateSetListener.
        String designation_name = teacher.getDesignation_name();
        if (
                designation_name.equalsIgnoreCase("PST") ||
                        designation_name.equalsIgnoreCase("ESE") ||
                        designation_name.equalsIgnoreCase("SESE") ||
                        designation_name.equalsIgnoreCase("SSE") ||
                        designation_name.equalsIgnoreCase("Qari")
        ) {
            teacher.setSt_data_of_joining_at_present_post(joiningDateEdit.getText().toString());

        } else {
            teacher.setSt_data_of_joining_at_present_post(presentPostDateEdit.getText().toString());
        }

        // School, district, tehsil and markaz ids come from the preferences, not from the form.
        teacher.setSchool_idFK("" + AppPreferences.getInt("schools", 0));
        teacher.setS_district_idFk("" + AppPreferences.getInt("districts", 0));
        teacher.setS_tehsil_idFk("" + AppPreferences.getInt("tehsils", 0));
        teacher.setS_markaz_idFk("" + AppPreferences.getInt("markazes", 0));

        teacher.setEmail(emailEdit.getText().toString());
        teacher.setPersonal_no(personalNoEdit.getText().toString());
        teacher.setLevel((String) levelSpinner.getSelectedItem());
        teacher.setSt_domicile(((SpinnerItem) domicileDistrictSpinner.getSelectedItem()).getItem_id());
        teacher.setEducation_completion_year(educationYearEdit.getText().toString());
        teacher.setEducation_subject(((SpinnerItem) educationSubjectSpinner.getSelectedItem()).getItem_name());
        teacher.setEducation_subject_id(((SpinnerItem) educationSubjectSpinner.getSelectedItem()).getItem_id());

        teacher.setSt_professional_qualification((String) professionalQualSpinner.getSelectedItem());

        if (qualIncreaseGroup.getCheckedRadioButtonId() == 2131364183)
            teacher.setSt_increase_professional_qualification("Yes");
        else if (qualIncreaseGroup.getCheckedRadioButtonId() == 2131364182)
            teacher.setSt_increase_professional_qualification("No");
        else
            teacher.setSt_increase_professional_qualification("");

        // The certificate count is stored as the integer AppUtil.getIntValue reads from the field.
        // The training year is kept only for a count above 0, though the training answer below may
        // overwrite it.
        int number_of_certificates = AppUtil.getIntValue(certificatesEdit.getText().toString());
        teacher.setSt_certificates("" + number_of_certificates);
        if (number_of_certificates > 0)
            teacher.setSt_certificate_last_year(trainingYearEdit.getText().toString());
        else
            teacher.setSt_certificate_last_year("");

        teacher.setSt_head_charge((String) headChargeSpinner.getSelectedItem());

        // When promotion applies but the chosen designation position is not 3 or 5, the previous
        // district value is kept unchanged.
        if (isLastPromotionRequired()) {
            if (lastDesignationIndex == 3 || lastDesignationIndex == 5)
                teacher.setDistrictOfLastPromotion(((SpinnerItem) lastPromotionDistrictSpinner.getSelectedItem()).getItem_id());
        } else {
            teacher.setDistrictOfLastPromotion("");
        }
        // When the post has changed, counts move before the new id is stored, because
        // updateSancPostCounts needs the old id that is still in teacher.
        String ssp_id = ((SpinnerItem) sanctionedPostSpinner.getSelectedItem()).getItem_id();
        if (!AppUtil.getValue(teacher.getPostedAgainstId()).contentEquals(AppUtil.getValue(ssp_id))) {
            updateSancPostCounts(teacher.getPostedAgainstId(), ssp_id);
            teacher.setPostedAgainstId(ssp_id);
        }
        teacher.setDistrictOfInitialAppointment(((SpinnerItem) initialDistrictSpinner.getSelectedItem()).getItem_id());
        teacher.setInitialAppointmentDesignation(((SpinnerItem) initialDesignationSpinner.getSelectedItem()).getItem_id());
        teacher.setInitialAppointmentSubject(((SpinnerItem) initialSubjectSpinner.getSelectedItem()).getItem_id());
        teacher.setInitialAppointmentGrade(((SpinnerItem) initialGradeSpinner.getSelectedItem()).getItem_id());

        // Yes stores each training checkbox as "1" or "0" plus the year; no stores zeros and
        // clears the year; with neither checked, the previous training fields stay.
        if (trainingGroup.getCheckedRadioButtonId() == 2131364259) {
            teacher.setHasTrainings("1");
            teacher.setHas_cpd_training((cpdCheck.isChecked()) ? "1" : "0");
            teacher.setHas_induction_training((inductionCheck.isChecked()) ? "1" : "0");
            teacher.setHas_in_service_training((inServiceCheck.isChecked()) ? "1" : "0");
            teacher.setHas_foreign_training((foreignCheck.isChecked()) ? "1" : "0");
            teacher.setHas_promoted_training((promotedCheck.isChecked()) ? "1" : "0");

            teacher.setSt_certificate_last_year(trainingYearEdit.getText().toString());
        } else if (trainingGroup.getCheckedRadioButtonId() == 2131364258) {
            teacher.setHasTrainings("0");
            teacher.setHas_cpd_training("0");
            teacher.setHas_induction_training("0");
            teacher.setHas_in_service_training("0");
            teacher.setHas_foreign_training("0");
            teacher.setHas_promoted_training("0");

            teacher.setSt_certificate_last_year("");
        }
        teacher.setSt_special_students_training_institute((String) trainingInstituteSpinner.getSelectedItem());
        teacher.setSt_special_students_training_type(collectTrainingTypes());
        teacher.setSt_notified_seniority_no(seniorityNoEdit.getText().toString());

        trainingInstituteSpinner.getSelectedItemPosition();

        teacher.setCadre_info(cadreSpinner.getSelectedItem().toString());
        teacher.setSt_covid_status(covidVaccineSpinner.getSelectedItem().toString());

        // Anything except the no radio, including no choice at all, is stored as deputed together
        // with the three text fields.
        if (deputationGroup.getCheckedRadioButtonId() == deputedNoRadio.getId()) {
            teacher.setIs_deputed("No");
            teacher.setDeputation_department("");
            teacher.setDeputation_from_date("");
            teacher.setDeputation_till_date("");
        } else {
            teacher.setIs_deputed("Yes");
            teacher.setDeputation_department(deputationDepartmentEdit.getText().toString());
            teacher.setDeputation_from_date(deputationFromEdit.getText().toString());
            teacher.setDeputation_till_date(deputationTillEdit.getText().toString());
        }
    }

    /**
     * Builds the request parameters from the preferences and the collected teacher. The CNIC loses
     * its dashes, e.g. 12345-6789012-3 becomes 1234567890123, and the COVID text is turned into
     * its key. st_id and std_id are added only when the person id is non-empty and not "0".
     */
    private HashMap buildRequestMap(Teacher person) {
        HashMap map = new HashMap();
        // The selected-school parameter reads selected_schools, while collectFormData stores the
        // teacher's school from schools.
        map.put(Constants.SELECTED_SCHOOL_ID, "" + AppPreferences.getInt("selected_schools", 0));
        map.put(Constants.DISTRICT_ID, "" + AppPreferences.getInt("districts", 0));
        map.put(Constants.TEHSIL_ID, "" + AppPreferences.getInt("tehsils", 0));
        map.put(Constants.MARKAZ_ID, "" + AppPreferences.getInt("markazes", 0));
        map.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        map.put("r_level", AppPreferences.getString("r_level", ""));

        map.put(Constants.NAME, person.getPerson_name());
        map.put(Constants.PARAM_MARITAL_STATUS, person.getMarital_status());
        map.put(Constants.MOBILE, person.getMobile_no());
        map.put(Constants.PRIMARY_EMAIL, person.getEmail());
        map.put(Constants.PRIMARY_ADDRESS, person.getAddress());

        map.put(Constants.CNIC, person.getCnic().replace("-", ""));

        map.put(Constants.PERSONAL_NO, person.getPersonal_no());
        map.put(Constants.JOINING_DATE, person.getJoining_date());
        map.put(Constants.POSTING_DATE, person.getPosting_date());

        map.put(Constants.TEACHER_TYPE, person.getType());
        map.put(Constants.DESIGNATION, person.getDesignation());
        map.put(Constants.GRADE, person.getGrade());
        map.put(Constants.SUBJECT_ID, person.getSubject_id());

        map.put(Constants.IS_HEAD, person.getIs_head());
        map.put(Constants.TEACHER_LEVEL, person.getLevel());
        map.put(Constants.EDUCATION_SUBJECT_ID, person.getEducation_subject_id());
        map.put(Constants.COMPLETION_YEAR, person.getEducation_completion_year());
        map.put(Constants.GENDER, person.getPerson_gender());
        map.put(Constants.DATE_OF_BIRTH, person.getDob());

        map.put(Constants.HEAD_CHARGE_TERM, person.getSt_head_charge());
        map.put(Constants.PROFESSIONAL_QUALIFICATION, person.getSt_professional_qualification());
        map.put(Constants.INCREASE_PROFESSIONAL_QUALIFICATION, person.getSt_increase_professional_qualification());

        map.put(Constants.NUMBER_OF_TRAINING_CERTIFICATES, person.getSt_certificates());
        map.put(Constants.LATEST_TRAINING_YEAR, person.getSt_certificate_last_year());
        map.put(Constants.IS_DUAL_NATIONAL, person.getIs_dual_national());
        map.put(Constants.DUAL_NATIONALITY_OF, person.getDual_national_country());
        map.put("st_dob_same_cnic", person.getIs_dob_same());
        map.put("st_dob_matric", person.getSt_dob_matric());
        map.put("st_date_of_joining_at_present_post", person.getSt_data_of_joining_at_present_post());
        map.put("st_domicile_idFk", person.getSt_domicile());
        map.put("st_post_idFk", person.getPostedAgainstId());
        map.put("district_of_last_promotion", person.getDistrictOfLastPromotion());
        map.put(Constants.PARAM_DISTRICT_OF_INITIAL_APPOINTMENT, person.getDistrictOfInitialAppointment());
        map.put(Constants.PARAM_INITIAL_APPOINTMENT_DESIGNATION, person.getInitialAppointmentDesignation());
        map.put(Constants.PARAM_INITIAL_APPOINTMENT_GRADE, person.getInitialAppointmentGrade());
        map.put(Constants.PARAM_INITIAL_APPOINTMENT_SUBJECT, person.getInitialAppointmentSubject());

        map.put(Constants.HAS_TRAININGS, person.getHasTrainings());
        map.put(Constants.HAS_CPD_TRAINING, person.getHas_cpd_training());
        map.put(Constants.HAS_INDUCTION_TRAINING, person.getHas_induction_training());
        map.put(Constants.HAS_INSERVICE_TRAINING, person.getHas_in_service_training());
        map.put(Constants.HAS_FOREIGN_TRAINING, person.getHas_foreign_training());
        map.put(Constants.HAS_PROMOTED_TRAINING, person.getHas_promoted_training());

        map.put(Constants.TRAINING_INSTITUTE, person.getSt_special_students_training_institute());
        map.put(Constants.TRAINING_TYPE, person.getSt_special_students_training_type());

        map.put(Constants.CADRE_OPTART, person.getCadre_info());
        map.put(Constants.COVID_DATA, toCovidStatusKey(person.getSt_covid_status()));

        map.put(Constants.PARAM_IS_ON_DEPUTATION, person.getIs_deputed());
        map.put(Constants.PARAM_DEPUTATION_DEPARTMENT, person.getDeputation_department());
        map.put(Constants.PARAM_DEPUTATION_FROM, person.getDeputation_from_date());
        map.put(Constants.PARAM_DEPUTATION_TILL, person.getDeputation_till_date());

        map.put(Constants.PARAM_ST_NOTIFIED_SENIORITY_NO, person.getSt_notified_seniority_no());

        String sync_status_id = AppUtil.getValue(person.getPerson_id());
        if (!sync_status_id.isEmpty() && !sync_status_id.contentEquals("0")) {
            map.put("st_id", person.getPerson_id());
            map.put("std_id", person.getDegree_id());
        }

        return map;
    }

    /**
     * Shows the error text on the field and plays the shake animation on it.
     */
    private void shakeEditTextWithError(HelveticaEditText e, String msg) {
        e.setError(msg);
        e.startAnimation(AnimationUtils.loadAnimation(this, pk.gov.valletia.sis.R.anim.shake));
    }

    /**
     * Disables the field and sets the locked background; unlockEditText reverses both.
     */
    private void lockEditText(HelveticaEditText editText) {
        editText.setEnabled(false);
        editText.setBackgroundResource(2131230852);
    }

    /**
     * Locks only a field that has text, so missing data stays editable.
     */
    private void lockFilledEditText(HelveticaEditText editText) {
        if (!AppUtil.getValue(editText.getText().toString()).isEmpty()) {
            editText.setEnabled(false);
            editText.setBackgroundResource(2131230852);
        }
    }

    /**
     * Disables the spinner and sets the locked background in every case. When nothing is chosen
     * and a hint view is given, the spinner is hidden and the hint is shown in its place.
     */
    private void lockSpinnerIfEmpty(Spinner spinner, HelveticaTextView hint) {
        // an unselected spinner is replaced by its hint text
        if (hint != null && spinner.getSelectedItemPosition() <= 0) {
            hint.setVisibility(View.VISIBLE);
            spinner.setVisibility(View.GONE);
        }
        spinner.setEnabled(false);
        spinner.setBackgroundResource(2131230852);
    }

    /**
     * Locks only a spinner with a real choice, leaving prompt-only spinners open for input.
     */
    private void lockSpinnerIfSelected(Spinner spinner) {
        if (spinner.getSelectedItemPosition() > 0) {
            spinner.setEnabled(false);
            spinner.setBackgroundResource(2131230852);
        }
    }

    private void unlockEditText(HelveticaEditText editText) {
        editText.setEnabled(true);
        editText.setBackgroundResource(2131230851);
    }

    /**
     * Enables the spinner and sets its editable background, which is a different resource from the
     * text-field one.
     */
    private void unlockSpinner(Spinner spinner) {
        spinner.setEnabled(true);
        spinner.setBackgroundResource(2131231350);
    }

    /**
     * Checks fields in a fixed order and returns false at the first failure after showing a
     * message. Most failures set currentTab to the tab that holds the field, so onClick can switch
     * to it. The name, gender, birth date, matric date and trainings checks leave the tab
     * unchanged.
     */
    private boolean validateForm() {
        DbHelper dbHelper = DbHelper.getInstance();
        if (!AppUtil.isValidName(nameEdit.getText().toString())) {
            shakeEditTextWithError(nameEdit, "Please enter name of atleast 3 characters");
            return false;
        }
        if (genderGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, "Please enter gender", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (dobEdit.getText().length() == 0) {
            shakeEditTextWithError(dobEdit, "Please enter date of birth as of CNIC");
            Toast.makeText(this, "Please enter date of birth as of CNIC", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (dobSameGroup.getCheckedRadioButtonId() == 2131364227) {
            if (matricDobEdit.getText().length() == 0) {
                Toast.makeText(this, "Please enter date of birth as of Matric certificate", Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // The CNIC is checked on the trimmed text; its digits are reformatted further down for the
        // duplicate lookups.
        String cnic = cnicEdit.getText().toString().trim();
        if (!AppUtil.isValidCnic(cnic)) {
            currentTab = 1;
            shakeEditTextWithError(cnicEdit, "Please enter valid CNIC of 13 digits without dashes");
            showMissingFieldToast("valid CNIC of 13 digits without dashes");
            return false;
        }
        if (maritalStatusSpinner.getSelectedItemPosition() <= 0) {
            currentTab = 1;
            Toast.makeText(this, "Please select marital status", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (nationalityGroup.getCheckedRadioButtonId() == -1) {
            currentTab = 1;
            Toast.makeText(this, "Please select nationality", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (nationalityGroup.getCheckedRadioButtonId() == 2131364197) {
            if (nationalityCountrySpinner.getSelectedItemPosition() <= 0) {
                currentTab = 1;
                Toast.makeText(this, "Please select country of nationality", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (!AppUtil.isValidContactNumber(mobileEdit)) {
            currentTab = 1;
            shakeEditTextWithError(mobileEdit, " valid mobile number of 11 digits");
            showMissingFieldToast("valid mobile number of 11 digits");
            return false;
        }

        // Email is optional. When given, it must pass AppUtil.isValidEmail and an extra AppUtil
        // check for addresses of one provider, and it must not equal or contain the blocked values
        // read from string resources.
        if (emailEdit.getText().length() > 0) {
            if (!AppUtil.isValidEmail(emailEdit.getText().toString())) {
                currentTab = 1;
                shakeEditTextWithError(emailEdit, "Please enter valid email address");
                showMissingFieldToast("valid email address");
                return false;
            }
            if (emailEdit.getText().toString().toLowerCase().contains("gmail")) {
                if (!AppUtil.validateGmailEmail(emailEdit.getText().toString())) {
                    currentTab = 1;
                    shakeEditTextWithError(emailEdit, "Please enter valid email address");
                    showMissingFieldToast("valid email address");
                    return false;
                }
            }

            //block invalid email address
            if (emailEdit.getText().toString().equalsIgnoreCase(getString(2131953670))) {
                currentTab = 1;
                shakeEditTextWithError(emailEdit, "Please enter valid email address");
                showMissingFieldToast("valid email address");
                return false;
            }
            if (emailEdit.getText().toString().toLowerCase().contains(getString(2131953094)) ||
                    emailEdit.getText().toString().toLowerCase().contains(getString(2131953095))
            ) {
                currentTab = 1;
                shakeEditTextWithError(emailEdit, "Please enter valid email address");
                showMissingFieldToast("valid email address");
                return false;
            }
        }

        if (addressEdit.getText().length() == 0) {
            currentTab = 1;
            shakeEditTextWithError(addressEdit, "Please enter valid address");
            showMissingFieldToast("address");
            return false;
        }
        if (domicileDistrictSpinner.getSelectedItemPosition() <= 0) {
            currentTab = 1;
            Toast.makeText(this, "Select district of domicile", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (levelSpinner.getSelectedItemPosition() <= 0) {
            currentTab = 2;
            Toast.makeText(this, getString(2131953492), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (educationYearEdit.getText().length() == 0) {
            currentTab = 2;
            shakeEditTextWithError(educationYearEdit, "Please enter degree completion year");
            showMissingFieldToast("degree completion year");
            return false;
        }
        if (!AppUtil.isValidYear(educationYearEdit)) {
            currentTab = 2;
            shakeEditTextWithError(educationYearEdit, "Please enter valid degree completion year");
            showMissingFieldToast("valid degree completion year");
            return false;
        }
        if (educationSubjectSpinner.getSelectedItemPosition() <= 0) {
            currentTab = 2;
            Toast.makeText(this, getString(2131953235), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (professionalQualSpinner.getSelectedItemPosition() <= 0) {
            currentTab = 2;
            Toast.makeText(this, getString(2131953234), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (qualIncreaseGroup.getCheckedRadioButtonId() == -1) {
            currentTab = 2;
            Toast.makeText(this, getString(2131953226), Toast.LENGTH_SHORT).show();
            return false;
        }

        if (trainingGroup.getCheckedRadioButtonId() == 2131364259) {
            if (trainingYearEdit.getText().toString().trim().isEmpty()) {
                currentTab = 2;
                shakeEditTextWithError(trainingYearEdit, "Please enter valid training year");
                Toast.makeText(this, getString(2131953143), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!AppUtil.isValidYear(trainingYearEdit)) {
                currentTab = 2;
                shakeEditTextWithError(trainingYearEdit, "Please enter valid year for latest training");
                Toast.makeText(this, "Please enter valid year for latest training.", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (!cpdCheck.isChecked() &&
                    !inductionCheck.isChecked() &&
                    !inServiceCheck.isChecked() &&
                    !foreignCheck.isChecked() &&
                    !promotedCheck.isChecked()
            ) {
                currentTab = 2;
                Toast.makeText(this, "Please select valid training type.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (trainingInstituteSpinner.getSelectedItemPosition() <= 0) {
            currentTab = 2;
            Toast.makeText(this, getString(2131951736) + " '" + getString(2131953618) + "'", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (trainingInstituteSpinner.getSelectedItemPosition() > 1) {
            if (!isAnyTrainingTypeChecked()) {
                currentTab = 2;
                Toast.makeText(this, getString(2131951736) + " '" + getString(2131953603) + "'", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // This professional block runs for new records and whenever hide_dsg is off. With hide_dsg
        // on and a stored pkId, those fields are locked by lockFieldsWhenPersisted and not checked
        // here.
        if (!hideDesignation || pkId <= 0) {
            String personalNo = personalNoEdit.getText().toString().trim();
            if (!personalNo.isEmpty()) {
                currentTab = 3;
                // A personal number must have at least 8 characters and must not start with 0, so
                // 01234567 is refused. An empty one is accepted only when
                // AppUtil.isJoiningDateWithin18Months accepts the joining date text.
                if (personalNo.length() < 8) {
                    Toast.makeText(this, "Length of personal number is less than 8 digits", Toast.LENGTH_SHORT).show();
                    shakeEditTextWithError(personalNoEdit, "Please enter 8 digit personal no");
                    return false;
                }
                if (personalNo.startsWith("0")) {
                    Toast.makeText(this, "personal number cannot start with 0", Toast.LENGTH_SHORT).show();
                    shakeEditTextWithError(personalNoEdit, "Remove 0 from start");
                    return false;
                }
            } else if (!AppUtil.isJoiningDateWithin18Months(joiningDateEdit.getText().toString().trim())) {
                Toast.makeText(this, "Personal number cannot be empty", Toast.LENGTH_SHORT).show();
                shakeEditTextWithError(personalNoEdit, "Enter 8 digit personal number");
                return false;
            }
            // Duplicate personal numbers are looked up in Teachers, excluding this record's own
            // pk_id when editing; single quotes are doubled for the SQL literal.
            String personalNoQuery = personalNoEdit.getText().toString().replace("'", "''");
            if (AppUtil.getValue(personalNoEdit).length() > 0 && (teacher == null
                    ? dbHelper.recordExists("Teachers", "personal_no = '" + personalNoQuery + "'")
                    : dbHelper.recordExists("Teachers", "personal_no = '" + personalNoQuery + "' AND pk_id != " + teacher.getPk_id()))) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953683, personalNoEdit.getText().toString()), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (teacherTypeSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953528), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (designationSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953484), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (subjectSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953520), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (gradeSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953495), Toast.LENGTH_SHORT).show();
                return false;
            }

            if (sanctionedPostSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, "Select sanctioned post", Toast.LENGTH_SHORT).show();
                return false;
            }

            if (initialDesignationSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953500), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (initialSubjectSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953502), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (initialGradeSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953501), Toast.LENGTH_SHORT).show();
                return false;
            }
            // The toString values of both grade items are read as integers, and an initial grade
            // above the current one fails, e.g. initial 16 against current 14.
            if (Integer.parseInt(initialGradeSpinner.getSelectedItem().toString()) > Integer.parseInt(gradeSpinner.getSelectedItem().toString())) {
                currentTab = 3;
                Toast.makeText(this, getString(2131952558), Toast.LENGTH_SHORT).show();
                return false;
            }
            if (joiningDateEdit.getText().length() == 0) {
                currentTab = 3;
                shakeEditTextWithError(joiningDateEdit, "date of joining");
                Toast.makeText(this, "Please enter date of joining", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (postingDateEdit.getText().length() == 0) {
                currentTab = 3;
                Toast.makeText(this, "Please enter date of posting", Toast.LENGTH_SHORT).show();
                shakeEditTextWithError(postingDateEdit, "date of posting");
                return false;
            }
            // Refused when AppUtil.isSelectedDataAfter reports the joining date after the posting
            // date; both are read as dd-MM-yyyy, the form dateSetListener writes.
            if (AppUtil.isSelectedDataAfter(joiningDateEdit.getText().toString(), "dd-MM-yyyy", postingDateEdit.getText().toString(), "dd-MM-yyyy")) {
                Toast.makeText(this, "Date of posting should be after date of joining in service", Toast.LENGTH_SHORT).show();
                return false;
            }
            // The last-promotion district is demanded only when isLastPromotionRequired holds and
            // the designation position is 3 or 5, the same rule collectFormData uses when saving
            // it.
            if (isLastPromotionRequired()) {
                if (lastPromotionDistrictSpinner.getSelectedItemPosition() <= 0) {
                    if (lastDesignationIndex == 3 || lastDesignationIndex == 5) {
                        currentTab = 3;
                        Toast.makeText(this, "Select district of last promotion", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
            if (initialDistrictSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, "Select district of Initial Appointment", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (cadreSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, "Please select cadre value", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // The head charge is required only when the checked head radio is the id bound to
        // headYesRadio.
        if (headGroup.getCheckedRadioButtonId() == 2131364277) {
            if (headChargeSpinner.getSelectedItemPosition() <= 0) {
                currentTab = 3;
                Toast.makeText(this, getString(2131953224), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        if (trainingGroup.getCheckedRadioButtonId() == -1) {
            Toast.makeText(this, "Please select answer for Trainings", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The CNIC is rebuilt as 5, 7 and 1 digits joined by dashes and looked up in both dashed
        // and plain form: in Teachers excluding this record, then in SupportStaff.
        String cnicDigits = cnic.replace("-", "");
        String cnicFormated = cnicDigits.substring(0, 5) + "-" + cnicDigits.substring(5, 12) + "-" + cnicDigits.substring(12);
        if (teacher == null) {
            if (dbHelper.recordExists("Teachers", "cnic = '" + cnicFormated + "' OR cnic = '" + cnicFormated.replace("-", "") + "'")) {
                currentTab = 1;
                Toast.makeText(this, getString(2131953684, cnicFormated), Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            if (dbHelper.recordExists("Teachers", "(cnic = '" + cnicFormated + "' OR cnic = '" + cnicFormated.replace("-", "") + "') AND pk_id != " + teacher.getPk_id())) {
                currentTab = 1;
                Toast.makeText(this, getString(2131953684, cnicFormated), Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (dbHelper.recordExists("SupportStaff", "(cnic = '" + cnicFormated + "' OR cnic = '" + cnicFormated.replace("-", "") + "' )")) {
            currentTab = 1;
            Toast.makeText(this, getString(2131953619, cnicFormated), Toast.LENGTH_SHORT).show();
            return false;
        }

        // A new teacher cannot take a Principal or Head designation whose id is already held by
        // any teacher row.
        if (teacher == null) {
            SpinnerItem item = (SpinnerItem) designationSpinner.getSelectedItem();
            if (item.getItem_name().equalsIgnoreCase("Principal") || item.getItem_name().equalsIgnoreCase("Head")) {
                if (dbHelper.recordExists("Teachers", "std_id = '" + item.getItem_id() + "'")) {
                    currentTab = 3;
                    Toast.makeText(this, getString(2131953620), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        if (covidVaccineSpinner.getSelectedItemPosition() <= 0) {
            currentTab = 1;
            Toast.makeText(this, "Please select Covid Vaccine value", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A seniority number that AppUtil.getIntValue reads as 0 fails.
        if (AppUtil.getIntValue(seniorityNoEdit) == 0) {
            currentTab = 3;
            Toast.makeText(this, "Please enter valid notified seniority no greater than zero", Toast.LENGTH_SHORT).show();
            shakeEditTextWithError(seniorityNoEdit, "notified seniority no");
            return false;
        }
        return true;
    }

    /**
     * Prefixes the field description with "Please enter " and shows it as a short toast.
     */
    private void showMissingFieldToast(String str) {
        Toast.makeText(this, "Please enter " + str, Toast.LENGTH_SHORT).show();
    }

    /**
     * mode is set first because the overridden progress, confirm and status methods read it. The
     * teacher is filled from the form and turned into the request map. Offline, it is saved
     * locally; online, progress is shown and the map is posted to the update URL when the record
     * has a person id, or to the add URL otherwise.
     */
    private void saveTeacher() {
        mode = EnrollStudentActivity.StudentAction.ENROLL;
        if (teacher == null) {
            teacher = new Teacher();
        }
        collectFormData();

        HashMap map = buildRequestMap(teacher);
        if (!Connectivity.isConnected(this)) {
            // The 0 and the empty key are replaced inside saveRecordLocally with the teacher's pk
            // id and getStatusKey.
            saveRecordLocally(map, 0, "");
            return;
        }
        showSubmitProgress();
        if (!AppUtil.getValue(teacher.getPerson_id()).isEmpty()) {
            submitRecord(Constants.URL_UPDATE_TEACHER, map, mode, teacher, isEditing);
        } else {
            submitRecord(Constants.URL_ADD_TEACHER, map, mode, teacher, isEditing);
        }
    }

    /**
     * In ENROLL mode, the given title and message are replaced by update or add texts, chosen by
     * the person id. In any other mode, including null before a save as in
     * fetchVerificationStatus, they pass through unchanged.
     */
    @Override
    public void showProgressMessage(String title, String message) {
        if (mode == EnrollStudentActivity.StudentAction.ENROLL) {
            if (!AppUtil.getValue(teacher.getPerson_id()).isEmpty()) {
                title = getString(2131953774);
                message = getString(2131953791);
            } else {
                title = getString(2131953356);
                message = getString(2131953359);
            }
        }
        super.showProgressMessage(title, message);
    }

    /**
     * The message is picked by mode and, for ENROLL, by whether the teacher has a person id;
     * teacher must be non-null when this runs.
     */
    @Override
    protected String getConfirmMessage() {
        String teacherID = AppUtil.getValue(teacher.getPerson_id());
        if (mode == EnrollStudentActivity.StudentAction.ENROLL) {
            if (!teacherID.isEmpty()) {
                return getString(2131953646, teacher.getPerson_name());
            } else {
                return getString(2131953686, teacher.getPerson_name());
            }
        } else if (mode == EnrollStudentActivity.StudentAction.PROMOTE) {
            return getString(2131953295, teacher.getPerson_name());
        } else if (mode == EnrollStudentActivity.StudentAction.DROP_OUT) {
            return getString(2131952299, teacher.getPerson_name());
        } else {
            return getString(2131952208, teacher.getPerson_name());
        }
    }

    /**
     * Same choice as getConfirmMessage, applied to the dialog title; a null mode falls to the last
     * branch.
     */
    @Override
    protected String getConfirmTitle() {
        String sync_status_id = AppUtil.getValue(teacher.getPerson_id());
        if (mode == EnrollStudentActivity.StudentAction.ENROLL) {
            if (!sync_status_id.isEmpty()) {
                return getString(2131953783);
            } else {
                return getString(2131953356);
            }
        } else if (mode == EnrollStudentActivity.StudentAction.PROMOTE) {
            return "Promoted";
        } else if (mode == EnrollStudentActivity.StudentAction.DROP_OUT) {
            return getString(2131952711);
        } else {
            return getString(2131952207);
        }
    }

    /**
     * ENROLL with a person id other than empty or "0" reports KEY_TEACHER_ENROLLING, otherwise
     * KEY_ENROLLED. Promote and drop-out map to fixed keys. Any other mode, including null,
     * reports the updating key only for a real person id and "" otherwise.
     */
    @Override
    public String getStatusKey() {
        String sync_status_id = AppUtil.getValue(teacher.getPerson_id());
        if (mode == EnrollStudentActivity.StudentAction.ENROLL) {
            if (!sync_status_id.isEmpty() && !sync_status_id.contentEquals("0")) {
                return Constants.KEY_TEACHER_ENROLLING;
            } else {
                return Constants.KEY_ENROLLED;
            }
        } else if (mode == EnrollStudentActivity.StudentAction.PROMOTE) {
            return Constants.KEY_ENROLLMENT_TRANSFERRED;
        } else if (mode == EnrollStudentActivity.StudentAction.DROP_OUT) {
            return Constants.KEY_ENROLLMENT_DROPPED;
        } else {
            if (!sync_status_id.isEmpty() && !sync_status_id.contentEquals("0")) {
                return Constants.KEY_UPDATING_ENROLLMENT;
            } else {
                return "";
            }
        }
    }

    /**
     * When isInitialAppointmentEditable is false, each initial-appointment spinner with a stored
     * id above 0 is locked. When isPostingDateEditable is false, the filled joining, posting and
     * present-post dates are locked.
     */
    void lockInitialAppointmentFields() {

        if (!isInitialAppointmentEditable()) {
            int index = AppUtil.getIntValue(teacher.getInitialAppointmentDesignation());
            if (index > 0) {
                lockSpinnerIfEmpty(initialDesignationSpinner, (HelveticaTextView) findViewById(2131365231));
            }
            index = AppUtil.getIntValue(teacher.getInitialAppointmentSubject());
            if (index > 0) {
                lockSpinnerIfEmpty(initialSubjectSpinner, (HelveticaTextView) findViewById(2131365234));
            }
            index = AppUtil.getIntValue(teacher.getInitialAppointmentGrade());
            if (index > 0) {
                lockSpinnerIfEmpty(initialGradeSpinner, (HelveticaTextView) findViewById(2131365233));
            }
        }
        if (!isPostingDateEditable()) {
            lockFilledEditText(joiningDateEdit);
            lockFilledEditText(postingDateEdit);
            lockFilledEditText(presentPostDateEdit);
        }
    }

    /**
     * Runs only when a local teacher row with pkId exists. It shows a dialog with the confirm
     * title and message, and its button closes the dialog and finishes the activity.
     */
    @Override
    protected void showExitDialogIfSaved() {

        if (DbHelper.getInstance().getCount("Teachers", "pk_id = " + pkId) > 0) {
            SweetAlertDialog.OnSweetClickListener listener2 = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    sweetAlertDialog.dismissWithAnimation();
                    finish();
                }
            };
            AppUtil.showDialog(this, getConfirmMessage(), getConfirmTitle(), getString(2131952246), listener2, null, null, 2);
        }
    }

    /**
     * Offline, it clears isSyncing and shows a notice. Online, it sets isSyncing, shows progress
     * and starts AppUtil.syncAppData with "1".
     */
    @Override
    protected void syncAppData() {
        if (!Connectivity.isConnected(this)) {
            isSyncing = false;
            AppUtil.showDialog(this, getString(2131952127), getString(2131952414), getString(2131952246), null, null, null, 1);
        } else {
            isSyncing = true;
            showProgress("Updating data");
            AppUtil.syncAppData("1");
        }
    }

    @Override
    public boolean isSyncEnabled() {
        return false;
    }

    /**
     * Called last in populateFields, so these locks hold over the unlocks from the transferStatus
     * branch. lockSpinnerIfEmpty swaps unset spinners for their hint views, and the deputation
     * radios are disabled one by one.
     */
    void lockFieldsWhenPersisted() {
        //if designation is hidden then fields are locked
        if (hideDesignation && pkId > 0) {
            lockEditText(personalNoEdit);
            lockSpinnerIfEmpty(teacherTypeSpinner, (HelveticaTextView) findViewById(2131365287));
            lockSpinnerIfEmpty(designationSpinner, (HelveticaTextView) findViewById(2131365215));
            lockSpinnerIfEmpty(subjectSpinner, (HelveticaTextView) findViewById(2131365277));
            lockSpinnerIfEmpty(gradeSpinner, (HelveticaTextView) findViewById(2131365225));
            lockSpinnerIfEmpty(sanctionedPostSpinner, (HelveticaTextView) findViewById(2131365254));
            lockInitialAppointmentFields();
            lockSpinnerIfEmpty(lastPromotionDistrictSpinner, (HelveticaTextView) findViewById(2131365238));
            lockSpinnerIfEmpty(initialDistrictSpinner, (HelveticaTextView) findViewById(2131365232));
            lockSpinnerIfEmpty(cadreSpinner, (HelveticaTextView) findViewById(2131365182));
            deputedYesRadio.setEnabled(false);
            deputedNoRadio.setEnabled(false);
            lockEditText(deputationDepartmentEdit);
            lockEditText(deputationFromEdit);
            lockEditText(deputationTillEdit);
        }
    }

    /**
     * True only when the initial and current designation ids differ, they are not both accepted by
     * AppUtil.isIn with the same pair (1, 2), (3, 4) or (5, 6), and the joining and present-post
     * dates are missing or equal ignoring case. Example: initial 1 and current 3 with equal dates
     * give true; initial 1 and current 2 give false.
     */
    boolean isInitialAppointmentEditable() {
        int initDesig = AppUtil.getIntValue(teacher.getInitialAppointmentDesignation());
        int currentDesig = AppUtil.getIntValue(teacher.getDesignation());
        if (initDesig != currentDesig) {
            if ((!AppUtil.isIn(initDesig, 1, 2) || !AppUtil.isIn(currentDesig, 1, 2)) &&
                    (!AppUtil.isIn(initDesig, 3, 4) || !AppUtil.isIn(currentDesig, 3, 4)) &&
                    (!AppUtil.isIn(initDesig, 5, 6) || !AppUtil.isIn(currentDesig, 5, 6)) &&
                    (teacher.getJoining_date() == null || teacher.getSt_data_of_joining_at_present_post() == null ||
                            teacher.getJoining_date().equalsIgnoreCase(teacher.getSt_data_of_joining_at_present_post()))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Requires isInitialAppointmentEditable and a posting date on or before a fixed cut-off. A
     * posting date that AppUtil.getDateFromString returns as null also counts as editable.
     */
    boolean isPostingDateEditable() {
        Date postingDate = AppUtil.getDateFromString(teacher.getPosting_date(), "yyyy-MM-dd");
        Date cutOffDate = AppUtil.getDateFromString("2019-05-05", "yyyy-MM-dd");
        return isInitialAppointmentEditable() &&
                (postingDate == null || postingDate.before(cutOffDate) || postingDate.equals(cutOffDate));
    }

    /**
     * In ENROLL mode, the teacher row is written locally before the base save. The incoming code
     * and key are ignored and replaced by the teacher's pk id and getStatusKey.
     */
    @Override
    protected void saveRecordLocally(HashMap map, int resultCode, String statusKey) {

        if (mode == EnrollStudentActivity.StudentAction.ENROLL) {
            teacher.insert(null);
        }
        String statusKey2 = getStatusKey();
        super.saveRecordLocally(map, teacher.getPk_id(), statusKey2);
    }

    /**
     * Birth-date fields allow dates from 70 years back up to 18 years back from today. The
     * present-post field has no limits and gets a Clear button that empties it and re-evaluates
     * the last-promotion row. Other fields allow dates from 50 years back onward, with no upper
     * limit.
     */
    public void showDatePicker() {
        if (currentFieldTag.equals("tag_dob_cnic") || currentFieldTag.equals("tab_dob_matric")) {
            Calendar minCal = Calendar.getInstance();
            Calendar maxCal = Calendar.getInstance();
            maxCal.add(Calendar.YEAR, -18);
            minCal.add(Calendar.YEAR, -70);
            DatePickerDialogBuilder dpd = new DatePickerDialogBuilder(this, dateSetListener, null, minCal.getTime(), maxCal.getTime());
            dpd.show();
        } else if (currentFieldTag.equals("tag_date_current_post")) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -50);
            DatePickerDialogBuilder dpd = new DatePickerDialogBuilder(this, dateSetListener, null, null, null);
            dpd.setNeutralButton("Clear", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    presentPostDateEdit.setText("");
                    updateLastPromotionVisibility();
                }
            });
            dpd.show();
        } else {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.YEAR, -50);
            DatePickerDialogBuilder dpd = new DatePickerDialogBuilder(this, dateSetListener, null, cal.getTime(), null);
            dpd.show();
        }
    }

    /**
     * Left-pads values below 10 with a zero, so 5 gives "05"; values of 10 or more, such as 12 or
     * a four-digit year, are returned unchanged.
     */
    private String padTwoDigits(int i) {
        if (i < 10) {
            return "0" + i;
        } else {
            return "" + i;
        }
    }

    /**
     * Formats the picked date as dd-MM-yyyy and writes it to the field named by currentFieldTag.
     * monthOfYear is zero-based, so 2 becomes "03". An unknown tag does nothing.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String date = padTwoDigits(dayOfMonth) + "-" + padTwoDigits(monthOfYear + 1) + "-" + padTwoDigits(year);
            switch (currentFieldTag) {
                case "tag_posting_date":
                    postingDateEdit.setText(date);
                    break;
                case "tag_leaving_date":
                    leavingDateEdit.setText(padTwoDigits(dayOfMonth) + "/" + padTwoDigits(monthOfYear + 1) + "/" + padTwoDigits(year));
                    break;
                case "tab_dob_matric":
                    matricDobEdit.setText(date);
                    break;
                case "tag_date_current_post":
                    presentPostDateEdit.setText(date);
                    updateLastPromotionVisibility();
                    break;
                // For PST, ESE, SESE, SSE and Qari, the joining date doubles as the present-post
                // date and that field is locked, as collectFormData expects.
                case "tag_joining_date":
                    joiningDateEdit.setText(date);
                    String designationName = ((SpinnerItem) designationSpinner.getSelectedItem()).getItem_name();
                    if (
                            designationName.equalsIgnoreCase("PST") ||
                                    designationName.equalsIgnoreCase("ESE") ||
                                    designationName.equalsIgnoreCase("SESE") ||
                                    designationName.equalsIgnoreCase("SSE") ||
                                    designationName.equalsIgnoreCase("Qari")
                    ) {
                        presentPostDateEdit.setText(date);
                        lockEditText(presentPostDateEdit);
                    }
                    break;
                case "tag_dob_cnic":
                    dobEdit.setText(date);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True only for EST, SESE, Qari, SST and SSE with a non-empty present-post date. For SESE and
     * Qari, that field is filled from the joining date by updateDesignationLabels and
     * dateSetListener, so a joining date is enough.
     */
    boolean isLastPromotionRequired() {
        String presentDesignationDate = presentPostDateEdit.getText().toString();
        String designationName = ((SpinnerItem) designationSpinner.getSelectedItem()).getItem_name();
        return (
                designationName.equalsIgnoreCase("EST") ||
                        designationName.equalsIgnoreCase("SESE") ||
                        designationName.equalsIgnoreCase("Qari") ||
                        designationName.equalsIgnoreCase("SST") ||
                        designationName.equalsIgnoreCase("SSE")
        ) && !AppUtil.getValue(presentDesignationDate).isEmpty();
    }

    /**
     * Called after any change to the designation or the present-post date, so the row follows
     * isLastPromotionRequired.
     */
    private void updateLastPromotionVisibility() {

        if (isLastPromotionRequired()) {
            lastPromotionRow.setVisibility(View.VISIBLE);
        } else {
            lastPromotionRow.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the labels of the checked special-training boxes with commas, in box order; with none
     * checked it gives "". setSpecialTrainingChecks reads this format back.
     */
    String collectTrainingTypes() {
        ArrayList tempList = new ArrayList();
        if (specialTraining1Check.isChecked())
            tempList.add(getString(2131953465));
        if (specialTraining2Check.isChecked())
            tempList.add(getString(2131952569));
        if (specialTraining3Check.isChecked())
            tempList.add(getString(2131953823));
        if (specialTraining4Check.isChecked())
            tempList.add(getString(2131953380));
        if (specialTraining5Check.isChecked())
            tempList.add(getString(2131953737));
        return TextUtils.join(",", tempList);
    }

    void clearSpecialTrainingChecks() {
        specialTraining1Check.setChecked(false);
        specialTraining2Check.setChecked(false);
        specialTraining3Check.setChecked(false);
        specialTraining4Check.setChecked(false);
        specialTraining5Check.setChecked(false);
    }

    /**
     * "Yes" or "1" checks training yes and sets each box from its "1" flag. "No" or "0" checks no
     * and clears every box. Any other value leaves the group and boxes untouched. populateFields
     * sets the training year field again right after this call.
     */
    private void setTrainingRadios(Teacher teacher) {
        if (teacher.getHasTrainings().equals("Yes") || teacher.getHasTrainings().equals("1")) {
            trainingGroup.check(2131364259);

            if (teacher.getHas_cpd_training().equals("1"))
                cpdCheck.setChecked(true);
            else
                cpdCheck.setChecked(false);

            if (teacher.getHas_induction_training().equals("1"))
                inductionCheck.setChecked(true);
            else
                inductionCheck.setChecked(false);

            if (teacher.getHas_in_service_training().equals("1"))
                inServiceCheck.setChecked(true);
            else
                inServiceCheck.setChecked(false);

            if (teacher.getHas_foreign_training().equals("1"))
                foreignCheck.setChecked(true);
            else
                foreignCheck.setChecked(false);

            if (teacher.getHas_promoted_training().equals("1"))
                promotedCheck.setChecked(true);
            else
                promotedCheck.setChecked(false);

        } else if (teacher.getHasTrainings().equals("No") || teacher.getHasTrainings().equals("0")) {
            trainingGroup.check(2131364258);

            cpdCheck.setChecked(false);
            inductionCheck.setChecked(false);
            inServiceCheck.setChecked(false);
            foreignCheck.setChecked(false);
            promotedCheck.setChecked(false);

            trainingYearEdit.setText("");
        }
    }

    /**
     * Each box is checked when its label appears anywhere in the stored comma-joined text; null or
     * empty text clears all boxes.
     */
    private void setSpecialTrainingChecks(Teacher teacher) {
        String trainingType = teacher.getSt_special_students_training_type();
        if (trainingType != null && !trainingType.equalsIgnoreCase("")) {
            specialTraining1Check.setChecked(trainingType.contains(getString(2131953465)));
            specialTraining2Check.setChecked(trainingType.contains(getString(2131952569)));
            specialTraining3Check.setChecked(trainingType.contains(getString(2131953823)));
            specialTraining4Check.setChecked(trainingType.contains(getString(2131953380)));
            specialTraining5Check.setChecked(trainingType.contains(getString(2131953737)));
        } else
            clearSpecialTrainingChecks();
    }

    /**
     * Used by validateForm when the institute position is above 1.
     */
    boolean isAnyTrainingTypeChecked() {
        return specialTraining1Check.isChecked() ||
                specialTraining2Check.isChecked() ||
                specialTraining3Check.isChecked() ||
                specialTraining4Check.isChecked() ||
                specialTraining5Check.isChecked();
    }

    /**
     * Starts the transfer scanner with request code 100, passing the join-relieve flag and this
     * record's pk id and CNIC; teacher must be non-null here.
     */
    private void launchQrScanner() {
        Intent intent = new Intent(this, TransferZXingQrCodeScannerActivity.class);
        intent.putExtra("key_join_relieve", true);
        intent.putExtra("key_teacher_primary_id", teacher.getPk_id());
        intent.putExtra("key_teacher_cnic", teacher.getCnic());
        startActivityForResult(intent, 100);
    }

    /**
     * Finishes this screen after any returned activity, whatever the request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    /**
     * The three tab buttons only switch tabs. Any other view using this listener, the submit
     * button, runs validateForm. On failure, the tab holding the bad field is shown; on success, a
     * confirm dialog with edit or add wording calls saveTeacher when accepted.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == 2131362077) {
            currentTab = tabTrainingId;
            updateTabStyles();
        } else if (view.getId() == 2131362130) {
            currentTab = tabProfessionalId;
            updateTabStyles();
        } else if (view.getId() == 2131362103) {
            currentTab = tabPersonalId;
            updateTabStyles();
        } else {
            if (!validateForm()) {
                updateTabStyles();
                return;
            }
            SweetAlertDialog.OnSweetClickListener listener = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    sweetAlertDialog.dismissWithAnimation();
                    saveTeacher();
                }
            };
            SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {

                    sweetAlertDialog.dismissWithAnimation();
                }
            };
            String title, message;
            if (isEditing) {
                title = getString(2131953774);
                message = getString(2131953784);
            } else {
                title = getString(2131951888);
                message = getString(2131951891);
            }
            AppUtil.showDialog(this, message, title, getString(2131953848), listener, getString(2131952915), cancelListener, 3);
        }
    }

    /**
     * Both the home arrow and the one menu item id act as back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            case 2131363478:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the school id and the teacher's person id. Both the error and response paths dismiss
     * progress and then build the views, so the screen opens either way. A successful answer sets
     * transferStatus, verificationFlag, pifraStatus and profileStatus in that order. A missing key
     * stops the sequence through the caught exception: a missing flag, for example, leaves
     * transferStatus updated but verificationFlag at 0.
     */
    private void fetchVerificationStatus(String teacher_id) {
        showProgressMessage(getString(2131952717), "Please wait...");
        HashMap map = new HashMap();
        map.put("school_id", "" + AppPreferences.getInt("schools", 0));
        map.put("st_id", teacher_id);

        ApiClient.getInstance().postRequest(map, Constants.URL_TEACHER_VERIFICATION_STATUS, new ServerApiResponseListener() {
            @Override
            public void onError(String error, String msg) {
                dismissProgress();
                initViewsAndData();
            }

            @Override
            public void onResponse(String responseCode, String responseData) {
                dismissProgress();
                try {
                    JSONObject obj = new JSONObject(responseData);
                    if (obj.has("success") && obj.getBoolean("success")) {
                        JSONObject data = obj.getJSONObject("data");
                        String status = data.getString("st_mark_status");
                        transferStatus = data.getString("transfer");
                        verificationFlag = data.getInt("flag");
                        pifraStatus = data.getInt("st_pifra_status");
                        if (AppUtil.getValue(status).equalsIgnoreCase("correct")) {
                            profileStatus = "Verified";
                        } else {
                            profileStatus = "Unverified";
                        }
                    }

                } catch (Exception e) {
                    Log.d("Exception", "" + e);
                }

                initViewsAndData();
            }
        });
    }

    /**
     * Locks teacher fields depending upon verification status.
     */
    private void applyVerificationLocks(String verificationStatus) {
        // When the profile is not verified and verificationFlag is 1, a filled personal number is
        // locked only if pifraStatus is 1, and a filled birth date only if the record status
        // equals VERIFICATION_STATUS_CORRECT. In every other case, the personal, birth, posting
        // and designation fields are locked once filled or selected, and radio groups that have a
        // choice are frozen.
        if (!AppUtil.getValue(teacher.getProfileVerificationStatus()).contentEquals("correct") && verificationFlag == 1) {
            if (pifraStatus == 1) {
                lockFilledEditText(personalNoEdit);
            }
            if (verificationStatus.contentEquals(Constants.VERIFICATION_STATUS_CORRECT)) {
                lockFilledEditText(dobEdit);
            }
        } else {
            lockFilledEditText(dobEdit);
            lockFilledEditText(matricDobEdit);
            lockSpinnerIfSelected(domicileDistrictSpinner);
            //if already selected gender and radio locked it will look different
            if (genderGroup.getCheckedRadioButtonId() != -1) {
                // RadioGroup.setEnabled does not reach the group's children, so each radio is
                // disabled on its own.
                maleRadio.setEnabled(false);
                femaleRadio.setEnabled(false);
                otherRadio.setEnabled(false);
                genderGroup.setEnabled(false);
            }
            if (dobSameGroup.getCheckedRadioButtonId() != -1) {
                dobSameGroup.setEnabled(false);
                dobSameNoRadio.setEnabled(false);
                dobSameYesRadio.setEnabled(false);
            }
            if (nationalityGroup.getCheckedRadioButtonId() != -1) {
                nationalityGroup.setEnabled(false);
                nationalityYesRadio.setEnabled(false);
                nationalityNoRadio.setEnabled(false);
            }

            lockFilledEditText(personalNoEdit);
            lockSpinnerIfSelected(teacherTypeSpinner);
            lockFilledEditText(joiningDateEdit);
            lockFilledEditText(postingDateEdit);

            lockSpinnerIfSelected(gradeSpinner);
            lockSpinnerIfSelected(designationSpinner);
            lockSpinnerIfSelected(subjectSpinner);
            lockSpinnerIfSelected(sanctionedPostSpinner);

            lockSpinnerIfSelected(lastPromotionDistrictSpinner);
            lockSpinnerIfSelected(initialDistrictSpinner);
        }
    }

}

package pk.gov.valletia.sis.views.students;

import app.adapters.StringSpinnerAdapter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import base.BaseActivity2;
import display.ScreenMetrics;
import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassSpinnerItem;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.NameAlphabetsFilter;
import pk.gov.valletia.sis.utils.NameCapitalizer;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Screen for enrolling a student and for the follow-up actions on an existing one, such as
 * promote, demote, retain, pass-out and transfer. It receives results through
 * EnrollContractCallback and handles clicks for several buttons itself.
 */
public class EnrollStudentActivity  extends BaseActivity2 implements View.OnClickListener,
        EnrollContract.EnrollContractCallback {
    /**
     * Index 0 of each option array is a prompt. Listeners compare raw positions against these
     * arrays, so entries must keep their order.
     */
    private static final String[] difficultyOptions = {"Select difficulty", "No difficulty", "Some difficulty", "A lot of difficulty", "Cannot do at all"};
    /**
     * Position 1 is checked by index in the listener, so "Registered" must stay second.
     */
    private static final String[] refugeeStatusOptions = {"Select refugee status", "Registered", "Un-Registered"};
    private HelveticaEditText admissionNumberField;
    private Spinner subjectSpinner;
    private RelativeLayout demotionLayout;
    private HelveticaEditText guardianCnicField;
    private Spinner pecSubjectSpinner;
    private RelativeLayout acceptRelativeLayout;
    private HelveticaEditText addressField;
    private Spinner refugeeStatusSpinner;
    private RelativeLayout demoteRelativeLayout;
    private HelveticaEditText fatherCnicField;
    private Spinner districtSpinner2;
    private RelativeLayout contentLayout;
    private HelveticaEditText dateOfLeavingField;
    private Spinner optionalSpinner;
    private RelativeLayout leaveRelativeLayout;
    private HelveticaEditText dobSecondaryField;
    private Spinner cctRadioSpinner;
    private RelativeLayout nextRelativeLayout;
    private HelveticaEditText enrollmentDateField;
    private Spinner mediumSpinner2;
    private RelativeLayout demoteLayout;
    private HelveticaEditText beneficiaryNameEditText;
    private Spinner mediumSpinner;
    private RelativeLayout passOutLayout;
    private HelveticaEditText addressField2;
    private Spinner seeingDifficultySpinner;
    private RelativeLayout cancelRelativeLayout;
    private HelveticaEditText extraDetailField;
    private Spinner districtSpinner;
    private RelativeLayout extraRelativeLayout;
    private HelveticaEditText beneficiaryContactEditText;
    private Spinner hearingDifficultySpinner;
    private ImageView photoImage;
    private HelveticaEditText beneficiaryUrduNameEditText;
    private Spinner walkingAidDifficultySpinner;
    private CheckBox insafStudentCheckBox;
    private HelveticaEditText fatherNameView;
    private Spinner walkingDifficultySpinner;
    private HelveticaEditText admissionEditText;
    private Spinner readWriteDifficultySpinner;
    private HelveticaEditText dateOfBirthField;
    private Spinner rememberingDifficultySpinner;
    private HelveticaEditText campaignYearField;
    private Spinner concentratingDifficultySpinner;
    private HelveticaEditText weightField;
    private Spinner shiftSpinner;
    private ClassStudent student;
    private HelveticaEditText bloodPressureUpEditText;
    private Spinner incomeBracketSpinner;
    private HelveticaEditText remarksField;
    private Spinner nationalitySpinner;
    private HelveticaEditText dateOfAdmissionField;
    private Spinner covidStatusSpinner;
    private StudentAction pendingAction;
    private HelveticaButton enrollButton;
    private HelveticaEditText disabilityDetailField;
    private Spinner boardSpinner;
    private ClassData classData;
    private HelveticaButton cancelButton;
    private HelveticaEditText chronicIllnessField;
    private Spinner religionSpinner;
    private HelveticaButton promoteButton;
    private HelveticaEditText employerField;
    private Spinner heightFeetSpinner;
    private HelveticaButton demoteButton;
    private HelveticaEditText drugHistoryDetailEditText;
    private Spinner heightInchesSpinner;
    private HelveticaButton retainButton;
    private HelveticaEditText bunkingRoutineDetailEditText;
    private LinearLayout classLayout;
    private HelveticaButton deleteButton;
    private HelveticaEditText birthCertificateField;
    private LinearLayout academicLayout;
    private SchoolInfo schoolInfo;
    private HelveticaEditText academicDeclineDetailEditText;
    private LinearLayout hearingContainer;
    private HelveticaEditText cnicField2;
    private LinearLayout classLayout2;
    private HelveticaEditText contactField;
    private LinearLayout reasonLayout;
    private HelveticaTextView actionLabelTextView;
    private LinearLayout cmstLayout;
    private HelveticaTextView effectiveDateText;
    private LinearLayout dewormLayout;
    private HelveticaButton enrollButton2;
    private HelveticaTextView bmiText;
    private LinearLayout dewormContainer;
    private HelveticaButton leaveSchoolButton;
    private TextView statusText;
    private LinearLayout guardianLayout;
    private HelveticaButton acceptTransferButton;
    private RadioGroup genderRadioGroup;
    private LinearLayout incomeLayout;
    private HelveticaButton demoteButton2;
    private RadioGroup emergencyCampaignRadioGroup;
    private LinearLayout addressLayout;
    private HelveticaButton passOutButton;
    private RadioGroup refugeeRadioGroup;
    private LinearLayout contactLayout;
    private HelveticaButton deleteButton2;
    private RadioGroup chronicIllnessGroup;
    private LinearLayout bplContainer;
    private HelveticaButton nextButton;
    private RadioGroup briklinRadioGroup;
    private LinearLayout documentLayout;
    private HelveticaButton confirmButton;
    private RadioGroup hostelGroup;
    private LinearLayout contentLayout2;
    private HelveticaEditText nameField;
    private RadioGroup glassesRadioGroup;
    private LinearLayout deleteContainer;
    private HelveticaEditText fullNameEdit;
    private RadioGroup hearingAidRadioGroup;
    private LinearLayout emergencyContainer;
    private HelveticaEditText guardianPhoneField;
    private RadioGroup walkingAidRadioGroup;
    private LinearLayout campaignContainer;
    private HelveticaEditText dateOfBirthField2;
    private RadioGroup cctGroup;
    private FrameLayout photoFrame;
    private HelveticaEditText bFormNumberEditText;
    private RadioGroup nchdFeederRadioGroup;
    private RelativeLayout familyRelativeLayout;
    private HelveticaEditText fatherNameEditText;
    private RadioGroup skinMarksRadioGroup;
    private RelativeLayout islamiatLayout;
    private HelveticaEditText fatherCnicField2;
    private RadioGroup drugHistoryRadioGroup;
    private RelativeLayout languageLayout;
    private HelveticaEditText addressEdit;
    private RadioGroup bunkingRoutineRadioGroup;
    private RelativeLayout dobRelativeLayout;
    private HelveticaEditText motherCnicField;
    private RadioGroup interestSubstanceRadioGroup;
    private RelativeLayout contentLayout3;
    private HelveticaEditText motherPhoneField;
    private RadioGroup academicDeclineRadioGroup;
    private RelativeLayout dateLayout2;
    private HelveticaEditText cnicInput;
    private RadioGroup lateComingRadioGroup;
    private RelativeLayout deleteLayout;
    private HelveticaEditText emailField;
    private RadioGroup sleepWakeCycleRadioGroup;
    private RelativeLayout promoteRelativeLayout;
    private HelveticaEditText studentFatherNameField;
    private Spinner classSpinner;
    private RelativeLayout deleteRelativeLayout;

    /**
     * Binds every view and wires the listeners. classData must be set before this runs, because
     * its class name is read without a null check. student and schoolInfo may be null and are
     * checked where used. Decisions based on student, such as board spinner locking and pass-out
     * visibility, are made once here and are not revisited if student changes later.
     */
    private void initViews() {
        nameField = findViewById(R.id.name_field);
        campaignYearField = findViewById(R.id.campaign_year_field);

        weightField = findViewById(R.id.weight_field);

        // The length filter caps the raw text at six characters, dot included, so "123.45" is the
        // longest value with two decimals. The regex check in the watcher below also covers text
        // that reaches the field without passing through these filters.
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
                // refreshSubjects runs on every weight edit, including the extra pass caused by
                // the trim above, so it must tolerate being called twice for one keystroke.
                refreshSubjects();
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
        // These sections start hidden and are shown only by the listeners set up below.
        languageLayout.setVisibility(View.GONE);
        refugeeStatusSpinner = findViewById(R.id.distance_layout_refugee);
        promoteRelativeLayout = findViewById(R.id.distance_layout);
        promoteRelativeLayout.setVisibility(View.GONE);
        admissionNumberField = findViewById(R.id.admission_number_field);
        islamiatLayout = findViewById(R.id.islamiat_layout);
        chronicIllnessGroup = findViewById(R.id.chronic_illness_group);
        dobRelativeLayout = findViewById(R.id.dob_relative_layout);
        dateLayout2 = findViewById(R.id.date_layout2);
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

                setPendingClassId(EnrollStudentActivity.this, AppUtil.setValueForVaccine(getMediumSpinner(EnrollStudentActivity.this).getSelectedItem().toString()));

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });



        // An existing student whose edit_deworm is anything but 1 gets a locked board spinner and
        // no selection listener. A null student, meaning a new enrollment, gets the listener and
        // can change it.
        if (student != null && student.getEdit_deworm() != 1) {
            boardSpinner.setEnabled(false);
            boardSpinner.setClickable(false);
        } else {
            // The chosen board item is converted by setValueForDeworming and stored through
            // setPendingSectionId on every selection, including the initial one the spinner
            // reports.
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
                    // A position of 0 is the prompt on the nationality spinner. Instead of
                    // mirroring the prompt, the optional spinner is moved to the present option,
                    // looked up by its string in getStatusOptions.
                    getOptionalSpinner(EnrollStudentActivity.this).setSelection(AppUtil.getIndex(getStatusOptions(), getString(R.string.present_option)));
                } else if (getOptionalSpinner(EnrollStudentActivity.this).getSelectedItem().toString().equalsIgnoreCase(getString(R.string.present_option))) {

                    // The six layouts are toggled as two complementary sets. Income, promote and
                    // retain are shown while shift, demote and pass-out are hidden, and the else
                    // branch swaps them.
                    getIncomeLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getShiftLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getPromoteLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDemoteLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getRetainLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getPassOutLayout(EnrollStudentActivity.this).setVisibility(View.GONE);

                } else {
                    // When this branch is reached, position is already non-zero and the mirrored
                    // item is not the present option, so the two layout groups here are always the
                    // complement of the ones set in the branch above.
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
        // These containers start hidden whatever the layout file declares.
        classLayout2.setVisibility(View.GONE);
        hearingContainer.setVisibility(View.GONE);
        reasonLayout.setVisibility(View.GONE);
        photoFrame.setVisibility(View.GONE);
        // The checkbox is hidden unless the preference stored under Constants.u4 is true. A
        // missing preference counts as false.
        if (!AppPreferences.getBoolean(Constants.u4, false))
            insafStudentCheckBox.setVisibility(View.GONE);


        // Tapping the photo refreshes the promote state rather than opening an image picker.
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshPromoteState(EnrollStudentActivity.this);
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
                if (i == R.id.enroll_radio_button) {

                    String todayDate = AppUtil.getTodaysFormat();
                    findViewById(R.id.enroll_option_checkbox_group_edit_text).setVisibility(View.VISIBLE);

                    String isParticipating = "";
                    if (getStudent(EnrollStudentActivity.this) != null)
                        isParticipating = getStudent(EnrollStudentActivity.this).getS_emergency_campaign_year();

                    // A student with no stored campaign year gets the first dash-separated part of
                    // today's formatted date as a default.
                    if (isParticipating == null || isParticipating.length() == 0) {

                        getNameField(EnrollStudentActivity.this).setText(todayDate.split("-")[0]);


                    } else {

                        // The literal string "null" is treated the same as a missing year, because
                        // stored values can hold that text.
                        getNameField(EnrollStudentActivity.this).setText(isParticipating.equals("null") ? todayDate.split("-")[0] : isParticipating);
                    }


                } else if (i == R.id.dont_enroll_radio_button) {

                    // Only the field is hidden. Its text is kept, so switching back to enroll
                    // shows the earlier value again.
                    findViewById(R.id.enroll_option_checkbox_group_edit_text).setVisibility(View.GONE);

                }

            }
        });

        StringSpinnerAdapter refugeeStatusAdapter = new StringSpinnerAdapter(this,
                android.R.layout.simple_spinner_dropdown_item, refugeeStatusOptions, false);
        refugeeStatusSpinner.setAdapter(refugeeStatusAdapter);
        refugeeStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Index 1 is "Registered" in refugeeStatusOptions. Reordering that array changes
                // which choice shows the promotion layout. Every other index, including the prompt
                // at 0, hides it and clears the roll number field.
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

        refugeeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.refugee_radio_button_yes) {

                    getLanguageLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);


                    String isRefugee = "";
                    if (getStudent(EnrollStudentActivity.this) != null)
                        isRefugee = getStudent(EnrollStudentActivity.this).getRefugee_status();
                    // With no student the lookup uses an empty string. What getIndex returns for a
                    // status that is not in the list decides which spinner entry is shown.
                    getClassSpinner(EnrollStudentActivity.this).setSelection(AppUtil.getIndex(getDistanceOptions(), isRefugee));


                } else if (i == R.id.refugee_radio_button_no) {

                    // Answering no resets the spinner to its first entry and hides and clears the
                    // dependent fields, so no stale refugee detail remains behind a hidden layout.
                    getClassSpinner(EnrollStudentActivity.this).setSelection(0);
                    getLanguageLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getPromotionLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getRollNumberField(EnrollStudentActivity.this).setText("");

                }

            }
        });
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left margins are a fraction of the screen width, truncated to whole pixels. On a
        // 1080-pixel screen, 0.055 gives 59 pixels (59.4 truncated) and 0.12 gives 129 pixels.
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
        // The CMST section is shown or hidden once, based on isEligibleForTransfer at setup time.
        if (isEligibleForTransfer()) {
            cmstLayout.setVisibility(View.VISIBLE);
        } else {
            cmstLayout.setVisibility(View.GONE);
        }
        // The second shift section appears only when the school's shift equals "double", ignoring
        // case. A null schoolInfo keeps it hidden.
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
        // The pass-out button stays visible only for a saved student, meaning one whose person_id
        // is above 0, and only for class_id 2 to 10 inclusive. Class 1 or 11, an unparsed id, or a
        // new student all hide it.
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
        demoteButton.setVisibility(View.GONE);
        promoteButton.setVisibility(View.GONE);
        retainButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        deleteButton2.setVisibility(View.GONE);
        // Each button that uses this activity as its click listener carries its StudentAction as a
        // tag. The tag is what tells the buttons apart.
        promoteButton.setTag(StudentAction.PROMOTE);
        demoteButton.setTag(StudentAction.DEMOTE);
        retainButton.setTag(StudentAction.RETAIN);
        confirmButton.setTag(StudentAction.REGISTER_CMST);
        promoteButton.setOnClickListener(this);
        demoteButton.setOnClickListener(this);
        retainButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        actionLabelTextView = findViewById(R.id.cmst_status_text);
        // This spinner is only bound here. No listener is attached in this method.
        cctRadioSpinner = findViewById(R.id.shift_spinner2);
        actionLabelTextView.setTextColor(getResources().getColor(R.color.red));
        // The class name is shown read-only. The field is disabled further down, after the section
        // spinner is set up.
        nameField.setText(classData.getClass_name());
        // Logic for Auto selecting class spinner
        ArrayList<ClassSpinnerItem> classSpinnerItems = new ArrayList<>();
        // The section list is built from classData only. It drives both the spinner contents and
        // the preselected index.
        addClassSections(classSpinnerItems, classData);
        int selectedIndex = -1;
        for (int x = 0; x < classSpinnerItems.size(); x++) {
            ClassSpinnerItem item = classSpinnerItems.get(x);
            String classSectionId = item.getClass_section_id();
            // Every item needs a non-null class_section_id, because equals is called on the item's
            // id and not on classData's.
            if (classSectionId.equals(classData.getClass_section_id())) {
                selectedIndex = x;
                break;
            }
        }
        setupClassSpinner(classSpinner, getString(R.string.choose_section), classSpinnerItems);
        // The offset of one matches the leading choose_section prompt given to setupClassSpinner.
        // A match at list index 2 selects spinner position 3. When no section id matches,
        // selectedIndex stays -1 and position 0 is selected.
        classSpinner.setSelection(selectedIndex + 1);
        // With a single section there is nothing to choose, so the spinner shows it and stays
        // disabled.
        if (classSpinnerItems.size() == 1) {
            classSpinner.setEnabled(false);
        } else classSpinner.setEnabled(true);

        // Disabling after setText keeps the class name visible while blocking edits.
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
        // The enroll button gets its ENROLL tag here, after the other tagged buttons, but before
        // it is looked up again further down. The later lookup returns the same view, so the tag
        // and listener remain.
        enrollButton.setTag(StudentAction.ENROLL);
        enrollButton.setOnClickListener(this);
        // The two delete buttons do different things. This one runs performAction through
        // invokeAction, while deleteButton runs performDelete.
        deleteButton2.setOnClickListener(view -> invokeAction(EnrollStudentActivity.this));
        cancelButton.setOnClickListener(view -> refreshEntries(EnrollStudentActivity.this));

        deleteButton.setOnClickListener(view -> performDelete(EnrollStudentActivity.this));

        // The date field cannot take focus, so tapping it opens the picker without bringing up the
        // keyboard.
        dateOfBirthField2.setFocusable(false);
        dateOfBirthField2.setFocusableInTouchMode(false);
        dateOfBirthField2.setOnClickListener(view -> {
            // Both date fields open the same picker. The tag string stored just before opening it
            // is the only thing that differs between the two calls.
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
                if (checkedId == R.id.disability_hearing_aid_radio_button_yes) {
                    // A yes answer shows the date layout and hides the delete layout, and a no
                    // answer does the reverse. Any other checked id, such as a cleared group,
                    // leaves both layouts as they were.
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                } else if (checkedId == R.id.disability_hearing_aid_radio_button_no) {
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // Same listener set again on hearingAidRadioGroup, replacing the first
        hearingAidRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.disability_hearing_aid_radio_button_yes) {
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                } else if (i == R.id.disability_hearing_aid_radio_button_no) {
                    getDateLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getDeleteLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // OnCheckedChangeListener for walkingAidRadioGroup
        walkingAidRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The walking aid answer toggles the retention and demotion layouts as a pair, the
                // same way the hearing aid answer does above.
                if (i == R.id.disability_walking_aid_radio_button_yes) {
                    getRetentionLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                    getDemotionLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                } else if (i == R.id.disability_walking_aid_radio_button_no) {
                    getRetentionLayout(EnrollStudentActivity.this).setVisibility(View.GONE);
                    getDemotionLayout(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                }
            }
        });

        // OnCheckedChangeListener for cctGroup
        cctGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId == R.id.cct_yes_radio_button) {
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
                // Only the yes button shows the container. Any other id, including -1 when the
                // group is cleared, hides it, and the groups below follow the same rule.
                if (i == R.id.promote_yes_radio_button) {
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
                if (i == R.id.drug_history_yes_radio_button) {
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
                if (i == R.id.bunking_routine_yes_radio_button) {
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
                if (i == R.id.disability_visual_impairment_radio_button_yes) {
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
                if (i == R.id.academic_decline_yes_radio_button) {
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
                if (i == R.id.delete_yes_radio_button) {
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
                if (i == R.id.sleep_wake_cycle_yes_radio_button) {
                    getEnrollContainer(EnrollStudentActivity.this).setVisibility(View.VISIBLE);
                } else {
                    getEnrollContainer(EnrollStudentActivity.this).setVisibility(View.GONE);
                }
            }
        });

        // setFilters replaces the whole filter array, so any length limit declared in the layout
        // no longer applies to these fields. The NameCapitalizer likewise takes over the field's
        // focus listener.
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
        fatherNameView=findViewById(R.id.father_name_view);
        admissionEditText=findViewById(R.id.admission_no_edittext);
        dateOfBirthField=findViewById(R.id.date_of_birth_field);
        // This runs last, so every view and listener above is in place before the tabs are
        // refreshed.
        refreshTabs();
    }

    /**
     * Static accessors take the activity explicitly, the same pattern used by the
     * get*(EnrollStudentActivity.this) calls inside the listeners.
     */
    static StudentAction getPendingAction(EnrollStudentActivity activity) {
        return activity.pendingAction;
    }

    static void invokeAction(EnrollStudentActivity activity) {
        activity.performAction();
    }

    /**
     * These are the actions the screen can carry out. Values are attached to buttons as view tags
     * and held in pendingAction.
     */
    public enum StudentAction {
        DELETE, ENROLL, DROP_OUT, TRANSFER_OUT, ACCEPT_TRANSFER_OUT,
        TRANSFER_IN, RETAIN, PROMOTE, DEMOTE, PASSOUT, LEAVE_SCHOOL,
        CONFIRMING_CORRECT_ENTRY, REMOVING_INCORRECT_ENTRY, REGISTER_CMST
    }
}

package pk.gov.valletia.sis.views.students;

import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import base.BaseActivity2;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContract.EnrollContractCallback {
    /**
     * Index 0 of these lists is a placeholder except in islamiatOptions. The spinner selections
     * below use positions in these arrays.
     */
    private static final String[] subjectOptions = {"Select subject", "Biology", "Computer Science-Science", "Computer Science-Arts", "Other", "Arts"};
    private static final String[] collegeSubjects = {"Select subject", "Pre-Medical", "Pre-Engineering", "Arts", "ICS", "I.Com", "Others"};
    private static final String[] languageOptions = {"Select", "Urdu", "English"};
    private static final String[] islamiatOptions = {"Islamiat", "Ethics"};
    private static final String[] schoolTypeOptions2 = {"Select", "Public", "Private", "Hifz/Madrassa"};
    private static final String[] difficultyOptions = {"Select difficulty", "No difficulty", "Some difficulty", "A lot of difficulty", "Cannot do at all"};
    private static final String[] shiftOptions = {"Select Shift", "Morning", "Evening"};
    private static final String[] incomeOptions = {"Select Income", "Less than 10,000", "10,000 - 19,999", "20,000 - 29,999", "30,000 - 39,999", "40,000 - 49,999", "50,000 and above"};
    private static final String[] guardianRelationOptions = {"Select relationship", "Father", "Guardian", "Unknown"};
    private static final String[] refugeeStatusOptions = {"Select refugee status", "Registered", "Un-Registered"};
    /**
     * This is shared by every instance and backs the nationality lookup.
     */
    private static String[] cachedOptions = null;

    private HelveticaEditText admissionNumberField; private Spinner subjectSpinner; private RelativeLayout demotionLayout;
    private HelveticaEditText guardianCnicField; private Spinner pecSubjectSpinner;
    private HelveticaEditText addressField; private Spinner refugeeStatusSpinner; private RelativeLayout demoteRelativeLayout;
    private HelveticaEditText addressEditText; private Spinner fatherGuardianRelationSpinner;
    private HelveticaEditText cnicField; private Spinner beneficiaryRelationSpinner;
    private HelveticaEditText dobSecondaryField; private Spinner subjectSpinner2;
    private HelveticaEditText contactPhoneField;
    private HelveticaEditText beneficiaryNameEditText; private Spinner mediumSpinner;
    private HelveticaEditText addressField2; private Spinner seeingDifficultySpinner;
    private HelveticaEditText dateOfLeavingField; private Spinner districtSpinner;
    private HelveticaEditText beneficiaryContactEditText; private Spinner hearingDifficultySpinner; private ImageView photoImage;
    private HelveticaEditText beneficiaryUrduNameEditText; private Spinner walkingAidDifficultySpinner; private CheckBox insafStudentCheckBox;
    private HelveticaEditText fatherCnicField; private Spinner walkingDifficultySpinner;
    private HelveticaEditText admissionEditText; private Spinner readWriteDifficultySpinner;
    private HelveticaEditText dateOfBirthField; private Spinner rememberingDifficultySpinner;
    private HelveticaEditText addressField3; private Spinner concentratingDifficultySpinner;
    private HelveticaEditText weightField; private Spinner shiftSpinner; private ClassStudent student;
    private HelveticaEditText bloodPressureUpEditText; private Spinner incomeBracketSpinner;
    private HelveticaEditText remarksField; private Spinner nationalitySpinner;
    private HelveticaEditText dateOfAdmissionField; private Spinner covidStatusSpinner;
    private HelveticaButton enrollButton; private HelveticaEditText disabilityDetailField; private Spinner boardSpinner; private ClassData classData;
    private HelveticaButton cancelButton; private HelveticaEditText chronicIllnessField; private Spinner religionSpinner; private ArrayList classList;
    private HelveticaButton promoteButton; private HelveticaEditText employerField; private Spinner heightFeetSpinner;
    private HelveticaButton demoteButton; private HelveticaEditText drugHistoryDetailEditText; private Spinner heightInchesSpinner;
    private HelveticaButton retainButton; private HelveticaEditText bunkingRoutineDetailEditText; private LinearLayout classLayout;
    private HelveticaEditText birthCertificateField; private HelveticaEditText academicDeclineDetailEditText;
    private HelveticaEditText cnicField2; private HelveticaEditText contactField; private HelveticaTextView actionLabelTextView;
    private RadioGroup genderRadioGroup; private RadioGroup emergencyCampaignRadioGroup; private RadioGroup refugeeRadioGroup;
    private HelveticaButton deleteButton2; private RadioGroup chronicIllnessGroup; private RadioGroup briklinRadioGroup; private RadioGroup hostelGroup;
    private HelveticaEditText classNameField; private RadioGroup glassesRadioGroup;
    private HelveticaEditText fullNameEdit; private RadioGroup hearingAidRadioGroup;
    private HelveticaEditText guardianPhoneField; private RadioGroup walkingAidRadioGroup; private LinearLayout campaignContainer;
    private HelveticaEditText dateOfBirthField2; private HelveticaEditText bFormNumberEditText; private RadioGroup nchdFeederRadioGroup;
    private HelveticaEditText fatherNameEditText; private RadioGroup skinMarksRadioGroup;
    private HelveticaEditText fatherCnicField2; private RadioGroup drugHistoryRadioGroup;
    private HelveticaEditText addressEdit; private RadioGroup bunkingRoutineRadioGroup;
    private HelveticaEditText motherCnicField; private RadioGroup interestSubstanceRadioGroup; private RelativeLayout contentLayout3;
    private RadioGroup academicDeclineRadioGroup; private RelativeLayout dateLayout;
    private HelveticaEditText cnicInput; private RadioGroup lateComingRadioGroup; private RelativeLayout deleteLayout;
    private HelveticaEditText emailField; private RadioGroup sleepWakeCycleRadioGroup; private RelativeLayout deleteRelativeLayout;
    private boolean formChanged = false;
    private String pendingPhotoPath = "";
    private String centreRegisterLayout = "";

    /**
     * These values are set as the enroll button's tag to select what the button does.
     */
    public enum StudentAction {
        DELETE, ENROLL, DROP_OUT, TRANSFER_OUT, ACCEPT_TRANSFER_OUT, TRANSFER_IN,
        RETAIN, PROMOTE, DEMOTE, PASSOUT, LEAVE_SCHOOL,
        CONFIRMING_CORRECT_ENTRY, REMOVING_INCORRECT_ENTRY,
        REGISTER_CMST
    }

    // Fills the form from the given student record and sets which inputs stay editable.
    private void fillForm(ClassStudent student) {
        // A null student hides the content and leaves every field as it was.
        if (student == null) {
            contentLayout3.setVisibility(View.GONE);
            return;
        }

        demoteRelativeLayout.setVisibility(View.GONE);
        contentLayout3.setVisibility(View.GONE);

        String initialEnrollDate = "";
        // Only a non-empty initial enroll date is reordered; otherwise the field is cleared.
        if (!AppUtil.getValue(student.getInitial_enroll_date()).isEmpty()) {
            initialEnrollDate = student.getInitial_enroll_date();
            String[] parts = initialEnrollDate.split("-");
            // This turns yyyy-MM-dd into dd-MM-yyyy, for example "2019-04-15" becomes
            // "15-04-2019". A date whose first part is not four characters, such as "15-04-2019",
            // is shown unchanged.
            if (parts[0].length() == 4 && parts.length >= 3) {
                initialEnrollDate = parts[2] + "-" + parts[1] + "-" + parts[0];
            }
        }
        dobSecondaryField.setText(initialEnrollDate);

        String studentName = AppUtil.getValue(student.getPerson_name()).trim();
        String fatherName = AppUtil.getValue(student.getFather_name()).trim();
        String motherName = AppUtil.getValue(student.getMotherName()).trim();
        String guardianName = AppUtil.getValue(student.getGuardianName()).trim();

        // The mother and guardian names go into motherCnicField and emailField.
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

        // Both the memory and disk caches are skipped, so a photo replaced at the same URL is
        // fetched again. With no URL the current image stays.
        if (!AppUtil.getValue(student.getPhotoUrl()).isEmpty()) {
            Picasso.get()
                    .load(student.getPhotoUrl())
                    .placeholder(2131231277)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .resize(100, 100)
                    .centerCrop().into(photoImage);
        }

        if (student.getS_is_briklin().equals("Yes")) {
            briklinRadioGroup.check(R.id.rb_briklin_yes);
        } else if (student.getS_is_briklin().equals("No")) {
            briklinRadioGroup.check(R.id.rb_briklin_no);
        }

        // Because of operator precedence, "0" checks "No" even without the length test. "Yes" or
        // "1" checks "Yes", and any other value leaves the group unchanged.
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

        // The spinner positions mirror the indexes in guardianRelationOptions, so reordering that
        // array means changing these literals too. An unmatched relation leaves the selection
        // unchanged.
        if (student.getS_fg_relation().equals(guardianRelationOptions[1])) {
            fatherGuardianRelationSpinner.setSelection(1);
        } else if (student.getS_fg_relation().equals(guardianRelationOptions[2])) {
            fatherGuardianRelationSpinner.setSelection(2);
        } else if (student.getS_fg_relation().equals(guardianRelationOptions[3])) {
            fatherGuardianRelationSpinner.setSelection(3);
        }

        // Any value other than 1 checks "No", so this group always ends with a choice.
        if (student.getIs_student_refugee() == 1) {
            refugeeRadioGroup.check(R.id.rb_refugee_yes);
        } else {
            refugeeRadioGroup.check(R.id.rb_refugee_no);
        }

        // Unlike the relation spinner, an unmatched status resets to the placeholder at 0.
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

        dateOfLeavingField.setText(student.getS_emergency_campaign_year());

        if (student.getS_emergency_campaign().equals("1") || student.getS_emergency_campaign().equals("Yes")) {
            emergencyCampaignRadioGroup.check(R.id.rb_emergency_yes);
        } else if (student.getS_emergency_campaign().equals("0") || student.getS_emergency_campaign().equals("No")) {
            emergencyCampaignRadioGroup.check(R.id.rb_emergency_no);
        }

        // Each class range uses its own subject list. Other classes leave the subject spinner
        // untouched.
        if (isClassTenOrEleven()) {
            subjectSpinner.setSelection(AppUtil.getIndex(subjectOptions, student.getSubject()));
        } else if (isClassTwelveOrThirteen()) {
            subjectSpinner.setSelection(AppUtil.getIndex(collegeSubjects, student.getSubject()));
        }

        pecSubjectSpinner.setSelection(AppUtil.getIndex(islamiatOptions, student.getPec_subject()));
        shiftSpinner.setSelection(AppUtil.getIndex(shiftOptions, student.getShift()));
        incomeBracketSpinner.setSelection(AppUtil.getIndex(incomeOptions, student.getS_income_bracket()));

        // With no stored medium, the school default from preferences applies. "English" in any
        // case picks index 2, and anything else, including the "Urdu" default, picks index 1.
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

        // Any completion value other than 1 or 0 leaves the group unchanged.
        if (student.getIs_completed_organized_ece() == 1) {
            chronicIllnessGroup.check(R.id.rb_completed_yes);
        } else if (student.getIs_completed_organized_ece() == 0) {
            chronicIllnessGroup.check(R.id.rb_completed_no);
        }

        String dobDisplay = student.getDob();
        String[] dobParts = dobDisplay.split("-");
        // This uses the same reorder rule as the initial enroll date, but getDob() is split
        // directly without the getValue wrapper used there.
        if (dobParts[0].length() == 4 && dobParts.length >= 3) {
            dobDisplay = dobParts[2] + "-" + dobParts[1] + "-" + dobParts[0];
        }
        dateOfBirthField2.setText(dobDisplay);

        // The literal text "null" is treated as absent too. The shown Urdu name is read-only and
        // gets the same background drawable used for the locked spinners below.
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

        // Only a match past the placeholder at index 0 replaces the selection made earlier from
        // the same value.
        if (!AppUtil.getValue(student.getS_income_bracket()).isEmpty()) {
            int incomeIndex = AppUtil.getIndex(incomeOptions, student.getS_income_bracket());
            if (incomeIndex > 0) {
                incomeBracketSpinner.setSelection(incomeIndex);
            }
        }

        // A stored nationality locks the spinner. The entry matching resource string 2131953051
        // fills the B-form, father and guardian CNIC fields with dashes, and any other match fills
        // the foreign-document fields instead.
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
            // With no stored nationality the spinner stays editable and defaults to that entry,
            // but only when it is found past index 0.
            nationalitySpinner.setEnabled(true);
            int paklIndex = AppUtil.getIndex(cachedOptions, getString(2131953051));
            if (paklIndex > 0) {
                nationalitySpinner.setSelection(paklIndex);
                bFormNumberEditText.setText(AppUtil.formatCnicWithDashes(student.getbFormNumber()));
                addressEdit.setText(AppUtil.formatCnicWithDashes(student.getFather_cnic()));
                guardianCnicField.setText(AppUtil.formatCnicWithDashes(student.getGuardian_cnic()));
            }
        }

        // A leading zero is added when missing, so "3001234567" is shown as "03001234567". The
        // result goes into addressField further below.
        String phone = student.getMobile_no();
        if (!phone.startsWith("0")) {
            phone = "0" + phone;
        }

        cnicField.setText(AppUtil.getValue(student.getEnrollmentNumber()));
        cnicInput.setText(AppUtil.formatCnicWithDashes(student.getMotherCnic()));

        if (AppUtil.getValue(student.getDoesWearGlasses()).contentEquals("1")) {
            glassesRadioGroup.check(R.id.rb_yes);
            seeingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getSeeingDifficulty()));
        } else if (AppUtil.getValue(student.getDoesWearGlasses()).contentEquals("0")) {
            glassesRadioGroup.check(R.id.rb_no);
            seeingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getSeeingDifficulty()));
        }

        // Hearing aid "1" fills districtSpinner and shows dateLayout; "0" fills
        // hearingDifficultySpinner and shows deleteLayout. Exactly one layout ends up visible, and
        // any other value leaves both as they were.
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

        // Walking aid "1" shows deleteRelativeLayout and "0" shows demotionLayout. Any other value
        // leaves both layouts untouched.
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

        checkRadioByValue(skinMarksRadioGroup, student.getS_skin_marks(), R.id.rb_skin_yes, R.id.rb_skin_no);
        checkRadioByValue(drugHistoryRadioGroup, student.getS_drug_history(), R.id.rb_DrugHistory_yes, R.id.rb_DrugHistory_no);
        checkRadioByValue(bunkingRoutineRadioGroup, student.getS_bunking_routine(), R.id.rb_BunkingRoutine_yes, R.id.rb_BunkingRoutine_no);
        checkRadioByValue(interestSubstanceRadioGroup, student.getS_interest_substance(), R.id.rb_InterestSubstance_yes, R.id.rb_InterestSubstance_no);
        checkRadioByValue(academicDeclineRadioGroup, student.getS_academic_decline(), R.id.rb_AcademicDecline_yes, R.id.rb_AcademicDecline_no);
        checkRadioByValue(lateComingRadioGroup, student.getS_late_coming(), R.id.rb_LateComing_yes, R.id.rb_LateComing_no);
        checkRadioByValue(sleepWakeCycleRadioGroup, student.getS_sleep_wake_cycle(), R.id.rb_SleepWakeCycle_yes, R.id.rb_SleepWakeCycle_no);

        // The seeing difficulty is set here regardless of the glasses answer, so it is filled even
        // when that answer is blank.
        seeingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getSeeingDifficulty()));
        readWriteDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getReadWriteDifficulty()));
        rememberingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getRememberingDifficulty()));
        concentratingDifficultySpinner.setSelection(AppUtil.getIndex(difficultyOptions, student.getConcentratingDifficulty()));

        // The stored status is mapped first and then looked up in string array 2130903044. Only a
        // hit past index 0 is applied.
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

        // The deworming status is shown only when classData allows it, so classData must be set
        // before this method runs.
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

        // Gender radios and their lock are applied only when a gender is stored.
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

        // A height of 0 feet is skipped, while 0 inches is still looked up. In both cases only an
        // index above 0 is applied.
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

        weightField.setText(AppUtil.getDouble(student.getS_weight()) + "");
        bloodPressureUpEditText.setText(AppUtil.getValue(student.getS_blood_pressure_up() + ""));
        remarksField.setText(AppUtil.getValue(student.getS_blood_pressure_down() + ""));
        dateOfAdmissionField.setText(AppUtil.getValue(student.getS_temperature() + ""));

        disabilityDetailField.setText(AppUtil.getValue(student.getS_pulse_rate() + ""));
        chronicIllnessField.setText(AppUtil.getValue(student.getS_respiratory_rate() + ""));

        employerField.setText(AppUtil.getValue(student.getS_skin_marks_detail()));
        drugHistoryDetailEditText.setText(AppUtil.getValue(student.getS_drug_history_detail()));
        bunkingRoutineDetailEditText.setText(AppUtil.getValue(student.getS_bunking_routine_detail()));
        birthCertificateField.setText(AppUtil.getValue(student.getS_interest_substance_detail()));
        academicDeclineDetailEditText.setText(AppUtil.getValue(student.getS_academic_decline_detail()));
        cnicField2.setText(AppUtil.getValue(student.getS_late_coming_detail()));
        contactField.setText(AppUtil.getValue(student.getS_sleep_wake_cycle_detail()));

        // The beneficiary fields are filled only when the student is eligible for transfer.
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

            // The SECOND relation maps to position 2, FIRST to 1, and anything else to the
            // placeholder at 0.
            if (student.getS_benificiary_relation().equals(Constants.SECOND_BENEFICIARY_RELATION)) {
                beneficiaryRelationSpinner.setSelection(2);
            } else if (student.getS_benificiary_relation().equals(Constants.FIRST_BENEFICIARY_RELATION)) {
                beneficiaryRelationSpinner.setSelection(1);
            } else {
                beneficiaryRelationSpinner.setSelection(0);
            }
        }

        if (student.getStatusType() == Constants.StatusType.REJECTED) {
            enrollButton.setText("Enroll");
            actionLabelTextView.setText(getString(2131953631));
            classLayout.setVisibility(View.VISIBLE);
            ((HelveticaTextView) findViewById(R.id.tv_reject)).setTextColor(getResources().getColor(2131099677));
            ((HelveticaTextView) findViewById(R.id.tv_rejected_reason)).setTextColor(getResources().getColor(2131099677));
            ((HelveticaTextView) findViewById(R.id.tv_rejected_reason)).setText(this.student.getS_verification_reason());
            cancelButton.setVisibility(View.VISIBLE);

        } else if (student.getStatusType() == Constants.StatusType.PENDING
                || student.getStatusType() == Constants.StatusType.COMPLETED) {

            // The class spinner is locked only for an unchanged form whose initial enroll class is
            // set and differs from that resource string.
            if (!formChanged
                    && !AppUtil.getValue(student.getInitial_enroll_class()).isEmpty()
                    && !AppUtil.getValue(student.getInitial_enroll_class()).equalsIgnoreCase(getString(2131953474))) {
                subjectSpinner2.setEnabled(false);
                subjectSpinner2.setBackgroundResource(2131230852);
            }

            // The names are read back from the fields after capitalisation, so validity is judged
            // on the displayed text.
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

            // This must follow the disableFilledField calls above. When the father and guardian
            // CNICs match, it re-opens the father-name fields that were just locked, and moving it
            // earlier would let those calls lock them again.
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

            // Only a 16-character kpztp number is locked.
            if (student.getKpztp_no().length() == 16) {
                disableFilledField(contactPhoneField, AppUtil.getValue(student.getKpztp_no()));
            }

            if (!student.getBeneficiary_name().isEmpty()) {
                disableFilledField(beneficiaryNameEditText, AppUtil.getValue(student.getBeneficiary_name()));
            }

            if (AppUtil.isValidCnic(student.getBeneficiary_cnic())) {
                disableFilledField(addressField2, AppUtil.getValue(student.getBeneficiary_cnic()));
            }

            String benContact = beneficiaryContactEditText.getText().toString().trim();
            // Only a plain 11-character contact such as "03001234567" is locked. A value with
            // dashes or spaces, or of any other length, stays editable.
            if (benContact.length() == 11 && !benContact.contains("-") && !benContact.contains(" ")) {
                disableFilledField(beneficiaryContactEditText, benContact);
            } else {
                enableEditText(beneficiaryContactEditText);
            }

            String benRelationship = AppUtil.getValue(student.getS_benificiary_relation());
            // The placeholder text itself counts as no relation and keeps the spinner editable.
            if (!benRelationship.isEmpty() && !benRelationship.contentEquals("Select beneficiary relationship with student")) {
                beneficiaryRelationSpinner.setEnabled(false);
                beneficiaryRelationSpinner.setBackgroundResource(2131230852);
            }

            classNameField.setEnabled(false);
            addressField.setEnabled(true);
            addressEditText.setEnabled(true);
            enrollButton.setText(getString(2131953774));

            // Deletion is offered when the record is flagged deletable or was created today.
            if (student.getDeletable() == 1 || AppUtil.isToday(student.getS_created_at())) {
                cancelButton.setVisibility(View.VISIBLE);
            }

            // A person id marks a saved record, which gets the update label and the promotion,
            // demotion and retention checks. Without one it gets the enroll label.
            if (!AppUtil.getValue(student.getPerson_id()).isEmpty()) {
                actionLabelTextView.setText(getString(2131953774));
                updatePecVisibility(student, student.getS_created_at());
                deleteButton2.setVisibility(View.VISIBLE);

                // This assumes classList is non-empty. Promotion is never offered to a student
                // already in the last listed class.
                String lastClassId = ((ClassData) classList.get(classList.size() - 1)).getClass_id();
                boolean promotionEnabled = student.get_is_promote_enabled();
                boolean demotionEnabled = student.get_is_demote_enabled();
                boolean retainedEnabled = student.get_is_retained_enabled();
                // All three action buttons also require this check on s_created_at against the
                // stored enrollment-year start date. Both dates are parsed as yyyy-MM-dd.
                boolean afterEnrollDate = AppUtil.isSelectedDataAfter(
                        AppPreferences.getString("start_date_enrollment_year", ""),
                        "yyyy-MM-dd",
                        student.getS_created_at(),
                        "yyyy-MM-dd");

                if (promotionEnabled && !student.getClass_id().equals(lastClassId)
                        && !student.getS_is_promoted() && afterEnrollDate) {
                    promoteButton.setVisibility(View.VISIBLE);
                }
                // Demotion is never offered for class id "0". Retention is offered only when the
                // student has not already been promoted, demoted or retained.
                if (demotionEnabled && !student.getClass_id().equals("0")
                        && !student.getS_is_demoted() && afterEnrollDate) {
                    demoteButton.setVisibility(View.VISIBLE);
                }
                if (retainedEnabled && !this.student.getS_is_promoted()
                        && !student.getS_is_demoted() && !student.getS_is_retained() && afterEnrollDate) {
                    retainButton.setVisibility(View.VISIBLE);
                }

            } else {
                actionLabelTextView.setText(getString(2131953631));
            }
        }

        // This runs after the status branches so it can replace the button text they set. The
        // enroll button's tag then carries the StudentAction to perform. A non-empty
        // pendingPhotoPath wins over centreRegisterLayout, and if both are empty the buttons are
        // hidden with no new action.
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

        // This runs last, so it has the final say over every enable, disable and visibility change
        // made above.
        applyFieldPermissions(student);
    }
}

package pk.gov.valletia.sis.views.students;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import base.BaseActivity2;
import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContract.EnrollContractCallback {

    /**
     * Index 0 is the prompt, 1 is ECE, 2 is Katchi, and numbered class N sits at index N + 2, so
     * class 12 is the last entry at index 14.
     */
    private static final String[] classChoices = {"Select class", "ECE", "Katchi", "1", "2", "3", "4", "5", "6", "7", "8", "9",
            "10", "11", "12"};

    private static final String[] collegeSubjects = {"Select subject", "Pre-Medical", "Pre-Engineering", "Arts", "ICS", "I.Com", "Others"};

    private ArrayList classList;
    private HelveticaButton cancelButton;
    private HelveticaButton promoteButton;
    private HelveticaButton demoteButton;
    private HelveticaButton retainButton;
    private HelveticaButton deleteButton;
    private HelveticaButton deleteButton2;
    private HelveticaButton confirmButton;
    private HelveticaEditText fullNameEdit;
    private HelveticaEditText bFormNumberEditText;
    private HelveticaEditText fatherNameEditText;
    private HelveticaEditText addressEdit;
    private HelveticaEditText cnicInput;
    private HelveticaEditText guardianCnicField;
    private HelveticaEditText addressField2;
    private HelveticaEditText dateOfLeavingField;
    private HelveticaEditText additionalInfoField;
    private HelveticaTextView actionLabelTextView;
    private TextView statusText;
    private ArrayList classOptions = new ArrayList<>();
    private ClassStudent student;
    private StudentAction pendingAction;
    private LinearLayout dewormContainer;
    private RelativeLayout islamiatLayout;
    private LinearLayout addressLayout;
    private RadioGroup nchdFeederRadioGroup;
    private RadioGroup skinMarksRadioGroup;
    private Spinner mediumSpinner;
    private Spinner subjectSpinner;
    private Spinner pecSubjectSpinner;
    private Spinner subjectSpinner2;
    private Spinner distanceSpinner;
    private Spinner districtSpinner;
    private Spinner beneficiaryRelationSpinner;
    private Spinner seeingDifficultySpinner;
    private Spinner hearingDifficultySpinner;
    private Spinner walkingAidDifficultySpinner;
    private boolean isEditMode = false;

    private boolean formChanged = false;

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
        CONFIRMING_CORRECT_ENTRY, REMOVING_INCORRECT_ENTRY, REGISTER_CMST
    }

    private ClassStudent transferStudent;
    private ClassData classData;

    /**
     * Builds the enroll request from the student model. Distance and second subject are read from
     * their spinners, not the model, so they carry whatever the form shows right now. Both
     * spinners must hold String items for the casts.
     */
    private HashMap buildEnrollParams(ClassStudent student) {
        HashMap params = AppUtil.getDefaultParams();

        params.put("s_name", student.getPerson_name());
        params.put("s_father_name", student.getFather_name());
        params.put("s_fg_cnic", student.getFather_cnic());
        params.put("s_fg_contact_no", student.getMobile_no());
        params.put(Constants.S_FG_RELATION, student.getS_fg_relation()); //relation spinner
        params.put(Constants.S_GENDER, student.getPerson_gender());
        params.put(Constants.S_DOB, student.getDob());
        // The address must be non-null, or trim() throws.
        params.put(Constants.S_ADDRESS, student.getAddress().trim());
        params.put(Constants.S_CLASS_ID, student.getClass_id());
        params.put(Constants.S_SECTION_ID, student.getSection_id());
        params.put(Constants.S_INITIAL_ENROLL_DATE, student.getInitial_enroll_date());
        params.put(Constants.S_DISTANCE, (String) distanceSpinner.getSelectedItem());
        params.put(Constants.S_URDU_NAME, student.getS_urdu_name());
        params.put(Constants.S_SECOND_SUBJECT, (String) subjectSpinner2.getSelectedItem());

        params.put(Constants.S_IS_BRIKLIN, student.getS_is_briklin());
        params.put(Constants.S_IS_SPECIAL, student.getS_is_special());

        params.put(Constants.S_KPZTP_NO, AppUtil.getValue(student.getKpztp_no()));
        params.put(Constants.S_BENEFICIARY_NAME, AppUtil.getValue(student.getBeneficiary_name()));
        // These five fields are sent as empty strings instead of null.
        params.put(Constants.S_EMERGENCY_CAMPAIGN, student.getS_emergency_campaign() == null ? "" : student.getS_emergency_campaign());
        params.put(Constants.S_EMERGENCY_CAMPAIGN_YEAR, student.getS_emergency_campaign_year() == null ? "" : student.getS_emergency_campaign_year());
        params.put(Constants.S_MEDIUM_OF_EDUCATION, student.getMedium_of_education() == null ? "" : student.getMedium_of_education());
        params.put(Constants.S_SUBJECT, student.getSubject() == null ? "" : student.getSubject());
        params.put(Constants.S_PEC_SUBJECT, student.getPec_subject() == null ? "" : student.getPec_subject());
        params.put(Constants.S_BENEFICIARY_CNIC, AppUtil.getValue(student.getBeneficiary_cnic()));
        params.put(Constants.S_BENEFICIARY_CONTACT, AppUtil.getValue(student.getS_benificiary_contact()));
        params.put(Constants.S_BENEFICIARY_RELATION, AppUtil.getValue(student.getS_benificiary_relation()));
        // The int is sent as text. It becomes "1" once the user accepts the duplicate prompt.
        params.put(Constants.S_EXPLICIT_DUPLICATE, student.getExplicit_duplicate() + "");
        params.put(Constants.S_IS_INSAF_STUDENT, student.getIsInsafStudent() + "");

        params.put("s_is_refugee", String.valueOf(student.getIs_student_refugee()));
        params.put("s_refugee_status", student.getRefugee_status());
        params.put("s_refugee_card_no", student.getRefugee_card_number());
        params.put("s_ece_completed", String.valueOf(student.getIs_completed_organized_ece()));
        params.put(Constants.S_IS_NCHD_FEEDER, student.getS_is_nchd_feeder() + "");
        params.put(Constants.S_NATIONALITY, student.getS_nationality() + "");
        // The nationality must be non-null, or contentEquals throws. Both the local and foreign ID
        // keys are always sent. The set that does not match the nationality is blanked, so the
        // server never gets both kinds of ID filled.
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

        // Mother CNIC is always sent empty and mother name always as the literal "mother". Nothing
        // is read from the student for these.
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

        // Pending and rejected students are both sent back as "Pending" with the reason cleared.
        // Every other status is sent as "Enrolled" with no reason key at all.
        if ((student.getStatusType() == Constants.StatusType.PENDING || student.getStatusType() == Constants.StatusType.REJECTED)) {
            params.put("s_verification_status", "Pending");
            params.put("s_verification_reason", "");
        } else {
            params.put("s_verification_status", "Enrolled");
        }

        // The person id is sent only in edit mode and only when it holds a real value. A missing
        // or empty id, "0", or the text "null" leaves the key out.
        if (!(isEditMode && student.getPerson_id() != null && student.getPerson_id().length() > 0 && !student.getPerson_id().equals("0") && !student.getPerson_id().equals("null"))) {
        } else {
            params.put(Constants.S_PERSON_ID, student.getPerson_id());
        }
        return params;
    }

    /**
     * Decides whether the promote button shows. With the PEC preference set to 1, classes 6 and 9
     * always show it while the PEC status is empty or "Rejected", and they also unlock the name
     * and father-name fields. Otherwise it shows only for admissions in the last month.
     */
    private void updatePecVisibility(ClassStudent classStudent, String admittedOn) {
        String pecStatus = AppUtil.getValue(classStudent.getPec_registration_status());

        Date dateOfAdmission = AppUtil.getFormattedDate(admittedOn);
        Calendar calendar = Calendar.getInstance();

        // This moves the cut-off back one calendar month. For example, on 15 March the cut-off is
        // 15 February, so an admission on 20 February keeps the button visible and one on 10
        // February hides it.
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
        enrollStudentActivity.reloadStudent();
    }

    /**
     * Gathers every section of the given class from classList, in list order. A blank section name
     * is labelled "Default". An unknown class id gives an empty list.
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
     * "Yes" marks the current student as an explicit duplicate (1) and resends the enrollment.
     * "No" only closes the dialog, so nothing is sent.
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

    static void proceedWithSection(EnrollStudentActivity enrollStudentActivity, ClassData classData, SpinnerItem sectionItem, String admittedOn, String referralType) {
        enrollStudentActivity.sendClassSectionRequest(classData, sectionItem, admittedOn, referralType);
    }

    /**
     * pendingAction is set first, so it reads ENROLL even when the request is refused below.
     */
    private void enrollStudent(ClassStudent student) {
        pendingAction = StudentAction.ENROLL;
        // When offline, the request is queued only for a non-null student whose
        // show_centre_model_register is 0. Any other case shows a toast and stops, with nothing
        // queued.
        if (!Connectivity.isConnected(this)) {
            if (student != null && student.getShow_centre_model_register() == 0) {
                /**save entry to queue*/

                onSaveEntry(buildEnrollParams(student), 0, getActionKey());


            } else {
                Toast.makeText(this, getString(R.string.actions_still_downloading), Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            // When online, the request goes out directly and nothing is queued.
            submitStudentRequest(student);

        }
    }

    static void refreshSection(EnrollStudentActivity enrollStudentActivity) {
        enrollStudentActivity.reloadSection();
    }

    /**
     * Lets the user choose between a fresh entry and editing the existing record. The dialog's own
     * confirm and cancel buttons are hidden, so it closes only through one of the two choices.
     */
    private void showActionDialog() {
        View v = View.inflate(this, R.layout.alert_choose_student_enroll_mode, null);
        HelveticaButton btnNew = (HelveticaButton) v.findViewById(R.id.btn_as_new_student);
        HelveticaButton btnEdit = (HelveticaButton) v.findViewById(R.id.btn_edit);
        final SweetAlertDialog dialog = new SweetAlertDialog(this, SweetAlertDialog.NORMAL_TYPE);
        dialog.setCustomView(v);
        dialog.showConfirmButton(false);
        dialog.showCancelButton(false);

        btnNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissWithAnimation();
                startFreshEntry(EnrollStudentActivity.this);
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismissWithAnimation();
                openEditScreen(EnrollStudentActivity.this);
            }
        });
        dialog.show();
    }

    static void updateAdmissionDate(EnrollStudentActivity enrollStudentActivity, String admittedOn) {
        enrollStudentActivity.onAdmissionDateSelected(admittedOn);
    }

    /**
     * The confirm button is not in this list and keeps its current visibility.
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
        enrollStudentActivity.reloadEntries();
    }

    private void setupViews() {
        // ECE and Katchi offer only the pre-primary choices; numbered classes offer every choice up to their own
        int limit;
        if (classData.getClass_name().toLowerCase().startsWith("e")) {
            limit = 2;
        } else if (classData.getClass_name().toLowerCase().startsWith("k")) {
            limit = 3;
        } else {
            // For a numbered class, limit = N + 3, so the loop adds indexes 1 to N + 2. Class 5
            // gives limit 8 and adds ECE, Katchi and 1 to 5. The class name must then parse as an
            // integer from 1 to 12. Anything else throws, either while parsing or past the end of
            // classChoices.
            limit = Integer.parseInt(classData.getClass_name()) + 2 + 1;
        }

        // Each call appends to classOptions. The list is not cleared here.
        classOptions.add(getString(R.string.select_class));

        for (int i = 1; i < limit; i++) {
            classOptions.add(classChoices[i]);
        }

        // Views must be bound before the visibility changes, spinners and listeners below touch
        // them.
        initViews();

        if (classData.getShow_deworm() == 0) {
            statusText.setVisibility(View.GONE);
            dewormContainer.setVisibility(View.GONE);
        } else {
            statusText.setVisibility(View.VISIBLE);
            dewormContainer.setVisibility(View.VISIBLE);
        }

        // The confirm button is hidden in both modes. Edit mode only changes the action label.
        if (isEditMode) {
            actionLabelTextView.setText(getString(R.string.action_update));
            confirmButton.setVisibility(View.GONE);
        } else {
            confirmButton.setVisibility(View.GONE);
        }

        populateSpinners();

        // These five fields all share one focus listener.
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

        // The form is filled from the student unless the form has changed or there is no student.
        // In that case it is filled from transferStudent instead, which may be null.
        if (this.student != null && !formChanged) {
            fillForm(this.student);
        } else {
            fillForm(transferStudent);
        }
    }

    /**
     * A null target class does nothing. A class with exactly one section goes straight to a
     * confirmation using that section. Several sections open the section picker, and zero sections
     * do nothing.
     */
    private void requestStatusChange(StudentAction action) {
        ClassData classData = getActionClassData(action);
        if (classData != null) {
            ArrayList sections = getSectionItems(classData.getClass_id());
            if (sections.size() == 1) {
                String userMessage;
                String action1;
                String actionType;
                String title = getString(R.string.action_confirm);
                // Any action other than PROMOTE takes the demote wording and the demote action
                // type.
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

    static void selectClass(EnrollStudentActivity enrollStudentActivity, String classId) {
        enrollStudentActivity.onClassSelected(classId);
    }

}

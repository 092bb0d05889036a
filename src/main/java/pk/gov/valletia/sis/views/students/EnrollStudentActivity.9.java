package pk.gov.valletia.sis.views.students;

import app.data.DbHelper;

import android.content.res.Configuration;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import java.util.ArrayList;
import java.util.HashMap;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassSpinnerItem;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.ImageUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;
import base.BaseActivity2;

/**
 * An activity for enrolling a student into a class and school.
 */
public class EnrollStudentActivity extends BaseActivity2 implements View.OnClickListener, EnrollContract.EnrollContractCallback {

    // The student being enrolled
    private ClassStudent student;
    /**
     * This student, rather than student, supplies the class to select when formChanged is true.
     */
    private ClassStudent transferStudent;
    private boolean isEditMode = false;
    private boolean formChanged = false;

    // The current action being performed on the student
    private StudentAction pendingAction;
    /**
     * In these arrays index 0 is a prompt rather than a value, except in islamiatOptions, where
     * index 0 is a real choice.
     */
    private static final String[] distanceOptions = {"Select approximate distance of school from home", "Less than 1 KM",
            "1 ~ 3 KM", "3 ~ 10 KM", "Greater than 10 KM"};
    private static final String[] subjectOptions = {"Select subject", "Biology", "Computer Science-Science", "Computer Science-Arts", "Other",
            "Arts"};
    private static final String[] collegeSubjects = {"Select subject", "Pre-Medical", "Pre-Engineering", "Arts", "ICS", "I.Com", "Others"};
    private static final String[] beneficiaryOptions = {"Select beneficiary relationship with student", "Father", "Guardian"};
    private static final String[] languageOptions = {"Select", "Urdu", "English"};
    private static final String[] islamiatOptions = {"Islamiat", "Ethics"};
    private static final String[] schoolTypeOptions = {"Select", "To Public School", "To Private School", "To Madrassa / For Hifz"};
    private static final String[] schoolTypeOptions2 = {"Select", "Public", "Private", "Hifz/Madrassa"};
    private static final String[] difficultyOptions = {"Select difficulty", "No difficulty", "Some difficulty", "A lot of difficulty",
            "Cannot do at all"};
    private static final String[] shiftOptions = {"Select Shift", "Morning", "Evening"};
    private static final String[] incomeOptions = {"Select Income", "Less than 10,000", "10,000 - 19,999", "20,000 - 29,999", "30,000 - 39,999",
            "40,000 - 49,999", "50,000 and above"};
    private static final String[] guardianRelationOptions = {"Select relationship", "Father", "Guardian", "Unknown"};
    /**
     * This field is static, so it is shared by every instance. populateSpinners passes whatever it
     * holds to the nationality spinner.
     */
    private static String[] cachedOptions = null;

    private TextView statusText;

    private LinearLayout classLayout2;
    private Spinner subjectSpinner;
    private Spinner mediumSpinner;
    private Spinner pecSubjectSpinner;
    private Spinner classSpinner;
    private Spinner distanceSpinner;
    private RadioGroup genderRadioGroup;
    private RadioGroup refugeeRadioGroup;
    private Spinner refugeeStatusSpinner;
    private RadioGroup hostelGroup;
    private RelativeLayout promoteRelativeLayout;
    private RelativeLayout cancelRelativeLayout;
    private RelativeLayout demotionLayout;
    private RelativeLayout deleteRelativeLayout;
    private HelveticaEditText bFormNumberEditText;
    private Spinner beneficiaryRelationSpinner;
    private HelveticaEditText beneficiaryNameEditText;
    private HelveticaEditText beneficiaryUrduNameEditText;
    private Spinner nationalitySpinner;
    private RelativeLayout languageLayout;
    private RelativeLayout islamiatLayout;
    private Spinner boardSpinner;
    private Spinner seeingDifficultySpinner;
    private Spinner hearingDifficultySpinner;
    private Spinner walkingAidDifficultySpinner;
    private Spinner walkingDifficultySpinner;
    private Spinner readWriteDifficultySpinner;
    private Spinner rememberingDifficultySpinner;
    private Spinner concentratingDifficultySpinner;
    private Spinner shiftSpinner;
    private Spinner incomeBracketSpinner;
    private HelveticaEditText addressField2;
    private RelativeLayout extraRelativeLayout;
    private ArrayList classList;
    private RadioGroup skinMarksRadioGroup;
    private HelveticaTextView effectiveDateText;
    private RelativeLayout dateLayout;
    private Spinner covidStatusSpinner;
    private Spinner districtSpinner;
    private Spinner religionSpinner;
    private Spinner heightFeetSpinner;
    private Spinner heightInchesSpinner;
    private RadioGroup glassesRadioGroup;
    private RadioGroup walkingAidRadioGroup;
    private RadioGroup hearingAidRadioGroup;
    private Spinner fatherGuardianRelationSpinner;
    private RadioGroup chronicIllnessGroup;
    private RadioGroup briklinRadioGroup;
    private RadioGroup emergencyCampaignRadioGroup;
    private RadioGroup interestSubstanceRadioGroup;
    private RelativeLayout familyRelativeLayout;
    private ArrayList classOptions = new ArrayList<>();

    /**
     * Marks the current student as demoted and saves the record.
     *
     * @param promotionDate the date of the demotion
     */
    private void demoteStudent(String promotionDate) {
        // Demotion sets the demoted flag and clears retained, but leaves the promoted flag as it
        // was.
        student.setS_promotion_date(promotionDate);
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
        // Retention records its date as the class admission date rather than a promotion date, and
        // clears neither the promoted nor the demoted flag.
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
        // Promotion sets the promoted flag and clears retained, but leaves the demoted flag as it
        // was.
        student.setS_promotion_date(promotionDate);
        student.setS_is_promoted(true);
        student.setS_is_retained(false);

        student.insert(null);
    }

    /**
     * Supported actions that can be performed on a student during enrollment workflow.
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
        CONFIRMING_CORRECT_ENTRY, REMOVING_INCORRECT_ENTRY, REGISTER_CMST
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


        // The items are copied into a new list, so inserting the prompt never changes the caller's
        // list.
        ArrayList spinnerOptions = new ArrayList<>();
        spinnerOptions.addAll(options);

        // The prompt item with id "-1" is inserted only for a non-null, non-empty label, and it
        // shifts every real option down by one. For example, 3 options plus a label give 4 items,
        // with the first option at position 1.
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
        String filePath = AppUtil.getPhotoFilePath(this, photoUri);
        // Nothing is sent when the path is null or the file is too large. The size check shows its
        // own error dialog.
        if (filePath != null && isPhotoSizeValid(filePath)) {
            // The extension is the text after the last dot, with its case kept. For example,
            // "/a/photo.JPEG" gives "JPEG". A path with no dot yields the whole path.
            String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
            HashMap params = new HashMap<>();
            params.put("user_id", student.getPerson_id());
            params.put("file_ext", extension);
            params.put("file_content", AppUtil.getEncodedBytesFromUri(this, photoUri, extension));

            // The encoded payload is built before connectivity is checked, so offline it is built
            // and then dropped.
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

        // The class list set here is the same list the selected index is checked against further
        // down.
        StringSpinnerAdapter dataAdapter = new StringSpinnerAdapter(this, android.R.layout.simple_spinner_dropdown_item, classOptions, false);
        classSpinner.setAdapter(dataAdapter);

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
        // reported when those adapters are set can also reach refreshSubjects.
        heightFeetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                refreshSubjects();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        heightInchesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                refreshSubjects();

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

        // Classes ten and eleven get the school subject list, and twelve and thirteen get the
        // college list. Any other class hides the family layout and leaves the subject spinner's
        // adapter unchanged.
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

        // The distance selection is an index into distanceOptions, where 0 is the prompt.
        distanceSpinner.setSelection(getDistanceIndex());

        int classPosition = 0;
        // After a form change the class is matched against transferStudent instead of student.
        if (formChanged) {
            classPosition = findClassIndex(transferStudent);
        } else {
            classPosition = findClassIndex(student);
        }



        // Only an index at or beyond the list size is reset to the first entry. For example, with
        // 5 class options a found index of 7 becomes 0.
        if (classPosition < classOptions.size()) {

        } else {
            classPosition = 0;
        }
        // Any exception thrown while selecting the class is discarded.
        try {
            classSpinner.setSelection(classPosition);
        } catch (Exception ex) {

        }


    }

    /**
     * Displays a dialog that lets the user either drop out a student or transfer them.
     */
    private void showDropOutDialog() {
        // When the status cannot change, the tabs are refreshed and no dialog is shown.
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

        // On large screens the drop-out section sits below the reasons. On smaller screens it is
        // pinned to the bottom, with the reasons placed above it.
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
                            // Leaving the "other" option clears any typed reason, so otherReason
                            // below is empty unless "other" is chosen.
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
                        // A RadioGroup reports -1 when no button is checked.
                        if (dropOutGroup.getCheckedRadioButtonId() == -1) {
                            Toast.makeText(EnrollStudentActivity.this,
                                    getString(R.string.error_select_reason_for_dropout), Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            view.findViewById(R.id.dropout_reason_edittext)
                                    .setVisibility(View.GONE);
                            int checkedId = dropOutGroup.getCheckedRadioButtonId();
                            View radioButton = dropOutGroup
                                    .findViewById(checkedId);
                            // Going from the checked id to its index and back to the child yields
                            // the checked button itself.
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
                            // The dialog is dismissed only after validation passes. The early
                            // returns above leave it open for correction.
                            pDialog.dismissWithAnimation();
                            if (btn.getId() == R.id.radio_transfer_out) {

                                // student will be transferred to other school
                                int positioin = spinnerSchoolType.getSelectedItemPosition();

                                // The position comes from a spinner filled with schoolTypeOptions
                                // but is looked up in getSchoolTypeOptions(), so both lists must
                                // stay aligned position by position. Position 0 never reaches here
                                // because the check above rejects it.
                                String schoolType = getSchoolTypeOptions()[positioin];
                                setTransferDestination(EnrollStudentActivity.this, schoolType);

                            } else if (btn.getId() == R.id.radio_retire) {
                                // Retire applies DROP_OUT directly and reloads the student,
                                // without a reason or confirmation step.
                                changeStatus(EnrollStudentActivity.this, StudentAction.DROP_OUT);
                                // The student is reloaded after the status change is requested.
                                refreshStudent(EnrollStudentActivity.this);

                            } else {
                                // student will be dropped out

                                String dropOutReason = getReasonFor(EnrollStudentActivity.this, btn.getId());

                                String otherReason = dropOutReasonEdittext.getText().toString();



                                // The prompt string is passed along with both the chosen reason
                                // and any free-text reason.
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

        // The dialog's own confirm button is hidden and back-press cancel is off, so only the
        // confirm and cancel buttons in the custom view close it.
        pDialog.showConfirmButton(false);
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
    static Spinner getNationalitySpinner(EnrollStudentActivity promotionActivity) {
        return promotionActivity.nationalitySpinner;
    }

    /**
     * Returns false after showing an error dialog when the file fails the size check for the limit
     * passed here. Otherwise returns true.
     */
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

        // Removal always goes through the confirmation dialog first.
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

                // Confirming closes the dialog and then refreshes the enroll state. Cancelling
                // only closes it.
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
            // The bitmap is sampled and rotated to fit within 300 by 300 and is always sent as
            // jpg, whatever the source format was.
            int maxWidth = 300;
            int maxHeight = 300;

            Bitmap bitmap = ImageUtil.handleSamplingAndRotationBitmap(this, photoUri, filePath, maxWidth, maxHeight);


            HashMap params = new HashMap<>();
            params.put("user_id", student.getPerson_id());
            params.put("file_ext", "jpg");
            // The bitmap is encoded as jpg to match the file_ext sent above.
            params.put("file_content", AppUtil.getBytesFromBitmap(bitmap, "jpg"));


            if (Connectivity.isConnected(this)) {
                uploadPhoto(photoUri, params);
            } else {
                showAlert(getString(R.string.text_no_internet), getString(R.string.error_no_internet_enroll_to_save));
            }

        } catch (Exception e) {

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
            // Ids are quoted with sqlEscapeString before being placed in the where clause.
            // String.valueOf turns a null id into the text "null". Each delete has its own try, so
            // a failure in the first still lets the second run.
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

    private void requestDemotion() {
        // A demotion request is sent only with a connection. Offline the user gets the same
        // no-internet alert as the photo upload.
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
    private void lockFieldIfFilled(HelveticaEditText field, String value) {
        // Only a value with non-whitespace content locks the field. It is then disabled and given
        // the same background that setFieldEditable uses for a non-editable field.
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
        // The class id is quoted the same way. One spinner item is added per row returned,
        // carrying both class and section ids.
        for (ClassData section : (ArrayList<ClassData>) DbHelper.getInstance().getClassList("class_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(classData.getClass_id())))) {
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
    private void setFieldEditable(HelveticaEditText field, boolean editable) {
        // The two drawable ids mark the editable and the locked state. lockFieldIfFilled uses the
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
        HashMap params = buildStudentParams(classStudent);
        // Request parameters are logged only when Constants.isDebug() is true.
        if (Constants.isDebug()) {
            String paramsText = AppUtil.objectToString(params);
            Log.e(getClass().getName(), "postRequest param = " + paramsText);
        }
        // The progress dialog is shown before the request starts.
        showProgressDialog();
        // The update endpoint is used only in edit mode with a usable person id, meaning not null,
        // not empty, and not the literal strings "0" or "null". Every other case goes to the
        // enroll endpoint. For example, an edit of a student whose person id is "0" still posts to
        // URL_ENROLL_STUDENT.
        postRequest(isEditMode && classStudent.getPerson_id() != null && classStudent.getPerson_id().length() > 0
                && !classStudent.getPerson_id().equals("0") && !classStudent.getPerson_id().equals("null") ? Constants.URL_UPDATE_STUDENT
                : Constants.URL_ENROLL_STUDENT, params, pendingAction, classStudent, isEditMode);
    }

    /**
     * Saves the current student when the form is valid.
     */
    private void saveIfValid() {
        // Nothing is saved unless isFormValid returns true.
        if (isFormValid()) {
            saveStudent(student);
        }
    }

}

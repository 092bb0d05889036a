package pk.gov.valletia.sis.views.students;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Calendar;

import base.BaseActivity;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.configuration.ClassAgeLimit;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

public class EnrollStudentActivity extends BaseActivity implements View.OnClickListener, EnrollContract.EnrollContractCallback {
    private static String[] cachedOptions = null;

    private ClassData classData;
    private SchoolInfo schoolInfo;
    private ClassStudent student;

    //    Personal Details Views
    private HelveticaEditText fullNameEdit;
    private HelveticaEditText dateOfBirthField2;
    private HelveticaEditText bFormNumberEditText;
    private HelveticaEditText studentForeignIdField;
    private HelveticaEditText addressField;
    private HelveticaEditText addressEditText;
    private HelveticaEditText admissionNumberField;
    private Spinner classSpinner;
    private Spinner religionSpinner;
    private Spinner distanceSpinner;
    private Spinner refugeeStatusSpinner;
    private Spinner nationalitySpinner;
    private RadioGroup genderRadioGroup;
    private RadioGroup cctGroup;
    private RadioGroup briklinRadioGroup;
    private RadioGroup skinMarksRadioGroup;
    private RadioGroup hostelGroup;
    private RadioGroup refugeeRadioGroup;
    private RadioGroup nchdFeederRadioGroup;

    //    Family Details Views
    private HelveticaEditText fatherNameEditText;
    private HelveticaEditText guardianNameEditText;
    private HelveticaEditText addressEdit;
    private HelveticaEditText guardianCnicField;
    private HelveticaEditText fatherForeignIdField;
    private HelveticaEditText admissionEditText;
    private Spinner incomeBracketSpinner;

    //    Secondary Details Views
    private HelveticaEditText cnicField;
    private HelveticaEditText dobSecondaryField;
    private HelveticaEditText dateOfLeavingField;
    private HelveticaEditText contactPhoneField;
    private HelveticaEditText beneficiaryNameEditText;
    private HelveticaEditText addressField2;
    private HelveticaEditText beneficiaryContactEditText;
    private Spinner subjectSpinner;
    private Spinner subjectSpinner2;
    private Spinner mediumSpinner;
    private Spinner shiftSpinner;
    private Spinner beneficiaryRelationSpinner;
    private RadioGroup chronicIllnessGroup;
    private RadioGroup emergencyCampaignRadioGroup;

    //    Health Monitoring Views
    private RadioGroup glassesRadioGroup;
    private RadioGroup hearingAidRadioGroup;
    private RadioGroup walkingAidRadioGroup;
    private Spinner seeingDifficultySpinner;
    private Spinner hearingWithAidDifficultySpinner;
    private Spinner hearingDifficultySpinner;
    private Spinner walkingAidDifficultySpinner;
    private Spinner walkingDifficultySpinner;
    private Spinner readWriteDifficultySpinner;
    private Spinner rememberingDifficultySpinner;
    private Spinner concentratingDifficultySpinner;

    /**
     * The step the form is on, from 1 to 4. Validation moves it to the step of the first failing
     * field.
     */
    private int currentStep = 1;

    /**
     * Validates the whole enrollment form in a fixed order and stops at the first failure. Before
     * returning false it usually sets currentStep to the step that holds the bad field (1
     * personal, 2 family, 3 secondary, 4 health) and shows a message. It returns true only when
     * every check passes and validateSecondaryForm also passes.
     */
    private boolean canChangeStatus() {

        // This check leaves currentStep at whatever value it already had.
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

        // These limits only feed the error message; ageAccordingToRequirement applies the real
        // rule from the class id. With no ClassAgeLimit for the class, the message shows 0 and 0.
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

        // Any nationality other than "pakistani" (ignoring case) takes the foreign-ID path,
        // including the placeholder entry. The placeholder is rejected further down in the family
        // checks.
        if (!(nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani)))) {

            String foreignId = studentForeignIdField.getText().toString().trim();
            // The foreign ID is optional, but if given it needs at least 13 characters. For
            // example, 12 characters fail and 14 pass.
            if (!AppUtil.getValue(foreignId).isEmpty() && AppUtil.getValue(foreignId).length() < 13) {
                currentStep = 1;
                showFieldError(studentForeignIdField, "valid 13 characters National ID number.");
                return false;
            }
            // Choosing CCT makes the ID mandatory.
            if (cctGroup.getCheckedRadioButtonId() == R.id.rb_cct_yes && AppUtil.getValue(foreignId).isEmpty()) {
                currentStep = 1;
                showFieldError(studentForeignIdField, "valid 13 characters National ID number for enrollment into CCT.");
                return false;
            }
        } else {
            // For Pakistani students the Form-B is optional, unless CCT is chosen.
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

        // The father's name is required for every nationality.
        String fatherName = fatherNameEditText.getText().toString();
        if (!AppUtil.isValidName(fatherName)) {
            currentStep = 2;
            showFieldError(fatherNameEditText, "father's name of atleast 3 characters");
            return false;
        }
        String name = guardianNameEditText.getText().toString();
        // The guardian's name is optional, but if typed it must be valid. It becomes required once
        // a guardian CNIC is entered.
        if (!AppUtil.getValue(name).isEmpty() && !AppUtil.isValidName(name)) {
            currentStep = 2;
            showFieldError(guardianNameEditText, "guardian's name of atleast 3 characters");
            return false;
        }

        if (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani))) {
            // addressEdit holds the father's CNIC.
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
                    showFieldError(guardianNameEditText, "guardian's name of atleast 3 characters");
                    return false;
                }

            }
            // At least one of the father's or guardian's CNIC must be present. Both values are
            // compared after trimming.
            if (fatherCnic.isEmpty() && guardianCnic.isEmpty()) {
                showToast("Please enter CNIC of either father or guardian.");
                return false;

            }
            // Dashes are stripped so a dashed and an undashed copy of the same number compare
            // equal.
            String bStrForm = bFormNumberEditText.getText().toString().replace("-", "");
            String cnicStrFather = fatherCnic.replace("-", "");
            String cnicStrGaurdian = guardianCnic.replace("-", "");
            bStrForm.toCharArray();

            // The three-way match is tested first so it reports its own message. Otherwise the
            // pairwise father check below would catch it first.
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
            // The father's CNIC must be non-empty. An empty father CNIC never matches, even if the
            // guardian's is also empty.
            if (!cnicStrFather.isEmpty() && cnicStrFather.contentEquals(cnicStrGaurdian)) {
                showToast("CNIC of Father and Guardian  cannot be same.");
                return false;
            }
        } else {
            // Rejects the placeholder nationality. The cast expects the spinner's selected item
            // view to be a TextView. The message replaces that view's shown label.
            if (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.select_nationality)) || (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.pakistani)))) {

                currentStep = 1;
                TextView errorText = (TextView) nationalitySpinner.getSelectedView();
                errorText.setError("Error");
                errorText.setTextColor(Color.RED);//just to highlight that this is an error
                errorText.setText("Please select a valid nationality.");

                return false;

            }

            // A foreign ID for the father or guardian requires the matching name. The error is
            // placed on the ID field.
            String fatherNationalID = fatherForeignIdField.getText().toString().trim();
            if (!AppUtil.getValue(fatherNationalID).isEmpty()) {
                if (fatherName.isEmpty()) {
                    currentStep = 2;
                    showFieldError(fatherForeignIdField, "father's name of atleast 3 characters.");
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
            // At least one foreign ID is required. The two IDs are compared only when the father's
            // is present.
            if (fatherNationalID.isEmpty() && guardianNationalID.isEmpty()) {
                currentStep = 2;
                showFieldError(fatherForeignIdField, "Foreign National ID of either father or guardian.");
                return false;
            }

            else if (!fatherNationalID.isEmpty() && fatherNationalID.contentEquals(guardianNationalID)){
                showToast("Foreign CNIC of father and guardian cannot be same.");
                return false;
            }
        }

        // getIntValue turns the enrollment number into an int, and 0 counts as missing.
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
        } else if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.rb_emergency_campaign_yes && dateOfLeavingField.getText().toString().trim().length() < 4) {
            currentStep = 3;
            showFieldError(dateOfLeavingField, "4 digit year");
            return false;
        } else if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.rb_emergency_campaign_yes && dateOfLeavingField.getText() != null && !dateOfLeavingField.getText().toString().equals("null") && Integer.parseInt(dateOfLeavingField.getText().toString()) > Calendar.getInstance().get(Calendar.YEAR)) {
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
            // The ZTP number is optional, but if present it must be exactly 16 characters.
            if (!AppUtil.getValue(contactPhoneField).isEmpty() && AppUtil.getValue(contactPhoneField).length() != 16) {
                currentStep = 3;
                showFieldError(contactPhoneField, "valid 16 digit ZTP number");
                return false;
            }
            if (!AppUtil.getValue(contactPhoneField).isEmpty() && AppUtil.getValue(contactPhoneField).length() == 16) {
                String ztpNumber = contactPhoneField.getText().toString();
                // A 16-character value equal to the ztpNumber string resource is still refused.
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
        // isEndDateBeforeStart must return true. The error is shown on the date-of-birth field,
        // and currentStep is left unchanged.
        if (!isEndDateBeforeStart()) {
            dateOfBirthField2.setError(Constants.INVALID_DATE_RANGE_MESSAGE);
            showToast(Constants.INVALID_DATE_RANGE_MESSAGE);
            return false;
        }
        // Returns false without moving currentStep here.
        if (!validateSpinnerForm()) {
            return false;
        }

        // Health monitoring: each ability needs an answer, plus a difficulty level for the chosen aid option
        if (glassesRadioGroup.getCheckedRadioButtonId() == -1 || seeingDifficultySpinner.getSelectedItemPosition() <= 0) {
            currentStep = 4;
            showToast("Answer questions related with seeing ability in health monitoring section.");
            return false;
        }
        // With a hearing aid, only the with-aid difficulty is required. Without one, only the
        // plain hearing difficulty is required. The other spinner is ignored.
        if (hearingAidRadioGroup.getCheckedRadioButtonId() == -1
                || (hearingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_hearing_aid_yes && hearingWithAidDifficultySpinner.getSelectedItemPosition() <= 0)
                || (hearingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_hearing_aid_no && hearingDifficultySpinner.getSelectedItemPosition() <= 0)) {
            currentStep = 4;
            showToast("Answer questions related with hearing ability in health monitoring section.");
            return false;
        }
        // Same rule as hearing: the spinner that must be answered depends on the walking-aid
        // answer.
        if (walkingAidRadioGroup.getCheckedRadioButtonId() == -1
                || (walkingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_walking_aid_yes && walkingAidDifficultySpinner.getSelectedItemPosition() <= 0)
                || (walkingAidRadioGroup.getCheckedRadioButtonId() == R.id.rb_walking_aid_no && walkingDifficultySpinner.getSelectedItemPosition() <= 0)) {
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

        // Reached only after every check above has passed. Its result becomes the final answer.
        return validateSecondaryForm();
    }
}

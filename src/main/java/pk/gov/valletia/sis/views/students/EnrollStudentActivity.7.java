package pk.gov.valletia.sis.views.students;

import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import java.util.HashMap;
import org.json.JSONObject;

import network.ApiClient;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.ClassSpinnerItem;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class EnrollStudentActivity extends core.BaseActivity2
		implements View.OnClickListener, EnrollContract.EnrollContractCallback {


	public enum StudentAction {
		DELETE, ENROLL, DROP_OUT, TRANSFER_OUT, ACCEPT_TRANSFER_OUT,
		TRANSFER_IN, RETAIN, PROMOTE, DEMOTE, PASSOUT,LEAVE_SCHOOL,
		CONFIRMING_CORRECT_ENTRY,REMOVING_INCORRECT_ENTRY, REGISTER_CMST
	}

	private static final String[] refugeeStatusOptions = { "Select refugee status", "Registered", "Un-Registered" };

	private HelveticaEditText fullNameEdit;
	private HelveticaEditText cnicField;
	private HelveticaEditText emailField;

	private HelveticaEditText cnicInput;
	private HelveticaEditText guardianCnicField;
	private HelveticaEditText admissionNumberField;

	private RadioGroup genderRadioGroup;
	private HelveticaEditText dateOfBirthField;
	private HelveticaEditText bFormNumberEditText;
	private HelveticaEditText dateOfBirthField2;

	private HelveticaEditText fatherNameEditText;
	private HelveticaEditText fatherCnicField;
	private HelveticaEditText motherCnicField;

	private Spinner fatherGuardianRelationSpinner;
	private Spinner nationalitySpinner;

	private HelveticaEditText admissionEditText;
	private RadioGroup refugeeRadioGroup;
	private Spinner refugeeStatusSpinner;

	private HelveticaEditText addressField3;

	private RadioGroup glassesRadioGroup;
	private Spinner walkingDifficultySpinner;
	private Spinner hearingDifficultySpinner;
	private Spinner seeingDifficultySpinner;

	private RadioGroup hearingAidRadioGroup;
	private RadioGroup walkingAidRadioGroup;
	private HelveticaEditText addressEdit;
	private Spinner walkingAidDifficultySpinner;
	private Spinner rememberingDifficultySpinner;
	private Spinner concentratingDifficultySpinner;
	private Spinner readWriteDifficultySpinner;
	private RadioGroup skinMarksRadioGroup;
	private RadioGroup drugHistoryRadioGroup;
	private HelveticaEditText addressEditText;
	private HelveticaEditText drugHistoryDetailEditText;
	private RadioGroup bunkingRoutineRadioGroup;
	private HelveticaEditText bunkingRoutineDetailEditText;
	private RadioGroup interestSubstanceRadioGroup;
	private RadioGroup academicDeclineRadioGroup;
	private HelveticaEditText academicDeclineDetailEditText;
	private RadioGroup lateComingRadioGroup;
	private RadioGroup sleepWakeCycleRadioGroup;
	private HelveticaEditText sleepWakeCycleDetailEditText;

	private Spinner classSpinner;
	private Spinner distanceSpinner;
	private Spinner incomeBracketSpinner;
	private HelveticaEditText dobSecondaryField;
	private RadioGroup chronicIllnessGroup;

	private RadioGroup briklinRadioGroup;
	private RadioGroup nchdFeederRadioGroup;
	private RadioGroup hostelGroup;
	private CheckBox insafStudentCheckBox;
	private HelveticaEditText chronicIllnessField;

	private HelveticaEditText kpztpNumberEditText;
	private HelveticaEditText beneficiaryContactEditText;
	private HelveticaEditText beneficiaryNameEditText;
	private HelveticaEditText beneficiaryUrduNameEditText;
	private HelveticaEditText additionalInfoEditText;
	private Spinner beneficiaryRelationSpinner;
	private RadioGroup emergencyCampaignRadioGroup;
	private HelveticaEditText dateOfLeavingField;

	private Spinner mediumSpinner;
	private Spinner subjectSpinner;
	private Spinner pecSubjectSpinner;
	private Spinner shiftSpinner;
	private Spinner subjectSpinner2;

	private LinearLayout contentLayout2;

	private ClassStudent student;
	private HelveticaTextView effectiveDateText;

	private Spinner covidStatusSpinner;
	private Spinner religionSpinner;
	private Spinner boardSpinner;
	private HelveticaEditText employerField;
	private Spinner districtSpinner;

	private boolean formChanged = false;

	private SchoolInfo schoolInfo;

	private HelveticaEditText dateOfAdmissionField;
	private HelveticaEditText disabilityDetailField;
	private HelveticaEditText bloodPressureUpEditText;
	private HelveticaEditText remarksField;
	private Spinner heightFeetSpinner;
	private Spinner heightInchesSpinner;
	private HelveticaEditText weightField;
	private HelveticaEditText birthCertificateField;
	private HelveticaEditText cnicField2;
	private HelveticaEditText contactField;


	// Copies the values entered in the form into the student model.
	private void fillStudentFromForm() {
		// On first save there is no student yet. The creation date is stamped only here, so later
		// saves of the same record keep their original creation date.
		if (student == null) {
			student = new ClassStudent();
			student.setS_created_at(AppUtil.getTodayCreatedDateFormat());
		}
		// A rejected record goes back to pending with its rejection reason cleared. This runs on
		// every save, before any field is copied, so an edited rejected entry is submitted again
		// as a fresh pending one.
		if (student.getStatusType() == Constants.StatusType.REJECTED) {
			student.setStatusType(Constants.StatusType.PENDING);
			student.setS_verification_reason("");
		}

		student.setPerson_name(fullNameEdit.getText().toString());
		student.setEnrollmentNumber(cnicField.getText().toString());
		student.setFather_name(fatherNameEditText.getText().toString().trim());
		student.setMotherName(motherCnicField.getText().toString().trim());
		student.setGuardianName(emailField.getText().toString().trim());
		// For foreign students, dashes are stripped from the ID numbers, so "12345-6789012-3" is
		// stored as "1234567890123". The foreign document fields are filled from their own inputs.
		if (nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.foreign))) {
			student.setS_nationality(getString(R.string.foreign));
			student.setbFormNumber(bFormNumberEditText.getText().toString().replace("-", ""));
			student.setFather_cnic(addressEdit.getText().toString().replace("-", ""));
			student.setMotherCnic(cnicInput.getText().toString().replace("-", ""));
			student.setGuardian_cnic(guardianCnicField.getText().toString().replace("-", ""));
			student.setS_form_b_foreign(AppUtil.getValue(dateOfBirthField));
			student.setS_father_cnic_foreign(AppUtil.getValue(fatherCnicField));
			student.setS_student_guardian_cnic_foreign(AppUtil.getValue(admissionEditText));
		} else if (!nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.Pakistani))
                && !nationalitySpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.foreign))) {
			student.setbFormNumber(AppUtil.getValue(bFormNumberEditText));
			student.setFather_cnic(AppUtil.getValue(addressEdit));
			student.setGuardian_cnic(AppUtil.getValue(guardianCnicField));
			student.setS_nationality(nationalitySpinner.getSelectedItem().toString());
			student.setS_father_cnic_foreign(fatherCnicField.getText().toString());
			student.setS_student_guardian_cnic_foreign(admissionEditText.getText().toString());
			student.setS_form_b_foreign(dateOfBirthField.getText().toString());
		}

		// With neither button checked, the refugee flag keeps whatever value the student already
		// had.
		switch (refugeeRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_no:
				student.setIs_student_refugee(0);
				break;
			case R.id.radio_yes:
				student.setIs_student_refugee(1);
				break;
		}

		// The refugee status text is kept only when the student is marked as a refugee. Otherwise
		// it is cleared.
		if (refugeeRadioGroup.getCheckedRadioButtonId() == R.id.radio_yes) {
			student.setRefugee_status(refugeeStatusSpinner.getSelectedItem().toString());
		} else {
			student.setRefugee_status("");
		}
		// A card number is stored only for refugees whose status matches the "Registered" entry,
		// compared case-insensitively. This relies on that entry staying at index 1 of
		// refugeeStatusOptions.
		if (refugeeRadioGroup.getCheckedRadioButtonId() == R.id.radio_yes && refugeeStatusSpinner.getSelectedItem().toString().equalsIgnoreCase(refugeeStatusOptions[1])) {
			student.setRefugee_card_number(admissionNumberField.getText().toString());
		} else {
			student.setRefugee_card_number("");
		}
		// Like the refugee flag, the pre-school flag is left unchanged when nothing is checked.
		switch (chronicIllnessGroup.getCheckedRadioButtonId()) {
			case R.id.radio_pre_school_no:
				student.setIs_completed_organized_ece(0);
				break;
			case R.id.radio_pre_school_yes:
				student.setIs_completed_organized_ece(1);
				break;
		}
		// With no glasses answer, both the answer and the seeing difficulty are cleared, so no
		// stale difficulty survives.
		switch (glassesRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes2:
				student.setDoesWearGlasses("0");
				student.setSeeingDifficulty(((String) seeingDifficultySpinner.getSelectedItem()));
				break;
			case R.id.radio_no2:
				student.setDoesWearGlasses("1");
				student.setSeeingDifficulty(((String) seeingDifficultySpinner.getSelectedItem()));
				break;
			default:
				student.setDoesWearGlasses("");
				student.setSeeingDifficulty("");
				break;
		}
		switch (hearingAidRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes6:
				student.setDoesUsesHearingAid("0");
				student.setHearingDifficulty(((String) hearingDifficultySpinner.getSelectedItem()));
				break;
			case R.id.radio_no6:
				student.setDoesUsesHearingAid("1");
				student.setHearingDifficulty(((String) districtSpinner.getSelectedItem()));
				break;
			default:
				student.setDoesUsesHearingAid("");
				student.setHearingDifficulty("");
				break;
		}
		switch (walkingAidRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes7:
				student.setDoesUsesWalkingAid("0");
				student.setWalkingDifficulty(((String) walkingDifficultySpinner.getSelectedItem()));
				break;
			case R.id.radio_no7:
				student.setDoesUsesWalkingAid("1");
				student.setWalkingDifficulty(((String) walkingAidDifficultySpinner.getSelectedItem()));
				break;
			default:
				student.setDoesUsesWalkingAid("");
				student.setWalkingDifficulty("");
				break;
		}
		// These three difficulties are always copied from their spinners, whatever the aid answers
		// are.
		student.setReadWriteDifficulty(((String) readWriteDifficultySpinner.getSelectedItem()));
		student.setRememberingDifficulty(((String) rememberingDifficultySpinner.getSelectedItem()));
		student.setConcentratingDifficulty(((String) concentratingDifficultySpinner.getSelectedItem()));

		student.setMobile_no(contactField.getText().toString());
		// The class spinner must have a selection. getSelectedItem() returns null on an empty
		// spinner, and the calls that follow would then throw.
		ClassSpinnerItem selectedItem = ((ClassSpinnerItem) classSpinner.getSelectedItem());
		student.setClass_id(selectedItem.getClass_id());
		student.setClass_name(selectedItem.getClass_name());
		student.setClass_section(selectedItem.getItem_name());
		student.setSection_id(selectedItem.getClass_section_id());
		// Location ids come from preferences and default to 0 when absent. Appending "" turns them
		// into strings, so a missing district is stored as "0".
		student.setSchool_id(AppPreferences.getInt("schools", 0));
		student.setS_district_idFk(AppPreferences.getInt("districts", 0) + "");
		student.setS_tehsil_idFk(AppPreferences.getInt("tehsils", 0) + "");
		student.setS_markaz_idFk(AppPreferences.getInt("markazes", 0) + "");
		student.setDob(dateOfBirthField2.getText().toString());
		// Gender defaults to "Male". It is replaced only when one of the three gender buttons is
		// checked.
		student.setPerson_gender("Male");

		if (genderRadioGroup.getCheckedRadioButtonId() == R.id.male_button) {
			student.setPerson_gender("Male");
		} else if (genderRadioGroup.getCheckedRadioButtonId() == R.id.female_button) {
			student.setPerson_gender("Female");
		} else if (genderRadioGroup.getCheckedRadioButtonId() == R.id.Other_button) {
			student.setPerson_gender("Other");
		}

		// Position 0 is the placeholder entry and is stored as an empty string. The same rule
		// applies to distance and beneficiary relation below.
		student.setS_fg_relation(fatherGuardianRelationSpinner.getSelectedItemPosition() > 0 ? (String) fatherGuardianRelationSpinner.getSelectedItem() : "");
		// This runs after the refugee block above and overwrites its result. Any non-placeholder
		// status chosen in the spinner is what stays, whatever the refugee radio says.
		student.setRefugee_status(refugeeStatusSpinner.getSelectedItemPosition() > 0 ? (String) refugeeStatusSpinner.getSelectedItem() : "");

		student.setDistance(distanceSpinner.getSelectedItemPosition() == 0 ? "" : (String) distanceSpinner.getSelectedItem());

		// If no initial class is picked, the earlier value is kept rather than cleared. The
		// initial enroll date, by contrast, is always overwritten.
		if (subjectSpinner2.getSelectedItemPosition() > 0) {
			student.setInitial_enroll_class((String) subjectSpinner2.getSelectedItem());
		}
        student.setInitial_enroll_date(dobSecondaryField.getText().toString());

		student.setAddress(addressEditText.getText().toString());


		if (briklinRadioGroup.getCheckedRadioButtonId() == R.id.radio_briklin_yes) {
			student.setS_is_briklin("Yes");
		} else if (briklinRadioGroup.getCheckedRadioButtonId() == R.id.radio_briklin_no) {
			student.setS_is_briklin("No");
		} else {
			student.setS_is_briklin("");
		}

		if (nchdFeederRadioGroup.getCheckedRadioButtonId() == R.id.radio_nchd_yes) {
			student.setS_is_nchd_feeder("1");
		} else if (nchdFeederRadioGroup.getCheckedRadioButtonId() == R.id.radio_nchd_no) {
			student.setS_is_nchd_feeder("0");
		} else {
			student.setS_is_nchd_feeder("");
		}

		if (hostelGroup.getCheckedRadioButtonId() == R.id.radio_hostel_yes) {
			student.setS_is_special("Yes");
		} else if (hostelGroup.getCheckedRadioButtonId() == R.id.radio_hostel_no) {
			student.setS_is_special("No");
		} else {
			student.setS_is_special("");
		}

		// The checkbox is stored as 1 when checked and 0 when not.
		student.setIsInsafStudent(insafStudentCheckBox.isChecked() ? 1 : 0);
		// Beneficiary fields are kept only when isEligibleForTransfer() holds. Otherwise all five
		// are blanked, so stale values are not submitted.
		if (isEligibleForTransfer()) {
			student.setKpztp_no(kpztpNumberEditText.getText().toString());
			student.setBeneficiary_name(beneficiaryNameEditText.getText().toString());
			// Dashes are stripped from the beneficiary number, the same way as for the foreign ID
			// numbers.
			student.setBeneficiary_cnic(beneficiaryUrduNameEditText.getText().toString().replace("-", ""));
			student.setS_benificiary_contact(beneficiaryContactEditText.getText().toString());
			student.setS_benificiary_relation(beneficiaryRelationSpinner.getSelectedItemPosition() > 0 ? (String) beneficiaryRelationSpinner.getSelectedItem() : "");
		} else {
			student.setKpztp_no("");
			student.setBeneficiary_name("");
			student.setBeneficiary_cnic("");
			student.setS_benificiary_contact("");
			student.setS_benificiary_relation("");
		}
		if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.radio_student_yes) {
			student.setS_emergency_campaign("Yes");
		} else if (emergencyCampaignRadioGroup.getCheckedRadioButtonId() == R.id.radio_student_no) {
			student.setS_emergency_campaign("No");
		} else {
			student.setS_emergency_campaign("");
		}
		student.setS_emergency_campaign_year(dateOfLeavingField.getText().toString());

		student.setMedium_of_education((String) mediumSpinner.getSelectedItem());
		student.setSubject((String) subjectSpinner.getSelectedItem());

		student.setPec_subject((String) pecSubjectSpinner.getSelectedItem());
		// Only double-shift schools let the user choose a shift. Every other school's shift is
		// copied as is. schoolInfo must be set before this runs.
		if (schoolInfo.getS_shift().equalsIgnoreCase("double")) {
			student.setShift((String) shiftSpinner.getSelectedItem());
		} else {
			student.setShift(schoolInfo.getS_shift());
		}

		student.setS_income_bracket((String) incomeBracketSpinner.getSelectedItem());

		// This runs after the nationality branches above, so the raw spinner text is always the
		// final nationality value.
		student.setS_nationality((String) nationalitySpinner.getSelectedItem());
		student.setS_covid_status(AppUtil.setValueForVaccine((String) covidStatusSpinner.getSelectedItem()));
		student.setS_religion((String) religionSpinner.getSelectedItem());
		student.setS_deworming_status((String) boardSpinner.getSelectedItem());


		student.setS_general_physical_health(addressField3.getText().toString());
		// The height spinners hold text, so the chosen entry is converted to an int here.
		student.setS_height_feet(AppUtil.getIntValue(heightFeetSpinner.getSelectedItem().toString() ));
		student.setS_height_inches(AppUtil.getIntValue(heightInchesSpinner.getSelectedItem().toString() ));
		student.setS_weight(AppUtil.getValue(weightField));
		student.setS_blood_pressure_up(AppUtil.getIntValue(bloodPressureUpEditText));
		student.setS_blood_pressure_down(AppUtil.getIntValue(remarksField));
		student.setS_temperature(AppUtil.getIntValue(dateOfAdmissionField));
		student.setS_pulse_rate(AppUtil.getIntValue(disabilityDetailField));
		student.setS_respiratory_rate(AppUtil.getIntValue(chronicIllnessField));
		student.setS_interest_substance(AppUtil.getValue(birthCertificateField));
		// Each screening question below follows one rule. "Yes" clears the detail, "No" stores the
		// detail text, and no answer clears both.
		switch (skinMarksRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes8:
				student.setS_skin_marks(getString(R.string.yes));
				student.setS_skin_marks_detail("");
				break;
			case R.id.radio_no8:
				student.setS_skin_marks(getString(R.string.no));
				student.setS_skin_marks_detail(AppUtil.getValue(employerField));
				break;
			default:
				student.setS_skin_marks("");
				student.setS_skin_marks_detail("");
				break;
		}
		switch (drugHistoryRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes1:
				student.setS_drug_history(getString(R.string.yes));
				student.setS_drug_history_detail("");
				break;
			case R.id.radio_no1:
				student.setS_drug_history(getString(R.string.no));
				student.setS_drug_history_detail(AppUtil.getValue(drugHistoryDetailEditText));
				break;
			default:
				student.setS_drug_history("");
				student.setS_drug_history_detail("");
				break;
		}
		switch (bunkingRoutineRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_bunking_yes:
				student.setS_bunking_routine(getString(R.string.yes));
				student.setS_bunking_routine_detail("");
				break;
			case R.id.radio_bunking_no:
				student.setS_bunking_routine(getString(R.string.no));
				student.setS_bunking_routine_detail(AppUtil.getValue(bunkingRoutineDetailEditText));
				break;
			default:
				student.setS_bunking_routine("");
				student.setS_bunking_routine_detail("");
				break;
		}
		switch (interestSubstanceRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes3:
				student.setS_interest_substance(getString(R.string.yes));
				student.setS_interest_substance_detail("");
				break;
			case R.id.radio_no3:
				student.setS_interest_substance(getString(R.string.no));
				student.setS_interest_substance_detail(AppUtil.getValue(birthCertificateField));
				break;
			default:
				student.setS_interest_substance("");
				student.setS_interest_substance_detail("");
				break;
		}
		switch (academicDeclineRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes4:
				student.setS_academic_decline(getString(R.string.yes));
				student.setS_academic_decline_detail("");
				break;
			case R.id.radio_no4:
				student.setS_academic_decline(getString(R.string.no));
				student.setS_academic_decline_detail(AppUtil.getValue(academicDeclineDetailEditText));
				break;
			default:
				student.setS_academic_decline("");
				student.setS_academic_decline_detail("");
				break;
		}
		switch (lateComingRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_yes5:
				student.setS_late_coming(getString(R.string.yes));
				student.setS_late_coming_detail("");
				break;
			case R.id.radio_no5:
				student.setS_late_coming(getString(R.string.no));
				student.setS_late_coming_detail(AppUtil.getValue(cnicField2));
				break;
			default:
				student.setS_late_coming("");
				student.setS_late_coming_detail("");
				break;
		}
		switch (sleepWakeCycleRadioGroup.getCheckedRadioButtonId()) {
			case R.id.radio_sleep_yes:
				student.setS_sleep_wake_cycle(getString(R.string.yes));
				student.setS_sleep_wake_cycle_detail("");
				break;
			case R.id.radio_sleep_no:
				student.setS_sleep_wake_cycle(getString(R.string.no));
				student.setS_sleep_wake_cycle_detail(AppUtil.getValue(sleepWakeCycleDetailEditText));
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

	/**
	 * The three strings are passed on to performStudentAction in the same order.
	 */
	static void dispatchStudentAction(EnrollStudentActivity activity, String first, String second, String third, StudentAction action) {
		activity.performStudentAction(first, second, third, action);
	}

	/**
	 * Fills only the status, the type and the location fields of the request. Location ids come
	 * from preferences, fall back to "0" when unset, and every other field is left untouched.
	 */
	private void fillTransferRequest(TransferRequest transferRequest) {
		transferRequest.setRequest_status("Pending");
		transferRequest.setRequest_type(Constants.TRANSFER_REQUEST_TYPE);
		transferRequest.setRequest_school_id(AppPreferences.getInt("schools", 0) + "");
		transferRequest.setRequest_district_id(AppPreferences.getInt("districts", 0) + "");
		transferRequest.setRequest_tehsil_id(AppPreferences.getInt("tehsils", 0) + "");
		transferRequest.setRequest_markaz_id(AppPreferences.getInt("markazes", 0) + "");
	}

	static boolean isFormChanged(EnrollStudentActivity activity) {
		return activity.formChanged;
	}

	static void dispatchBindStudent(EnrollStudentActivity activity, ClassStudent student) {
		activity.bindStudent(student);
	}

	/**
	 * photoUri is not sent. The request carries only params, and the URI is used solely to show
	 * the picked image once the server accepts the upload.
	 */
	private void uploadPhoto(Uri photoUri, HashMap params) {
		showProgressDialog();
		try {
			ApiClient.getInstance().post(params, Constants.UPLOAD_PHOTO_URL,
					new IResponseListener() {

						@Override
						public void onError(VolleyError error) {
							// A failed request marks the open dialog as an error. The null check
							// skips this when no dialog exists.
							if (progressDialog != null) {
								progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
								progressDialog.setContentText(getString(R.string.error_processing_request));
							}
						}

						@Override
						public void onResponse(String response) {
							try {
								JSONObject jsonObject = new JSONObject(response);
								// "message" is read before "success" is checked. A reply without a
								// message field throws and lands in the catch, even when the
								// upload succeeded.
								String message = jsonObject.getString("message");

								if (jsonObject.getBoolean("success")) {
									JSONObject data = jsonObject.getJSONObject("data");
									String pictureUrl;
									pictureUrl = data.getString("suf_file_path");
									// The returned path is stored on the student and saved locally
									// before the preview changes. The view is updated only after
									// the record holds the new URL.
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
								// Any parse or field error in the reply is reported as a server
								// error.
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

	static LinearLayout getContentLayout2(EnrollStudentActivity activity) {
		return activity.contentLayout2;
	}

	static void dispatchHandleText(EnrollStudentActivity activity, String text) {
		activity.handleText(text);
	}

}

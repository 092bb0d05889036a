/*
 * Drives the leave-application form. `onCreate` binds the views and resets the form, then
 * `fetchLeaveTypes` asks the server for leave types and districts, which `onSuccess` loads into
 * the spinners. Choosing a leave type calls `showLeaveTypeFields`, which resets the form and
 * reveals the sub-type, district and attachment rows for that type id. A sub-type choice switches
 * between the full-day and half-day date fields. Date fields open a picker whose listener writes
 * the date and recomputes day counts. Attachment buttons record a slot in `pendingImageSlot`,
 * check permissions, and open a camera/gallery menu; `onActivityResult` then stores the image as
 * base64 in that slot's field. Save runs `validateAndSubmit`, which on success posts JSON through
 * `submitLeaveRequest`.
 */
package pk.gov.valletia.sis.hrintegration.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.hrintegration.model.DistrictInfo;
import pk.gov.valletia.sis.hrintegration.model.LeaveTypeInfo;
import pk.gov.valletia.sis.hrintegration.utile.ApiRequest;
import pk.gov.valletia.sis.hrintegration.utile.AppPreferences;
import pk.gov.valletia.sis.hrintegration.utile.Globals;
import pk.gov.valletia.sis.hrintegration.utile.Utile;
import pk.gov.valletia.sis.views.common_screens.BaseActivity;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

import app.adapters.DatePickerDialogBuilder;
import listeners.ApiResponseListener;

public class MyLeaveAddActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ApiResponseListener {

    /**
     * Menu item ids used by `onCreateContextMenu`. `onContextItemSelected` compares against the
     * same literal values 1 and 2, not these fields.
     */
    final int takePhotoMenuId = 1;
    final int galleryMenuId = 2;
    final int cancelMenuId = 3;
    @BindView(R.id.btnCopyofPassportVisa)
    ImageView btnCopyofPassportVisa;
    @BindView(R.id.btnEvidenceProofofHajj)
    ImageView btnEvidenceProofofHajj;
    @BindView(R.id.btnEvidenceProofofUmrah)
    ImageView btnEvidenceProofofUmrah;
    @BindView(R.id.btnLeaveEntitlement)
    ImageView btnLeaveEntitlement;
    @BindView(R.id.btnMedicalCertificate)
    ImageView btnMedicalCertificate;
    @BindView(R.id.btnNOCSecurityClearance)
    ImageView btnNOCSecurityClearance;
    @BindView(R.id.btnNoEnquiryNodemandNoAuditParaCertificate)
    ImageView btnNoEnquiryNodemandNoAuditParaCertificate;
    @BindView(R.id.btnOtherAttachmentsOptional)
    ImageView btnOtherAttachmentsOptional;
    @BindView(R.id.btnSuretyBondAffidavit)
    ImageView btnSuretyBondAffidavit;
    @BindView(R.id.districtSpinner)
    SearchableSpinner districtSpinner;
    @BindView(R.id.edtFormSubmissionDate)
    HelveticaTextView edtFormSubmissionDate;
    @BindView(R.id.edt_MedicalSuperintendent)
    AppCompatEditText edtMedicalSuperintendent;
    @BindView(R.id.from_full_leave)
    HelveticaTextView fromFullLeave;
    @BindView(R.id.from_half_leave)
    HelveticaTextView fromHalfLeave;
    @BindView(R.id.imageCopyofPassportVisa)
    ImageView imageCopyofPassportVisa;
    @BindView(R.id.imageEvidenceProofofHajj)
    ImageView imageEvidenceProofofHajj;
    @BindView(R.id.imageEvidenceProofofUmrah)
    ImageView imageEvidenceProofofUmrah;
    @BindView(R.id.imageLeaveEntitlement)
    ImageView imageLeaveEntitlement;
    @BindView(R.id.imageMedicalCertificate)
    ImageView imageMedicalCertificate;
    @BindView(R.id.imageNOCSecurityClearance)
    ImageView imageNOCSecurityClearance;
    @BindView(R.id.imageNoEnquiryNodemandNoAuditParaCertificate)
    ImageView imageNoEnquiryNodemandNoAuditParaCertificate;
    @BindView(R.id.imageOtherAttachmentsOptional)
    ImageView imageOtherAttachmentsOptional;
    @BindView(R.id.imageSuretyBondAffidavit)
    ImageView imageSuretyBondAffidavit;
    @BindView(R.id.leave_purpose)
    AppCompatEditText leave_purpose;
    @BindView(R.id.llCopyofPassportVisa)
    LinearLayout llCopyofPassportVisa;
    @BindView(R.id.llEvidenceProofofHajj)
    LinearLayout llEvidenceProofofHajj;
    @BindView(R.id.llEvidenceProofofUmrah)
    LinearLayout llEvidenceProofofUmrah;
    @BindView(R.id.llLeaveEntitlement)
    LinearLayout llLeaveEntitlement;
    @BindView(R.id.llMedicalCertificate)
    LinearLayout llMedicalCertificate;
    @BindView(R.id.llNOCSecurityClearance)
    LinearLayout llNOCSecurityClearance;
    @BindView(R.id.llNoEnquiryNodemandNoAuditParaCertificate)
    LinearLayout llNoEnquiryNodemandNoAuditParaCertificate;
    @BindView(R.id.llOtherAttachmentsOptional)
    LinearLayout llOtherAttachmentsOptional;
    @BindView(R.id.llSuretyBondAffidavit)
    LinearLayout llSuretyBondAffidavit;
    @BindView(R.id.no_of_days)
    AppCompatEditText no_of_days;
    @BindView(R.id.no_of_days_half_leave)
    AppCompatEditText no_of_daysHalfLeave;
    @BindView(R.id.report_back)
    HelveticaTextView report_back;
    @BindView(R.id.save)
    AppCompatButton save;
    @BindView(R.id.subTypeSpinner)
    SearchableSpinner subTypeSpinner;
    @BindView(R.id.til_medical_superintendent)
    TextInputLayout tilMedicalSuperintendent;
    @BindView(R.id.til_no_of_days)
    TextInputLayout til_no_of_days;
    @BindView(R.id.til_no_of_days_half_leave)
    TextInputLayout til_no_of_daysHalfLeave;
    @BindView(R.id.to_full_leave)
    HelveticaTextView toFullLeave;
    @BindView(R.id.to_half_leave)
    HelveticaTextView toHalfLeave;
    @BindView(R.id.typeSpinner)
    SearchableSpinner typeSpinner;
    /**
     * Raw list of `LeaveTypeInfo` that backs `typeSpinner`. A spinner position indexes straight
     * into it, so the list and the adapter must stay in the same order, which holds because the
     * adapter is built on this very list.
     */
    private ArrayList leaveTypeList = new ArrayList();
    /**
     * Raw list of `DistrictInfo` backing `districtSpinner`, indexed by spinner position in the
     * same way as `leaveTypeList`.
     */
    private ArrayList districtList = new ArrayList();
    /**
     * Set in `onClick` before the picker opens, and read both by `openDatePicker` and by the
     * listener, to decide which text view receives the chosen date.
     */
    private String dateTag = "";
    /**
     * Holds the image location between starting the camera or gallery and handling the result.
     * `launchCamera` sets it before capture, and the gallery branch of `onActivityResult`
     * overwrites it with the picked file's path.
     */
    private Uri imageUri;
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            // The month is zero-based, as the picker delivers it, which is why the text below adds
            // 1.
            calendar.set(year, month, dayOfMonth);
            // Sundays cannot be chosen
            if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                Toast.makeText(MyLeaveAddActivity.this, MyLeaveAddActivity.this.getString(R.string.msg_select_later_date), Toast.LENGTH_LONG).show();
                return;
            }
            // Builds `yyyy-MM-dd`; for example month index 2 and day 5 give `-03-05`. The year
            // normally has four digits, so padding leaves it unchanged.
            String date = MyLeaveAddActivity.this.padTwoDigits(year) + "-" + MyLeaveAddActivity.this.padTwoDigits(month + 1) + "-" + MyLeaveAddActivity.this.padTwoDigits(dayOfMonth);
            // An empty or unknown tag falls to `default` and the date is discarded. Changing a
            // from or to field recomputes only the day count of its own full or half range.
            switch (MyLeaveAddActivity.this.dateTag) {
                case "tag_from_date":
                    MyLeaveAddActivity.this.fromFullLeave.setText(date);
                    MyLeaveAddActivity.this.updateFullLeaveDays();
                    return;
                case "tag_to_date_half_day":
                    MyLeaveAddActivity.this.toHalfLeave.setText(date);
                    MyLeaveAddActivity.this.updateHalfLeaveDays();
                    return;
                case "tag_to_date":
                    MyLeaveAddActivity.this.toFullLeave.setText(date);
                    MyLeaveAddActivity.this.updateFullLeaveDays();
                    return;
                case "tag_report_date":
                    MyLeaveAddActivity.this.report_back.setText(date);
                    return;
                case "tag_from_date_half_day":
                    MyLeaveAddActivity.this.fromHalfLeave.setText(date);
                    MyLeaveAddActivity.this.updateHalfLeaveDays();
                    return;
                default:
                    return;
            }
        }
    };
    /**
     * Base64 image data for each attachment slot. An empty string means nothing has been chosen,
     * which `validateAndSubmit` and `putBase64Image` both test for.
     */
    String leaveEntitlementImagePath = "";
    String medicalCertificateImagePath = "";
    String umrahProofImagePath = "";
    String hajjProofImagePath = "";
    String passportVisaImagePath = "";
    String suretyBondImagePath = "";
    // Which attachment (1-9) the next picked or captured image belongs to
    int pendingImageSlot;
    String noEnquiryImagePath = "";
    String nocImagePath = "";
    String otherAttachmentImagePath = "";

    /**
     * Repeats the permission sets that `requestMediaPermissions` and `requestLegacyPermissions`
     * ask for. API 33 and up needs `READ_MEDIA_IMAGES`, while 23 to 32 need the external-storage
     * pair. Below 23 permissions are granted at install, so the method returns true.
     */
    private boolean hasRequiredPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return checkSelfPermission("android.permission.READ_PHONE_STATE") == 0 && checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && checkSelfPermission("android.permission.CAMERA") == 0 && checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == 0;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            return checkSelfPermission("android.permission.READ_PHONE_STATE") == 0 && checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0 && checkSelfPermission("android.permission.CAMERA") == 0 && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0 && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        }
        return true;
    }

    /**
     * The file URI is passed as the capture output, so the camera writes the photo there. The
     * result carries no data and `onActivityResult` reads the stored `imageUri`. Request code 100
     * is the value that `onActivityResult` matches for camera results.
     */
    private void launchCamera() {
        Intent intentCam = new Intent("android.media.action.IMAGE_CAPTURE");
        this.imageUri = getOutputImageUri(1);
        intentCam.putExtra("output", this.imageUri);
        Utile.prepareCameraCapture();
        startActivityForResult(intentCam, 100);
    }

    /**
     * Leaves the field showing text but stops focus, the cursor and typing, because the day counts
     * are filled only by code.
     */
    private void disableTextEditing(AppCompatEditText editText) {
        editText.setFocusable(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
    }

    /**
     * Left-pads values below 10 with one zero, so 7 becomes `07` and 12 stays `12`. A negative
     * value would also get a leading zero.
     */
    private String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        }
        return value + "";
    }

    /**
     * The tag `api/leave_types` is what `onSuccess` and `onFailure` use to recognise this reply.
     * The server filters the list by the stored employment type and gender.
     */
    private void fetchLeaveTypes() {
        String fullUrl = Constants.getBaseUrl() + "api/leave_types";
        Map<String, String> params = new HashMap<>();
        params.put("employment_type", AppPreferences.getValue(this, getString(R.string.employment_type)));
        params.put("gender", AppPreferences.getValue(this, "gender"));
        new ApiRequest(this, this, "api/leave_types", getString(R.string.msg_please_wait), params, fullUrl).execute();
    }

    /**
     * Chooses the permission flow by API level, and goes straight to the image menu on pre-23
     * devices where no runtime request exists.
     */
    private void requestImagePermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            requestMediaPermissions();
        } else if (Build.VERSION.SDK_INT >= 23) {
            requestLegacyPermissions();
        } else {
            showImageContextMenu();
        }
    }

    private void setSubmissionDateToday() {
        // Formats today's date with the `cur_date_pattern` resource. The value is shown to the
        // user and later sent as `submission_date`.
        String currentDate = new SimpleDateFormat(getString(R.string.cur_date_pattern)).format(new Date());
        this.edtFormSubmissionDate.setText(currentDate + "");
    }

    /**
     * Stores the picked or captured image in the field for the slot recorded by the last
     * attachment click. For example, slot 4 fills `hajjProofImagePath` and the Hajj thumbnail. A
     * slot outside 1 to 9 stores nothing, and the `source` argument is not read.
     */
    private void saveSelectedImage(String source) {
        int i = this.pendingImageSlot;
        if (i == 1) {
            this.leaveEntitlementImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageLeaveEntitlement);
        } else if (i == 2) {
            this.medicalCertificateImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageMedicalCertificate);
        } else if (i == 3) {
            this.umrahProofImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageEvidenceProofofUmrah);
        } else if (i == 4) {
            this.hajjProofImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageEvidenceProofofHajj);
        } else if (i == 5) {
            this.passportVisaImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageCopyofPassportVisa);
        } else if (i == 6) {
            this.suretyBondImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageSuretyBondAffidavit);
        } else if (i == 7) {
            this.noEnquiryImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageNoEnquiryNodemandNoAuditParaCertificate);
        } else if (i == 8) {
            this.nocImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageNOCSecurityClearance);
        } else if (i == 9) {
            this.otherAttachmentImagePath = Utile.loadImageAsBase64(this, this.imageUri, this.imageOtherAttachmentsOptional);
        }
    }

    /**
     * Adds the image under `jsonKey` as a one-element array holding a `data:image/jpeg;base64,`
     * string. An empty or null path adds no key at all, and any JSON error is swallowed so the key
     * is simply left out.
     */
    void putBase64Image(JSONObject jsonObject, String jsonKey, String imagePath) {
        try {
            if (imagePath != null && !imagePath.equalsIgnoreCase("")) {
                JSONArray imageArray = new JSONArray();
                imageArray.put("data:image/jpeg;base64," + imagePath);
                jsonObject.put(jsonKey, imageArray);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads every form value defensively: a missing selection or an unparsable count leaves null,
     * empty or 0. It then checks rules in a fixed order where the first failure wins, then date
     * ranges, then the reporting date. It submits only if no message was set; otherwise it toasts
     * that message.
     */
    public void validateAndSubmit() {
        LeaveTypeInfo selectedLeave = null;
        // An empty list or no selection makes the lookup throw, leaving `selectedLeave` null,
        // which the first check below reports.
        try {
            selectedLeave = (LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition());
        } catch (Exception e) {
        }
        String subType = "";
        try {
            subType = this.subTypeSpinner.getSelectedItem().toString();
        } catch (Exception e2) {
        }
        String disctrictobj = "";
        try {
            disctrictobj = ((DistrictInfo) this.districtList.get(this.districtSpinner.getSelectedItemPosition())).toString();
        } catch (Exception e3) {
        }
        String fromFulLeave = this.fromFullLeave.getText().toString();
        String toFullLeave = this.toFullLeave.getText().toString();
        int no_days = 0;
        try {
            no_days = Integer.parseInt(this.no_of_days.getText().toString());
        } catch (Exception e4) {
        }
        String fromHalfLeave = this.fromHalfLeave.getText().toString();
        String toHalfLeave = this.toHalfLeave.getText().toString();
        float no_of_daysHalfLeave = 0.0f;
        try {
            no_of_daysHalfLeave = Float.parseFloat(this.no_of_daysHalfLeave.getText().toString());
        } catch (Exception e5) {
        }
        String medicalsuperintendent = this.edtMedicalSuperintendent.getText().toString();
        String purpose = this.leave_purpose.getText().toString();
        String report_back2 = this.report_back.getText().toString();
        String errorDescription = "";
        // Leave type `2` needs a real sub-type, because `getSubTypeCode` returns 0 for anything
        // other than full day, half day or both. Type `5` needs both the superintendent text and a
        // district. Each hidden date field is skipped because its visibility is not 0 (VISIBLE).
        if (selectedLeave == null || selectedLeave.getLeaveTypeName() == null || selectedLeave.getLeaveTypeName().equalsIgnoreCase("")) {
            errorDescription = getString(R.string.msg_select_leave_type);
        } else if (selectedLeave.getLeaveTypeId().equalsIgnoreCase("2") && (subType == null || subType.equalsIgnoreCase("") || getSubTypeCode() == 0)) {
            errorDescription = this.subTypeSpinner.getPrompt().toString();
        } else if (this.fromFullLeave.getVisibility() == 0 && (fromFulLeave == null || fromFulLeave.equalsIgnoreCase(""))) {
            errorDescription = getString(R.string.msg_please_select_from_date);
        } else if (this.fromHalfLeave.getVisibility() == 0 && (fromHalfLeave == null || fromHalfLeave.equalsIgnoreCase(""))) {
            errorDescription = getString(R.string.msg_please_select_from_date_half);
        } else if (this.toFullLeave.getVisibility() == 0 && (toFullLeave == null || toFullLeave.equalsIgnoreCase(""))) {
            errorDescription = getString(R.string.msg_please_select_to_date);
        } else if (this.toHalfLeave.getVisibility() == 0 && (toHalfLeave == null || toHalfLeave.equalsIgnoreCase(""))) {
            errorDescription = getString(R.string.msg_please_select_to_date_half);
        } else if (!(no_days > 0 || no_of_daysHalfLeave > 0.0f)) {
            errorDescription = getString(R.string.msg_no_duration_between_dates);
        } else if (selectedLeave.getLeaveTypeId().equalsIgnoreCase("5") && (medicalsuperintendent == null || medicalsuperintendent.equalsIgnoreCase(""))) {
            errorDescription = getString(R.string.msg_enter_medical_superintendent);
        } else if (selectedLeave.getLeaveTypeId().equalsIgnoreCase("5") && (disctrictobj == null || disctrictobj.equalsIgnoreCase(""))) {
            errorDescription = getString(R.string.msg_select_district);
        } else if (purpose == null || purpose.equalsIgnoreCase("")) {
            errorDescription = getString(R.string.leave_purpose);
        } else if (report_back2 == null || report_back2.equalsIgnoreCase("") || report_back2.equalsIgnoreCase(getString(R.string.txt_date))) {
            errorDescription = getString(R.string.msg_please_select_reporting_date);
        } else if (this.leaveEntitlementImagePath.equalsIgnoreCase("") && isEntitlementRequired()) {
            errorDescription = getString(R.string.msg_select_leave_entitlement_pdf);
        } else if (this.medicalCertificateImagePath.equalsIgnoreCase("") && isMedicalCertificateRequired()) {
            errorDescription = getString(R.string.msg_select_medical_certificate_pdf);
        } else if (this.umrahProofImagePath.equalsIgnoreCase("") && isUmrahProofRequired()) {
            errorDescription = getString(R.string.msg_select_proof_of_umrah_pdf);
        } else if (this.hajjProofImagePath.equalsIgnoreCase("") && isHajjProofRequired()) {
            errorDescription = getString(R.string.msg_select_proof_of_hajj_pdf);
        } else if (this.passportVisaImagePath.equalsIgnoreCase("") && isPassportRequired()) {
            errorDescription = getString(R.string.msg_select_visa_passport_pdf);
        } else if (this.suretyBondImagePath.equalsIgnoreCase("") && isSuretyBondRequired()) {
            errorDescription = getString(R.string.msg_select_surety_bond_affidavit_pdf);
        } else if (this.noEnquiryImagePath.equalsIgnoreCase("") && isNoEnquiryRequired()) {
            errorDescription = getString(R.string.msg_select_no_enquiry_certificate_pdf);
        } else if (this.nocImagePath.equalsIgnoreCase("") && isNocRequired()) {
            errorDescription = getString(R.string.msg_select_noc_image);
        }
        if (errorDescription.equalsIgnoreCase("")) {
            // Range checks run only when every earlier rule passed. A blank field parses to null
            // and skips its check. If both ranges are reversed, the half-day message replaces the
            // full-day one.
            Date fromDate = Utile.parseDate(fromFulLeave, getString(R.string.date_pattern));
            Date toDate = Utile.parseDate(toFullLeave, getString(R.string.date_pattern));
            if (!(fromDate == null || toDate == null || toDate.compareTo(fromDate) >= 0)) {
                errorDescription = getString(R.string.msg_select_valid_date_range);
            }
            Date fromHalfDate = Utile.parseDate(fromHalfLeave, getString(R.string.date_pattern));
            Date toHalfDate = Utile.parseDate(toHalfLeave, getString(R.string.date_pattern));
            if (!(fromHalfDate == null || toHalfDate == null || toHalfDate.compareTo(fromHalfDate) >= 0)) {
                errorDescription = getString(R.string.msg_select_valid_date_range_half);
            }
        }
        if (errorDescription.equalsIgnoreCase("")) {
            Date toFull = Utile.parseDate(toFullLeave, getString(R.string.date_pattern));
            Date reportDate = Utile.parseDate(report_back2, getString(R.string.date_pattern));
            // For each visible range, the reporting date must be strictly after the range's end. A
            // report date equal to the to-date fails because `compareTo` must be greater than 0.
            if (!(this.toFullLeave.getVisibility() != 0 || reportDate == null || toFull == null || reportDate.compareTo(toFull) > 0)) {
                errorDescription = getString(R.string.msg_select_valid_reporting_date);
            }
            Date toHalf = Utile.parseDate(toHalfLeave, getString(R.string.date_pattern));
            if (!(this.toHalfLeave.getVisibility() != 0 || reportDate == null || toHalf == null || reportDate.compareTo(toHalf) > 0)) {
                errorDescription = getString(R.string.msg_select_valid_reporting_date);
            }
        }
        if (errorDescription.equalsIgnoreCase("")) {
            submitLeaveRequest();
        } else {
            Toast.makeText(this, errorDescription + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts calendar days inclusive of both ends. For example, from the 3rd to the 5th gives a
     * difference of 2 days in milliseconds, divided by 86400000 and plus 1, so 3. A reversed range
     * gives zero or a negative number here, and `validateAndSubmit` rejects it later. A blank or
     * unparsable date throws and the count is cleared.
     */
    void updateFullLeaveDays() {
        try {
            String string = this.fromFullLeave.getText().toString();
            String toDateString = this.toFullLeave.getText().toString();
            Date fromDate = Utile.parseDate(string, getString(R.string.date_pattern));
            this.no_of_days.setText("" + ((Utile.parseDate(toDateString, getString(R.string.date_pattern)).getTime() - fromDate.getTime()) / 86400000 + 1));
        } catch (Exception e) {
            this.no_of_days.setText("");
        }
    }

    /**
     * Half-day count is half of the inclusive day span. The same day gives (0+1)/2 = 0.5, and a
     * 3-day span gives (2+1)/2 = 1.5. The day difference is divided as a `long` before the cast to
     * float, so any partial day is dropped.
     */
    void updateHalfLeaveDays() {
        try {
            String string = this.fromHalfLeave.getText().toString();
            String toDateString = this.toHalfLeave.getText().toString();
            Date fromDate = Utile.parseDate(string, getString(R.string.date_pattern));
            this.no_of_daysHalfLeave.setText("" + ((((float) ((Utile.parseDate(toDateString, getString(R.string.date_pattern)).getTime() - fromDate.getTime()) / 86400000)) + 1.0f) / 2.0f));
        } catch (Exception e) {
            this.no_of_daysHalfLeave.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        // Ignore clicks that follow the previous one within a second
        if (SystemClock.elapsedRealtime() - Globals.lastClickTime >= 1000) {
            Globals.lastClickTime = SystemClock.elapsedRealtime();
            if (v.getId() == R.id.from_full_leave) {
                this.dateTag = "tag_from_date";
                openDatePicker();
            }
            if (v.getId() == R.id.to_full_leave) {
                this.dateTag = "tag_to_date";
                openDatePicker();
            }
            if (v.getId() == R.id.from_half_leave) {
                this.dateTag = "tag_from_date_half_day";
                openDatePicker();
            }
            if (v.getId() == R.id.to_half_leave) {
                this.dateTag = "tag_to_date_half_day";
                openDatePicker();
            }
            if (v.getId() == R.id.report_back) {
                this.dateTag = "tag_report_date";
                openDatePicker();
            }
            if (v.getId() == R.id.save) {
                validateAndSubmit();
            }
            // Each attachment button first records its slot, 1 to 9, then starts the
            // permission/menu flow. The slot must be set first, because `saveSelectedImage` reads
            // it when the image result arrives.
            if (v.getId() == R.id.btnLeaveEntitlement) {
                this.pendingImageSlot = 1;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnMedicalCertificate) {
                this.pendingImageSlot = 2;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnEvidenceProofofUmrah) {
                this.pendingImageSlot = 3;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnEvidenceProofofHajj) {
                this.pendingImageSlot = 4;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnCopyofPassportVisa) {
                this.pendingImageSlot = 5;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnSuretyBondAffidavit) {
                this.pendingImageSlot = 6;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnNoEnquiryNodemandNoAuditParaCertificate) {
                this.pendingImageSlot = 7;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnNOCSecurityClearance) {
                this.pendingImageSlot = 8;
                requestImagePermission();
            }
            if (v.getId() == R.id.btnOtherAttachmentsOptional) {
                this.pendingImageSlot = 9;
                requestImagePermission();
            }
        }
    }

    /**
     * Every tag opens the same dialog, ranging from now to five years ahead (`Calendar` field 1 is
     * YEAR). Past dates cannot be picked, and Sundays are refused later by the listener. An
     * unknown tag opens nothing.
     */
    public void openDatePicker() {
        if (this.dateTag.equals("tag_from_date")) {
            Calendar calendarmin = Calendar.getInstance();
            Calendar calendarmax = Calendar.getInstance();
            calendarmax.add(1, 5);
            new DatePickerDialogBuilder(this, this.datePickerListener, null, calendarmin.getTime(), calendarmax.getTime()).show();
        } else if (this.dateTag.equals("tag_to_date")) {
            Calendar calendarmin2 = Calendar.getInstance();
            Calendar calendarmax2 = Calendar.getInstance();
            calendarmax2.add(1, 5);
            new DatePickerDialogBuilder(this, this.datePickerListener, null, calendarmin2.getTime(), calendarmax2.getTime()).show();
        } else if (this.dateTag.equals("tag_from_date_half_day")) {
            Calendar calendarmin3 = Calendar.getInstance();
            Calendar calendarmax3 = Calendar.getInstance();
            calendarmax3.add(1, 5);
            new DatePickerDialogBuilder(this, this.datePickerListener, null, calendarmin3.getTime(), calendarmax3.getTime()).show();
        } else if (this.dateTag.equals("tag_to_date_half_day")) {
            Calendar calendarmin4 = Calendar.getInstance();
            Calendar calendarmax4 = Calendar.getInstance();
            calendarmax4.add(1, 5);
            new DatePickerDialogBuilder(this, this.datePickerListener, null, calendarmin4.getTime(), calendarmax4.getTime()).show();
        } else if (this.dateTag.equals("tag_report_date")) {
            Calendar calendarmin5 = Calendar.getInstance();
            Calendar calendarmax5 = Calendar.getInstance();
            calendarmax5.add(1, 5);
            new DatePickerDialogBuilder(this, this.datePickerListener, null, calendarmin5.getTime(), calendarmax5.getTime()).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    /**
     * Used on API 23 to 32. If all five permissions are granted it opens the image menu at once;
     * otherwise it requests them with code 123, and `onRequestPermissionsResult` resumes the flow.
     */
    void requestLegacyPermissions() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            showImageContextMenu();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
        }
    }

    /**
     * API 33+ variant that asks for `READ_MEDIA_IMAGES` in place of the storage pair, again with
     * request code 123.
     */
    void requestMediaPermissions() {
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES") == 0) {
            showImageContextMenu();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"}, 123);
        }
    }

    /**
     * Builds the request body. Each optional lookup has its own try so that one failure drops only
     * that key, while a failure in the outer block stops adding further keys. The request is still
     * sent with whatever was added. The reply comes back to `onSuccess`/`onFailure` under tag
     * `api/request_leave`.
     */
    void submitLeaveRequest() {
        String fullUrl = Constants.getBaseUrl() + "api/request_leave";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("officerid", Utile.getUser(this).getUserid());
            try {
                jsonObject.put("leave_type_id", ((LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition())).getLeaveTypeId());
            } catch (Exception e) {
            }
            try {
                jsonObject.put("gender", AppPreferences.getValue(this, "gender"));
            } catch (Exception e2) {
            }
            try {
                jsonObject.put("sub_leave_type", "" + getSubTypeCode());
            } catch (Exception e3) {
            }
            try {
                jsonObject.put("district_health", ((DistrictInfo) this.districtList.get(this.districtSpinner.getSelectedItemPosition())).getId());
            } catch (Exception e4) {
            }
            try {
                jsonObject.put("medical_supritendent", this.edtMedicalSuperintendent.getText().toString());
            } catch (Exception e5) {
            }
            jsonObject.put("employment_type", AppPreferences.getValue(this, getString(R.string.employment_type)));
            // When the sub-type is exactly half day, the half-day dates and count fill the main
            // `leave_from`/`leave_to`/`no_of_days` keys and the separate half-day keys are blank.
            // In every other case, including no sub-type, the full-day values go in the main keys
            // and the half-day values are sent alongside.
            if (this.subTypeSpinner.getSelectedItem() == null || !this.subTypeSpinner.getSelectedItem().toString().equalsIgnoreCase(getString(R.string.str_half_day))) {
                jsonObject.put("leave_from", this.fromFullLeave.getText().toString());
                jsonObject.put("leave_to", this.toFullLeave.getText().toString());
                jsonObject.put("no_of_days", this.no_of_days.getText().toString());
                jsonObject.put("startDatehalf", this.fromHalfLeave.getText().toString());
                jsonObject.put("endDatehalf", this.toHalfLeave.getText().toString());
                jsonObject.put("sub_no_of_days", this.no_of_daysHalfLeave.getText().toString());
            } else {
                jsonObject.put("leave_from", this.fromHalfLeave.getText().toString());
                jsonObject.put("leave_to", this.toHalfLeave.getText().toString());
                jsonObject.put("no_of_days", this.no_of_daysHalfLeave.getText().toString());
                jsonObject.put("startDatehalf", "");
                jsonObject.put("endDatehalf", "");
                jsonObject.put("sub_no_of_days", "");
            }
            jsonObject.put("leave_purpose", this.leave_purpose.getText().toString());
            jsonObject.put("report_back", this.report_back.getText().toString());
            jsonObject.put("submission_date", this.edtFormSubmissionDate.getText().toString());
            putBase64Image(jsonObject, "leave_entitlement", this.leaveEntitlementImagePath);
            putBase64Image(jsonObject, "leave_medical", this.medicalCertificateImagePath);
            putBase64Image(jsonObject, "leave_proofofumrah", this.umrahProofImagePath);
            putBase64Image(jsonObject, "leave_proofofhajj", this.hajjProofImagePath);
            putBase64Image(jsonObject, "leave_passport", this.passportVisaImagePath);
            putBase64Image(jsonObject, "leave_affidavit", this.suretyBondImagePath);
            putBase64Image(jsonObject, "leave_noenquiry", this.noEnquiryImagePath);
            putBase64Image(jsonObject, "leave_noc", this.nocImagePath);
            putBase64Image(jsonObject, "leave_attachments", this.otherAttachmentImagePath);
        } catch (Exception e6) {
        }
        new ApiRequest(this, this, "api/request_leave", getString(R.string.msg_submitting), jsonObject, fullUrl).execute();
    }

    /**
     * Blanks both date ranges and their counts, so a leave-type change never carries old dates
     * across.
     */
    void clearDateFields() {
        this.fromFullLeave.setText("");
        this.toFullLeave.setText("");
        this.no_of_days.setText("");
        this.fromHalfLeave.setText("");
        this.toHalfLeave.setText("");
        this.no_of_daysHalfLeave.setText("");
    }

    /**
     * Empties the first eight image fields and hides their thumbnails and rows; visibility 8 is
     * GONE. `showLeaveTypeFields` then re-shows only the rows the new type uses.
     */
    void resetAttachments() {
        this.leaveEntitlementImagePath = "";
        this.medicalCertificateImagePath = "";
        this.umrahProofImagePath = "";
        this.hajjProofImagePath = "";
        this.passportVisaImagePath = "";
        this.suretyBondImagePath = "";
        this.noEnquiryImagePath = "";
        this.nocImagePath = "";
        this.imageLeaveEntitlement.setVisibility(8);
        this.imageMedicalCertificate.setVisibility(8);
        this.imageEvidenceProofofUmrah.setVisibility(8);
        this.imageEvidenceProofofHajj.setVisibility(8);
        this.imageCopyofPassportVisa.setVisibility(8);
        this.imageSuretyBondAffidavit.setVisibility(8);
        this.imageNoEnquiryNodemandNoAuditParaCertificate.setVisibility(8);
        this.imageNOCSecurityClearance.setVisibility(8);
        this.llLeaveEntitlement.setVisibility(8);
        this.llMedicalCertificate.setVisibility(8);
        this.llEvidenceProofofUmrah.setVisibility(8);
        this.llEvidenceProofofHajj.setVisibility(8);
        this.llCopyofPassportVisa.setVisibility(8);
        this.llSuretyBondAffidavit.setVisibility(8);
        this.llNoEnquiryNodemandNoAuditParaCertificate.setVisibility(8);
        this.llNOCSecurityClearance.setVisibility(8);
    }

    /**
     * Restores the default layout: full-day dates shown, half-day hidden, sub-type, district and
     * superintendent hidden. `setupSubTypeSpinner` replaces the adapter, which resets the sub-type
     * selection.
     */
    void resetForm() {
        clearDateFields();
        resetAttachments();
        setLeaveFieldVisibility(true, false);
        setupSubTypeSpinner();
        this.subTypeSpinner.setVisibility(8);
        this.districtSpinner.setVisibility(8);
        this.edtMedicalSuperintendent.setText("");
        this.tilMedicalSuperintendent.setVisibility(8);
    }

    /**
     * Binds the spinner to `districtList` itself, so the positions used in `validateAndSubmit` and
     * `submitLeaveRequest` index the same entries.
     */
    void populateDistrictSpinner() {
        ArrayAdapter<DistrictInfo> adapter1 = new ArrayAdapter<>(this, R.layout.searchable_spinner, this.districtList);
        adapter1.setDropDownViewResource(R.layout.searchable_spinner);
        this.districtSpinner.setAdapter(adapter1);
    }

    void setupTypeSpinner() {
        // Type ids that are not above 0, or that cannot be parsed (the exception is swallowed),
        // change nothing. This lets a placeholder entry exist without resetting the form.
        this.typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    LeaveTypeInfo obj = (LeaveTypeInfo) adapterView.getItemAtPosition(position);
                    if (Integer.parseInt(obj.getLeaveTypeId()) > 0) {
                        MyLeaveAddActivity.this.showLeaveTypeFields(obj);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Called again after each leave-type reply. The adapter is rebuilt on the refilled
        // `leaveTypeList`.
        ArrayAdapter<LeaveTypeInfo> adapterLeaveType = new ArrayAdapter<>(this, R.layout.searchable_spinner, this.leaveTypeList);
        adapterLeaveType.setDropDownViewResource(R.layout.searchable_spinner);
        this.typeSpinner.setAdapter(adapterLeaveType);
    }

    /**
     * The view fields are null until `ButterKnife.bind`, so this must run after it, as `onCreate`
     * does. All these views route to the single `onClick` handler.
     */
    void bindClickListeners() {
        this.fromFullLeave.setOnClickListener(this);
        this.toFullLeave.setOnClickListener(this);
        this.report_back.setOnClickListener(this);
        this.fromHalfLeave.setOnClickListener(this);
        this.toHalfLeave.setOnClickListener(this);
        this.btnLeaveEntitlement.setOnClickListener(this);
        this.btnMedicalCertificate.setOnClickListener(this);
        this.btnEvidenceProofofUmrah.setOnClickListener(this);
        this.btnEvidenceProofofHajj.setOnClickListener(this);
        this.btnCopyofPassportVisa.setOnClickListener(this);
        this.btnSuretyBondAffidavit.setOnClickListener(this);
        this.btnNoEnquiryNodemandNoAuditParaCertificate.setOnClickListener(this);
        this.btnNOCSecurityClearance.setOnClickListener(this);
        this.btnOtherAttachmentsOptional.setOnClickListener(this);
        this.save.setOnClickListener(this);
    }

    @Override
    public boolean isOfflineAllowed() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: inflate the layout, bind the views, then configure them, reset the
        // form, and only then start the leave-type request whose reply fills the spinners.
        super.onCreate(savedInstanceState);
        setContentView(View.inflate(this, R.layout.my_leave_add, null));
        ButterKnife.bind(this);
        bindClickListeners();
        disableTextEditing(this.no_of_days);
        disableTextEditing(this.no_of_daysHalfLeave);
        ((TextView) findViewById(R.id.txtInstruction)).setText(Html.fromHtml(getInstructionsHtml()));
        this.typeSpinner.setTitle("" + getString(R.string.select_leave_type));
        this.subTypeSpinner.setTitle("" + getString(R.string.select_sub_type));
        this.districtSpinner.setTitle("" + getString(R.string.msg_select_district));
        setSubmissionDateToday();
        resetForm();
        fetchLeaveTypes();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Hides the `actionMenuItem` field inherited from `BaseActivity`, but only when the base
        // method reports that a menu was created.
        if (super.onCreateOptionsMenu(menu)) {
            this.actionMenuItem.setVisible(false);
        }
        return true;
    }

    /**
     * Resets the form first, then reveals the fields the type id needs. For example, id `19` shows
     * passport, no-enquiry, NOC, surety-bond and entitlement rows. Ids not listed, such as `1`,
     * keep only the default full-day dates. These cases match the `is...Required` checks used in
     * validation.
     */
    void showLeaveTypeFields(LeaveTypeInfo selectedLeave) {
        Log.e(getClass().getName(), "handleLeaveTypeView Leave Id:Name = " + selectedLeave.getLeaveTypeId() + ":" + selectedLeave.getLeaveTypeName());
        resetForm();
        switch (selectedLeave.getLeaveTypeId()) {
            case "2":
                setupSubTypeSpinner();
                this.subTypeSpinner.setVisibility(0);
                this.llLeaveEntitlement.setVisibility(0);
                return;
            case "3":
                this.llLeaveEntitlement.setVisibility(0);
                return;
            case "5":
                this.tilMedicalSuperintendent.setVisibility(0);
                this.districtSpinner.setVisibility(0);
                this.llMedicalCertificate.setVisibility(0);
                this.llLeaveEntitlement.setVisibility(0);
                return;
            case "6":
            case "8":
                this.llMedicalCertificate.setVisibility(0);
                this.llLeaveEntitlement.setVisibility(0);
                return;
            case "9":
                this.llEvidenceProofofUmrah.setVisibility(0);
                this.llCopyofPassportVisa.setVisibility(0);
                this.llSuretyBondAffidavit.setVisibility(0);
                this.llLeaveEntitlement.setVisibility(0);
                return;
            case "19":
                this.llCopyofPassportVisa.setVisibility(0);
                this.llNoEnquiryNodemandNoAuditParaCertificate.setVisibility(0);
                this.llNOCSecurityClearance.setVisibility(0);
                this.llSuretyBondAffidavit.setVisibility(0);
                this.llLeaveEntitlement.setVisibility(0);
                return;
            case "20":
                this.llEvidenceProofofHajj.setVisibility(0);
                this.llCopyofPassportVisa.setVisibility(0);
                this.llSuretyBondAffidavit.setVisibility(0);
                this.llLeaveEntitlement.setVisibility(0);
                return;
            default:
                return;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(getClass().getName(), "onActivityResult called");
        // Camera results (code 100) use the `imageUri` chosen in `launchCamera`. Result -1 is
        // RESULT_OK and 0 is RESULT_CANCELED; any other value is reported as a camera error.
        if (requestCode == 100) {
            if (resultCode == -1) {
                saveSelectedImage("image");
            } else if (resultCode == 0) {
                Utile.showToast(this, getString(R.string.msg_cancelled));
            } else {
                Utile.showToast(this, getString(R.string.msg_main_camera_error));
            }
        } else if (requestCode == 300 && resultCode == -1 && data != null) {
            Uri selectedImage = data.getData();
            String[] filePath = {"_data"};
            Cursor c = getContentResolver().query(selectedImage, filePath, null, null, null);
            try {
                c.moveToFirst();
                this.imageUri = Uri.parse(new File(c.getString(c.getColumnIndex(filePath[0]))).toString());
            } catch (Exception e) {
                return;
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            saveSelectedImage("image");
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        menu.add(0, 1, 0, "Take Photo");
        menu.add(0, 2, 0, "Choose from Gallery");
        menu.add(0, 3, 0, "Cancel");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Item 1 starts the camera and item 2 the gallery. Cancel (3) falls through, and the menu
        // simply closes.
        int i = item.getItemId();
        if (i == 1) {
            launchCamera();
        } else if (i == 2) {
            pickImageFromGallery();
        }
        return super.onContextItemSelected(item);
    }

    void pickImageFromGallery() {
        startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 300);
    }

    /**
     * The menu is always registered on and opened from `btnOtherAttachmentsOptional`. Which
     * attachment receives the image is decided by `pendingImageSlot`, not by the view used here.
     */
    void showImageContextMenu() {
        registerForContextMenu(this.btnOtherAttachmentsOptional);
        openContextMenu(this.btnOtherAttachmentsOptional);
    }

    /**
     * Shows or hides each date range together with its day-count box; 0 is VISIBLE and 8 is GONE.
     * Validation reads these visibilities to decide which dates are required.
     */
    void setLeaveFieldVisibility(boolean showFullDay, boolean showHalfDay) {
        int i = 8;
        this.fromFullLeave.setVisibility(showFullDay ? 0 : 8);
        this.toFullLeave.setVisibility(showFullDay ? 0 : 8);
        this.til_no_of_days.setVisibility(showFullDay ? 0 : 8);
        this.fromHalfLeave.setVisibility(showHalfDay ? 0 : 8);
        this.toHalfLeave.setVisibility(showHalfDay ? 0 : 8);
        TextInputLayout textInputLayout = this.til_no_of_daysHalfLeave;
        if (showHalfDay) {
            i = 0;
        }
        textInputLayout.setVisibility(i);
    }

    void setupSubTypeSpinner() {
        // Every sub-type change goes through `applySubTypeSelection`. Errors from a null item are
        // swallowed.
        this.subTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    applySubTypeSelection(adapterView.getItemAtPosition(position).toString());
                } catch (Exception e) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        ArrayAdapter<String> leaveTypeAdapter = new ArrayAdapter<>(this, R.layout.searchable_spinner, getResources().getStringArray(R.array.sub_leave_types));
        leaveTypeAdapter.setDropDownViewResource(R.layout.searchable_spinner);
        this.subTypeSpinner.setAdapter(leaveTypeAdapter);
    }

    /**
     * Both the prompt text and full day show only the full-day range, half day shows only the
     * half-day range, and both shows both. Text matching none of these leaves the fields as they
     * are.
     */
    void applySubTypeSelection(String selectedTypeText) {
        if (selectedTypeText.equalsIgnoreCase(getString(R.string.select_sub_type))) {
            setLeaveFieldVisibility(true, false);
        } else if (selectedTypeText.equalsIgnoreCase(getString(R.string.str_full_day))) {
            setLeaveFieldVisibility(true, false);
        } else if (selectedTypeText.equalsIgnoreCase(getString(R.string.str_half_day))) {
            setLeaveFieldVisibility(false, true);
        } else if (selectedTypeText.equalsIgnoreCase(getString(R.string.str_both))) {
            setLeaveFieldVisibility(true, true);
        }
    }

    /**
     * Maps the selected sub-type text to the code sent as `sub_leave_type`: full day → 1, half day
     * → 2, both → 3. Anything else, including no selection, gives 0, which fails the leave-type
     * `2` check in validation.
     */
    int getSubTypeCode() {
        int leaveTypeId = 0;
        try {
            String selectedType = this.subTypeSpinner.getSelectedItem().toString();
            if (selectedType.equalsIgnoreCase(getString(R.string.str_full_day))) {
                leaveTypeId = 1;
            } else if (selectedType.equalsIgnoreCase(getString(R.string.str_half_day))) {
                leaveTypeId = 2;
            }
            if (selectedType.equalsIgnoreCase(getString(R.string.str_both))) {
                return 3;
            }
            return leaveTypeId;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {
        // Dispatches on the tag passed to `ApiRequest`. Replies with tags other than these two are
        // ignored.
        if (!tag.equals("api/request_leave")) {
            if (tag.equals("api/leave_types")) {
                try {
                    // `data` arrives as a JSON string and is parsed a second time. Both lists are
                    // cleared before refilling, so a repeated reply replaces entries instead of
                    // appending. Any parse error leaves the spinners as they were.
                    JSONObject objInfo = new JSONObject(result.getString("data"));
                    JSONArray arrayLeaves = objInfo.getJSONArray("leave_list");
                    this.leaveTypeList.clear();
                    this.leaveTypeList.addAll((ArrayList) new Gson().fromJson(arrayLeaves.toString(), new TypeToken<ArrayList<LeaveTypeInfo>>() {
                    }.getType()));
                    JSONArray arrayDistricts = objInfo.getJSONArray("district_list");
                    this.districtList.clear();
                    this.districtList.addAll((ArrayList) new Gson().fromJson(arrayDistricts.toString(), new TypeToken<ArrayList<DistrictInfo>>() {
                    }.getType()));
                    setupTypeSpinner();
                    populateDistrictSpinner();
                } catch (Exception e) {
                }
            }
        } else {
            try {
                JSONObject jsonObject = result.getJSONObject("message");
                // Status `1` closes the form and sets `Globals.refreshRequired`. Status `0` shows
                // the `message.user` text, and any other status does nothing.
                if (result.getString("status").equals("1")) {
                    finish();
                    Globals.refreshRequired = true;
                } else if (result.getString("status").equals("0")) {
                    Utile.showAlert(this, jsonObject.getString("user") + "");
                }
            } catch (Exception e2) {
            }
        }
    }

    @Override
    public void onFailure(String result, String tag) {
        if (Utile.isDebug()) {
            Log.e(getClass().getName(), "onFailure response = " + result);
        }
        // The form cannot work without leave types, so a failed type request closes the screen.
        // Other failures show the raw result text in an alert.
        if (tag.equalsIgnoreCase("api/leave_types")) {
            finish();
        } else {
            Utile.showAlert(this, result);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        // The request code 123 matches both permission requests. Instead of reading
        // `grantResults`, it re-checks the full set, so a partial grant closes the screen through
        // `showErrorAndFinish`.
        if (requestCode == 123) {
            if (hasRequiredPermissions()) {
                showImageContextMenu();
            } else {
                showErrorAndFinish(getString(R.string.msg_permissions_not_granted));
            }
        }
    }

    /**
     * The OK button finishes the activity, so the user leaves the form after reading the message.
     */
    public void showErrorAndFinish(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name)).setMessage(message).setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyLeaveAddActivity.this.finish();
            }
        });
        builder.create().show();
    }

    /**
     * Each `is...Required` helper reads the type selected at call time, and a lookup error counts
     * as not required. Passport is needed for ids `9`, `19` and `20`.
     */
    boolean isPassportRequired() {
        try {
            LeaveTypeInfo leaveTypeInfo = (LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition());
            return leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("9") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("20") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("19");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Entitlement is needed for ids `2`, `3`, `5`, `6`, `8`, `9`, `19` and `20`, the same ids for
     * which `showLeaveTypeFields` shows the entitlement row.
     */
    boolean isEntitlementRequired() {
        try {
            LeaveTypeInfo leaveTypeInfo = (LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition());
            return leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("2") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("3") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("5") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("6") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("8") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("9") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("20") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("19");
        } catch (Exception e) {
            return false;
        }
    }

    boolean isHajjProofRequired() {
        try {
            return ((LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition())).getLeaveTypeId().equalsIgnoreCase("20");
        } catch (Exception e) {
            return false;
        }
    }

    boolean isUmrahProofRequired() {
        try {
            return ((LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition())).getLeaveTypeId().equalsIgnoreCase("9");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Medical certificate is needed for ids `5`, `6` and `8`.
     */
    boolean isMedicalCertificateRequired() {
        try {
            LeaveTypeInfo leaveTypeInfo = (LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition());
            return leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("5") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("6") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("8");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Ids `19` alone need the NOC and the no-enquiry certificate, while surety bond goes with ids
     * `9`, `19` and `20`.
     */
    boolean isNocRequired() {
        try {
            return ((LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition())).getLeaveTypeId().equalsIgnoreCase("19");
        } catch (Exception e) {
            return false;
        }
    }

    boolean isNoEnquiryRequired() {
        try {
            return ((LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition())).getLeaveTypeId().equalsIgnoreCase("19");
        } catch (Exception e) {
            return false;
        }
    }

    boolean isSuretyBondRequired() {
        try {
            LeaveTypeInfo leaveTypeInfo = (LeaveTypeInfo) this.leaveTypeList.get(this.typeSpinner.getSelectedItemPosition());
            return leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("9") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("20") || leaveTypeInfo.getLeaveTypeId().equalsIgnoreCase("19");
        } catch (Exception e) {
            return false;
        }
    }

    public Uri getOutputImageUri(int type) {
        return Uri.fromFile(Utile.getOutputMediaFile(this, type));
    }

    @Override
    public void onResume() {
        // Sets the subtitle on each resume, after `super.onResume` has run.
        super.onResume();
        ((TextView) findViewById(R.id.txtSubTitle)).setText(getString(R.string.my_leave_applications));
    }
}

/*
 * Shows, checks and uploads the record of one school, with location, upgrade-year and
 * school-council sections that open and close from their headers. onCreateView inflates the layout
 * once and binds the spinners, the text fields, the headers and the arrows, in that order. It then
 * loads the record from the local database by the "schools" preference and fills the widgets from
 * it. The sync button runs validateForm, then fillSchoolInfo copies the widgets back into the
 * shared schoolInfo, and sendRequest posts the fields. A network failure can put the request in
 * offline storage for later. The shared alertDialog and the logoutAfterSave flag carry state from
 * the submit step into the response callbacks.
 */
package app.facility.form;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import app.adapters.DatePickerDialogBuilder;
import app.adapters.StringSpinnerAdapter;
import app.base.BaseFragment;
import app.data.DbHelper;
import app.network.ApiClient;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.SchoolInfo;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.utils.ScalingUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class SchoolInfoFormFragment extends BaseFragment implements View.OnClickListener {

    private LinearLayout locationSection;
    private LinearLayout councilSection;
    private LinearLayout upgradeSection;
    private ImageView locationArrow;
    private ImageView councilArrow;
    private ImageView upgradeArrow;
    private Spinner mediumSpinner;
    private Spinner shiftSpinner;
    private Spinner secondLevelSpinner;
    private Spinner areaSpinner;
    private Spinner officialTypeSpinner;
    private Spinner currentTypeSpinner;
    private Spinner kindSpinner;
    private HelveticaEditText markazNameEdit;
    private HelveticaEditText mozaEdit;
    private HelveticaEditText streetEdit;
    private HelveticaEditText ucNameEdit;
    private HelveticaEditText ucNoEdit;
    private HelveticaEditText naEdit;
    private HelveticaEditText ppEdit;
    private HelveticaEditText phoneEdit;
    private HelveticaEditText addressEdit;
    private HelveticaEditText emailEdit;
    private HelveticaEditText buildYearEdit;
    private HelveticaEditText upgradePrimaryEdit;
    private HelveticaEditText upgradeMiddleEdit;
    private HelveticaEditText upgradeHighEdit;
    private HelveticaEditText upgradeHighSecEdit;
    private HelveticaEditText councilMembersEdit;
    private HelveticaEditText councilMeetingsEdit;
    private HelveticaEditText parentsFemaleEdit;
    private HelveticaEditText parentsMaleEdit;
    private HelveticaEditText teachersFemaleEdit;
    private HelveticaEditText teachersMaleEdit;
    private HelveticaEditText generalFemaleEdit;
    private HelveticaEditText generalMaleEdit;

    /**
     * Inflated once in onCreateView and reused on later calls, so the bound widgets and their
     * typed values survive when the view is requested again.
     */
    private View rootView;
    private RelativeLayout locationHeader;
    private RelativeLayout councilHeader;
    private RelativeLayout upgradeHeader;
    private HelveticaButton submitButton;
    /**
     * The record being edited: loaded from the local database, filled from the widgets before a
     * post, and inserted locally after a successful or offline save.
     */
    private SchoolInfo schoolInfo;
    private RelativeLayout secondShiftLayout;
    /**
     * The wait dialog opened by showAlert; onResponse later turns this same dialog into the
     * success or error dialog, and the offline path dismisses it.
     */
    private SweetAlertDialog alertDialog;
    private boolean isSubmitting = false;
    private String[] statusOptions = {"Select status", "Functional", "Non-Functional", "Merged", "Denotified", "Consolidated"};
    private String[] mediumOptions = {"Select medium", "English", "Urdu", "Both"};
    private String[] closedReasonOptions = {"select closed reason", "Teachers Not Available", "Students Not Available", "Building is Not Constructed", "Building Illegally Occupied"};
    /**
     * Position 3, "Double", is the one that shows the second-level selector, needs a second level
     * in validation and is checked for in submitForm.
     */
    private String[] shiftOptions = {"Select Shift",
            "Morning",
            "Evening",
            "Double"};
    /**
     * Feeds the second-level spinner; positions 1 to 5 line up with secondLevelOptions 0 to 4, and
     * position 0 is the placeholder.
     */
    private String[] schoolLevelOptions = {"Select School Level",
            "Masjid/Maktab School",
            "Primary School",
            "Middle School",
            "High School",
            "Higher Secondary School"};
    /**
     * Holds the short values stored in the record; fillSchoolInfo and setSpinnerSelections convert
     * between these and the spinner positions by an offset of one.
     */
    private String[] secondLevelOptions = {"Masjid / Maktab", "Primary", "Middle", "High", "H.Sec."};
    /**
     * In each spinner list, position 0 is a placeholder: fillSchoolInfo stores "" for it, and
     * validateRequiredFields rejects it for the spinners it checks.
     */
    private String[] areaOptions = {"Select", "Rural", "Urban"};
    private String[] officialTypeOptions = {"Select", "Male", "Female"};
    private String[] currentTypeOptions = {"Select", "Male", "Female", "Both"};
    private String[] schoolKindOptions = {"Select type", "Community School", "Junior Model", "Pilot Secondary", "Comprehensive",
            "Technical High", "Model School", "M.C Local", "PSSP School", "Danish Adopted School", "Centre of Excellence",
            "Govt. School", "Insaaf School"};
    private HelveticaEditText notificationDateEdit;
    private HelveticaEditText keyDecisionsEdit;
    private HelveticaEditText metroCorpEdit;
    private HelveticaEditText municipalCorpEdit;
    private HelveticaEditText municipalCommitteeEdit;
    private HelveticaEditText jointEduAuthEdit;
    private HelveticaEditText townCommitteeEdit;
    private HelveticaEditText tehsilCouncilEdit;
    private HelveticaEditText neighborCouncilEdit;
    private HelveticaEditText punchayatCouncilEdit;
    /**
     * The shift position of the loaded record, set in setSpinnerSelections; submitForm compares it
     * with the current selection to detect a change to "Double". It stays 0 when no record was
     * loaded.
     */
    private int selectedShiftIndex = 0;

    /**
     * Set by submitForm before each post; when true, a connection failure is not queued offline,
     * and the success dialog's OK logs the user out.
     */
    private boolean logoutAfterSave = false;
    /**
     * Shared by the six council category fields, so any edit to one of them recomputes the
     * read-only members total straight away.
     */
    private TextWatcher councilTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            updateCouncilTotal();
        }
    };

    /**
     * The id must belong to a HelveticaTextView in rootView, or the cast fails; colorId is a color
     * resource id.
     */
    private void setLabelColor(int id, int colorId) {

        HelveticaTextView locationLabel = (HelveticaTextView) rootView.findViewById(id);
        locationLabel.setTextColor(getResources().getColor(colorId));
    }

    /**
     * Copies every widget into schoolInfo before buildRequestParams reads it, and creates an empty
     * SchoolInfo when nothing was loaded from the database.
     */
    private void fillSchoolInfo() {

        if (schoolInfo == null) {

            schoolInfo = new SchoolInfo();
        }

        // Recomputed first so the members total read further down matches the six category fields,
        // even if a watcher has not fired.
        updateCouncilTotal();

        schoolInfo.setS_moza(getTextOrEmpty(mozaEdit));
        schoolInfo.setS_permanent_address(getTextOrEmpty(addressEdit));
        schoolInfo.setS_street_name(getTextOrEmpty(streetEdit));
        schoolInfo.setS_uc_name(getTextOrEmpty(ucNameEdit));
        schoolInfo.setS_uc_no(getTextOrEmpty(ucNoEdit));
        schoolInfo.setS_na((getTextOrEmpty(naEdit)));
        schoolInfo.setS_pp((getTextOrEmpty(ppEdit)));
        schoolInfo.setS_phone_no((getTextOrEmpty(phoneEdit)));
        schoolInfo.setS_email(getTextOrEmpty(emailEdit));
        // Condition and close reason are fixed here rather than read from a widget, so every post
        // sends "Functional" with an empty close reason.
        schoolInfo.setS_condition("Functional");

        // Each spinner below follows the same rule: the placeholder at position 0 becomes "", and
        // any other position stores the option text itself.
        if (mediumSpinner.getSelectedItemPosition() > 0) {

            schoolInfo.setS_medium((String) mediumSpinner.getSelectedItem());
        } else {

            schoolInfo.setS_medium("");
        }

        schoolInfo.setS_close_reason("");

        if (shiftSpinner.getSelectedItemPosition() > 0) {

            schoolInfo.setS_shift((String) shiftSpinner.getSelectedItem());
        } else {

            schoolInfo.setS_shift("");
        }

        // A second level is kept only while the shift is "Double"; with any other shift, an
        // earlier pick is cleared to "".
        if (secondLevelSpinner.getSelectedItemPosition() > 0 && shiftSpinner.getSelectedItemPosition() == 3) {

            // Shifts past the placeholder: spinner position 3 ("Middle School") gives index 2,
            // which stores "Middle".
            int index = secondLevelSpinner.getSelectedItemPosition() - 1;
            String value = secondLevelOptions[index];
            schoolInfo.setSecondLevelShift(value);
        } else {

            schoolInfo.setSecondLevelShift("");
        }

        if (areaSpinner.getSelectedItemPosition() > 0) {

            schoolInfo.setS_area((String) areaSpinner.getSelectedItem());
        } else {

            schoolInfo.setS_area("");
        }
        if (officialTypeSpinner.getSelectedItemPosition() > 0) {

            schoolInfo.setS_official_school_type((String) officialTypeSpinner.getSelectedItem());
        } else {

            schoolInfo.setS_official_school_type("");
        }
        if (currentTypeSpinner.getSelectedItemPosition() > 0) {

            schoolInfo.setS_current_school_type((String) currentTypeSpinner.getSelectedItem());
        } else {

            schoolInfo.setS_current_school_type("");
        }

        if (kindSpinner.getSelectedItemPosition() > 0) {

            schoolInfo.setS_kind((String) kindSpinner.getSelectedItem());
        } else {

            schoolInfo.setS_kind("");
        }

        schoolInfo.setS_build_year((getTextOrEmpty(buildYearEdit)));

        schoolInfo.setS_upgrade_primary_year((getTextOrEmpty(upgradePrimaryEdit)));
        schoolInfo.setS_upgrade_middle_year((getTextOrEmpty(upgradeMiddleEdit)));
        schoolInfo.setS_upgrade_high_year((getTextOrEmpty(upgradeHighEdit)));
        schoolInfo.setS_upgrade_high_sec_year((getTextOrEmpty(upgradeHighSecEdit)));

        schoolInfo.setS_council_category_parents_female((getTextOrEmpty(parentsFemaleEdit)));
        schoolInfo.setS_council_category_parents_male((getTextOrEmpty(parentsMaleEdit)));
        schoolInfo.setS_council_category_teachers_female((getTextOrEmpty(teachersFemaleEdit)));
        schoolInfo.setS_council_category_teachers_male((getTextOrEmpty(teachersMaleEdit)));
        schoolInfo.setS_council_category_general_female((getTextOrEmpty(generalFemaleEdit)));
        schoolInfo.setS_council_category_general_male((getTextOrEmpty(generalMaleEdit)));
        schoolInfo.setS_council_meetings((getTextOrEmpty(councilMeetingsEdit)));
        // The total is the value updateCouncilTotal has just written, not a number the user typed,
        // because the field is read-only once a record is loaded.
        schoolInfo.setS_council_members_total((getTextOrEmpty(councilMembersEdit)));
        schoolInfo.setS_council_notification_date((getTextOrEmpty(notificationDateEdit)));
        schoolInfo.setS_key_decisions((getTextOrEmpty(keyDecisionsEdit)));
        schoolInfo.setS_metro_corp((getTextOrEmpty(metroCorpEdit)));
        schoolInfo.setS_municipal_corp((getTextOrEmpty(municipalCorpEdit)));
        schoolInfo.setS_municipal_committee((getTextOrEmpty(municipalCommitteeEdit)));
        schoolInfo.setS_joint_edu_auth((getTextOrEmpty(jointEduAuthEdit)));
        schoolInfo.setS_town_committee((getTextOrEmpty(townCommitteeEdit)));
        schoolInfo.setS_tehsil_council((getTextOrEmpty(tehsilCouncilEdit)));
        schoolInfo.setS_neighbor_council((getTextOrEmpty(neighborCouncilEdit)));
        schoolInfo.setS_punchayat_council((getTextOrEmpty(punchayatCouncilEdit)));
    }

    /**
     * Checks the location and general fields in a fixed order and stops at the first failure, so
     * only one problem is shown per tap. Text fields are flagged through AppUtil.startAnimation,
     * and placeholder spinners through a toast.
     */
    private boolean validateRequiredFields() {

        if (AppUtil.getValue(streetEdit).length() == 0) {

            AppUtil.startAnimation(getActivity(), streetEdit, "village name");
            showValidationError("village name", true);
            return false;
        }

        if (areaSpinner.getSelectedItemPosition() == 0) {

            showValidationError(getActivity().getString(R.string.err_location_empty), true);
            return false;
        }

        if (AppUtil.getValue(ucNameEdit).length() == 0) {

            AppUtil.startAnimation(getActivity(), ucNameEdit, "uc name.");
            showValidationError("uc name.", true);
            return false;
        }

        if (AppUtil.getValue(ucNoEdit).length() == 0) {

            AppUtil.startAnimation(getActivity(), ucNoEdit, "uc no.");
            showValidationError("uc no.", true);
            return false;
        }

        // PP and NA are read as numbers, so any entry that reads as 0 fails just like an empty
        // field.
        if (AppUtil.getIntValue(ppEdit) == 0) {

            AppUtil.startAnimation(getActivity(), ppEdit, "pp no.");
            showValidationError("pp no.", true);
            return false;
        }

        if (AppUtil.getIntValue(naEdit) == 0) {

            AppUtil.startAnimation(getActivity(), naEdit, "na no.");
            showValidationError("na no.", true);
            return false;
        }

        // The email, phone, address and year checks below mark the field only and show no toast.
        if (AppUtil.getValue(emailEdit).length() == 0) {

            AppUtil.startAnimation(getActivity(), emailEdit, "email address");
            return false;
        }

        if (!AppUtil.isValidEmail(AppUtil.getValue(emailEdit))) {

            AppUtil.startAnimation(getActivity(), emailEdit, "valid email address");
            return false;
        }

        String phoneNo = AppUtil.getValue(phoneEdit);

        // The phone number is optional: it is checked for format only when something was entered.
        if (phoneNo.length() > 0 && !AppUtil.isValidContactNumber(phoneNo)) {

            AppUtil.startAnimation(getActivity(), phoneEdit, "valid contact number.");
            return false;
        }

        if (AppUtil.getValue(addressEdit).length() == 0) {

            AppUtil.startAnimation(getActivity(), addressEdit, "school address");
            return false;
        }

        // The established year is checked here first, so validateYears can read it as a number and
        // compare the upgrade years against it.
        if (!AppUtil.isValidSchoolInfoYear(buildYearEdit)) {

            AppUtil.startAnimation(getActivity(), buildYearEdit, "valid established year");
            return false;
        }

        if (officialTypeSpinner.getSelectedItemPosition() == 0) {

            showValidationError(getActivity().getString(R.string.err_official_type_empty), true);
            return false;
        }

        if (currentTypeSpinner.getSelectedItemPosition() == 0) {

            showValidationError("gender of students currently studying", true);
            return false;
        }

        if (mediumSpinner.getSelectedItemPosition() == 0) {

            showValidationError("medium of school", true);
            return false;
        }

        if (kindSpinner.getSelectedItemPosition() == 0) {

            showValidationError("type of school", true);
            return false;
        }

        if (shiftSpinner.getSelectedItemPosition() == 0) {

            showValidationError(getActivity().getString(R.string.err_shift_empty), true);
            return false;
        }

        // "Double" (position 3) also needs the second level chosen; with any other shift, the
        // second level is not checked.
        if (shiftSpinner.getSelectedItemPosition() == 3 && secondLevelSpinner.getSelectedItemPosition() == 0) {

            showValidationError(getActivity().getString(R.string.err_second_shift_level_empty), true);
            return false;
        }

        return true;
    }

    /**
     * Checks only the upgrade rows that onCreateView shows for the school level, returning early
     * at the level's own ceiling. An empty row is skipped. A filled row must be a valid year, must
     * not be earlier than the established year, and must pass AppUtil.isNonEmptyArrayEqual
     * together with the rows before it.
     */
    private boolean validateYears() {

        // A primary school has no upgrade section, because onCreateView hides its header, so
        // nothing is checked.
        if (AppPreferences.getString(Constants.SCHOOL_LEVEL_KEY, "").equals(Constants.SCHOOL_LEVEL_PRIMARY)) {

            return true;
        }

        // validateForm only calls this after validateRequiredFields has passed, so the established
        // year has already passed isValidSchoolInfoYear.
        int buildYear = AppUtil.getIntValue(buildYearEdit.getText().toString());

        String upgradePrimary = upgradePrimaryEdit.getText().toString();
        if (!upgradePrimary.isEmpty()) {

            if (!AppUtil.isValidSchoolInfoYear(upgradePrimaryEdit)) {

                AppUtil.startAnimation(getActivity(), upgradePrimaryEdit, "valid year");
                return false;
            } else if (AppUtil.getIntValue(upgradePrimaryEdit) < buildYear) {

                AppUtil.startAnimation(getActivity(), upgradePrimaryEdit, "upgrade year greater than established year.");
                return false;
            }
        }

        String upgradeMiddle = upgradeMiddleEdit.getText().toString();

        if (!upgradeMiddle.isEmpty()) {

            if (!AppUtil.isValidSchoolInfoYear(upgradeMiddleEdit)) {

                AppUtil.startAnimation(getActivity(), upgradeMiddleEdit, "valid year");
                return false;
            } else if (AppUtil.getIntValue(upgradeMiddleEdit) < buildYear) {

                AppUtil.startAnimation(getActivity(), upgradeMiddleEdit, "upgrade year greater than established year.");
                return false;
            } else if (!AppUtil.isNonEmptyArrayEqual(upgradePrimary, upgradeMiddle)) {

                // Unlike the other upgrade checks, this failure shows a toast and does not mark a
                // field.
                Toast.makeText(getActivity(), getActivity().getString(R.string.err_empty_array_validation_user_info), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // A middle school stops here, matching onCreateView hiding the high and higher-secondary
        // rows for that level.
        if (AppPreferences.getString(Constants.SCHOOL_LEVEL_KEY, "").equals(Constants.SCHOOL_LEVEL_MIDDLE)) {

            return true;
        }

        String upgradeHigh = upgradeHighEdit.getText().toString();

        if (!upgradeHigh.isEmpty()) {

            if (!AppUtil.isValidSchoolInfoYear(upgradeHighEdit)) {

                AppUtil.startAnimation(getActivity(), upgradeHighEdit, "valid year");
                return false;
            } else if (AppUtil.getIntValue(upgradeHighEdit) < buildYear) {

                AppUtil.startAnimation(getActivity(), upgradeHighEdit, "upgrade year greater than established year.");
                return false;
            } else if (!AppUtil.isNonEmptyArrayEqual(upgradePrimary, upgradeMiddle, upgradeHigh)) {

                Toast.makeText(getActivity(), getActivity().getString(R.string.err_empty_array_validation_user_info), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        // A high school stops before the higher-secondary row, which is also hidden for that
        // level.
        if (AppPreferences.getString(Constants.SCHOOL_LEVEL_KEY, "").equals(Constants.SCHOOL_LEVEL_HIGH)) {

            return true;
        }

        String upgradeHighSec = upgradeHighSecEdit.getText().toString();

        if (!upgradeHighSec.isEmpty()) {

            if (!AppUtil.isValidSchoolInfoYear(upgradeHighSecEdit)) {

                AppUtil.startAnimation(getActivity(), upgradeHighSecEdit, "valid year");
                return false;
            } else if (AppUtil.getIntValue(upgradeHighSecEdit) < buildYear) {

                AppUtil.startAnimation(getActivity(), upgradeHighSecEdit, "upgrade year greater than established year.");
                return false;
            } else if (!AppUtil.isNonEmptyArrayEqual(upgradePrimary, upgradeMiddle, upgradeHigh, upgradeHighSec)) {

                Toast.makeText(getActivity(), getActivity().getString(R.string.err_empty_array_validation_user_info), Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isRefreshable() {

        return false;
    }

    /**
     * On the first time the user sees the page, the record is read again from the database and
     * copied into the widgets, replacing the copy loaded in onCreateView.
     */
    @Override
    public void onUserVisible(boolean firstTimeVisible) {

        if (firstTimeVisible) {

            // The key is the integer in the "schools" preference; with no stored value it falls
            // back to 0.
            String whereClause = "school_idFk = " + AppPreferences.getInt("schools", 0);
            schoolInfo = DbHelper.getInstance().loadSchoolInfo(whereClause);

            if (schoolInfo != null) {

                populateFields();
                setSpinnerSelections();
            }
        }

    }

    /**
     * Writes the picked day into the notification date field as day-month-year; the field itself
     * cannot be typed into.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

            // The picker's month is zero-based, so 1 is added: day 5 with month index 2 gives
            // "05-03-" followed by the year.
            String date = padTwoDigits(dayOfMonth)
                    + "-" + padTwoDigits(monthOfYear + 1) + "-"
                    + padTwoDigits(year);
            notificationDateEdit.setText(date);
        }
    };

    /**
     * Adds a leading zero only below 10: 7 gives "07", and 12 stays "12".
     */
    private String padTwoDigits(int number) {
        return number < 10 ? "0" + number : number + "";
    }

    /**
     * Keeps the dialog in alertDialog so the response callbacks in sendRequest can reuse it rather
     * than open a new one.
     */
    @Override
    public void showAlert(String msg, String type) {

        alertDialog = AppUtil.showDialog(getActivity(), type, msg, "", null, "", null, 5);
    }

    /**
     * Bounds the picker below by the fixed start in min_date_c and above by the current day, so no
     * future notification date can be picked.
     */
    public void showDatePicker() {

        Calendar min_date_c = Calendar.getInstance();
        min_date_c.set(1990, 0, 1);
        Calendar max_date_c = Calendar.getInstance();
        max_date_c.set(max_date_c.get(Calendar.YEAR), max_date_c.get(Calendar.MONTH), max_date_c.get(Calendar.DAY_OF_MONTH));

        Date mindate = min_date_c.getTime();

        Date maxdate = max_date_c.getTime();

        DatePickerDialogBuilder builder = new DatePickerDialogBuilder(getActivity(), dateSetListener, null, mindate, maxdate);
        builder.show();
    }

    /**
     * Handles the sync button, the date field and the three section headers, which bindLayouts
     * registers with this listener.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btn_sync) {

            submitForm();
        } else if (v.getId() == R.id.notification_date) {

            showDatePicker();
        } else {
            // Any view other than the button or the date field reaches here, so it must be one of
            // the three headers that toggleSection maps.
            toggleSection(v);
        }
    }

    /**
     * Everything inside the null check runs once per fragment instance. Later calls return the
     * cached view as it stands, without reloading the record.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_school_info, null);
            new ScalingUtil(this).scaleRootView(rootView);

            String whereClause = "school_idFk = " + AppPreferences.getInt("schools", 0);
            schoolInfo = DbHelper.getInstance().loadSchoolInfo(whereClause);
            // Spinners are bound before bindLayouts, which enables or disables the shift spinners,
            // and the text fields are bound before populateFields writes into them.
            bindSpinners();
            bindEditTexts();
            bindLayouts();
            bindImageViews();

            // The school level preference hides upgrade rows above the school's level. A primary
            // school loses the whole section header, a middle school loses the high and
            // higher-secondary rows, and a high school loses only the higher-secondary row.
            if (AppPreferences.getString(Constants.SCHOOL_LEVEL_KEY, "").equals(Constants.SCHOOL_LEVEL_PRIMARY)) {

                upgradeHeader.setVisibility(View.GONE);
            } else if (AppPreferences.getString(Constants.SCHOOL_LEVEL_KEY, "").equals(Constants.SCHOOL_LEVEL_MIDDLE)) {

                rootView.findViewById(R.id.upgrade_high_row).setVisibility(View.GONE);
                rootView.findViewById(R.id.upgrade_high_sec_row).setVisibility(View.GONE);
            } else if (AppPreferences.getString(Constants.SCHOOL_LEVEL_KEY, "").equals(Constants.SCHOOL_LEVEL_HIGH)) {

                rootView.findViewById(R.id.upgrade_high_sec_row).setVisibility(View.GONE);
            }

            // With no stored record the widgets keep their layout defaults, and fillSchoolInfo
            // creates a new SchoolInfo at submit time.
            if (schoolInfo != null) {

                populateFields();
                setSpinnerSelections();
            }

            submitButton = (HelveticaButton) rootView.findViewById(R.id.btn_sync);
            submitButton.setOnClickListener(this);
        }

        return rootView;
    }

    /**
     * Fills the text fields from schoolInfo, blanking stored values that fall outside the ranges
     * the form accepts, so bad data shows as empty rather than as a wrong entry.
     */
    private void populateFields() {

        mozaEdit.setText(valueOrEmpty(schoolInfo.getS_moza()));
        streetEdit.setText(valueOrEmpty(schoolInfo.getS_street_name()));
        ucNameEdit.setText(valueOrEmpty(schoolInfo.getS_uc_name()));
        phoneEdit.setText(valueOrEmpty(schoolInfo.getS_phone_no()));
        addressEdit.setText(valueOrEmpty(schoolInfo.getS_permanent_address()));
        emailEdit.setText(valueOrEmpty(schoolInfo.getS_email()));
        metroCorpEdit.setText(schoolInfo.getS_metro_corp());
        municipalCorpEdit.setText(schoolInfo.getS_municipal_corp());
        municipalCommitteeEdit.setText(schoolInfo.getS_municipal_committee());
        jointEduAuthEdit.setText(schoolInfo.getS_joint_edu_auth());
        tehsilCouncilEdit.setText(schoolInfo.getS_tehsil_council());
        townCommitteeEdit.setText(schoolInfo.getS_town_committee());
        neighborCouncilEdit.setText(schoolInfo.getS_neighbor_council());
        punchayatCouncilEdit.setText(schoolInfo.getS_punchayat_council());

        // A union council number is shown only when it is at most three characters; longer stored
        // values are cleared.
        if (valueOrEmpty(schoolInfo.getS_uc_no()).length() <= 3) {

            ucNoEdit.setText(valueOrEmpty(schoolInfo.getS_uc_no()));
        } else {

            ucNoEdit.setText("");
        }

        // NA and PP numbers are shown only within 1 to 999, so 0, an unreadable value and 1000 or
        // more all give an empty field.
        if (AppUtil.getIntValue(schoolInfo.getS_na()) < 1000 && AppUtil.getIntValue(schoolInfo.getS_na()) > 0) {

            naEdit.setText(valueOrEmpty(schoolInfo.getS_na()));
        } else {

            naEdit.setText("");
        }

        if (AppUtil.getIntValue(schoolInfo.getS_pp()) < 1000 && AppUtil.getIntValue(schoolInfo.getS_pp()) > 0) {

            ppEdit.setText(valueOrEmpty(schoolInfo.getS_pp()));
        } else {

            ppEdit.setText("");
        }

        // Each year is read as a number and shown only when isValidSchoolInfoYear accepts it, so
        // the fields the validator checks start out in a form it accepts.
        int buildYear = AppUtil.getIntValue(schoolInfo.getS_build_year());
        int upgradePrimary = AppUtil.getIntValue(schoolInfo.getS_upgrade_primary_year());
        int upgradeMiddle = AppUtil.getIntValue(schoolInfo.getS_upgrade_middle_year());
        int upgradeHigh = AppUtil.getIntValue(schoolInfo.getS_upgrade_high_year());
        int upgradeHighSec = AppUtil.getIntValue(schoolInfo.getS_upgrade_high_sec_year());

        if (AppUtil.isValidSchoolInfoYear(buildYear)) {

            buildYearEdit.setText("" + buildYear);
        } else {

            buildYearEdit.setText("");
        }

        if (AppUtil.isValidSchoolInfoYear(upgradePrimary)) {

            upgradePrimaryEdit.setText("" + upgradePrimary);
        } else {

            upgradePrimaryEdit.setText("");
        }

        if (AppUtil.isValidSchoolInfoYear(upgradeMiddle)) {

            upgradeMiddleEdit.setText("" + upgradeMiddle);
        } else {

            upgradeMiddleEdit.setText("");
        }

        if (AppUtil.isValidSchoolInfoYear(upgradeHigh)) {

            upgradeHighEdit.setText("" + upgradeHigh);
        } else {

            upgradeHighEdit.setText("");
        }

        if (AppUtil.isValidSchoolInfoYear(upgradeHighSec)) {

            upgradeHighSecEdit.setText("" + upgradeHighSec);
        } else {

            upgradeHighSecEdit.setText("");
        }

        // Council counts are shown only below 100. Setting each one fires the shared watcher,
        // which updates the members total.
        if (AppUtil.getIntValue(schoolInfo.getS_council_category_parents_female()) < 100) {

            parentsFemaleEdit.setText(valueOrEmpty(schoolInfo.getS_council_category_parents_female()));
        } else {

            parentsFemaleEdit.setText("");
        }

        if (AppUtil.getIntValue(schoolInfo.getS_council_category_parents_male()) < 100) {

            parentsMaleEdit.setText(valueOrEmpty(schoolInfo.getS_council_category_parents_male()));
        } else {

            parentsMaleEdit.setText("");
        }

        if (AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_female()) < 100) {

            teachersFemaleEdit.setText(valueOrEmpty(schoolInfo.getS_council_category_teachers_female()));
        } else {

            teachersFemaleEdit.setText("");
        }

        if (AppUtil.getIntValue(schoolInfo.getS_council_category_teachers_male()) < 100) {

            teachersMaleEdit.setText(valueOrEmpty(schoolInfo.getS_council_category_teachers_male()));
        } else {

            teachersMaleEdit.setText("");
        }

        if (AppUtil.getIntValue(schoolInfo.getS_council_category_general_female()) < 100) {

            generalFemaleEdit.setText(valueOrEmpty(schoolInfo.getS_council_category_general_female()));
        } else {

            generalFemaleEdit.setText("");
        }

        if (AppUtil.getIntValue(schoolInfo.getS_council_category_general_male()) < 100) {

            generalMaleEdit.setText(valueOrEmpty(schoolInfo.getS_council_category_general_male()));
        } else {

            generalMaleEdit.setText("");
        }

        // The total is recomputed once more after all six counts are set, and the field is then
        // locked, so it always shows the derived sum.
        updateCouncilTotal();
        councilMembersEdit.setEnabled(false);
        councilMembersEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.readonly_background));

        if (AppUtil.getIntValue(schoolInfo.getS_council_meetings()) < 100) {

            councilMeetingsEdit.setText(valueOrEmpty(schoolInfo.getS_council_meetings()));
        } else {

            councilMeetingsEdit.setText("");
        }

        notificationDateEdit.setText(schoolInfo.getS_council_notification_date());
        keyDecisionsEdit.setText(schoolInfo.getS_key_decisions());
    }

    /**
     * Finds the headers and sections, gives the header labels their section color and registers
     * the headers with onClick. It then enables the shift spinners only when the school status
     * preference matches the s_status_fun string, ignoring case.
     */
    private void bindLayouts() {

        locationHeader = (RelativeLayout) rootView.findViewById(R.id.location_header);
        upgradeHeader = (RelativeLayout) rootView.findViewById(R.id.upgrade_header);
        councilHeader = (RelativeLayout) rootView.findViewById(R.id.council_header);

        setLabelColor(R.id.location_label, R.color.section_title);
        setLabelColor(R.id.upgrade_label, R.color.section_title);
        setLabelColor(R.id.council_label, R.color.section_title);

        locationHeader.setOnClickListener(this);
        upgradeHeader.setOnClickListener(this);
        councilHeader.setOnClickListener(this);

        locationSection = (LinearLayout) rootView.findViewById(R.id.location_section);
        councilSection = (LinearLayout) rootView.findViewById(R.id.council_section);
        upgradeSection = (LinearLayout) rootView.findViewById(R.id.upgrade_section);
        secondShiftLayout = (RelativeLayout) rootView.findViewById(R.id.second_level_layout);

        // Shift can only be changed for a school with the matching status
        if (AppPreferences.getString(Constants.SCHOOL_STATUS_KEY, "").equalsIgnoreCase(getString(R.string.s_status_fun))) {

            if (secondShiftLayout.getVisibility() == View.VISIBLE) {

                secondLevelSpinner.setEnabled(true);
            }

            shiftSpinner.setEnabled(true);
        } else {

            if (secondShiftLayout.getVisibility() == View.VISIBLE) {

                secondLevelSpinner.setEnabled(false);
            }

            shiftSpinner.setEnabled(false);
        }
    }

    /**
     * Moves each spinner to the position of the stored option text through AppUtil.getIndex, using
     * valueOrEmpty so that null and "null" match like an empty value.
     */
    private void setSpinnerSelections() {

        mediumSpinner.setSelection(AppUtil.getIndex(mediumOptions, valueOrEmpty(schoolInfo.getS_medium())));

        int shiftIndex = AppUtil.getIndex(shiftOptions, valueOrEmpty(schoolInfo.getS_shift()));

        // Stored for submitForm; for example, a record saved with "Morning" leaves 1 here.
        selectedShiftIndex = shiftIndex;
        shiftSpinner.setSelection(shiftIndex);

        int secondlvl = AppUtil.getIndex(secondLevelOptions, valueOrEmpty(schoolInfo.getSecondLevelShift()));
        // The stored value indexes secondLevelOptions, which has no placeholder, so 1 is added:
        // "High" at index 3 selects position 4, "High School".
        secondLevelSpinner.setSelection(secondlvl + 1);
        areaSpinner.setSelection(AppUtil.getIndex(areaOptions, valueOrEmpty(schoolInfo.getS_area())));
        officialTypeSpinner.setSelection(AppUtil.getIndex(officialTypeOptions, valueOrEmpty(schoolInfo.getS_official_school_type())));
        // Once a record is loaded, the official type can only be viewed, not changed.
        officialTypeSpinner.setEnabled(false);
        officialTypeSpinner.setBackgroundResource(R.drawable.readonly_background);
        currentTypeSpinner.setSelection(AppUtil.getIndex(currentTypeOptions, valueOrEmpty(schoolInfo.getS_current_school_type())));
        kindSpinner.setSelection(AppUtil.getIndex(schoolKindOptions, valueOrEmpty(schoolInfo.getS_kind())));
    }

    /**
     * Gives each spinner its option list and wires the shift spinner to show or hide the
     * second-level row.
     */
    private void bindSpinners() {

        mediumSpinner = (Spinner) rootView.findViewById(R.id.medium);
        shiftSpinner = (Spinner) rootView.findViewById(R.id.shift);
        secondLevelSpinner = (Spinner) rootView.findViewById(R.id.second_level);
        areaSpinner = (Spinner) rootView.findViewById(R.id.area);
        officialTypeSpinner = (Spinner) rootView.findViewById(R.id.official_type);
        currentTypeSpinner = (Spinner) rootView.findViewById(R.id.current_type);
        kindSpinner = (Spinner) rootView.findViewById(R.id.kind);

        StringSpinnerAdapter statusAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, statusOptions, false);

        StringSpinnerAdapter mediumSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, mediumOptions, false);
        mediumSpinner.setAdapter(mediumSpinnerAdapter);

        StringSpinnerAdapter shiftAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, shiftOptions, false);
        shiftSpinner.setAdapter(shiftAdapter);
        // The second-level spinner shows the longer labels of schoolLevelOptions, while the record
        // stores the matching short value from secondLevelOptions.
        StringSpinnerAdapter spinnerArrayAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, schoolLevelOptions, false);
        secondLevelSpinner.setAdapter(spinnerArrayAdapter);

        // The second level selector is only shown for the "Double" shift
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (position == 3) {

                    secondShiftLayout.setVisibility(View.VISIBLE);
                } else {

                    // Leaving "Double" resets the second level to its placeholder before hiding
                    // it, so a stale pick cannot be carried into a later "Double" selection
                    // unnoticed.
                    secondLevelSpinner.setSelection(0);
                    secondShiftLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        StringSpinnerAdapter areaSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, areaOptions, false);
        areaSpinner.setAdapter(areaSpinnerAdapter);

        StringSpinnerAdapter officalTypeSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, officialTypeOptions, false);
        officialTypeSpinner.setAdapter(officalTypeSpinnerAdapter);
        StringSpinnerAdapter currentTypeSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, currentTypeOptions, false);
        currentTypeSpinner.setAdapter(currentTypeSpinnerAdapter);

        StringSpinnerAdapter kindTypeSpinnerAdapter = new StringSpinnerAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, schoolKindOptions, false);
        kindSpinner.setAdapter(kindTypeSpinnerAdapter);
    }

    private void bindImageViews() {

        upgradeArrow = (ImageView) rootView.findViewById(R.id.upgrade_arrow);
        councilArrow = (ImageView) rootView.findViewById(R.id.council_arrow);
        locationArrow = (ImageView) rootView.findViewById(R.id.location_arrow);
    }

    /**
     * Binds every text field, makes the date field open the picker on click, attaches the council
     * watcher to the six category fields, and shows the markaz name from preferences as read-only.
     */
    private void bindEditTexts() {

        ucNoEdit = (HelveticaEditText) rootView.findViewById(R.id.uc_no);

        ucNameEdit = (HelveticaEditText) rootView.findViewById(R.id.uc_name);

        streetEdit = (HelveticaEditText) rootView.findViewById(R.id.street);

        markazNameEdit = (HelveticaEditText) rootView.findViewById(R.id.markaz_name);
        mozaEdit = (HelveticaEditText) rootView.findViewById(R.id.moza_name);
        naEdit = (HelveticaEditText) rootView.findViewById(R.id.na);
        ppEdit = (HelveticaEditText) rootView.findViewById(R.id.pp);
        phoneEdit = (HelveticaEditText) rootView.findViewById(R.id.phone);
        addressEdit = (HelveticaEditText) rootView.findViewById(R.id.permanent_address);
        emailEdit = (HelveticaEditText) rootView.findViewById(R.id.email);
        buildYearEdit = (HelveticaEditText) rootView.findViewById(R.id.build_year);
        upgradePrimaryEdit = (HelveticaEditText) rootView.findViewById(R.id.upgrade_primary);
        upgradeMiddleEdit = (HelveticaEditText) rootView.findViewById(R.id.upgrade_middle);
        upgradeHighEdit = (HelveticaEditText) rootView.findViewById(R.id.upgrade_high);
        upgradeHighSecEdit = (HelveticaEditText) rootView.findViewById(R.id.upgrade_high_sec);
        councilMembersEdit = (HelveticaEditText) rootView.findViewById(R.id.council_members);
        councilMeetingsEdit = (HelveticaEditText) rootView.findViewById(R.id.council_meetings);
        parentsFemaleEdit = (HelveticaEditText) rootView.findViewById(R.id.parents_female);
        parentsMaleEdit = (HelveticaEditText) rootView.findViewById(R.id.parents_male);
        teachersFemaleEdit = (HelveticaEditText) rootView.findViewById(R.id.teachers_female);
        teachersMaleEdit = (HelveticaEditText) rootView.findViewById(R.id.teachers_male);
        generalFemaleEdit = (HelveticaEditText) rootView.findViewById(R.id.general_female);
        generalMaleEdit = (HelveticaEditText) rootView.findViewById(R.id.general_male);

        // The date is picked from a dialog, not typed
        notificationDateEdit = (HelveticaEditText) rootView.findViewById(R.id.notification_date);
        notificationDateEdit.setFocusable(false);
        notificationDateEdit.setFocusableInTouchMode(false);
        notificationDateEdit.setOnClickListener(this);

        keyDecisionsEdit = (HelveticaEditText) rootView.findViewById(R.id.key_decisions);

        metroCorpEdit = (HelveticaEditText) rootView.findViewById(R.id.metro_corp);

        municipalCorpEdit = (HelveticaEditText) rootView.findViewById(R.id.municipal_corp);
        municipalCommitteeEdit = (HelveticaEditText) rootView.findViewById(R.id.municipal_committee);


        jointEduAuthEdit = (HelveticaEditText) rootView.findViewById(R.id.joint_educational_auth);
        townCommitteeEdit = (HelveticaEditText) rootView.findViewById(R.id.town_committee);
        neighborCouncilEdit = (HelveticaEditText) rootView.findViewById(R.id.neighbor_council);
        tehsilCouncilEdit = (HelveticaEditText) rootView.findViewById(R.id.tehsil_council);

        punchayatCouncilEdit = (HelveticaEditText) rootView.findViewById(R.id.punchayat_council);
        // The watcher is not attached to councilMembersEdit, so writing the total there does not
        // call updateCouncilTotal again.
        parentsFemaleEdit.addTextChangedListener(councilTextWatcher);
        parentsMaleEdit.addTextChangedListener(councilTextWatcher);
        teachersFemaleEdit.addTextChangedListener(councilTextWatcher);
        teachersMaleEdit.addTextChangedListener(councilTextWatcher);
        generalFemaleEdit.addTextChangedListener(councilTextWatcher);
        generalMaleEdit.addTextChangedListener(councilTextWatcher);

        // The markaz name comes only from the "markaz_name" preference; it is never copied into
        // schoolInfo or the request.
        markazNameEdit.setText(valueOrEmpty(AppPreferences.getString("markaz_name", "")));
        markazNameEdit.setEnabled(false);

        markazNameEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.readonly_background));
    }

    /**
     * Sums the six council category fields into the members field. A field that is empty or not a
     * whole number adds 0 and only logs its exception. For example, 3, 2, "", 4, "x" and 1 give
     * 10.
     */
    private void updateCouncilTotal() {

        int total = 0;

        try {

            total = Integer.parseInt(getTextOrEmpty(parentsFemaleEdit));
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            total = total + Integer.parseInt(getTextOrEmpty(parentsMaleEdit));
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            total = total + Integer.parseInt(getTextOrEmpty(teachersFemaleEdit));
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            total = total + Integer.parseInt(getTextOrEmpty(teachersMaleEdit));
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            total = total + Integer.parseInt(getTextOrEmpty(generalFemaleEdit));
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {

            total = total + Integer.parseInt(getTextOrEmpty(generalMaleEdit));
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Covers calls that come before bindEditTexts has bound the members field.
        if (councilMembersEdit != null) {

            councilMembersEdit.setText(total + "");
        }
    }

    /**
     * Order matters here: the widgets are copied into schoolInfo first, then the wait dialog opens
     * so alertDialog is set before any response arrives, and only then is the request sent.
     */
    private void postData() {

        fillSchoolInfo();
        // The chosen medium is also kept in preferences, whether or not the post later succeeds.
        AppPreferences.putString(Constants.SCHOOL_MEDIUM_KEY, schoolInfo.getS_medium());
        showAlert(getString(R.string.msg_add_pages_message), getString(R.string.msg_wait));
        sendRequest(Constants.SCHOOL_INFO_URL, buildRequestParams());
    }

    /**
     * Builds the POST body from schoolInfo as it stands after fillSchoolInfo, along with ids from
     * the loaded record and a count from preferences.
     */
    private HashMap buildRequestParams() {

        int maxResponseCount = AppPreferences.getInt(Constants.S_MAX_KEY, 0);
        HashMap params = new HashMap();
        params.put("s_moza", schoolInfo.getS_moza());
        params.put("s_permanent_address", schoolInfo.getS_permanent_address());
        params.put("s_street_name", schoolInfo.getS_street_name());
        params.put("s_uc_name", schoolInfo.getS_uc_name());
        params.put("s_uc_no", schoolInfo.getS_uc_no());
        params.put("s_na", schoolInfo.getS_na());
        params.put("s_pp", schoolInfo.getS_pp());
        params.put("s_phone_no", schoolInfo.getS_phone_no());
        params.put("s_email", schoolInfo.getS_email());
        params.put("s_condition", schoolInfo.getS_condition());
        params.put("s_medium", schoolInfo.getS_medium());
        // Sent as "" directly, whatever the record holds, which matches the empty close reason
        // that fillSchoolInfo sets.
        params.put("s_close_reason", "");
        params.put("s_shift", schoolInfo.getS_shift());
        params.put("s_second_shift_level", schoolInfo.getSecondLevelShift());
        params.put("s_area", schoolInfo.getS_area());
        params.put("s_official_school_type", schoolInfo.getS_official_school_type());
        params.put("s_current_school_type", schoolInfo.getS_current_school_type());
        params.put("s_kind", schoolInfo.getS_kind());
        params.put("s_build_year", schoolInfo.getS_build_year());
        params.put("s_upgrade_primary_year", schoolInfo.getS_upgrade_primary_year());
        params.put("s_upgrade_middle_year", schoolInfo.getS_upgrade_middle_year());
        params.put("s_upgrade_high_year", schoolInfo.getS_upgrade_high_year());
        params.put("s_upgrade_high_sec_year", schoolInfo.getS_upgrade_high_sec_year());
        params.put("s_council_meetings", schoolInfo.getS_council_meetings());
        params.put("s_council_members_total", schoolInfo.getS_council_members_total());
        params.put("s_council_category_parents_female", schoolInfo.getS_council_category_parents_female());
        params.put("s_council_category_parents_male", schoolInfo.getS_council_category_parents_male());
        params.put("s_council_category_teachers_female", schoolInfo.getS_council_category_teachers_female());
        params.put("s_council_category_teachers_male", schoolInfo.getS_council_category_teachers_male());
        params.put("s_council_category_general_female", schoolInfo.getS_council_category_general_female());
        params.put("s_council_category_general_male", schoolInfo.getS_council_category_general_male());
        // Both schools_id and s_id carry the same school foreign key from the record.
        params.put("schools_id", schoolInfo.getSchool_idFK());
        params.put("s_id", schoolInfo.getSchool_idFK());
        params.put("markazes_id", schoolInfo.getS_markaz_idFk());
        params.put("tehsils_id", schoolInfo.getS_tehsil_idFk());
        params.put("districts_id", schoolInfo.getS_district_idFk());
        // Read from the S_MAX_KEY preference, falling back to 0, and sent as text.
        params.put("s_max", maxResponseCount + "");
        params.put("s_council_notification_date", schoolInfo.getS_council_notification_date());
        params.put("s_key_decisions", schoolInfo.getS_key_decisions());
        params.put(Constants.S_METRO_CORP, schoolInfo.getS_metro_corp());
        params.put(Constants.S_MUNICIPAL_CORP, schoolInfo.getS_municipal_corp());
        params.put(Constants.S_MUNICIPAL_COMMITTEE, schoolInfo.getS_municipal_committee());
        params.put(Constants.S_JOINT_EDU_AUTH, schoolInfo.getS_joint_edu_auth());
        params.put(Constants.S_TEHSIL_COUNCIL, schoolInfo.getS_tehsil_council());
        params.put(Constants.S_TOWN_COMMITTEE, schoolInfo.getS_town_committee());
        params.put(Constants.S_NEIGHBOR_COUNCIL, schoolInfo.getS_neighbor_council());
        params.put(Constants.S_PUNCHAYAT_COUNCIL, schoolInfo.getS_punchayat_council());
        return params;
    }

    /**
     * Treats null, "" and the literal text "null" alike and returns "" for all three; any other
     * input is returned as it is.
     */
    private String valueOrEmpty(String input) {
        return (input != null && input.length() > 0 && !input.equals("null") ? input : "");
    }

    /**
     * Applies the same rule to an edit field's content, so a field holding the word "null" is read
     * as empty.
     */
    private String getTextOrEmpty(HelveticaEditText editText) {

        String text = editText.getText().toString();
        return (text != null && text.length() > 0 && !text.equals("null") ? text : "");
    }

    private boolean validateForm() {

        boolean isValid = validateRequiredFields();

        if (isValid) {

            // The year checks run only after every required field has passed.
            isValid = validateYears();

            if (!isValid) {

                // A failed year check opens the upgrade section. A failed required field opens the
                // location section. Neither is collapsed if it is already showing.
                if (!upgradeSection.isShown()) {

                    toggleSection(upgradeHeader);
                }
            }
        } else {

            if (!locationSection.isShown()) {

                toggleSection(locationHeader);
            }
        }
        return isValid;
    }

    /**
     * Validates, then either posts directly or first asks for confirmation when an existing shift
     * is being changed to "Double".
     */
    private void submitForm() {

        boolean isValid = validateForm();

        if (!isValid) {

            return;
        }

        // For example, a record loaded with "Morning" (1) and now set to "Double" (3) takes the
        // confirmation path. A record with no stored shift (0), or one already "Double", posts
        // directly.
        int shiftIndex = shiftSpinner.getSelectedItemPosition();

        // Changing an existing shift to "Double" needs a connection and logs the user out after saving
        if (selectedShiftIndex > 0 && shiftIndex == 3 && selectedShiftIndex != shiftIndex) {

            // With no connection, only an information dialog is shown and nothing is posted or
            // queued.
            if (!Connectivity.isConnected(getContext())) {

                SweetAlertDialog.OnSweetClickListener onSweetClickListener = new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();
                    }
                };

                showConfirmDialog(getString(R.string.msg_internet_check), getString(R.string.msg_internet_title), onSweetClickListener);
            } else {

                SweetAlertDialog.OnSweetClickListener proceedListener = new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();
                        // The flag is set before postData, so both the offline check in onError
                        // and the success dialog's OK see it.
                        logoutAfterSave = true;
                        postData();
                    }
                };
                SweetAlertDialog.OnSweetClickListener cancelListener = new SweetAlertDialog.OnSweetClickListener() {

                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        sDialog.dismissWithAnimation();
                    }
                };
                showChoiceDialog(getString(R.string.msg_no_internet_alert), getString(R.string.msg_one_more_shift), proceedListener, cancelListener);
            }
        } else {

            // Reset on every ordinary submit, so a flag left from an earlier confirmed submit does
            // not cause a logout.
            logoutAfterSave = false;
            postData();
        }
    }

    /**
     * Posts the params through ApiClient and handles the result on the fragment. A successful save
     * is also inserted locally, and a connection failure can be queued offline. Server errors and
     * unreadable responses are reported through the dialog.
     */
    protected void sendRequest(final String url, final HashMap params) {

        IResponseListener listener = new IResponseListener() {

            @Override
            public void onError(VolleyError volleyError) {

                // Callbacks that arrive after the fragment has been detached are dropped, because
                // getActivity and getString need an attached fragment.
                if (isAdded()) {

                    // Without a connection the request is stored for later sync
                    if (!logoutAfterSave && ((volleyError != null && volleyError instanceof NoConnectionError) || (volleyError != null && volleyError.getCause() != null && volleyError.getCause() instanceof UnknownHostException) || (volleyError != null && volleyError instanceof TimeoutError))) {

                        if (alertDialog != null) {

                            alertDialog.dismiss();
                        }

                        // The record is inserted locally first so its primary key can be handed to
                        // saveToOffline with the queued params.
                        schoolInfo.insert(null);
                        AppUtil.saveToOffline(getActivity(), Constants.SCHOOL_INFO_OFFLINE_KEY, params, getString(R.string.alert_school_info_onserver), getString(R.string.msg_one_requests_pending), schoolInfo.getPk_id(), false);
                    } else {

                        // Any other error, or any connection failure after a shift change to
                        // "Double", goes to the general error handler without a dialog flag.
                        handleRequestError(params, volleyError, false);
                    }
                }
            }

            @Override
            public void onResponse(String jsonString) {

                if (isAdded()) {

                    try {

                        JSONObject jsonObject = new JSONObject(jsonString);

                        // The reply must be a JSON object with a boolean "success" and a string
                        // "message"; a missing key raises JSONException and is reported as a
                        // ParseError.
                        if (jsonObject.getBoolean("success")) {
                            schoolInfo.insert(null);

                            alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                            alertDialog.setContentText(jsonObject.getString("message"));
                            alertDialog.setConfirmText(getString(R.string.msg_ok));
                            alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {

                                    sweetAlertDialog.dismissWithAnimation();

                                    // The logout happens only after the user taps OK on the
                                    // success dialog, never on a failed save.
                                    if (logoutAfterSave) {

                                        logoutUser();
                                    }
                                }
                            });
                        } else {

                            alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            alertDialog.setContentText(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {

                        // A reply that is not valid JSON leaves the wait dialog to
                        // handleRequestError, wrapped as a Volley ParseError.
                        e.printStackTrace();
                        handleRequestError(params, new ParseError(e), false);
                    }
                }
            }
        };
        ApiClient.getInstance().sendPostRequest(params, url, listener);
    }

    /**
     * One-button dialog: the text is the body, the title is the heading, and the listener handles
     * OK.
     */
    public void showConfirmDialog(String text, String title, SweetAlertDialog.OnSweetClickListener onSweetClickListener) {

        AppUtil.showDialog(getContext(), title, text, getString(R.string.msg_ok), onSweetClickListener, null, null, 3);
    }

    /**
     * With emptySelection true the field name is added to a fixed "select an option" message, and
     * otherwise it is shown on its own; every call in this form passes true.
     */
    private void showValidationError(String fieldName, boolean emptySelection) {

        if (emptySelection) {

            Toast.makeText(getActivity(), "Please selection option for " + fieldName, Toast.LENGTH_SHORT).show();
        } else {

            Toast.makeText(getActivity(), fieldName, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Passes the error, the current wait dialog and a follow-up listener to
     * AppUtil.processErrorResponse. The listener runs when that dialog is confirmed.
     */
    protected void handleRequestError(final HashMap params, final VolleyError error, boolean showDialog) {

        SweetAlertDialog.OnSweetClickListener onErrorListener = new SweetAlertDialog.OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sDialog) {

                sDialog.dismissWithAnimation();

                // An authentication failure ends the session and returns to the login screen.
                if (error instanceof AuthFailureError) {

                    AppUtil.logout(getActivity());
                    AppUtil.showLoginScreen(getActivity());
                } else if (error != null && error instanceof NoConnectionError || (error != null && error.getCause() != null && error.getCause() instanceof UnknownHostException)) {

                    // A connection failure found here is also queued offline, but with record id
                    // 0, because nothing was inserted locally on this path.
                    AppUtil.saveToOffline(getActivity(), Constants.SCHOOL_INFO_OFFLINE_KEY, params, getString(R.string.alert_school_info_onserver), getString(R.string.msg_one_requests_pending), 0, false);
                }
            }
        };
        AppUtil.processErrorResponse(error, getActivity(), alertDialog, onErrorListener, showDialog);
    }

    /**
     * Ends the session through AppUtil and then opens the login screen.
     */
    public void logoutUser() {

        AppUtil.logout(getActivity());
        AppUtil.showLoginScreen(getContext());
    }

    /**
     * Two-button dialog: OK runs the first listener and cancel runs the second.
     */
    public void showChoiceDialog(String text, String title, SweetAlertDialog.OnSweetClickListener onSweetClickListener, SweetAlertDialog.OnSweetClickListener onCancelClickListener) {

        AppUtil.showDialog(getContext(), title, text, getString(R.string.msg_ok), onSweetClickListener, getString(R.string.msg_cancel), onCancelClickListener, 3);
    }

    /**
     * Loads the animation resource and plays it on the view from the start. A null animation or
     * view is ignored.
     */
    public void animateView(View v, int animation) {

        Animation anim = AnimationUtils.loadAnimation(getActivity(), animation);

        if (anim != null) {

            // Reset and clearAnimation let the animation restart cleanly when a header is tapped
            // again mid-animation.
            anim.reset();

            if (v != null) {

                v.clearAnimation();
                v.startAnimation(anim);
            }
        }
    }

    /**
     * Opens or closes the section that belongs to the tapped header. The arrow points up when the
     * section is open and down when it is closed, and the section slides in or out.
     */
    public void toggleSection(View v) {

        View section = null;
        ImageView arrow = null;

        if (v.getId() == R.id.location_header) {

            section = locationSection;
            arrow = locationArrow;
        } else if (v.getId() == R.id.upgrade_header) {

            section = upgradeSection;
            arrow = upgradeArrow;
        } else if (v.getId() == R.id.council_header) {

            section = councilSection;
            arrow = councilArrow;
        }

        // isShown also needs every ancestor to be visible, so a section inside a hidden parent
        // counts as closed and gets opened.
        if (section.isShown()) {

            section.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.down_icon);
            animateView(section, R.anim.slide_out_top);
        } else {

            section.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.up_icon);
            animateView(section, R.anim.slide_in_top);
        }
    }
}

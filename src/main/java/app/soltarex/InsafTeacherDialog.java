/*
 * Shows a dialog for choosing teachers and sending them to the server, in one of three modes
 * picked by comparing userType with the string resources based, based_based and based_based_based.
 * bindViews sets up the mode: based_based_based loads the teacher list at once, based_based fills
 * a tehsil spinner from the local database whose choice loads schools and then a school's
 * teachers, and based shows a manual entry form. Each server reply is handed to an async task
 * class that stores JSON in AppPreferences, which this code reads back and turns into model
 * objects with Gson. Loaded teachers live in selectedTeachers, which is shared with
 * TeacherListAdapter, and only teachers given a from date since the list was last shown are
 * submitted. One static progressDialog is shown before each request and dismissed when it ends.
 */
package app.soltarex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tsongkha.spinnerdatepicker.DatePicker;
import com.tsongkha.spinnerdatepicker.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessGetSchoolsListByTehsil;
import pk.gov.valletia.sis.asynctasks.ProcessGetTeachersListBySelectedSchool;
import pk.gov.valletia.sis.asynctasks.ProcessSaveIASPTeachersData;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.MessageObject;
import pk.gov.valletia.sis.models.SchoolsByTehsilDataObject;
import pk.gov.valletia.sis.models.SchoolsByTehsilsMainObject;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.TeachersBySelectedSchoolMainObject;
import pk.gov.valletia.sis.models.TeachersBySelectedSchoolSubObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

import app.adapters.DatePickerDialogBuilder;
import app.adapters.SpinnerItemAdapter;
import app.data.DbHelper;
import app.network.ApiClient;
import app.comparators.TeacherComparator;
import app.dialogs.BaseDialogFragment;

/**
 * Handles its own submit and date-field clicks, SweetAlertDialog button clicks from
 * showErrorDialog, and the from-date callbacks that TeacherListAdapter sends back by list
 * position.
 */
public class InsafTeacherDialog extends BaseDialogFragment
        implements View.OnClickListener, OnDialogButtonClickListener,
        SweetAlertDialog.OnSweetClickListener,
        TeacherListAdapter.OnFromDateSetListener,
        TeacherListAdapter.OnTeacherActionListener {

    Spinner tehsilSpinner;
    Spinner schoolSpinner;
    /**
     * These form fields and the two qualification spinners are looked up only in based mode, so in
     * the other modes they stay null.
     */
    HelveticaEditText nameField;
    HelveticaEditText cnicField;
    HelveticaEditText emailField;
    HelveticaEditText dobField;
    HelveticaEditText contactField;
    HelveticaEditText startDateField;
    HelveticaEditText addressField;
    Spinner subjectSpinner;
    Spinner degreeSpinner;

    OnDialogButtonClickListener buttonListener;
    int mode;
    HelveticaTextView titleView;
    AlertDialog.Builder dialogBuilder;
    RecyclerView teachersRecyclerView;
    private HelveticaButton submitButton;
    TeacherListAdapter teachersAdapter;
    LinearLayout tehsilLayout;
    LinearLayout schoolLayout;
    LinearLayout manualEntryLayout;
    LinearLayout listContainer;

    String statusMessage = "";
    String lastError;
    String userType;
    /**
     * Filled when the schools for a tehsil arrive; findSchoolById searches it, so a school lookup
     * is only meaningful after that reply.
     */
    SchoolsByTehsilsMainObject schoolsData;

    private final int maxTeachers = 10;
    /**
     * Holds TeachersBySelectedSchoolSubObject items. It is cleared and refilled in place rather
     * than replaced, and refreshTeacherList passes this same list object to the adapter, so
     * adapter positions are indexes into it.
     */
    protected ArrayList selectedTeachers;
    /**
     * Either "DOB" or "From_Date", set by onClick just before showDatePicker; both showDatePicker
     * and dateSetListener read it to choose the date range and the field to fill.
     */
    private String dateTarget;

    /**
     * Degree names for the degree spinner; qualificationItems uses each array index as the item
     * id.
     */
    private String[] qualificationNames;
    /**
     * Static, so one progress dialog reference is shared by every instance of this class;
     * showProgress overwrites it, and dismissProgress and onDestroy set it back to null.
     */
    private static SweetAlertDialog progressDialog;

    /**
     * userType is compared with equalsIgnoreCase in many places, so it must not be null.
     */
    public InsafTeacherDialog(int mode, OnDialogButtonClickListener buttonListener, String userType) {
        selectedTeachers = new ArrayList();
        lastError = "";
        this.userType = "";
        dateTarget = "";
        qualificationNames = new String[]{"PTC/ JV", "CT", "OT",
                "ATTC", "PET", "DM", "B.Ed.", "Bs.Ed.", "M.Ed.", "Ms.Ed.",
                "DIAE/ CIAE", "None"};

        this.mode = mode;
        this.buttonListener = buttonListener;
        this.userType = userType;
    }

    /**
     * Sets the insaf flag on every teacher whose from date is not empty and returns the same list
     * it was given. Removing and re-adding at index i keeps the size and order unchanged, so the
     * loop index stays valid. Example: [A with no from date, B with one] leaves A unflagged and B
     * flagged. Because refreshTeacherList runs this, dates that were already present when the list
     * loaded count as saved, and filterNewTeachers leaves them out.
     */
    private ArrayList markInsafTeachers(ArrayList teachers) {
        for (int i = 0; i < teachers.size(); i++) {

            TeachersBySelectedSchoolSubObject teacher = (TeachersBySelectedSchoolSubObject) teachers.get(i);

            if (!AppUtil.getValue(teacher.getFrom_date()).isEmpty()) {
                teacher.setIs_insaf_teacher(true);
                teachers.remove(i);
                teachers.add(i, teacher);
            }
        }

        return teachers;
    }


    /**
     * Builds one SpinnerItem per name with the index as id, so "PTC/ JV" gets "0" and "None" gets
     * "11". Once populateSpinner adds its hint at position 0, spinner position 1 holds id "0".
     * buildTeacherJson sends the degree item's name, not this id.
     */
    private ArrayList qualificationItems(String names[]) {
        ArrayList items = new ArrayList();
        for (int i = 0; i < names.length; i++) {
            SpinnerItem item = new SpinnerItem();
            item.setItem_id(Integer.toString(i));
            item.setItem_name(names[i]);
            items.add(item);
        }

        return items;
    }

    /**
     * c_min is today minus 18 years and c_max is today minus 70 years, so c_max is the earlier
     * date. The DOB picker receives c_max then c_min and covers people aged 18 to 70. The
     * from-date picker receives c_min_from then c_max_from.
     */
    private void showDatePicker() {
        Calendar c_min = Calendar.getInstance();
        Calendar c_max = Calendar.getInstance();

        Calendar c_min_from = Calendar.getInstance();
        Calendar c_max_from = Calendar.getInstance();

        c_min.add(Calendar.YEAR, -18);
        c_max.add(Calendar.YEAR, -70);

        // With current year Y, c_min's year is Y-18, so these set the years to Y-1 and Y and keep
        // today's month and day. The start date can therefore be chosen only within the last year,
        // up to today.
        c_min_from.set(Calendar.YEAR, c_min.get(Calendar.YEAR) + 17);
        c_max_from.set(Calendar.YEAR, c_min.get(Calendar.YEAR) + 18);

        if (dateTarget.equalsIgnoreCase("From_Date")) {
            new DatePickerDialogBuilder(getActivity(), dateSetListener, null, c_min_from.getTime(), c_max_from.getTime())
                    .show();
        }

        if (dateTarget.equalsIgnoreCase("DOB")) {
            new DatePickerDialogBuilder(getActivity(), dateSetListener, null, c_max.getTime(), c_min.getTime())
                    .show();
        }
    }

    /**
     * Returns a new list, leaving the argument unchanged, with teachers that have a from date but
     * no insaf flag. markInsafTeachers flags dated teachers when the list is shown and
     * onFromDateChanged clears the flag, so this picks out teachers dated through the adapter
     * since the last refresh.
     */
    private ArrayList filterNewTeachers(ArrayList teachers) {
        ArrayList newTeachers = new ArrayList();
        for (Object obj : teachers) {


            TeachersBySelectedSchoolSubObject teacher = (TeachersBySelectedSchoolSubObject) obj;
            if (!AppUtil.getValue(teacher.getFrom_date()).isEmpty() && !teacher.isIs_insaf_teacher()) {
                newTeachers.add(obj);
            }
        }

        return newTeachers;
    }

    /**
     * The school spinner is reset to only its hint first, so schools from an earlier tehsil can't
     * stay selectable. Position 0 is the hint and just hides the school row. Any real tehsil loads
     * its schools and empties the teacher list.
     */
    private AdapterView.OnItemSelectedListener tehsilSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            populateSpinner(schoolSpinner, "Select School", new ArrayList());
            if (position == 0) {
                schoolLayout.setVisibility(View.GONE);
            } else {
                schoolLayout.setVisibility(View.VISIBLE);
                SpinnerItem item = (SpinnerItem) tehsilSpinner.getSelectedItem();
                String tehsilID = item.getItem_id();
                loadSchoolsByTehsil(tehsilID);
                selectedTeachers.clear();
                refreshTeacherList();
            }
        }

        @Override
        public void onNothingSelected(AdapterView parent) {

        }
    };

    /**
     * Writes the picked date as yyyy-MM-dd into the field chosen by dateTarget. monthOfYear starts
     * at 0, so the second month on day 5 gives "-02-05". The setError(null) calls remove marks
     * left by validateForm.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            String dob_date = padTwoDigits(year) + "-" + padTwoDigits(monthOfYear + 1) + "-" + padTwoDigits(dayOfMonth);

            switch (dateTarget) {
                case "DOB":
                    dobField.setText(dob_date);
                    dobField.setError(null);
                    break;

                case "From_Date":
                    startDateField.setText(dob_date);
                    startDateField.setError(null);
                    break;
            }
        }
    };

    /**
     * Adds a leading zero below 10: 7 gives "07" and 12 gives "12". Four-digit years pass through
     * unchanged.
     */
    private String padTwoDigits(int number) {
        if (number < 10) return "0" + number;
        else return number + "";
    }

    /**
     * Position 0 is the hint item with id "-1" and is skipped. Any other item's id is parsed back
     * to the school id and looked up in schoolsData before the teachers are loaded.
     */
    AdapterView.OnItemSelectedListener schoolSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            if (schoolSpinner.getSelectedItemPosition() > 0) {
                SpinnerItem item = (SpinnerItem) schoolSpinner.getSelectedItem();
                String schoolCode = item.getItem_id();
                SchoolsByTehsilDataObject school = findSchoolById(Integer.parseInt(schoolCode));
                loadTeachersForSchool(school);
            }
        }

        @Override
        public void onNothingSelected(AdapterView parent) {

        }
    };

    /**
     * Each key from the server is tested with contains, not equality, and can match more than one
     * check. Example: ["name", "dob"] gives " Name is missing\n Date of Birth is missing\n". Keys
     * that match no check add nothing, and an empty list gives "".
     */
    private String buildMissingFieldsMessage(ArrayList<String> missingFields) {
        StringBuilder strBuild = new StringBuilder();

        ArrayList<String> params = missingFields;
        for (String param : params
        ) {

            if (param.contains("type")) {
                strBuild.append(" Type is missing\n");
            }
            if (param.contains("name")) {
                strBuild.append(" Name is missing\n");
            }
            if (param.contains("cnic")) {
                strBuild.append(" CNIC is missing'\n");
            }
            if (param.contains("email")) {
                strBuild.append(" Email Address is missing\n");
            }
            if (param.contains("dob")) {
                strBuild.append(" Date of Birth is missing\n");
            }
            if (param.contains("contact")) {
                strBuild.append(" Contact No is missing\n");
            }
            if (param.contains("residential")) {
                strBuild.append("Residential Address is missing\n");
            }
            if (param.contains("qualification_subject")) {
                strBuild.append(" Qualification Subject is missing\n");
            }
            if (param.contains("qualification_degree")) {
                strBuild.append(" Qualification Degree is missing\n");
            }
            if (param.contains("start_date")) {
                strBuild.append("Start Date is missing\n");
            }
        }

        return strBuild.toString();
    }

    /**
     * In based mode the teachers argument is ignored and one object is built from the form, with
     * the subject sent as its item id and the degree as its item name. In the other modes each
     * teacher gives one object: type "Government" with its other school id for based_based, and
     * "Same" otherwise. A JSONException skips that entry, because data.put comes after every
     * field.
     */
    private JSONArray buildTeacherJson(ArrayList<TeachersBySelectedSchoolSubObject> teachers, String type) {
        JSONArray data = new JSONArray();

        if (type.equalsIgnoreCase(getActivity().getResources().getString(R.string.based))) {
            //manually added teachers
            if (type.equalsIgnoreCase(getActivity().getResources().getString(R.string.based))) {
                JSONObject json = new JSONObject();

                try {
                    json.put("it_name", nameField.getText().toString());
                    json.put("it_cnic", cnicField.getText().toString());
                    json.put("it_email_address", emailField.getText().toString());
                    json.put("it_dob", dobField.getText().toString());
                    json.put("it_contact_no", contactField.getText().toString());
                    json.put("it_residential_address", addressField.getText().toString());
                    // getSelectedItem needs the spinner's adapter set, which bindViews does only
                    // in based mode.
                    json.put("it_qualification_subject_idFk", ((SpinnerItem) subjectSpinner.getSelectedItem()).getItem_id());
                    json.put("it_qualification_degree_level", ((SpinnerItem) degreeSpinner.getSelectedItem()).getItem_name());
                    json.put("it_email_address", emailField.getText().toString());
                    json.put("it_start_date", startDateField.getText().toString());
                    json.put("it_type", "Private");
                    data.put(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            for (TeachersBySelectedSchoolSubObject teacher : teachers
            ) {
                JSONObject json = new JSONObject();
                try {
                    json.put("it_teacher_idFk", teacher.getSt_id());
                    if (type.equalsIgnoreCase(getActivity().getResources().getString(R.string.based_based))) {
                        json.put("it_other_school_idFk", teacher.getSt_school_idFk());
                        json.put("it_type", "Government");
                    } else {
                        json.put("it_type", "Same");
                    }
                    json.put("it_start_date", teacher.getFrom_date());

                    json.put("it_name", teacher.getSt_name());
                    json.put("it_cnic", teacher.getSt_cnic());
                    json.put("it_email_address", teacher.getSt_email_address());
                    json.put("it_dob", teacher.getSt_dob());
                    json.put("it_contact_no", teacher.getSt_contact_no());
                    json.put("it_residential_address", teacher.getSt_residential_address());
                    json.put("it_qualification_subject_idFk", teacher.getSt_subject_idFk());
                    json.put("it_qualification_degree_level", teacher.getSt_increase_professional_qualification());
                    data.put(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        return data;

    }

    /**
     * Filters by tehsil only, leaving the district, markaz and school ids empty. u_id falls back
     * to "0" when none is stored.
     */
    private HashMap buildTehsilParams(String tehsilID) {
        HashMap params = new HashMap();
        params.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", "");
        params.put("tehsils_id", tehsilID);
        params.put("markazes_id", "");
        params.put("schools_id", "");
        params.put("u_id", AppPreferences.getInt("u_id", 0) + "");

        return params;
    }

    /**
     * In based_based_based the user's stored location ids are sent and school is not read, so null
     * is allowed. In based_based the ids come from school, which must then be non-null. Any other
     * userType sends no location ids. Every case adds r_level and the request and IASP flags.
     */
    private HashMap buildSchoolParams(SchoolsByTehsilDataObject school) {
        HashMap params = new HashMap();
        params.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));

        if (userType.equalsIgnoreCase(getActivity().getResources().getString(R.string.based_based_based))) {
            params.put("districts_id", AppPreferences.getInt("districts", 0) + "");
            params.put("tehsils_id", AppPreferences.getInt("tehsils", 0) + "");
            params.put("markazes_id", AppPreferences.getInt("markazes", 0) + "");
            params.put("schools_id", AppPreferences.getInt("schools", 0) + "");
        } else if (userType.equalsIgnoreCase(getActivity().getResources().getString(R.string.based_based))) {

            params.put("districts_id", school.getS_district_idFk());
            params.put("tehsils_id", school.getS_tehsil_idFk());
            params.put("markazes_id", school.getS_markaz_idFk());
            params.put("schools_id", Integer.toString(school.getS_id()));
        }

        params.put("r_level", AppPreferences.getString("r_level", ""));
        params.put(Constants.PARAM_REQUEST_FLAG, "0");
        params.put(Constants.PARAM_IS_IASP, "true");

        return params;
    }

    /**
     * Location ids always come from the user's stored values. The teacher JSON goes in as one
     * string under "iasp_teachers". In based mode an empty list is passed because the form
     * supplies the data. Otherwise the list is filtered to new teachers, and reassigning the
     * parameter leaves the caller's list untouched.
     */
    private HashMap buildSaveParams(String userType, ArrayList<TeachersBySelectedSchoolSubObject> teachers) {
        HashMap params = new HashMap();

        params.put("districts_id", AppPreferences.getInt("districts", 0) + "");
        params.put("tehsils_id", AppPreferences.getInt("tehsils", 0) + "");
        params.put("markazes_id", AppPreferences.getInt("markazes", 0) + "");
        params.put("schools_id", AppPreferences.getInt("schools", 0) + "");
        if (userType.equalsIgnoreCase(getActivity().getResources().getString(R.string.based))) {
            params.put("iasp_teachers", buildTeacherJson(new ArrayList<TeachersBySelectedSchoolSubObject>(), userType).toString());
        } else {
            teachers = filterNewTeachers(teachers);
            params.put("iasp_teachers", buildTeacherJson(teachers, userType).toString());
        }

        return params;
    }

    /**
     * Ids of 0 or less return null without touching schoolsData, so bindViews can call this before
     * any schools are loaded. An id with no match also returns null.
     */
    private SchoolsByTehsilDataObject findSchoolById(int schoolID) {
        SchoolsByTehsilDataObject school = null;
        if (schoolID > 0) {

            for (SchoolsByTehsilDataObject schoolsObject : schoolsData.getData().getSchools()) {
                if (schoolsObject.getS_id() == schoolID) {
                    return schoolsObject;
                }
            }
        }
        return school;
    }

    /**
     * Each item's id is the school id as text and its label is "name - emis code", for example "X
     * - 123". schoolSelectedListener parses the id back to an int.
     */
    private ArrayList toSchoolItems(ArrayList schools) {

        ArrayList spinner_items = new ArrayList();
        for (int i = 0; i < schools.size(); i++) {
            SpinnerItem item = new SpinnerItem();
            String school_code = Integer.toString(((SchoolsByTehsilDataObject) schools.get(i)).getS_id());
            item.setItem_id(school_code);
            item.setItem_name(((SchoolsByTehsilDataObject) schools.get(i)).getS_name() + " - " + ((SchoolsByTehsilDataObject) schools.get(i)).getS_emis_code());
            spinner_items.add(item);
        }
        return spinner_items;
    }

    /**
     * A failed request only closes the progress dialog, and the list stays as it was. On success
     * the async task parses the body and stores the result under "teacherslist_by_school", which
     * the callback reads back.
     */
    private void loadTeachersForSchool(SchoolsByTehsilDataObject school) {
        showProgress(getString(R.string.loading_data));

        HashMap params = buildSchoolParams(school);

        ApiClient.getInstance().getTeachersBySchool(params, Constants.API_IASP_TEACHERS_BY_SCHOOL, new ServerApiResponseListener() {
            @Override
            public void onError(String funcName, String body) {
                dismissProgress();
            }

            @Override
            public void onResponse(String funcName, String body) {
                new ProcessGetTeachersListBySelectedSchool(body, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean status, String msg) {
                        dismissProgress();
                        // The status and msg arguments are not checked; the list comes only from
                        // what the task stored under this key.
                        String response = AppPreferences.getString("teacherslist_by_school", "");
                        TeachersBySelectedSchoolMainObject object = (new Gson()).fromJson(response, TeachersBySelectedSchoolMainObject.class);

                        // An empty result clears the previous list. Otherwise the list
                        // is sorted with TeacherComparator and replaced in place, so the adapter
                        // and onFromDateChanged keep sharing one list.
                        if (object.getData().size() > 0) {
                            Collections.sort(object.getData(), new TeacherComparator());
                            selectedTeachers.clear();
                            selectedTeachers.addAll(object.getData());
                            refreshTeacherList();
                        } else {
                            selectedTeachers.clear();
                            refreshTeacherList();
                        }

                        Log.d("response", response);
                    }
                }).execute();
            }
        });
    }

    /**
     * Same pattern as loadTeachersForSchool, but it stores schoolsData, which the school spinner's
     * id lookups depend on.
     */
    private void loadSchoolsByTehsil(String tehsilID) {
        showProgress("Loading data");

        HashMap params = buildTehsilParams(tehsilID);

        try {
            ApiClient.getInstance().getSchoolsByTehsil(params, Constants.API_IASP_SCHOOLS_BY_TEHSIL, new IResponseListener() {
                @Override
                public void onError(VolleyError error) {
                    dismissProgress();
                }

                @Override
                public void onResponse(String response) {
                    new ProcessGetSchoolsListByTehsil(response, new ITaskResultListener() {
                        @Override
                        public void onResult(boolean status, String msg) {
                            dismissProgress();
                            // The reply can arrive after the fragment is detached, and
                            // getActivity() would then be null for the resource lookups below.
                            if (getActivity() == null) {
                                return;
                            }
                            String response = AppPreferences.getString("schools_list_by_tehsil", "");
                            schoolsData = (new Gson()).fromJson(response, SchoolsByTehsilsMainObject.class);
                            populateSpinner(schoolSpinner, getActivity().getResources().getString(R.string.schools_tehsil), toSchoolItems(schoolsData.getData().getSchools()));
                            // populateSpinner selects index 1 when exactly one school exists. The
                            // listener is attached first and setSelection(0, false) then goes back
                            // to the hint, so even a single school must be picked by hand.
                            schoolSpinner.setOnItemSelectedListener(schoolSelectedListener);
                            schoolSpinner.setSelection(0, false);
                        }
                    }).execute();
                }
            });
        } catch (JSONException e) {
            dismissProgress();
        }
    }

    /**
     * Called from onCreateDialog. It looks up the shared views, then sets up exactly one mode. The
     * based_based_based branch starts a network request at once, the based_based branch fills
     * tehsils from the local database for the stored district, and the based branch binds the
     * manual form.
     */
    private void bindViews(View parent) {
        tehsilLayout = parent.findViewById(R.id.layout_tehsil);
        schoolLayout = parent.findViewById(R.id.school_layout);
        teachersRecyclerView = parent.findViewById(R.id.teachers_recycler_view);
        teachersRecyclerView.setNestedScrollingEnabled(false);
        submitButton = parent.findViewById(R.id.submit_button);
        teachersRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        titleView = parent.findViewById(R.id.title_view);

        listContainer = parent.findViewById(R.id.list_container);
        manualEntryLayout = parent.findViewById(R.id.manual_entry_layout);
        titleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        tehsilSpinner = parent.findViewById(R.id.spinner_tehsil);
        schoolSpinner = parent.findViewById(R.id.spinner_school);

        submitButton.setOnClickListener(this);

        if (userType.equalsIgnoreCase(getActivity().getResources().getString(R.string.based_based_based))) {
            // schoolsData is still null here, but findSchoolById(0) returns null without reading
            // it, and buildSchoolParams ignores the school for this user type.
            SchoolsByTehsilDataObject school = findSchoolById(0);
            loadTeachersForSchool(school);
        } else if (userType.equalsIgnoreCase(getActivity().getResources().getString(R.string.based_based))) {
            String disrtictCode = AppPreferences.getInt("districts", 0) + "";

            ArrayList tehsils = DbHelper.getInstance().loadFacilityRows(disrtictCode);

            populateSpinner(tehsilSpinner, "Select Tehsil", tehsils);
            tehsilSpinner.setOnItemSelectedListener(tehsilSelectedListener);
            tehsilLayout.setVisibility(View.VISIBLE);
        } else if (userType.equalsIgnoreCase(getActivity().getResources().getString(R.string.based))) {
            manualEntryLayout.setVisibility(View.VISIBLE);

            nameField = manualEntryLayout.findViewById(R.id.name_field);
            cnicField = manualEntryLayout.findViewById(R.id.cnic_field);
            emailField = manualEntryLayout.findViewById(R.id.email_address_field);
            dobField = manualEntryLayout.findViewById(R.id.dob_field);
            contactField = manualEntryLayout.findViewById(R.id.contact_field);

            startDateField = manualEntryLayout.findViewById(R.id.start_date_field);


            degreeSpinner = manualEntryLayout.findViewById(R.id.spinner_qualification);
            subjectSpinner = manualEntryLayout.findViewById(R.id.spinner_qualification_subject);
            addressField = manualEntryLayout.findViewById(R.id.address_field);

            // Both spinners get a hint at position 0, which validateForm treats as nothing chosen.
            populateSpinner(subjectSpinner, getString(R.string.qualification_subject), DbHelper.getInstance().loadSummaryRows());
            populateSpinner(degreeSpinner, getString(R.string.qualification_degree), qualificationItems(qualificationNames));

            dobField.setOnClickListener(this);
            startDateField.setOnClickListener(this);
            submitButton.setText(getActivity().getResources().getString(R.string.add));
        }


    }

    /**
     * Every check runs without stopping early, so all bad fields are marked in one pass, and the
     * method returns true only if none failed. An empty CNIC fails both the empty check and the
     * 13-character minimum. Contact needs at least 11 characters. Spinner position 0 is always the
     * hint.
     */
    private boolean validateForm() {
        boolean hasError = false;

        if (AppUtil.getValue(nameField.getText().toString()).isEmpty()) {
            hasError = true;
            showFieldError(nameField, getActivity().getResources().getString(R.string.name_empty_error));
        }

        if (AppUtil.getValue(cnicField.getText().toString()).isEmpty()) {
            hasError = true;
            showFieldError(cnicField, getActivity().getResources().getString(R.string.cnic_empty_error));
        }

        if (cnicField.getText().toString().length() < 13) {
            hasError = true;
            showFieldError(cnicField, getActivity().getResources().getString(R.string.cnic_empty_error));
        }

        if (AppUtil.getValue(emailField.getText().toString()).isEmpty()) {
            hasError = true;
            showFieldError(emailField, getActivity().getResources().getString(R.string.email_empty_error));
        }

        if (!AppUtil.isValidEmail(emailField.getText().toString())) {
            hasError = true;
            showFieldError(emailField, getActivity().getResources().getString(R.string.email_invlid_error));
        }

        if (AppUtil.getValue(dobField.getText().toString()).isEmpty()) {
            hasError = true;
            showFieldError(dobField, getActivity().getResources().getString(R.string.dob_empty_error));
        }

        if (AppUtil.getValue(contactField.getText().toString()).isEmpty()) {
            hasError = true;
            showFieldError(contactField, getActivity().getResources().getString(R.string.contact_error));
        }

        if (contactField.getText().toString().length() < 11) {
            hasError = true;
            showFieldError(contactField, getActivity().getResources().getString(R.string.contact_error));
        }

        if (AppUtil.getValue(addressField.getText().toString()).isEmpty()) {
            hasError = true;
            showFieldError(addressField, getActivity().getResources().getString(R.string.addr_empty_error));

        }

        if (AppUtil.getValue(startDateField.getText().toString()).isEmpty()) {
            hasError = true;
            showFieldError(startDateField, getActivity().getResources().getString(R.string.start_date_empty_error));
        }

        if (subjectSpinner.getSelectedItemPosition() == 0) {
            hasError = true;
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.subject_error), Toast.LENGTH_SHORT).show();
        }

        if (degreeSpinner.getSelectedItemPosition() == 0) {
            hasError = true;
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.degree_error), Toast.LENGTH_SHORT).show();
        }

        if (tehsilSpinner.getSelectedItemPosition() == 0) {
            hasError = true;
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.tehsil_select_error), Toast.LENGTH_SHORT).show();
        }

        if (schoolSpinner.getSelectedItemPosition() == 0) {
            hasError = true;
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.school_select_error), Toast.LENGTH_SHORT).show();
        }

        // The yyyy-MM-dd pattern matches what dateSetListener writes. A start date earlier than
        // the DOB marks the start field and also shows a toast.
        if (dobField.getText().toString().length() > 0 && startDateField.getText().length() > 0) {
            Date start_date = AppUtil.getDateFromString(startDateField.getText().toString(), "yyyy-MM-dd");
            Date dob_date = AppUtil.getDateFromString(dobField.getText().toString(), "yyyy-MM-dd");

            if (start_date.before(dob_date)) {
                hasError = true;
                showFieldError(startDateField, getActivity().getResources().getString(R.string.start_date_error));
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.start_date_dob_error), Toast.LENGTH_SHORT).show();
            }
        }

        return (!hasError);
    }

    /**
     * A new adapter is built on each call. markInsafTeachers runs first, so dated teachers are
     * flagged before they are shown. The submit button stays visible even when the list is empty.
     */
    private void refreshTeacherList() {

        if (selectedTeachers.size() > 0) {
            teachersAdapter = new TeacherListAdapter(getActivity(), markInsafTeachers(selectedTeachers), this, this, getActivity());
            teachersRecyclerView.setAdapter(teachersAdapter);
            listContainer.setVisibility(View.VISIBLE);
            teachersRecyclerView.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        } else {
            listContainer.setVisibility(View.GONE);
            teachersRecyclerView.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The teachers list is passed to buildSaveParams, which filters it again for non-based modes.
     * A successful reply is read back from "save_iasp_teacher".
     */
    private void submitTeachers(final ArrayList<TeachersBySelectedSchoolSubObject> teachers, final String userType) {
        showProgress(getString(R.string.loading_data));

        HashMap params = buildSaveParams(userType, teachers);

        ApiClient.getInstance().saveIaspTeachers(params, Constants.API_SAVE_IASP_TEACHERS, new ServerApiResponseListener() {
            @Override
            public void onError(String funcName, String body) {
                // A JSON body with "message" shows that message. A body that is not JSON is logged
                // and a general error dialog is shown.
                dismissProgress();
                if (getActivity() == null) {
                    return;
                }
                ArrayList<String> params = new ArrayList<>();

                JSONObject jsonBody;
                try {
                    jsonBody = new JSONObject(body);
                    if (jsonBody.has("message")) {
                        // Only this exact server message leads to the field-by-field dialog. If
                        // "data" or "missing" is absent, nothing is shown.
                        if (jsonBody.getString("message").equalsIgnoreCase("Teacher Parameter(s) missing!")) {
                            if (jsonBody.has("data")) {
                                JSONObject object = jsonBody.getJSONObject("data");
                                if (object.has("missing")) {
                                    JSONArray array = object.getJSONArray("missing");
                                    for (int i = 0; i < array.length(); i++) {
                                        params.add(array.getString(i));
                                    }

                                    Log.d("missing param", array.toString());

                                    AppUtil.showDialog(getActivity(), buildMissingFieldsMessage(params),
                                            getActivity().getResources().getString(R.string.dialog_title_connection_awry),
                                            getActivity().getResources().getString(R.string.hide_string),
                                            new SweetAlertDialog.OnSweetClickListener() {
                                                @Override
                                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                    sweetAlertDialog.dismissWithAnimation();
                                                }
                                            }, "", null,1);

                                }
                            }
                        } else {
                            String message = jsonBody.getString("message");
                            AppUtil.showDialog(getActivity(), message,
                                    getActivity().getResources().getString(R.string.dialog_title_connection_awry),
                                    getActivity().getResources().getString(R.string.hide_string),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }, "", null,1);
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    showErrorDialog(getString(R.string.dialog_title_connection_awry), false, 1);
                }


            }

            @Override
            public void onResponse(String funcName, String body) {
                new ProcessSaveIASPTeachersData(body, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean status, String msg) {
                        dismissProgress();
                        if (getActivity() == null) {
                            return;
                        }
                        String response = AppPreferences.getString("save_iasp_teacher", "");
                        MessageObject object = (new Gson()).fromJson(response, MessageObject.class);
                        // An error flag in the saved reply shows the server's message under the
                        // error title. Otherwise a success dialog is shown, and its button reports
                        // back and closes this dialog.
                        if (object.isError()) {
                            AppUtil.showDialog(getActivity(), object.getMessage(),
                                    getActivity().getResources().getString(R.string.dialog_title_connection_awry),
                                    getActivity().getResources().getString(R.string.hide_string),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                        }
                                    }, "", null,1);
                        } else {
                            AppUtil.showDialog(getActivity(), object.getMessage(),
                                    getActivity().getResources().getString(R.string.save_successful),
                                    getActivity().getResources().getString(R.string.hide_string),
                                    new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            sweetAlertDialog.dismissWithAnimation();
                                            // Tells the caller with callback type 1 that teachers
                                            // were saved, before this dialog closes.
                                            buttonListener.onDialogPositiveButtonClick(1);
                                            dismiss();
                                        }
                                    }, "", null,2);
                        }


                        Log.d("response", response);
                    }
                }).execute();
            }
        });

    }

    /**
     * The options are copied, so the caller's list is not changed. A non-empty hint becomes item 0
     * with id "-1". Size 2 means one real option plus the hint, which is then picked for the user.
     * The size check does not know whether a hint was added, so with no hint and two options the
     * second is selected.
     */
    private void populateSpinner(Spinner spinner, String hint, ArrayList options) {

        ArrayList results = new ArrayList();
        results.addAll(options);

        if (hint != null && !hint.isEmpty()) {
            SpinnerItem defltItem = new SpinnerItem();
            defltItem.setItem_id("-1");
            defltItem.setItem_name(hint);
            results.add(0, defltItem);
        }

        SpinnerItemAdapter adapter = new SpinnerItemAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, results, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        if (results.size() == 2) {
            spinner.setSelection(1);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Type 1 uses the error title and type 2 the save-successful title, and any other value shows
     * nothing. This fragment is the confirm listener, so the button press reaches
     * onClick(SweetAlertDialog).
     */
    private void showErrorDialog(String message, boolean isCallback, int dialogType) {
        if (dialogType == 1) {
            AppUtil.showDialog(getActivity(), message,
                    getString(R.string.dialog_title_error),
                    getString(R.string.action_ok),
                    InsafTeacherDialog.this, null,
                    null, dialogType);
        } else if (dialogType == 2) {
            AppUtil.showDialog(getActivity(), message,
                    getString(R.string.save_successful),
                    getString(R.string.action_ok),
                    InsafTeacherDialog.this, null,
                    null, dialogType);
        }
    }

    private void showFieldError(HelveticaEditText textField, String message) {
        textField.setError(message);
        // The shake animation draws attention to a field whose error icon might be missed.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
        textField.startAnimation(animation);
    }

    @Override
    public void onDialogPositiveButtonClick(int callbackType) {

    }

    @Override
    public void onDialogNegativeButtonClick(int callbackType) {

    }

    /**
     * Called by the adapter when a teacher's from date is picked; the position indexes
     * selectedTeachers because the adapter holds the same list. Clearing the flag makes
     * filterNewTeachers include this teacher. Example: dating the teacher at position 2 sets its
     * from date, unflags it, and puts it in the next submission.
     */
    @Override
    public void onFromDateChanged(int teacherPosition, String date) {
        TeachersBySelectedSchoolSubObject teacherObject = (TeachersBySelectedSchoolSubObject) selectedTeachers.get(teacherPosition);
        teacherObject.setFrom_date(date);
        teacherObject.setIs_insaf_teacher(false);
        selectedTeachers.remove(teacherPosition);
        selectedTeachers.add(teacherPosition, teacherObject);

        Log.d("list info", selectedTeachers.toString());
    }

    /**
     * A new dialog is created on every call and stored in the static field. It can't be cancelled,
     * so it stays until dismissProgress or onDestroy closes it.
     */
    public void showProgress(String message) {
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(message);
        progressDialog.setContentText(getString(R.string.please_wait));
        progressDialog.show();
    }

    /**
     * Skipped when the fragment is detached. Setting the field to null makes a second call do
     * nothing.
     */
    public void dismissProgress() {
        if (getActivity() != null) {
            if (progressDialog != null) {
                progressDialog.dismissWithAnimation();
                progressDialog = null;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the DialogAnimation style to the window's enter and exit animations.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() can be null, for example when the fragment is not shown as a dialog, so the
        // window setup is skipped.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setGravity(Gravity.CENTER);
        // Touching outside is ignored so the dialog, and any entered data, is not closed by
        // accident.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Uses a plain dismiss, not an animated one, because the fragment is going away, then
        // clears the shared static reference.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_button:
                String errorMessage = "";
                // In based mode the form is validated and sent, and the teacher list plays no part
                // in the payload. In other modes the JSON is built only to count new teachers, and
                // with none an error dialog is shown instead of a request.
                if (userType.equalsIgnoreCase(getActivity().getResources().getString(R.string.based))) {
                    if (validateForm()) {
                        submitTeachers(selectedTeachers, userType);
                    }

                } else {
                    JSONArray teachers = buildTeacherJson(filterNewTeachers(selectedTeachers), userType);
                    if (teachers.length() > 0) {
                        submitTeachers(selectedTeachers, userType);
                    } else {
                        errorMessage = getActivity().getResources().getString(R.string.teachers_empty_error);
                        showErrorDialog(errorMessage, true, 1);

                    }
                }

                break;

            case R.id.dob_field:
                // dateTarget must be set before showDatePicker, which reads it to choose the
                // range, and the later date callback reads it again.
                dateTarget = "DOB";
                showDatePicker();
                break;

            case R.id.start_date_field:
                dateTarget = "From_Date";
                showDatePicker();
                break;

        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // bindViews runs before the dialog is created, so a based_based_based request may start
        // while the dialog is still being built. The plain Dialog has no title, and its
        // transparent background lets the layout's own background show.
        dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater factory = getActivity().getLayoutInflater();
        View view = factory.inflate(R.layout.dialog_add_teacher, null);
        bindViews(view);
        Dialog dialog = new Dialog(getActivity(), R.style.DialogAnimation);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismissWithAnimation();
        // An alert type of 2 matches the dialogType that showErrorDialog uses for the
        // save-successful title, so only that case reports to the caller with type 1 and closes
        // this dialog. Other types just close the alert.
        if(dialog.getAlertType() == 2) {
            buttonListener.onDialogPositiveButtonClick(1);
            dismiss();
        }
    }
}

/*
 * Shows the students of one class section as a marked list and sends their promotion to the next
 * class, or their pass-out when no next class exists. onActivityCreated loads the source class and
 * the class rows from the local database, loadStudents fills the list, and the mark-all button
 * switches every row between Present and Absent. A submit click rebuilds comma-separated id
 * strings from the row statuses, and promoteAll then looks for the class whose id is one above the
 * source class. It asks for confirmation, asks for a section, or offers a pass-out. Each server
 * call shows a progress dialog that is turned into an error or success state; after a success, OK
 * refetches the student list from the server and then finishes the host activity.
 */
package app.promotion;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.AttendanceAdapter;
import app.adapters.BaseListAdapter;
import app.adapters.SpinnerItemAdapter;
import app.data.DbHelper;
import app.fragments.BaseListFragment;
import app.network.ApiClient;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessStudentResponse;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.AttendanceModel;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;

/**
 * Fills and reacts to members it inherits from BaseListFragment: itemList, listAdapter, the
 * submit, mark-all, month and header views, the progress dialog and sectionId.
 */
public class StudentPromotionFragment extends BaseListFragment {

    /**
     * Holds the same instance createAdapter returns and stays null until createAdapter runs, which
     * is why onResume and setPresentAbsent test it before refreshing.
     */
    AttendanceAdapter adapter;
    /**
     * Set by promoteToSection to the class chosen as the promotion destination.
     */
    ClassData targetClass;
    /**
     * Counts of rows found Present and not Present by the last collectStudentIds; resetSelection
     * zeroes them.
     */
    int absentIDs = 0, presentIDs = 0;
    /**
     * Comma-separated ids of rows whose status is not exactly "Present"; sent as s_id when
     * promoting into a section.
     */
    String absentStudentIds = "";
    /**
     * Comma-separated ids of rows marked "Present"; whether it is empty decides if a submit does
     * anything, and it is sent as passout_student_ids for a pass-out.
     */
    String presentStudentIds = "";

    /**
     * Loaded in onActivityCreated; both the next-class lookup and the section list search it, so
     * it must be filled before any submit click.
     */
    private ArrayList<ClassData> classesList;
    /**
     * Reset must come before collection because collectStudentIds only appends, so without it a
     * second click would resend the first click's ids. Example: rows with ids 5 marked Present and
     * 7 Absent give presentStudentIds "5" and absentStudentIds "7", and promoteAll runs; with no
     * row Present nothing is sent and only a warning shows.
     */
    private View.OnClickListener promoteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //resetting counters
            resetSelection();

            //iterating adapter and collecting
            //the ids of marked and unmarked students
            refreshStudentIds();

            //if even one entry is marked, we have to
            //post data to server
            if (presentStudentIds.isEmpty() == false) {
                // Reached only when at least one row is Present.
                promoteAll();
            } else {
                // The warning follows the mode read from IS_LAST_INDEX, matching the pass-all or
                // promote label set on the submit button.
                if (isLastIndex) {
                    Toast.makeText(getActivity(), (getString(R.string.pass_all_warning)), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), (getString(R.string.promote_warning)), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    public StudentPromotionFragment() {
        super();
    }

    /**
     * Refetches the student list with the stored session and location parameters, hands a received
     * body to ProcessStudentResponse, and finishes the host activity in every outcome: a network
     * error, a task result of either kind, or an exception while sending.
     */
    private void submitStudentRequest(final Bundle bundle) {
        HashMap<String, String> params = getStudentPostParams();
        try {
            ApiClient.getInstance().sendRequest(params, Constants.STUDENT_LIST_URL, new IResponseListener() {

                @Override
                public void onError(VolleyError error) {
                    finishActivity(bundle);
                }

                @Override
                public void onResponse(String response) {
                    // The task's success flag and message are not checked; the activity closes as
                    // soon as it reports.
                    new ProcessStudentResponse(response, new ITaskResultListener() {
                        @Override
                        public void onResult(boolean success, String message) {
                            finishActivity(bundle);
                        }
                    }).execute();
                }
            });
        } catch (Exception e) {
            finishActivity(bundle);
        }
    }

    /**
     * Uses literal key names, not the Constants keys of getPostParams, and adds r_level; int
     * preferences default to 0 and go out as strings such as "0".
     */
    private HashMap<String, String> getStudentPostParams() {

        HashMap<String, String> post_params = new HashMap<>();
        post_params.put(Constants.SESSION_ID_PARAM, AppPreferences.getString("u_session_id", ""));
        post_params.put("districts_id", AppPreferences.getInt("districts", 0) + "");
        post_params.put("tehsils_id", AppPreferences.getInt("tehsils", 0) + "");
        post_params.put("markazes_id", AppPreferences.getInt("markazes", 0) + "");
        post_params.put("schools_id", AppPreferences.getInt("schools", 0) + "");
        post_params.put("r_level", AppPreferences.getString("r_level", ""));

        return post_params;
    }

    private void finishActivity(final Bundle bundle) {
        getActivity().finish();
    }

    /**
     * Must run before collectStudentIds, which appends to these values instead of replacing them.
     */
    private void resetSelection() {
        absentIDs = 0;
        presentIDs = 0;
        absentStudentIds = "";
        presentStudentIds = "";
    }

    private void refreshStudentIds() {
        collectStudentIds();
    }

    /**
     * Chooses between three flows. If a next class exists and has one section, a yes/no
     * confirmation promotes into it; with several sections a picker asks which one; with no next
     * class, a pass-out confirmation sends the Present ids to PASS_OUT_URL.
     */
    private void promoteAll() {
        ClassData selectedClass = getSelectedClass();
        String dialogTitle = getString(R.string.title_please_select);
        if (sourceClass != null) {
            if (selectedClass != null) {
                // The list always holds at least selectedClass's own row, because getSections
                // matches on the same class id that found selectedClass in the same list, so one
                // of the two branches runs.
                ArrayList sections = getSections(selectedClass.getClass_id());
                if (sections.size() == 1) {
                    // Example: a next class named "6" gives a message ending in " Students to
                    // class 6 ? ".
                    String confirmationMessage = getString(R.string.promote_students_dialog_message) + " Students to class " + selectedClass.getClass_name() + " ? ";
                    showPromoteConfirm(dialogTitle, confirmationMessage, getString(R.string.msg_loading_promote_students), selectedClass, (SpinnerItem) sections.get(0), Constants.PROMOTE_URL);
                } else if (sections.size() > 1) {
                    showSectionPicker(selectedClass, sections);
                }
            } else {
                //this is the last class because there is no next class
                showConfirmDialog(dialogTitle, getString(R.string.last_class_pass_dialog_message), getString(R.string.msg_loading_pass_students), Constants.PASS_OUT_URL);
            }
        }
    }

    /**
     * The dialog's own confirm and cancel buttons are hidden, so the inflated layout's
     * apply_promotion button is the only way forward; the dialog is dismissed only once a section
     * past the placeholder is chosen.
     */
    private void showSectionPicker(final ClassData selectedClass, final ArrayList sections) {
        View sectionPickerDialogView = getLayoutInflater().inflate(R.layout.attendance_list_button, null);
        final SweetAlertDialog sectionPickerDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
        sectionPickerDialog.setCustomView(sectionPickerDialogView);
        sectionPickerDialog.showCancelButton(false);
        sectionPickerDialog.hideConfirmButton();
        TextView header = (TextView) sectionPickerDialogView.findViewById(R.id.header);
        HelveticaEditText selectedClassName = (HelveticaEditText) sectionPickerDialogView.findViewById(R.id.selected_class_name);
        final Spinner sectionSpinner = (Spinner) sectionPickerDialogView.findViewById(R.id.section);
        HelveticaButton apply_promotion = (HelveticaButton) sectionPickerDialogView.findViewById(R.id.apply_promotion);
        header.setText("Promote Student");
        apply_promotion.setText("Promote");
        selectedClassName.setText(AppUtil.getValue(selectedClass.getClass_name()));
        String defaultText = getString(R.string.default_section_dialog_message);
        // populateSpinner puts a placeholder at position 0 when defaultText is not empty, so real
        // sections start at position 1.
        populateSpinner(sectionSpinner, defaultText, sections);
        sectionPickerDialog.show();
        apply_promotion.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Position 0 is the placeholder; the dialog stays open and a toast asks for a
                // section.
                if (sectionSpinner.getSelectedItemPosition() == 0) {
                    Toast.makeText(getActivity(), "Select section", Toast.LENGTH_SHORT).show();
                    return;
                }
                SpinnerItem spinnerItem = (SpinnerItem) sectionSpinner.getSelectedItem();
                sectionPickerDialog.dismiss();

                //promote students
                promoteToSection(selectedClass, spinnerItem, Constants.PROMOTE_URL, getString(R.string.msg_loading_promote_students));

            }

        });

    }

    /**
     * Used only for the pass-out flow: promotionCriteria is the request URL and resultMessage the
     * progress title; Yes dismisses and calls promotePresent, No only dismisses.
     */
    private void showConfirmDialog(String title, String message, final String resultMessage, final String promotionCriteria) {
        OnSweetClickListener positiveListener = new OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                promotePresent(promotionCriteria, resultMessage);
            }
        };

        OnSweetClickListener negativeListener = new OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };
        AppUtil.showDialog(getActivity(), message, title, getString(R.string.btn_yes), positiveListener, getString(R.string.no), negativeListener, SweetAlertDialog.WARNING_TYPE);

    }

    /**
     * param is the request URL, and showConfirmDialog passes only PASS_OUT_URL. The reply must be
     * JSON holding both "message" and "success"; message is read first, so a missing key lands in
     * the JSONException branch even for a success. A failure shows the server's message as an
     * error; a success replaces it with a local text, and OK triggers submitStudentRequest.
     */
    private void promotePresent(final String param, final String resultMessage) {
        HashMap<String, String> params = getPromotePresentUrlParams();
        showProgressDialog(resultMessage, getString(R.string.msg_system_processing));
        try {
            ApiClient.getInstance().sendRequest(params, param, new IResponseListener() {

                @Override
                public void onError(VolleyError error) {
                    // A network error turns the open progress dialog into an error state instead
                    // of closing it.
                    progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    String message = getString(R.string.error_network);
                    progressDialog.setContentText(message);
                }

                @Override
                public void onResponse(String response) {

                    String message = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        message = jsonObject.getString("message");
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            progressDialog.setContentText(message);
                        } else {
                            // Picks the success text by URL; for a URL matching neither constant
                            // the server's message stays.
                            if (param.contentEquals(Constants.PROMOTE_URL)) {
                                message = getString(R.string.student_promote_success_message);
                            } else if (param.contentEquals(Constants.PASS_OUT_URL)) {
                                message = getString(R.string.student_promote_complete_success_message);
                            }
                            progressDialog.setContentText(message);
                            progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                            progressDialog.setConfirmText(getString(R.string.ok));
                            progressDialog.setConfirmClickListener(new OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();

                                    // These are the same arguments onActivityCreated read.
                                    Bundle bundle = getArguments();
                                    submitStudentRequest(bundle);
                                }
                            });
                        }
                    } catch (JSONException e) {
                        progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        message = getString(R.string.err_invalid_server_response);
                        progressDialog.setContentText(message);
                    }

                }
            });
        } catch (Exception ex) {
            // An exception while building or queuing the request is reported with the
            // invalid-response text.
            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            progressDialog.setContentText(getString(R.string.err_invalid_server_response));
        }
    }

    /**
     * Records the destination in targetClass, then posts the source class and section, the
     * destination class and section, and the not-Present ids as s_id; both callers pass
     * PROMOTE_URL as promotionCriteria. The reply is handled the same way as in promotePresent.
     */
    private void promoteToSection(final ClassData selectedClass, final SpinnerItem selectedSpinnerItem, final String promotionCriteria, final String resultMessage) {

        targetClass = selectedClass;
        HashMap<String, String> params = getPromoteToSectionUrlParams(selectedClass.getClass_id(), selectedSpinnerItem.getItem_id());
        showProgressDialog(resultMessage, getString(R.string.msg_system_processing));
        try {
            ApiClient.getInstance().sendRequest(params, promotionCriteria, new IResponseListener() {

                @Override
                public void onError(VolleyError error) {
                    progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    String message = getString(R.string.error_network);
                    progressDialog.setContentText(message);
                }

                @Override
                public void onResponse(String response) {

                    String message = "";
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        message = jsonObject.getString("message");
                        boolean success = jsonObject.getBoolean("success");
                        if (!success) {
                            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                            progressDialog.setContentText(message);
                        } else {
                            if (promotionCriteria.contentEquals(Constants.PROMOTE_URL)) {
                                message = getString(R.string.student_promote_success_message);
                            } else if (promotionCriteria.contentEquals(Constants.PASS_OUT_URL)) {
                                message = getString(R.string.student_promote_complete_success_message);
                            }
                            progressDialog.setContentText(message);
                            progressDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                            progressDialog.setConfirmText(getString(R.string.ok));
                            progressDialog.setConfirmClickListener(new OnSweetClickListener() {

                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // Once the user confirms the success, the list is refetched
                                    // and the activity closes.
                                    submitStudentRequest(getArguments());
                                }
                            });
                        }
                    } catch (JSONException e) {
                        progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        message = getString(R.string.err_invalid_server_response);
                        progressDialog.setContentText(message);
                    }

                }
            });
        } catch (Exception ex) {
            progressDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
            progressDialog.setContentText(getString(R.string.err_invalid_server_response));
        }
    }

    /**
     * Confirmation for the single-section case: the section is passed in rather than picked, and
     * Yes goes straight to promoteToSection.
     */
    private void showPromoteConfirm(final String title, final String message, final String resultMessage, final ClassData selectedClass, final SpinnerItem spinnerItem, final String promotionCriteria) {

        OnSweetClickListener positiveListener = new OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();

                //post records to server
                promoteToSection(selectedClass, spinnerItem, promotionCriteria, resultMessage);
            }
        };
        OnSweetClickListener negativeListener = new OnSweetClickListener() {

            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        };

        AppUtil.showDialog(getActivity(), message, title, getString(R.string.btn_yes), positiveListener, getString(R.string.no), negativeListener, SweetAlertDialog.WARNING_TYPE);

    }

    /**
     * Treats the source class id as a number and looks for the first row whose id is one higher.
     * Example: source id "4" gives nextClassId 5 and matches the first row whose id is the string
     * "5". The comparison is an exact string match, so an id written "05" would not match; null
     * means the source is the final class.
     */
    private ClassData getSelectedClass() {

        int nextClassId = AppUtil.getIntValue(sourceClass.getClass_id()) + 1;

        for (ClassData tempClassData : classesList) {
            if (tempClassData.getClass_id().contentEquals(nextClassId + "")) {
                return tempClassData;
            }
        }

        return null;
    }

    /**
     * Works on a copy of dataSource, so inserting the placeholder leaves the caller's list
     * unchanged; the placeholder's id is "-1".
     */
    private void populateSpinner(Spinner spinner, String defaultString, ArrayList dataSource) {

        ArrayList mainArrayList = new ArrayList();
        mainArrayList.addAll(dataSource);
        if (defaultString != null && defaultString.isEmpty() == false) {

            SpinnerItem spinnerItem = new SpinnerItem();
            spinnerItem.setItem_id("-1");
            spinnerItem.setItem_name(defaultString);
            mainArrayList.add(0, spinnerItem);
        }
        SpinnerItemAdapter adapter = new SpinnerItemAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, mainArrayList, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        //Notifying the adapter to refresh it!
        adapter.notifyDataSetChanged();

    }

    /**
     * Starts from getPostParams, so the session and location ids travel with the class fields.
     */
    private HashMap<String, String> getPromoteToSectionUrlParams(String toClassId, String toSectionId) {

        HashMap<String, String> post_params = getPostParams();

        //Mandatory parameters need to be passed
        // s_id names the unmarked students, whom the server keeps; it promotes the rest of the
        // section.
        post_params.put("s_id", absentStudentIds);
        post_params.put("to_class_idFk", toClassId);
        post_params.put("to_section_idFk", toSectionId);
        // The source fields come from sourceClass, loaded in onActivityCreated.
        post_params.put("from_class_idFk", sourceClass.getClass_id());
        post_params.put("from_section_idFk", sourceClass.getClass_section_id());

        return post_params;
    }

    /**
     * A pass-out sends the Present ids, the opposite set from the section promotion, together with
     * the source class and section.
     */
    private HashMap<String, String> getPromotePresentUrlParams() {

        HashMap<String, String> post_params = getPostParams();

        //Mandatory parameters need to be passed
        post_params.put("passout_student_ids", presentStudentIds);
        post_params.put("from_class_idFk", sourceClass.getClass_id());
        post_params.put("from_section_idFk", sourceClass.getClass_section_id());

        return post_params;
    }

    /**
     * Shared base for both the promotion and the pass-out requests; location ids are int
     * preferences defaulting to 0, sent as decimal strings.
     */
    private HashMap<String, String> getPostParams() {
        HashMap<String, String> post_params = new HashMap<>();
        post_params.put(Constants.SESSION_ID_PARAM, AppPreferences.getString("u_session_id", ""));
        //we need to get these values from the App Preferences
        post_params.put(Constants.SCHOOL_ID_PARAM, AppPreferences.getInt("schools", 0) + "");
        post_params.put(Constants.DISTRICT_ID_PARAM, AppPreferences.getInt("districts", 0) + "");
        post_params.put(Constants.TEHSIL_ID_PARAM, AppPreferences.getInt("tehsils", 0) + "");
        post_params.put(Constants.MARKAZ_ID_PARAM, AppPreferences.getInt("markazes", 0) + "");
        return post_params;
    }

    /**
     * Builds one SpinnerItem per row of classesList with the given class id, carrying that row's
     * section id and name, in list order.
     */
    private ArrayList getSections(String classId) {
        ArrayList sections = new ArrayList<>();
        for (ClassData classData : classesList) {
            if (classData.getClass_id().contentEquals(classId)) {
                String sectionName = classData.getClass_section_name();
                //sections without a name are listed as the default section
                if (AppUtil.getValue(sectionName).isEmpty()) {
                    sectionName = "Default";
                }
                sections.add(new SpinnerItem(classData.getClass_section_id(), sectionName));
            }
        }
        return sections;
    }

    /**
     * Walks the adapter's rows. Only the exact, case-sensitive status "Present" counts as present;
     * any other value goes to the absent side. Each id is appended with a trailing comma that is
     * cut off afterwards. Example: ids 5 Present, 7 Absent and 9 Present give presentStudentIds
     * "5,9", absentStudentIds "7", presentIDs 2 and absentIDs 1.
     */
    private void collectStudentIds() {

        ArrayList<AttendanceModel> gradeModelList = listAdapter.getDataList();

        for (AttendanceModel tempModel : gradeModelList) {

            String markedAttendanceStatus = AppUtil.getValue(tempModel.getAttendanceStatus());

            if (markedAttendanceStatus.contentEquals("Present")) {
                presentIDs++;
                presentStudentIds += tempModel.getStudentId() + ",";
            } else {
                absentIDs++;
                absentStudentIds += tempModel.getStudentId() + ",";
            }

        }

        // The empty check keeps substring from being called with an end of -1.
        if (absentStudentIds.isEmpty() == false) {
            absentStudentIds = absentStudentIds.substring(0, absentStudentIds.length() - 1);
        }


        if (presentStudentIds.isEmpty() == false) {
            presentStudentIds = presentStudentIds.substring(0, presentStudentIds.length() - 1);
        }

    }

    /**
     * Redraws the rows after their statuses change in place.
     */
    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * The button label names the next action. When it reads mark-all-present every row becomes
     * Present and the label flips to mark-all-absent, and the reverse. A label matching neither
     * leaves the rows unchanged. The comparison ignores case.
     */
    private void setPresentAbsent() {
        if (markAllButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.mark_all_present))) {
            markAllButton.setText(getResources().getString(R.string.mark_all_absent));
            ArrayList<AttendanceModel> students = listAdapter.getDataList();
            for (AttendanceModel model : students) {
                model.setAttendanceStatus("Present");
            }

            // Refreshes the existing adapter, or builds one if none exists yet.
            if (adapter != null) {
                refreshAdapter();
            } else {
                createAdapter();
            }

        } else if (markAllButton.getText().toString().equalsIgnoreCase(getResources().getString(R.string.mark_all_absent))) {
            markAllButton.setText(getResources().getString(R.string.mark_all_present));
            ArrayList<AttendanceModel> students = listAdapter.getDataList();
            for (AttendanceModel model : students) {
                model.setAttendanceStatus("Absent");
            }
            if (adapter != null) {
                refreshAdapter();
            } else {
                createAdapter();
            }

        }
        collectStudentIds();
    }

    @Override
    public BaseListAdapter createAdapter() {
        // Also stores the new adapter in the field that refreshAdapter uses.
        adapter = new AttendanceAdapter(getActivity(), getLayoutParams(), itemList, adapterOptions, this);
        return adapter;
    }

    @Override
    public String getTitle() {
        return getString(R.string.student_promotion_title);
    }

    @Override
    public String[] getColumnHeaders() {

        // Four columns; the last shows the mark chosen for each student.
        String columnHeaders[] = new String[]{
                "#",
                "Name",
                "Father/Guardian",
                "Promotion"};

        return columnHeaders;
    }

    @Override
    public LinearLayout.LayoutParams[] getLayoutParams() {
        return super.getLayoutParams();
    }

    @Override
    public ArrayList getItems() {
        return itemList;
    }

    /**
     * Mode from the IS_LAST_INDEX argument. It only picks labels and warning texts; the flow
     * itself depends on whether a next class exists.
     */
    boolean isLastIndex = false;
    String sourceName = "";
    /**
     * Section id from the arguments, used to load sourceClass.
     */
    int classSectionId = 0;

    @Override
    public void setupViews() {
        // The month shown is the last seen month from preferences, or today's month, which is then
        // saved so later reads find a value. The month field is disabled, so it is display only.
        // The mark-all button is hidden here, and loadStudents shows it again when it fills the
        // list.
        filterView.setVisibility(View.GONE);
        if (footerView != null) {
            footerView.setVisibility(View.VISIBLE);
        }
        //retrieving the last seen month
        final String lastSeenMonth = AppPreferences.getString(Constants.LAST_SEEN_MONTH_KEY, "");
        // if no month has been seen yet,
        // the current month is taken and saved into preferences.
        String currentMonth = "";
        if (lastSeenMonth.length() == 0) {
            currentMonth = AppUtil.getTodaysMonthFormat();
            AppPreferences.putString(Constants.LAST_SEEN_MONTH_KEY, currentMonth);
        } else {
            //lastSeenMonth will be used instead
            currentMonth = lastSeenMonth;
        }
        monthText.setText(currentMonth);
        monthText.setEnabled(false);
        rootView.findViewById(R.id.actionSave).setVisibility(View.VISIBLE);
        markAllButton.setVisibility(View.GONE);
        submitButton.setOnClickListener(promoteClickListener);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments must be non-null; each key falls back to its default when absent.
        isLastIndex = getArguments().getBoolean("IS_LAST_INDEX", false);
        sourceName = getArguments().getString(Constants.SOURCE_NAME_KEY, "");
        position = getArguments().getInt(Constants.POSITION_KEY, 0);
        classSectionId = getArguments().getInt(Constants.CLASS_SECTION_ID_KEY, 0);
        // The where clause is built from the int id. A matching row must exist, because the header
        // text below and getSelectedClass dereference sourceClass.
        sourceClass = DbHelper.getInstance().getClassData("class_section_id = " + classSectionId);
        classesList = DbHelper.getInstance().loadClassRowsByName(null);
        // Looks the view up in the host activity, not in the fragment's own layout.
        TextView header = (TextView) getActivity().findViewById(R.id.txt_class_moved_to);
        header.setVisibility(View.VISIBLE);
        header.setText("Class " + sourceClass.getClass_name() + " " + sourceClass.getClass_section_name());
        // Only the texts differ between the two modes.
        if (isLastIndex) {
            headerText.setText(getResources().getString(R.string.pass_all));
            submitButton.setText(getResources().getString(R.string.pass_all));
        } else {
            headerText.setText(getResources().getString(R.string.btn_promote));
            submitButton.setText(getResources().getString(R.string.promote_students_title));
        }

    }

    /**
     * loadStudents registers this fragment as the mark-all button's listener; every other click
     * goes to the base class.
     */
    @Override
    public void onClick(View view) {
        //override onClick listener for markAll present button
        if (view.getId() == R.id.markAllPresent) {
            setPresentAbsent();

        } else {
            super.onClick(view);
        }
    }

    /**
     * Loaded in onActivityCreated and null until then.
     */
    private ClassData sourceClass;
    int position = 0;

    /**
     * Makes sure the adapter exists or is redrawn each time the fragment returns; a
     * NullPointerException is caught and only logged.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (adapter != null) {
                refreshAdapter();
            } else {
                createAdapter();
            }

        } catch (NullPointerException ex) {
            Log.d("NPE", "Exception");
        }

    }

    @Override
    public void refreshOnUiThread() {
        // loadStudents changes views, so it is posted to the UI thread; getActivity() must be
        // non-null when this runs.
        getActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                loadStudents();
            }
        });
    }

    @Override
    public void updateEmptyView() {
        super.updateEmptyView();
        // Shows the submit button only while the list has rows.
        if (itemList.size() > 0)
            submitButton.setVisibility(View.VISIBLE);
        else
            submitButton.setVisibility(View.GONE);
    }

    public void loadStudents() {
        // Rows load only into an empty list, so repeated calls don't duplicate them.
        if (itemList.size() == 0) {

            itemList.clear();
            //present/absent button must be always visible
            markAllButton.setVisibility(View.VISIBLE);
            //set title
            markAllButton.setText(getResources().getString(R.string.mark_all_present));
            //set listener
            markAllButton.setOnClickListener(this);

            AppUtil.convertDateMonthFromWordToDigit(AppPreferences.getString(Constants.LAST_SEEN_MONTH_KEY, ""));
            //loading grade adapters to populate list rows
            String key = "student_section_id = '" + sectionId + "' ORDER BY student_name COLLATE NOCASE";
            ArrayList tempList = DbHelper.getInstance().loadSectionsByKey(key);
            gradeList.addAll(tempList);

            DbHelper.getInstance().loadSectionsByKey(key);

            String start_date_enrollment_year = AppPreferences.getString("start_date_enrollment_year", "");
            // loading the students of the section locally from database
            ArrayList<AttendanceModel> tmp_students = DbHelper.getInstance().loadRowsByRange(sectionId + "", start_date_enrollment_year);
            new AttendanceModel();

            itemList.addAll(tmp_students);
        }
        // Runs even when no rows were loaded; updateEmptyView is where the row count decides.
        // actionSave, made visible in setupViews, is hidden again here.
        submitButton.setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.actionSave).setVisibility(View.GONE);

    }

}

/*
 * Shows a list of students from the local database and lets the user edit their religion, COVID,
 * deworming and form-related fields in bulk, then posts the edits to the server. Picking a class
 * loads students on a single-thread executor and posts them back to the main thread. There
 * quickChangeList and studentList are refilled, and the header row and recycler adapter are
 * rebuilt. quickChangeList feeds the adapter, while studentList holds the rows that are
 * serialized, sent and, after a success response, inserted locally. The update button asks for
 * confirmation, submits, and the result dialog takes either the error or the success path.
 */
package app.promotion;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters.BaseListAdapter;
import app.adapters.SpinnerItemAdapter;
import app.adapters.StringSpinnerAdapter;
import app.fragments.BaseRecordsFragment;
import app.data.DbHelper;
import app.network.ApiClient;
import app.ui.ColumnHeaderBuilder;
import app.display.ScreenMetrics;

import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessQuickDataEditTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.models.MessageObject;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

public class QuickEditFragment extends BaseRecordsFragment implements IClickListenerWithView, SweetAlertDialog.OnSweetClickListener, QuickEditAdapter.ItemClickListener {
    /**
     * Rows loaded for the current class selection. The adapter shows this list directly, or only
     * its show_deworm subset in deworming mode.
     */
    protected ArrayList quickChangeList = new ArrayList();
    /**
     * Rows to send. Refilled from quickChangeList on each class pick, updated in place by
     * replaceStudent, serialized by buildStudentsJson, and saved locally after a success response.
     */
    protected ArrayList studentList = new ArrayList();
    /**
     * Filter passed to getAllStudents when the class spinner is at position 0.
     */
    String whereClause = "";
    /**
     * Text of the selected edit type entry. getAdapter compares it with the deworm string to
     * choose the filtered list.
     */
    String quickEditType = "";
    /**
     * Counter used by countFilledReligion, which adds to whatever value it already holds.
     * populateScreenData sets it to 0 before counting.
     */
    int filledCount = 0;
    /**
     * Class spinner items from the database. Spinner position p maps to classList index p - 1,
     * because populateClassSpinner puts a placeholder at position 0.
     */
    private ArrayList classList;
    String selectedClassId = "";
    String selectedClassName = "";
    String selectedSection = "";
    /**
     * Set by getEditTypeIndex to 0, 1, 2 or 3. It chooses the validation message, the fourth
     * header label and the adapter's edit type.
     */
    int editTypeIndex = 0;
    QuickEditAdapter adapter;



    /**
     * Only rows with a non-empty religion are inserted; null or empty ones are skipped. Called
     * from showResultDialog on the success path, so local writes follow a non-error server
     * message.
     */
    private void saveStudents(ArrayList students) {
        for (ClassStudent student : (ArrayList<ClassStudent>) students) {
            if (student.getS_religion() != null && student.getS_religion().length() > 0) {
                student.insert(null);
            }
        }
    }

    /**
     * Maps 0 to deworming, 1 to COVID and 2 to religion. Any other value, including 3 from
     * getEditTypeIndex, returns an empty string.
     */
    private String getValidationMessage(int type) {
        switch (type) {
            case 0:
                return getActivity().getResources().getString(R.string.select_deworming_status);
            case 1:
                return getActivity().getResources().getString(R.string.select_covid_status);
            case 2:
                return getActivity().getResources().getString(R.string.select_religion);
            default:
                return "";
        }
    }

    /**
     * Location ids are read as ints with default 0 and sent as strings, so a missing preference
     * sends "0". The students entry is the JSON array text of every row in studentList.
     */
    private HashMap buildRequestParams() {
        JSONObject params = new JSONObject();
        HashMap jsonParams = new HashMap();
        jsonParams.put(Constants.PARAM_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        jsonParams.put("districts_id", AppPreferences.getInt("districts", 0) + "");
        jsonParams.put("tehsils_id", AppPreferences.getInt("tehsils", 0) + "");
        jsonParams.put("markazes_id", AppPreferences.getInt("markazes", 0) + "");
        jsonParams.put(Constants.PARAM_STUDENTS, buildStudentsJson(studentList).toString());
        // Only the keys are logged so the session id stays out of the log
        Log.e("request", String.valueOf(jsonParams.keySet()));
        return jsonParams;
    }

    /**
     * Each element must be a ClassStudent and becomes one object with person id, religion, form
     * number, COVID and deworming status. An empty list gives an empty array.
     */
    private JSONArray buildStudentsJson(ArrayList list) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();

        if (list.size() > 0) {
            for (Object student : list) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(Constants.KEY_PERSON_ID, ((ClassStudent) student).getPerson_id());
                    jsonObject.put(Constants.KEY_RELIGION, ((ClassStudent) student).getS_religion());
                    jsonObject.put(Constants.KEY_B_FORM_NUMBER, ((ClassStudent) student).getbFormNumber());
                    jsonObject.put(Constants.KEY_COVID_STATUS, ((ClassStudent) student).getS_covid_status());
                    jsonObject.put(Constants.KEY_DEWORMING_STATUS, ((ClassStudent) student).getS_deworming_status());
                    // Added only after all five puts succeed, so a row whose put throws
                    // JSONException is left out and the loop goes on with the next row.
                    array.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        try {
            object.put("data", array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e("Data", array.toString());
        return array;
    }

    /**
     * Adds to the filledCount field, not to a local, so the result is the field's prior value plus
     * the rows with a non-empty religion. Example: with the field at 0 and three rows, two of them
     * with a religion, it returns 2.
     */
    private int countFilledReligion(ArrayList list) {
        for (ClassStudent student : (ArrayList<ClassStudent>) list) {
            if (student.getS_religion() != null && student.getS_religion().length() > 0) {
                filledCount++;
            }
        }
        return filledCount;
    }

    /**
     * Builds the whole JSON array just to test its length. Returns false for an empty studentList
     * or when no row serialized.
     */
    private boolean hasStudentsToSave() {
        JSONArray students = buildStudentsJson(studentList);
        if (students.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * pageType is the action name handed to ApiClient. The progress dialog is hidden on each exit:
     * network error, JSONException, or task result. The result listener ignores its arguments and
     * reads the outcome from the "quick_data_edit" preference, so it relies on
     * ProcessQuickDataEditTask having stored MessageObject JSON there.
     */
    private void submitQuickEdit(String pageType) {
        showProgressDialog(getString(R.string.updating_data));
        HashMap requestParams = buildRequestParams();
        try {
            ApiClient.getInstance().postRequest(requestParams, pageType, new IResponseListener() {
                @Override
                public void onError(VolleyError error) {
                    hideProgressDialog();
                    // Type 1 is the error path of showResultDialog, which leaves the local
                    // database untouched.
                    showResultDialog(getActivity().getResources().getString(R.string.could_not_update_data), true, 1);
                }

                @Override
                public void onResponse(String response) {
                    new ProcessQuickDataEditTask(response, new ITaskResultListener() {
                        @Override
                        public void onResult(boolean success, String msg) {
                            hideProgressDialog();
                            String json = AppPreferences.getString("quick_data_edit", "");
                            MessageObject messageObject = (MessageObject) new com.google.gson.Gson().fromJson(json, MessageObject.class);

                            // An empty preference makes Gson return null, and the method then
                            // returns without a dialog. The progress dialog is already hidden
                            // above.
                            if (messageObject == null) {
                                return;
                            }
                            if (messageObject.isError()) {
                                showResultDialog(messageObject.getMessage(), true, 1);
                            } else {
                                // Type 2 makes showResultDialog save studentList locally before
                                // showing the message.
                                showResultDialog(messageObject.getMessage(), true, 2);
                            }
                        }
                    }).execute();
                }
            });
        } catch (JSONException e) {
            hideProgressDialog();
        }
    }

    /**
     * The placeholder gets item id "-1" and goes in at index 0, shifting each real item down one.
     * That shift is why loadStudentsForSelection reads classList at position - 1. The items are
     * put into a new ArrayList, so inserting the placeholder leaves classList unchanged.
     */
    private void populateClassSpinner(Spinner spinner, String firstItem, ArrayList list) {
        ArrayList<SpinnerItem> objects = new ArrayList<SpinnerItem>();
        objects.addAll(list);
        if (firstItem != null && !firstItem.isEmpty()) {
            SpinnerItem spinnerItem = new SpinnerItem();
            spinnerItem.setItem_id("-1");
            spinnerItem.setItem_name(firstItem);
            objects.add(0, spinnerItem);
        }
        SpinnerItemAdapter statusArrayAdapter = new SpinnerItemAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item, objects, false);
        statusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(statusArrayAdapter);
        statusArrayAdapter.notifyDataSetChanged();
    }

    /**
     * resultType 1 is the error dialog and 2 the success dialog; any other value only hides the
     * progress dialog. This fragment is the confirm listener, so its onClick(SweetAlertDialog)
     * closes the dialog.
     */
    private void showResultDialog(String message, boolean showPrintButton, int resultType) {
        hideProgressDialog();
        if (resultType == 1) {
            AppUtil.showDialog(getActivity(), message,
                    getActivity().getResources().getString(R.string.update_data),
                    getActivity().getResources().getString(R.string.str_ok),
                    this, null, null, resultType);
        } else if (resultType == 2) {
            // Rows are written locally before the success dialog appears.
            saveStudents(studentList);
            AppUtil.showDialog(getActivity(), message,
                    getActivity().getResources().getString(R.string.reports),
                    getActivity().getResources().getString(R.string.str_ok),
                    this, null, null, resultType);
        }
    }

    /**
     * Creates a new adapter on every call and stores it in the adapter field, which
     * setupRecyclerView reads right after calling this. In deworming mode the adapter gets a
     * freshly filtered list, so its positions need not match studentList indices. This fragment is
     * passed as all three listeners.
     */
    @Override
    public BaseListAdapter getAdapter() {
        Log.e(getClass().getName(), "getAdapter ");
        if (Constants.isDebug())
            Log.e("StudentTable", "getAdapter quickChangeListListing.size() = " + quickChangeList.size());

        // Case-insensitive match of the spinner text against the deworm string resource.
        if (quickEditType.equalsIgnoreCase(getResources().getString(R.string.quick_edit_deworm))) {
            adapter = new QuickEditAdapter(getActivity(),
                    buildColumnParams(),
                    getDewormingStudents(),
                    columnTitles, this, this, this);
            return adapter;
        } else {
            adapter = new QuickEditAdapter(getActivity(),
                    buildColumnParams(),
                    quickChangeList,
                    columnTitles, this, this, this);
            return adapter;
        }
    }

    private Handler mainHandler;
    private ExecutorService executor;

    /**
     * Runs on the main thread after each class load and each edit type pick. It computes
     * editTypeIndex from the spinner text, rebuilds the header row from fresh column params with
     * three fixed labels plus one from getEditTypeLabel, then schedules the recycler setup.
     */
    void updateQuickEditType(View view) {
        if (Constants.isDebug())
            Log.e(getClass().getName(), "updateQuickEditType type ============================== type = " + quickEditType);

        editTypeIndex = getEditTypeIndex(quickEditTypeSpinner.getSelectedItem().toString());

        ColumnHeaderBuilder builder = new ColumnHeaderBuilder();
        // Cleared first so repeated calls do not stack header rows.
        optionsContainer.removeAllViews();
        columnLayoutParams = buildColumnParams();
        builder.addHeaderRow(optionsContainer, columnLayoutParams, getActivity(),
                getResources().getString(R.string.br_form_difficulty),
                getResources().getString(R.string.religion_change),
                getResources().getString(R.string.covid),
                getEditTypeLabel(editTypeIndex));

        setupRecyclerView(view);
    }

    @Override
    public String getTitle() {
        return MyApplication.getInstance().getResources().getString(R.string.quick_data_upadate_alert);
    }

    /**
     * Four labels, in the same order as the header row's columns.
     */
    @Override
    public String[] getFilterOptions() {
        String[] strFilterArray = new String[]{
                getResources().getString(R.string.br_form_difficulty),
                getResources().getString(R.string.religion_change),
                getResources().getString(R.string.covid),
                getResources().getString(R.string.deworming)
        };
        return strFilterArray;
    }

    @Override
    public ArrayList getQuickChangeList() {
        return quickChangeList;
    }

    /**
     * The returned adapter is dropped. The call refreshes the adapter field but does not attach it
     * to the recycler view.
     */
    @Override
    public void reloadData() {
        super.reloadData();
        getAdapter();
    }

    /**
     * Appends quickChangeList rows to studentList without clearing it first. If any row lacks a
     * religion, each row is walked: rows with one are added as they are, and rows without one are
     * first set to the txt_muslim string, so every added row has a religion. If all rows already
     * have one, they are added in a single call.
     */
    @Override
    public void populateScreenData() {
        filledCount = 0;
        if (Constants.isDebug()) {
            Log.e(getClass().getName(), "populateScreenData after ============================== ");
            Log.e(getClass().getName(), "populateScreenData whereClause = " + whereClause);
            Log.e(getClass().getName(), "populateScreenData quickChangeListListing.size() = " + quickChangeList.size());
            Log.e(getClass().getName(), "populateScreenData getStudentList.size() = " + studentList.size());
        }

        // filledCount was just reset, so this compares the filled rows with all rows. Example:
        // four rows with two religions filled gives 2 < 4, so the loop runs and fills the other
        // two.
        if (countFilledReligion(quickChangeList) < quickChangeList.size()) {
            for (ClassStudent student : (ArrayList<ClassStudent>) quickChangeList) {
                if (student.getS_religion() != null && student.getS_religion().length() >= 1) {
                    if (student.getS_religion() != null && student.getS_religion().length() > 0) {
                        studentList.add(student);
                    }
                } else {
                    student.setS_religion(requireActivity().getResources().getString(R.string.txt_muslim));
                    studentList.add(student);
                }
            }
        } else {
            studentList.addAll(quickChangeList);
        }

        if (Constants.isDebug()) {
            Log.e(getClass().getName(), "populateScreenData after quickChangeListListing.size() = " + quickChangeList.size());
            Log.e(getClass().getName(), "populateScreenData after getStudentList.size() = " + studentList.size());
        }
    }

    /**
     * Writes the edited student back at its own index in studentList. The adapter's list may be
     * the deworming subset, so its position is not an index into studentList.
     */
    @Override
    public void replaceStudent(View v, int position, ArrayList list) {
        // The adapter position is turned into the row's studentList index by indexOf. An empty
        // studentList just gets the row appended.
        ClassStudent student = (ClassStudent) list.get(position);
        position = studentList.indexOf(student);
        if (studentList.size() == 0) {
            studentList.add(student);
        } else {
            // Removing and then inserting at the same index keeps the list's order and size.
            studentList.remove(position);
            studentList.add(position, student);
        }
    }

    /**
     * Only the save button is handled. An empty studentList shows a toast. A list that serializes
     * to nothing shows the validation message for the current type. Otherwise a warning dialog
     * asks for confirmation, and only its confirm button submits.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_save_data) {
            if (studentList.size() > 0) {
                if (hasStudentsToSave()) {
                    AppUtil.showDialog(getActivity(), getString(R.string.proceed_confirmation),
                            getString(2131952119), getString(2131953848), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                    // The confirm dialog is closed first, then the quick edit
                                    // action is posted.
                                    submitQuickEdit(Constants.QUICK_DATA_EDIT_ACTION);
                                }
                            }, getString(R.string.str_cancel), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismissWithAnimation();
                                }
                            }, SweetAlertDialog.WARNING_TYPE);
                } else {
                    Toast.makeText(getActivity(), getValidationMessage(editTypeIndex), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.quick_data_upadate_alert), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The base view comes from super, with the attendance and filter rows hidden and the action
     * button wired to this fragment. executor and mainHandler are created before the listeners
     * that use them. Both spinner listeners are attached before their adapters are set, so setting
     * the adapters and the initial selection can fire them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        rootView.findViewById(R.id.ll_attendance_status).setVisibility(View.GONE);
        rootView.findViewById(R.id.linear_filters).setVisibility(View.GONE);

        // The font is loaded from assets each time the view is created.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), "font/HelvLight_Regular.ttf");
        executor = Executors.newSingleThreadExecutor();
        mainHandler = new Handler(Looper.getMainLooper());

        actionButton.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        actionButton.setTypeface(type);
        actionButton.setText(getActivity().getResources().getString(R.string.update));
        actionButton.setOnClickListener(this);
        quickEditTypeSpinner.setVisibility(View.VISIBLE);
        classSpinner.setVisibility(View.VISIBLE);
        classList = DbHelper.getInstance().getClassSpinnerItems();
        classSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Runs on the main thread inside the posted lambda. It rebuilds the header and list,
            // then calls dismissLoader.
            private void updateTypeAfterDelay(View view) {
                if (Constants.isDebug())
                    Log.e(getClass().getName(), "onItemSelected mainThreadHandler.post ====start============ ");
                updateQuickEditType(view);

                dismissLoader();
            }

            // Runs on the executor thread. Position 0 loads all students with whereClause; any
            // other position reads classList at position - 1. A name "Grade:A" gives section "A"
            // and class name "Grade", and the query then matches the section too. A name without a
            // colon gives an empty section and a query on class and school only.
            private void loadStudentsForSelection(int position, View view) {
                if (Constants.isDebug())
                    Log.e(getClass().getName(), "onItemSelected executorService.execute ====start============ ");
                Collection loaded;
                if (position != 0) {
                    selectedClassId = ((SpinnerItem) classList.get(position - 1)).getItem_id();
                    selectedClassName = ((SpinnerItem) classList.get(position - 1)).getItem_name();
                    String[] splitClassName = selectedClassName.split(":");
                    // Both checks are needed for names like "Grade:". split drops the trailing
                    // empty string there, so the length is 1 and no section is taken.
                    if (selectedClassName.contains(":") && splitClassName.length > 1) {
                        selectedSection = selectedClassName.split(":")[1];
                    } else
                        selectedSection = "";

                    selectedClassName = selectedClassName.split(":")[0];
                    String classClause;
                    if (selectedSection.length() > 0) {
                        // The section is wrapped in double quotes, and the school id comes from
                        // preferences with default 0.
                        classClause = "class_id = " + selectedClassId + " AND class_section_name = " +
                                "\"" + selectedSection + "\"" + " AND school_id = " + AppPreferences.getInt("schools", 0);
                    } else {
                        classClause = "class_id = " + selectedClassId + " AND school_id = " + AppPreferences.getInt("schools", 0);
                    }

                    loaded = DbHelper.getInstance().getClassStudents(classClause);
                } else {
                    loaded = DbHelper.getInstance().getAllStudents(QuickEditFragment.this.whereClause);
                }

                // List changes and view updates run on the main thread. This method runs on the
                // executor thread.
                mainHandler.post(() -> {
                    // Both lists are cleared and refilled from the same loaded rows, so they start
                    // with identical contents that share row objects.
                    studentList.clear();
                    quickChangeList.clear();
                    quickChangeList.addAll(loaded);

                    studentList.addAll(quickChangeList);

                    if (Constants.isDebug()) {
                        Log.e(getClass().getName(), "onItemSelected ================ ");
                        Log.e(getClass().getName(), "onItemSelected quickChangeListListing.size() = " + quickChangeList.size());
                        Log.e(getClass().getName(), "onItemSelected getStudentList.size() = " + studentList.size());
                    }

                    // this is the anonymous spinner listener, whose helper does the rebuild.
                    this.updateTypeAfterDelay(view);
                });
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (Constants.isDebug())
                        Log.e(getClass().getName(), "onItemSelected ====start============ ");

                    // The progress dialog stays up while the executor loads rows;
                    // updateTypeAfterDelay calls dismissLoader after the rebuild.
                    showProgressDialog(getString(R.string.sync_progress_fetch_data));
                    // rootView is passed rather than the selected item's view, so
                    // setupRecyclerView can find recycler_view inside it.
                    executor.execute(() -> loadStudentsForSelection(position, rootView));
                } catch (Exception e) {
                    e.printStackTrace();
                    if (Constants.isDebug())
                        Log.e(getClass().getName(), "onItemSelected ================ e.getMessage()= " + e.getMessage());
                }
                if (Constants.isDebug())
                    Log.e(getClass().getName(), "onItemSelected ================ End ");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        quickEditTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the text so getAdapter can tell whether to use the deworming subset.
                quickEditType = quickEditTypeSpinner.getSelectedItem().toString();

                Log.e(getClass().getName(), "onItemSelected ///////////////////////////////////////////////////////////////");
                Log.e(getClass().getName(), "onItemSelected sp_quick_edit_type.getSelectedItemPosition()= " + quickEditTypeSpinner.getSelectedItemPosition());

                updateQuickEditType(rootView);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // The placeholder label takes position 0 on the class spinner.
        populateClassSpinner(classSpinner, "Select All Class", classList);

        StringSpinnerAdapter editTypeAdapter = new StringSpinnerAdapter(getActivity(),
                android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.quick_edit_types), false);
        quickEditTypeSpinner.setAdapter(editTypeAdapter);
        // Starts on entry 1; false turns off the selection animation.
        quickEditTypeSpinner.setSelection(1, false);

        return rootView;
    }

    public void onItemClick(int position, View view) {

    }

    @Override
    public void onItemClick(int position) {
        super.onItemClick(position);
    }

    /**
     * Confirm listener for the result dialogs built in showResultDialog. It only closes the
     * dialog.
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * shutdown accepts no new loads but lets one already submitted finish.
     */
    @Override
    public void onDestroyView() {
        if (executor != null)
            executor.shutdown();
        super.onDestroyView();
    }

    /**
     * Returns a new list of quickChangeList rows whose show_deworm is 1. Any exception during the
     * walk ends it, and the rows collected so far are returned.
     */
    ArrayList getDewormingStudents() {
        ArrayList students = new ArrayList();
        try {
            for (ClassStudent student : (ArrayList<ClassStudent>) quickChangeList) {
                if (student.getShow_deworm() == 1) {
                    students.add(student);
                }
            }
        } catch (Exception ignored) {
        }
        return students;
    }

    /**
     * Case-insensitive match of the spinner text: the religion string gives 2, the deworm string
     * 3, one more string 1, and anything else 0.
     */
    int getEditTypeIndex(String editType) {
        if (editType.equalsIgnoreCase(getResources().getString(R.string.religion)))
            return 2;
        else if (editType.equalsIgnoreCase(getResources().getString(2131953373)))
            return 1;
        else if (editType.equalsIgnoreCase(getResources().getString(R.string.quick_edit_deworm)))
            return 3;
        return 0;
    }

    /**
     * 2 and 3 share one label, and 1 uses the same string that getEditTypeIndex maps to 1. 0 and
     * any other value give the deworming label.
     */
    String getEditTypeLabel(int index) {
        if (index == 2 || index == 3)
            return getResources().getString(2131953624);
        else if (index == 1)
            return getResources().getString(2131953373);
        else
            return getResources().getString(R.string.deworming);
    }

    /**
     * Widths are 10%, 25%, 25% and 39% of the screen width, each cast to int, and every height is
     * 10%. Example: a 1080 px screen gives widths 108, 270, 270 and 421 with height 108. Columns 1
     * to 3 also get a 2 px left margin.
     */
    @Override
    public LinearLayout.LayoutParams[] buildColumnParams() {
        LinearLayout.LayoutParams[] columnLayoutParams;
        columnLayoutParams = new LinearLayout.LayoutParams[]{
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.1), (int) (ScreenMetrics.screenWidth * 0.1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.25), (int) (ScreenMetrics.screenWidth * 0.1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.25), (int) (ScreenMetrics.screenWidth * 0.1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.39), (int) (ScreenMetrics.screenWidth * 0.1))};

        //Adding margin to each layout param
        for (int i = 1; i < 4; i++)
            columnLayoutParams[i].setMargins(2, 0, 0, 0);

        return columnLayoutParams;
    }

    /**
     * Posts the setup to a Handler on the calling thread's looper, so it runs after the header
     * rebuild. The recycler view is looked up in the given view only while the field is null.
     */
    void setupRecyclerView(View view) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (recyclerView == null)
                    recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(getAdapter());
                // Relies on getAdapter in the line above having just set the adapter field.
                adapter.setEditType(editTypeIndex);
            }
        });
    }
}

/*
 * Lets the user edit a list of up to ten district, tehsil and school choices and send them to the
 * server. On creation it reads a cached JSON string from preferences. If that string is present
 * and its "data" is null or boolean, one blank row is added and the button reads "save"; any other
 * "data" value makes it read "update". Row edits come back from the adapter through onItemChanged,
 * which replaces rows in the shared items list. Save checks every row, posts them through
 * ApiClient and has a background task process the reply. A success alert then closes the dialog
 * and notifies the listener.
 */
package app.soltarex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.ApiClient;
import app.dialogs.BaseDialogFragment;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessSaveUpdateTeachingWillingnessTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.OnDialogButtonClickListener;
import pk.gov.valletia.sis.models.MessageObject;
import pk.gov.valletia.sis.models.TeacherWillingnessSubObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class TeacherWillingnessDialog extends BaseDialogFragment implements View.OnClickListener,
        OnDialogButtonClickListener, SweetAlertDialog.OnSweetClickListener, WillingnessAdapter.ItemChangeListener {
    /**
     * Static, so a single progress alert is shared by every instance; showProgressDialog replaces
     * it, and dismissProgressDialog and onDetach clear it.
     */
    private static SweetAlertDialog progressDialog;
    AlertDialog.Builder builder;
    RecyclerView recyclerView;
    WillingnessAdapter adapter;
    HelveticaTextView statusText;
    HelveticaButton saveButton, addButton;
    OnDialogButtonClickListener listener;
    /**
     * Holds TeacherWillingnessSubObject rows; this same list object is passed to the adapter and
     * to updateItems, so adds and replacements here are what the adapter is given.
     */
    ArrayList items;
    int type;
    /**
     * Stays empty unless loadSavedData parses the cached JSON, and is passed unchanged to the
     * submit call.
     */
    String action = "";

    /**
     * Upper bound on rows, checked by the add button and by onItemChanged to decide the add
     * button's visibility.
     */
    private final int maxItems = 10;
    String savedJson = "";

    public TeacherWillingnessDialog() {
        this.items = new ArrayList<TeacherWillingnessSubObject>();
    }

    /**
     * The caller's list replaces the fresh one made on the next line, so later adds and row
     * replacements change the caller's list directly.
     */
    public TeacherWillingnessDialog(int type, OnDialogButtonClickListener listener, ArrayList items) {
        this.items = new ArrayList<TeacherWillingnessSubObject>();
        this.type = type;
        this.listener = listener;
        this.items = items;
    }

    /**
     * Must run before anything touches the buttons or status text; loadSavedData comes last
     * because it sets their text and visibility.
     */
    private void initViews(View view) {

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        saveButton = view.findViewById(R.id.saveButton);
        addButton = view.findViewById(R.id.addButton);

        statusText = view.findViewById(R.id.statusText);
        statusText.setTextColor(ContextCompat.getColor(getActivity(), R.color.client_text_color));

        setButtonListeners();
        loadSavedData();
    }

    private void setButtonListeners() {
        saveButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    private void loadSavedData() {
        // The adapter is attached before the cache is parsed so that the blank row added below can
        // be announced with notifyDataSetChanged.
        adapter = new WillingnessAdapter(getActivity(), getContext(), items, this, false);
        adapter.initialize();
        recyclerView.setAdapter(adapter);
        savedJson = AppPreferences.getString("fetchTeacherWillingness", "");
        // With nothing cached, no row is added, the add button keeps its layout visibility and
        // action stays empty.
        if (savedJson != null && savedJson.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(savedJson);
                // A null or Boolean "data" is treated as no saved record, so one blank row is
                // offered to fill in; an object or array means a record exists and the button
                // becomes update.
                if (jsonObject.isNull("data") || jsonObject.get("data") instanceof Boolean) {
                    saveButton.setText(getActivity().getResources().getString(R.string.save));
                    statusText.setText(getActivity().getResources().getString(R.string.new_rendered));
                    TeacherWillingnessSubObject obj = new TeacherWillingnessSubObject();
                    items.add(obj);
                    adapter.notifyDataSetChanged();
                } else {
                    saveButton.setText(Objects.requireNonNull(getActivity()).getResources().getString(R.string.update));
                    statusText.setText(getActivity().getResources().getString(R.string.saved));
                }
                action = Constants.WILLINGNESS_ACTION;
                // For example, ten rows hide the add button and nine show it.
                if (items.size() < maxItems) {
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    addButton.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceStatus) {
        builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_teacher_willingness, null);
        initViews(view);
        // A plain titleless dialog with the slide style; the transparent window background lets
        // the inflated layout's own background show.
        Dialog dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the slide animation to the window once the dialog exists.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnim;
    }

    @Override
    public void onDialogPositiveButtonClick(int flag) {

    }

    @Override
    public void onDialogNegativeButtonClick(int flag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.saveButton:
                // Sends only when every row has a district, a tehsil and a school; otherwise a
                // type 3 alert asks for complete data.
                if (isDataComplete(items)) {
                    submitWillingness(action);
                } else {
                    AppUtil.showDialog(getActivity(), getContext().getResources().getString(R.string.complete_data_msg), getString(R.string.msg_error), getString(R.string.button_ok), this, null, null, 3);
                }
                break;
            case R.id.addButton:
                // Disabled for 2000 ms so that quick repeated taps cannot add several rows at
                // once.
                addButton.setEnabled(false);
                if (items.size() < maxItems) {
                    TeacherWillingnessSubObject object = new TeacherWillingnessSubObject();
                    items.add(object);
                    adapter.updateItems(items);
                } else {
                    addButton.setVisibility(View.GONE);
                    AppUtil.showDialog(getActivity(), getContext().getResources().getString(R.string.max_limit_msg), getString(R.string.msg_error), getString(R.string.button_ok), this, null, null, 3);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            addButton.setEnabled(true);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 2000);
                break;
        }
    }

    /**
     * Stops at the first row whose district is 0, whose district is set but tehsil is 0, or whose
     * tehsil is set but school is 0. For example, district 5, tehsil 12, school 0 is incomplete.
     * An empty list counts as complete.
     */
    private boolean isDataComplete(ArrayList arrayList) {
        boolean shouldShowError = false;
        for (int x = 0; x < arrayList.size(); x++) {
            if (((TeacherWillingnessSubObject) arrayList.get(x)).getSttw_district_idFK() == 0 ||
                    (((TeacherWillingnessSubObject) arrayList.get(x)).getSttw_district_idFK() > 0 &&
                            (((TeacherWillingnessSubObject) arrayList.get(x)).getSttw_tehsil_idFK() == 0 ||
                                    (((TeacherWillingnessSubObject) arrayList.get(x)).getSttw_tehsil_idFK() > 0 &&
                                            ((TeacherWillingnessSubObject) arrayList.get(x)).getSttw_school_idFK() == 0)))) {
                shouldShowError = true;
                break;
            }
        }
        return !shouldShowError;
    }

    private void submitWillingness(String action) {
        // Every way out, whether task result, network error or JSONException, dismisses this
        // progress alert.
        showProgressDialog(getString(R.string.please_wait));
        HashMap requestParamsMap = buildRequestParams();
        try {
            ApiClient.getInstance().submitTeacherWillingness(requestParamsMap, action, new IResponseListener() {
                @Override
                public void onResponse(String response) {
                    // The reply is processed by a task; its callback then reads the outcome from
                    // the "save_update_willingness" preference rather than from its own arguments.
                    new ProcessSaveUpdateTeachingWillingnessTask(response, new ITaskResultListener() {
                        @Override
                        public void onResult(boolean isSuccessful, String message) {
                            dismissProgressDialog();
                            // If the fragment has lost its activity by now, no alert can be shown,
                            // so it stops after hiding the progress alert.
                            if (getActivity() == null) {
                                return;
                            }
                            String messageStr = AppPreferences.getString("save_update_willingness", "");
                            MessageObject messageObject = new Gson().fromJson(messageStr, MessageObject.class);
                            // When no message is stored, nothing is shown and the editor stays
                            // open.
                            if (messageObject != null) {
                                if (messageObject.isError()) {
                                    // Error replies use alert type 1; success uses type 2, whose
                                    // OK tap in onClick(SweetAlertDialog) closes this dialog.
                                    showResult(messageObject.getMessage(), true, 1);
                                } else {
                                    showResult(messageObject.getMessage(), true, 2);
                                }
                            }
                        }
                    }).execute();
                }

                @Override
                public void onError(VolleyError error) {
                    dismissProgressDialog();
                }
            });
        } catch (JSONException e) {
            dismissProgressDialog();
        }
    }

    /**
     * Session and location ids come from preferences; numbers are sent as strings, and a missing
     * preference gives "0".
     */
    private HashMap buildRequestParams() {
        HashMap requestParamsMap = new HashMap();
        requestParamsMap.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        requestParamsMap.put(Constants.KEY_DISTRICTS_ID, AppPreferences.getInt("districts", 0) + "");
        requestParamsMap.put("tehsils_id", AppPreferences.getInt("tehsils", 0) + "");
        requestParamsMap.put("markazes_id", AppPreferences.getInt("markazes", 0) + "");
        requestParamsMap.put(Constants.KEY_ST_ID, AppPreferences.getInt("st_id", 0) + "");
        requestParamsMap.put("willingness_data", buildWillingnessJson(items).toString());
        return requestParamsMap;
    }

    /**
     * Rows with district 0 are skipped and the rest are written with their three ids. For example,
     * rows (3,7,41) and (0,0,0) produce a single-element array.
     */
    private JSONArray buildWillingnessJson(ArrayList items) {
        JSONArray jsonArray = new JSONArray();
        for (TeacherWillingnessSubObject object : (ArrayList<TeacherWillingnessSubObject>) items) {
            if (object.getSttw_district_idFK() > 0) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put(Constants.KEY_DISTRICT_ID_FK, object.getSttw_district_idFK());
                    jsonObject.put(Constants.KEY_TEHSIL_ID_FK, object.getSttw_tehsil_idFK());
                    jsonObject.put(Constants.KEY_SCHOOL_ID_FK, object.getSttw_school_idFK());
                    jsonArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return jsonArray;
    }

    /**
     * Type 1 uses the error title and type 2 the success title; any other type shows nothing.
     */
    private void showResult(String message, boolean shouldDismiss, int alertType) {
        if (alertType == 1) { //ERROR
            AppUtil.showDialog(getActivity(), message, getString(R.string.msg_error), getString(R.string.button_ok), this, null, null, alertType);
        } else if (alertType == 2) { //SUCCESS
            AppUtil.showDialog(getActivity(), message, getString(R.string.msg_success), getString(R.string.button_ok), this, null, null, alertType);
        }
    }

    /**
     * Not cancelable, so the user cannot close it while the request runs.
     */
    public void showProgressDialog(String Title) {
        progressDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(Title);
        progressDialog.setContentText(getString(R.string.wait));
        progressDialog.show();
    }

    /**
     * Nulling the static reference after dismissal makes a second call do nothing.
     */
    public void dismissProgressDialog() {
        if (getActivity() != null) {
            if (progressDialog != null) {
                progressDialog.dismissWithAnimation();
                progressDialog = null;
            }

        }
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        if (sweetAlertDialog.getAlertType() == SweetAlertDialog.SUCCESS_TYPE) {
            if (listener != null) {
                listener.onDialogPositiveButtonClick(1);
            }
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() == null) {
            return;
        }
        // Centered and not cancelled by outside taps, so stray touches do not throw away unsaved
        // edits.
        getDialog().getWindow().setGravity(Gravity.CENTER);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDetach() {
        // Dismisses without animation and clears the static reference so the progress alert does
        // not outlive this fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDetach();
    }

    @Override
    public void onItemChanged(View view, int position, String district, String tehsil, String school, ArrayList arrSchoolModel) {
        if (items.size() < maxItems) { //for add item buttons
            TeacherWillingnessSubObject object = new TeacherWillingnessSubObject();
            object.setSttw_district_idFK(Integer.parseInt(district));
            object.setSttw_tehsil_idFK(Integer.parseInt(tehsil));
            object.setSttw_school_idFK(Integer.parseInt(school));
            object.setSchoolsInfo(arrSchoolModel);
            items.remove(position);
            items.add(position, object);
            addButton.setVisibility(View.VISIBLE);
        } else if (items.size() == maxItems) {
            TeacherWillingnessSubObject object = new TeacherWillingnessSubObject();
            object.setSttw_district_idFK(Integer.parseInt(district));
            object.setSttw_tehsil_idFK(Integer.parseInt(tehsil));
            object.setSttw_school_idFK(Integer.parseInt(school));
            object.setSchoolsInfo(arrSchoolModel);
            items.remove(position);
            items.add(position, object);
            addButton.setVisibility(View.GONE);
        } else {
            addButton.setVisibility(View.GONE);
        }

    }

}

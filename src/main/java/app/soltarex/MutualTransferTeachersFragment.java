/*
 * Lets a teacher keep one mutual-transfer entry on the server (a district, an optional tehsil and
 * a contact number), update or remove it, and browse the teachers the server returns for it. After
 * the view is created, the saved entry is requested and its processed result is read back from
 * preferences by setupViews, which fills the district spinner from the local database, parses the
 * entry into mutualIntentInfo and, when one exists, preselects its district and fetches the
 * teacher list. The add, remove and search buttons get their click listener only in setupViews, so
 * their handlers always run after mutualIntentInfo has been parsed. Each server result ends in a
 * dialog whose confirm re-fetches the entry only when actionState is 1; fetchMutualIntent sets it
 * back to 0.
 */
package app.soltarex;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SpinnerItemAdapter;
import app.base.BaseFragment;
import app.data.DbHelper;
import app.network.ApiClient;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessAddMutualAvailabilityTask;
import pk.gov.valletia.sis.asynctasks.ProcessGetMutualAvailabilityTask;
import pk.gov.valletia.sis.asynctasks.ProcessGetTeachersForMutualIntentTask;
import pk.gov.valletia.sis.asynctasks.ProcessRemoveMutualAvailabilityTask;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.hrintegration.utile.Utile;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.MessageObject;
import pk.gov.valletia.sis.models.SpinnerItem;
import pk.gov.valletia.sis.models.TeacherMutualIntentInfoMainModel;
import pk.gov.valletia.sis.models.TeachersForMutualIntentMainObject;
import pk.gov.valletia.sis.models.TeachersForMutualIntentSubObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaEditText;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

/**
 * Handles view clicks on the three buttons, the confirm button of dialogs opened with the fragment
 * as their listener, and contact and map taps on the teacher rows.
 */
public class MutualTransferTeachersFragment extends BaseFragment implements IClickListenerWithView, SweetAlertDialog.OnSweetClickListener, TeachersAdapter.ItemActionListener
{
    RecyclerView recyclerView;
    Spinner districtSpinner;
    Spinner tehsilSpinner;
    HelveticaEditText contactNumberField;
    HelveticaTextView mutualIntentButton;
    HelveticaTextView emptyText;
    HelveticaButton removeButton;
    HelveticaButton addButton;

    /**
     * Shared with the adapter; fetchTeachers clears and refills it in place, and onItemAction
     * looks up the tapped row by its position in this list.
     */
    protected ArrayList teachers = new ArrayList();
    TeachersAdapter adapter;
    /**
     * The parsed server entry. Only the first element of its data list is read; a non-empty list
     * means the teacher has an entry, which turns add into update, shows the remove button and
     * allows search.
     */
    TeacherMutualIntentInfoMainModel mutualIntentInfo;
    private ArrayList districts = new ArrayList();
    private ArrayList tehsils = new ArrayList();
    /**
     * 1 makes the next dialog confirm in onClick(SweetAlertDialog) re-fetch the entry; 0 makes it
     * only close the dialog. Each server result sets it before showing its dialog.
     */
    int actionState = 0;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_teachers_list, null);
        getArguments();
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        districtSpinner = (Spinner) view.findViewById(R.id.district_spinner);
        tehsilSpinner = (Spinner) view.findViewById(R.id.tehsil_spinner);
        contactNumberField = (HelveticaEditText) view.findViewById(R.id.contact_number_field);
        mutualIntentButton = (HelveticaTextView) view.findViewById(R.id.search_button);
        removeButton = (HelveticaButton) view.findViewById(R.id.remove_button);
        addButton = (HelveticaButton) view.findViewById(R.id.add_button);
        emptyText = (HelveticaTextView) view.findViewById(R.id.empty_list_text);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only here, because its result calls setupViews, which uses the views
        // bound in onCreateView.
        loadMutualIntent();
    }

    /**
     * The saved entry is fetched first, so setupViews finds it in "get_mutual_availability_pref".
     */
    private void loadMutualIntent()
    {
        showProgress(getString(R.string.loading));
        ApiClient.getInstance().postServerRequest(buildStIdParams(), Constants.GET_MUTUAL_AVAILABILITY_URL, new ServerApiResponseListener() {
            @Override
            public void onResponse(String statusCode, String responseBody)
            {
                // The result handler ignores isSuccess and message; setupViews reads what the task
                // left under "get_mutual_availability_pref".
                new ProcessGetMutualAvailabilityTask(responseBody, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, String message)
                    {
                        hideProgress();
                        // Once the fragment is detached, setupViews could not reach the activity's
                        // resources, so a late result is dropped.
                        if (!isAdded())
                        {
                            return;
                        }
                        setupViews();
                    }
                }).execute();
            }

            @Override
            public void onError(String errorCode, String errorMessage)
            {
                // On a network error only the progress dialog closes; setupViews does not run, so
                // the spinners stay empty and the buttons have no click listener.
                hideProgress();
            }
        });
    }

    @Override
    public void onItemClick(int position)
    {
        super.onItemClick(position);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Tehsil picks need no handling; buildAddParams reads the chosen tehsil straight from the
     * spinner when the form is sent.
     */
    private AdapterView.OnItemSelectedListener emptyItemListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    };

    /**
     * Each district pick reloads the tehsil spinner with that district's rows from the local
     * database. It reads mutualIntentInfo, which is set before this listener is attached in
     * setupViews.
     */
    private AdapterView.OnItemSelectedListener districtSelectListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {

            tehsils.clear();


            // Both branches load the same rows; only an existing entry with a non-empty tehsil id
            // also restores that tehsil as the selection.
            if (mutualIntentInfo.getData().size()>0 && !AppUtil.getValue(mutualIntentInfo.getData().get(0).getMt_transfer_tehsil_idFk()).isEmpty())
            {
                SpinnerItem item = ((SpinnerItem) districtSpinner.getSelectedItem());
                tehsils = DbHelper.getInstance().loadFacilityRows(item.getItem_id());
                // The hint becomes item 0 with id "-1"; a district with exactly one tehsil gets
                // that tehsil selected by populateSpinner.
                populateSpinner(tehsilSpinner, getActivity().getResources().getString(R.string.enter_tehsil),tehsils );

                int selectedSgpId = AppUtil.getIndex(tehsils, mutualIntentInfo.getData().get(0).getMt_transfer_tehsil_idFk());
                tehsilSpinner.setSelection(selectedSgpId);
            }
           else
            {
                SpinnerItem item = ((SpinnerItem) districtSpinner.getSelectedItem());
                tehsils = DbHelper.getInstance().loadFacilityRows(item.getItem_id());
                populateSpinner(tehsilSpinner, getActivity().getResources().getString(R.string.enter_tehsil), tehsils);
            }


            // Set again after each reload so tehsil changes never trigger work of their own.
            tehsilSpinner.setOnItemSelectedListener(emptyItemListener);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };

    /**
     * Posts only st_id; the processed list is read back from the "get_teachers_for_mutual_intent"
     * preference and shown. If the parsed object reports failure, the list on screen is left as it
     * was.
     */
    private void fetchTeachers()
    {
        showProgress(getString(R.string.loading));

        HashMap<String, String> param;
        param = buildStIdParams();

        ApiClient.getInstance().postServerRequest(param, Constants.GET_TEACHERS_FOR_MUTUAL_INTENT_URL, new ServerApiResponseListener() {
            @Override
            public void onResponse(String statusCode, String responseBody)
            {
                ProcessGetTeachersForMutualIntentTask task = new ProcessGetTeachersForMutualIntentTask(responseBody, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, String message)
                    {
                        hideProgress();
                        if (!isAdded())
                        {
                            return;
                        }
                        String response = AppPreferences.getString( "get_teachers_for_mutual_intent", "" );
                        TeachersForMutualIntentMainObject teachersList = new Gson().fromJson(response, TeachersForMutualIntentMainObject.class);



                        // The shared list is replaced in place, then updateTeacherList builds a
                        // new adapter over it.
                        if (teachersList.isSuccess())
                        {
                            teachers.clear();
                            teachers.addAll(teachersList.getData());
                            updateTeacherList(teachers);
                        }

                        Log.d("response", response);
                    }
                });
                task.execute();
            }

            @Override
            public void onError(String errorCode, String errorMessage)
            {
                hideProgress();
            }
        });
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            // Removing needs a confirmation first; the confirm closes the dialog, then checks the
            // connection before sending.
            case R.id.remove_button:
                AppUtil.showDialog(getActivity(), getActivity().getResources().getString(R.string.disassociate_mutual_intent), getActivity().getResources().getString(R.string.yes), getActivity().getResources().getString(R.string.no), new SweetAlertDialog.OnSweetClickListener()
                {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog)
                    {
                        ((SweetAlertDialog) sweetAlertDialog).dismissWithAnimation();

                        if (!Utile.isOnline( getActivity()))
                        {
                            // Here this is the anonymous confirm listener, so the try-again button
                            // runs this same handler again: it checks the connection once more and
                            // removes when online.
                            AppUtil.showDialog( getActivity(), getString( R.string.check_internet_connection ), getString( R.string.try_again ), getString( R.string.cancel_btn_txt ), this, null, null, 1 );
                        }
                        else
                        {
                            removeMutualIntent();
                        }

                    }
                }, "", null, SweetAlertDialog.WARNING_TYPE);
                break;
            case R.id.add_button:
                // Nothing is sent until the contact number and district are both filled;
                // validateForm shows the errors itself.
                if(validateForm())
                {
                    if (!Utile.isOnline( getActivity()))
                    {
                        // Here this is the fragment, so the dialog's button goes to
                        // onClick(SweetAlertDialog), which only re-fetches when actionState is 1.
                        AppUtil.showDialog(getActivity(), getString( R.string.check_internet_connection ), getString( R.string.try_again ), getString( R.string.cancel_btn_txt ), this, null, null, 1);
                    }
                    else
                    {
                        // An existing entry is updated rather than added again; the action string
                        // passed along makes buildAddParams include the entry's mt_id.
                        if (mutualIntentInfo.getData().size()>0)
                        {
                            addMutualIntent(Constants.UPDATE_MUTUAL_AVAILABILITY_URL, getActivity().getResources().getString(R.string.update));
                        }
                        else
                        {
                            addMutualIntent(Constants.ADD_MUTUAL_AVAILABILITY_URL, getActivity().getResources().getString(R.string.add));
                        }

                    }
                }
                break;
            case R.id.search_button:
                // Search needs a saved entry; it re-fetches the entry and, through it, the teacher
                // list. Without one, an alert is shown instead.
                if (mutualIntentInfo.getData().size()>0)
                {
                    if (!Utile.isOnline( getActivity()))
                    {
                        AppUtil.showDialog( getActivity(), getString( R.string.check_internet_connection ), getString( R.string.try_again ), getString( R.string.cancel_btn_txt ), this, null, null, 1 );
                    }
                    else
                    {
                        fetchMutualIntent();
                    }
                }
                else
                {
                        AppUtil.showDialog( getActivity(), getString( R.string.no_mutual_intent_added), getString( R.string.alert), getString( R.string.cancel_btn_txt ), this, null, null, 1 );
                }

                break;
        }
    }

    /**
     * Both checks always run, so a missing number and a missing district are reported together.
     * Position 0 of the district spinner is the hint; the tehsil may stay unpicked.
     */
    private boolean validateForm()
    {
        boolean hasError = false;

        if (AppUtil.getValue(contactNumberField.getText().toString()).isEmpty())
        {
            hasError = true;
            showFieldError(contactNumberField, getActivity().getResources().getString(R.string.error_contact_number_mutual_intent));
        }

        if (districtSpinner.getSelectedItemPosition() == 0)
        {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.error_district_mutual_intent), Toast.LENGTH_LONG).show();
            hasError = true;
        }

        return !hasError;
    }


    /**
     * The request uses postRequest, which may throw JSONException while building the request; the
     * catch then closes the progress dialog. On success the processed reply is read from
     * "add_mutual_availability_pref".
     */
    private void addMutualIntent(String url, String action) {
        showProgress("Loading data");

        HashMap<String, String> param;
        param = buildAddParams(action);

        try {
            ApiClient.getInstance().postRequest(param, url, new IResponseListener() {
                @Override
                public void onError(VolleyError error)
                {
                   hideProgress();
                }

                @Override
                public void onResponse(final String response)
                {
                    ProcessAddMutualAvailabilityTask task = new ProcessAddMutualAvailabilityTask(response, new ITaskResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, String message)
                        {
                            hideProgress();
                            if (!isAdded())
                            {
                                return;
                            }
                            String response = AppPreferences.getString( "add_mutual_availability_pref", "" );

                            Log.d("response",response);

                            MessageObject messageObject = new Gson().fromJson( response, MessageObject.class );

                            if(messageObject.isSuccess())
                            {
                                // The OK dialog's confirm re-fetches the saved entry and the
                                // teacher list; the remove button shows once that entry is loaded.
                                actionState = 1;
                                showMessageDialog( messageObject.getMessage(), true, 2 );
                            }
                            else
                            {
                                // A failed save shows its message with a retry label; as
                                // actionState is 0, confirming only closes the dialog.
                                actionState = 0;
                                showMessageDialog( messageObject.getMessage(), true, 1 );
                            }

                        }
                    });

                    task.execute();
                }
            });


        } catch (JSONException e)
        {
            hideProgress();
        }

    }

    /**
     * Sends only the entry's mt_id; the processed reply is read from
     * "remove_mutual_availability_pref".
     */
    private void removeMutualIntent()
    {
        showProgress("Loading data");

        HashMap<String, String> param;
        param = buildRemoveParams();

        try {
            ApiClient.getInstance().postRequest(param, Constants.REMOVE_MUTUAL_AVAILABILITY_URL, new IResponseListener() {
                @Override
                public void onError(VolleyError error)
                {
                    hideProgress();
                }

                @Override
                public void onResponse(final String response)
                {
                    ProcessRemoveMutualAvailabilityTask task = new ProcessRemoveMutualAvailabilityTask(response, new ITaskResultListener() {
                        @Override
                        public void onResult(boolean isSuccess, String message)
                        {
                            hideProgress();
                            if (!isAdded())
                            {
                                return;
                            }
                            String response = AppPreferences.getString( "remove_mutual_availability_pref", "" );

                            Log.d("response",response);

                            MessageObject messageObject = new Gson().fromJson( response, MessageObject.class );

                            if(messageObject.isSuccess())
                            {
                                // The form goes back to its empty state: no remove button, both
                                // spinners on their hint and an empty number field.
                                removeButton.setVisibility(View.GONE);
                                districtSpinner.setSelection(0);
                                tehsilSpinner.setSelection(0);
                                contactNumberField.setText("");
                                contactNumberField.setHint(getActivity().getResources().getString(R.string.enter_contact_number));
                                // The OK confirm then re-fetches the entry, which now has no data,
                                // so the list is hidden and the empty text shown.
                                actionState = 1;
                                showMessageDialog( messageObject.getMessage(), true, 2 );
                            }
                            else
                            {
                                actionState = 0;
                                showMessageDialog( messageObject.getMessage(), true, 1 );
                            }

                        }
                    });

                    task.execute();
                }
            });


        } catch (JSONException e)
        {
            hideProgress();
        }

    }

    /**
     * Builds the add or update request. For example, district at position 3 and tehsil left on its
     * hint gives that district's id and mt_transfer_tehsil_idFk "". The district id is read before
     * its position is checked; validateForm has already kept position 0 from reaching here.
     */
    private HashMap<String, String> buildAddParams(String action)
    {

        HashMap<String, String> param = new HashMap<>();
        param.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        param.put(Constants.KEY_ST_ID, AppPreferences.getInt("st_id", 0) + "");
        param.put("mt_transfer_district_idFk",((SpinnerItem)districtSpinner.getSelectedItem()).getItem_id());

        if (districtSpinner.getSelectedItemPosition() > 0)
        {
            if (tehsilSpinner.getSelectedItemPosition() > 0)
            {
                param.put("mt_transfer_tehsil_idFk",((SpinnerItem)tehsilSpinner.getSelectedItem()).getItem_id());
            }
            else
            {
                param.put("mt_transfer_tehsil_idFk", "");
            }
        }
        else
        {
            param.put("mt_transfer_tehsil_idFk", "");
        }

        param.put("mt_transfer_contact_no", contactNumberField.getText().toString());

        // The update action is told apart by comparing with the same string resource the click
        // handler passed, ignoring case.
        if (action.equalsIgnoreCase(getActivity().getResources().getString(R.string.update)))
        {
            param.put("mt_id", Integer.toString(mutualIntentInfo.getData().get(0).getMt_id()));
        }

        return param;
    }

    private HashMap<String, String> buildStIdParams()
    {
        HashMap<String, String> param = new HashMap<>();
        // A missing st_id preference is sent as "0".
        param.put(Constants.KEY_ST_ID, AppPreferences.getInt("st_id", 0) + "");

        Log.e("request",param.toString());

        return param;
    }

    private HashMap<String, String> buildRemoveParams()
    {

        HashMap<String, String> param = new HashMap<>();
        // Reached only from the remove button, which is shown only while an entry is loaded, so
        // element 0 is present when it runs.
        param.put("mt_id", Integer.toString(mutualIntentInfo.getData().get(0).getMt_id()));
        return param;
    }

    /**
     * Builds a new adapter on each call; an empty list leaves the old rows in place but hides them
     * behind the empty text.
     */
    private void updateTeacherList(ArrayList teachers) {

        if(teachers.size() > 0)
        {
            adapter = new TeachersAdapter(getActivity(), teachers, this);
            recyclerView.setAdapter(adapter);
            emptyText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        else
        {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The rows are copied first so the hint item is never added to the caller's list.
     */
    private void populateSpinner(Spinner sp, String hint, ArrayList list) {

        ArrayList dataList = new ArrayList();
        dataList.addAll(list);

        // for adding hint at first index of spinner
        if (hint != null && !hint.isEmpty()) {
            SpinnerItem item = new SpinnerItem();
            item.setItem_id("-1");
            item.setItem_name(hint);
            dataList.add(0, item);
        }

        SpinnerItemAdapter adapter = new SpinnerItemAdapter(getActivity(), android.R.layout.simple_spinner_dropdown_item, dataList, false);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);

        // Two items means one real row after the hint (with a non-empty hint), so that row is
        // picked for the user; for example a district with a single tehsil gives [hint, tehsil]
        // and the tehsil is selected.
        if(dataList.size() == 2) {
            sp.setSelection(1);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Reads the entry stored by the request in loadMutualIntent or fetchMutualIntent, so it must
     * run after that request has been processed.
     */
    private void setupViews()
    {
        recyclerView.setLayoutManager( new LinearLayoutManager(getActivity()) );
        mutualIntentButton.setOnClickListener(this);
        removeButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        districts = DbHelper.getInstance().getDistricts();
        populateSpinner(districtSpinner, getActivity().getResources().getString(R.string.enter_district), districts );

        String response = AppPreferences.getString( "get_mutual_availability_pref", "" );
        mutualIntentInfo = new Gson().fromJson(response, TeacherMutualIntentInfoMainModel.class);

        // When the stored reply reports failure, nothing below runs: the buttons keep their layout
        // visibility and no district listener is attached.
        if(mutualIntentInfo.isSuccess())
        {
            if (mutualIntentInfo.getData().size() > 0) {

                int selectedDistrictId = AppUtil.getIndex(districts, mutualIntentInfo.getData().get(0).getMt_transfer_district_idFk());
                // The tehsil rows for the saved district come only through districtSelectListener;
                // nothing here fills the tehsil spinner directly.
                districtSpinner.setSelection(selectedDistrictId);
                districtSpinner.setOnItemSelectedListener(districtSelectListener);

                fetchTeachers();

                addButton.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.VISIBLE);

                contactNumberField.setText(mutualIntentInfo.getData().get(0).getMt_transfer_contact_no());

            } else {

                addButton.setVisibility(View.VISIBLE);
                removeButton.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                // The district spinner is filled again with the same hint and rows, replacing the
                // adapter set above.
                populateSpinner(districtSpinner, getString(R.string.enter_district), districts);
                districtSpinner.setOnItemSelectedListener(districtSelectListener);
                tehsilSpinner.setOnItemSelectedListener(emptyItemListener);


            }
        }


    }

    /**
     * Repeats the entry request of loadMutualIntent but updates only the remove button and the
     * list, not the spinners or number field, and then fetches the teachers when an entry exists.
     */
    private void fetchMutualIntent()
    {
        showProgress(getString(R.string.loading));

        HashMap<String, String> param;
        param = buildStIdParams();

        ApiClient.getInstance().postServerRequest(param, Constants.GET_MUTUAL_AVAILABILITY_URL, new ServerApiResponseListener() {
            @Override
            public void onResponse(String statusCode, String responseBody)
            {
                ProcessGetMutualAvailabilityTask task = new ProcessGetMutualAvailabilityTask(responseBody, new ITaskResultListener() {
                    @Override
                    public void onResult(boolean isSuccess, String message)
                    {
                        hideProgress();
                        if (!isAdded())
                        {
                            return;
                        }
                        String response = AppPreferences.getString( "get_mutual_availability_pref", "" );

                        mutualIntentInfo = new Gson().fromJson(response, TeacherMutualIntentInfoMainModel.class);



                        if (mutualIntentInfo.isSuccess())
                        {
                            if (mutualIntentInfo.getData().size() > 0) {
                                removeButton.setVisibility(View.VISIBLE);
                                fetchTeachers();

                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyText.setVisibility(View.VISIBLE);

                            }
                        }
                        else
                        {
                            recyclerView.setVisibility(View.GONE);
                            emptyText.setVisibility(View.VISIBLE);
                        }

                        // Set back to 0 after every processed reply, so the next dialog confirm
                        // does not start another fetch.
                        actionState = 0;
                        Log.d("response", response);

                    }
                });

                task.execute();

            }

            @Override
            public void onError(String errorCode, String errorMessage)
            {
                hideProgress();
            }
        });

    }

    /**
     * actionId 1 shows a retry button label and 2 an OK label; any other id shows no dialog. Both
     * pass the fragment as listener, so the button leads to onClick(SweetAlertDialog).
     */
    private void showMessageDialog(String message, boolean shouldClose, int actionId) {
        if (actionId == 1) {
            AppUtil.showDialog( getActivity(), message, getString( R.string.retry_btn_txt ), getString( R.string.cancel_btn_txt ), this, null, null, actionId );
        } else if (actionId == 2) {
            AppUtil.showDialog( getActivity(), message, getString( R.string.ok ), getString( R.string.cancel_btn_txt ), this, null, null, actionId );
        }
    }

    private void showFieldError(HelveticaEditText field, String errorText) {
        field.setError(errorText);
        field.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
    }

    @Override
    public void onRetry()
    {

    }

    /**
     * Whether the button means retry or OK, the only work beyond closing is the re-fetch decided
     * by actionState.
     */
    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog)
    {
        sweetAlertDialog.dismissWithAnimation();

        if (actionState == 1)
        {
            fetchMutualIntent();
        }

    }

    @Override
    public void onItemClick(int pos, View view)
    {

    }

    /**
     * The row position indexes into teachers, the list the adapter was built over.
     */
    @Override
    public void onItemAction(View actionView, int position)
    {
        switch (actionView.getId())
        {
            case R.id.contact:

                // A contact value containing "@" is taken as an email address and sent through a
                // chooser for the package set on the intent; any other value opens the dialer with
                // it filled in, without placing a call.
                if (((TeachersForMutualIntentSubObject) teachers.get(position)).getContact_no().contains("@"))
                {
                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{((TeachersForMutualIntentSubObject) teachers.get(position)).getContact_no()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Subject text here...");
                    intent.putExtra(Intent.EXTRA_TEXT, "Body of the content here...");
                    intent.setType("text/html");
                    intent.setPackage("com.google.android.gm");
                    startActivity(Intent.createChooser(intent, "Send mail"));
                }
                else
                {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + ((TeachersForMutualIntentSubObject) teachers.get(position)).getContact_no()));
                    startActivity(intent);
                }


                break;
            case R.id.map:
                // An empty coordinate stays 0, and either coordinate being 0 counts as no school
                // location.
                float latitude = 0;
                float longitude = 0;

                if (!AppUtil.getValue(((TeachersForMutualIntentSubObject) teachers.get(position)).getS_lat()).isEmpty())
                {
                    latitude = Float.parseFloat(((TeachersForMutualIntentSubObject) teachers.get(position)).getS_lat());
                }

                if (!AppUtil.getValue(((TeachersForMutualIntentSubObject) teachers.get(position)).getS_lng()).isEmpty())
                {
                    longitude = Float.parseFloat(((TeachersForMutualIntentSubObject) teachers.get(position)).getS_lng());
                }

                if (latitude != 0 && longitude != 0)
                {

                    // Locale.ENGLISH keeps a dot as decimal mark, so 31.5 and 74.3 give
                    // q=31.500000,74.300000.
                    String url = String.format(Locale.ENGLISH,
                            "google.navigation:q=%f,%f", latitude,
                            longitude);
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // When no installed activity resolves the intent, an error dialog is shown
                    // instead.
                    if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null)
                    {
                        getActivity().startActivity(mapIntent);
                    }
                    else
                    {
                        showMessageDialog(getActivity().getResources().getString(R.string.google_maps_not_found), true, 1);
                    }
                }
                else
                {
                    showMessageDialog(getActivity().getResources().getString(R.string.error_school_location), true, 1);
                }

                break;
        }
    }
}

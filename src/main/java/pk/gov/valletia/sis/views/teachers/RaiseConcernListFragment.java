/*
 * List of the signed-in teacher's raised concerns, built on BaseListFragment. onCreateView fetches
 * the concerns with teacher_id from preferences. The reply is checked for success, its "data"
 * array is converted by Gson into RaiseConcernModel objects, and the list screen is loaded.
 * Deleting is allowed only for pending concerns: it asks for confirmation, posts the concern's
 * stc_id, and then fetches the list again. The add button and the edit action open
 * ConcernFormDialogFragment with this fragment as its listener, and closing that dialog also
 * fetches again. The concerns list is the state shared by the fetch, the adapter and getConcerns.
 */
package pk.gov.valletia.sis.views.teachers;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.common.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import app.fragments.BaseListFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;

import app.adapters.BaseListAdapter;
import adapters.RaiseConcernAdapter;

import app.display.ScreenMetrics;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.RaiseConcernModel;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.widgets.HelveticaButton;
import pk.gov.valletia.sis.widgets.HelveticaTextView;

public class RaiseConcernListFragment extends BaseListFragment implements RaiseConcernAdapter.OnEditClickListener,
        RaiseConcernAdapter.OnDeleteClickListener, ConcernFormDialogFragment.ConcernFormListener {

    private HelveticaTextView headerTextView;
    private HelveticaButton raiseButton;

    /**
     * The same list object is handed to the adapter and returned by getConcerns. onConcernsFetched
     * clears and refills it rather than assigning a new list.
     */
    private ArrayList concerns = new ArrayList();
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * The progress dialog is opened before the request so that either callback can change or close
     * it. The server receives the teacher id as a string ("0" when none is stored) and the
     * concern's stc_id.
     */
    private void deleteConcernFromServer(final RaiseConcernModel data) {
        Log.e(getClass().getName(), "deleteRaisedConcernFromServer= ");
        this.showProgress("Deleting data");

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("teacher_id", "" + AppPreferences.getInt("st_id", 0));
        paramsMap.put("stc_id", data.getStc_id() + "");

        ApiClient.getInstance().sendRequest(paramsMap,
                Constants.URL_DELETE_CONCERN, new ServerApiResponseListener() {
                    @Override
                    public void onError(String url, String error) {
                        if (Constants.isDebug()) {
                            Log.e(getClass().getName(), "deleteRaisedConcernFromServer onError url= " + url);
                            Log.e(getClass().getName(), "deleteRaisedConcernFromServer onError errorMessage= " + error);
                        }
                        // Both error callbacks pass alert type 1 with the server's error text to
                        // the base class.
                        showAlert(1, error);
                    }

                    @Override
                    public void onResponse(String url, String response) {
                        if (Constants.isDebug()) {
                            Log.e(getClass().getName(), "deleteRaisedConcernFromServer onResponseurl= " + url);
                            Log.e(getClass().getName(), "deleteRaisedConcernFromServer onResponse response= " + response);
                        }

                        onDeleteFetched(response);
                    }
                });
    }

    /**
     * Each fetch opens a new progress dialog and replaces the concerns with whatever the server
     * returns. Callers include onCreateView, a completed delete and a closed form dialog.
     */
    private void fetchConcerns() {
        Log.e(getClass().getName(), "getConcernsFromServer= ");

        this.showProgress("Getting data");

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("teacher_id", "" + AppPreferences.getInt("st_id", 0));

        ApiClient.getInstance().sendRequest(paramsMap,
                Constants.URL_GET_CONCERNS, new ServerApiResponseListener() {
                    @Override
                    public void onError(String url, String error) {
                        if (Constants.isDebug()) {
                            Log.e(getClass().getName(), "getConcernsFromServer onError url= " + url);
                            Log.e(getClass().getName(), "getConcernsFromServer onError errorMessage= " + error);
                        }
                        showAlert(1, error);
                    }

                    @Override
                    public void onResponse(String url, String response) {
                        if (Constants.isDebug()) {
                            Log.e(getClass().getName(), "getConcernsFromServer onResponseurl= " + url);
                            Log.e(getClass().getName(), "getConcernsFromServer onResponse response= " + response);
                        }

                        onConcernsFetched(response);
                    }
                });
    }

    private void showSubmittedApplications() {
        Log.e(getClass().getName(), "loadSubmittedApplicationsScreen= ");
        loadListScreen();
    }

    /**
     * By the time this runs from onConcernsFetched, success is true, so the dialog is closed and
     * the list screen is loaded. A false value would show the message and leave the dialog open.
     */
    private void onConcernsParsed(boolean success, String message) {
        Log.e(getClass().getName(), "onConcernsDataParsed= ");
        if (success == false) {
            showAlert(1, message);
            return;
        }

        dismissProgress();
        showSubmittedApplications();
    }

    /**
     * The reply is parsed twice. The first pass requires "success" and "message" and stops on a
     * failure, showing the server's message. The second pass reads "data". Any parse error in
     * either pass shows the generic error text instead.
     */
    private void onConcernsFetched(String response) {
        boolean success = false;
        JSONObject jsonObject = null;

        try {
            Log.e(getClass().getName(), "onConcernsFetchedFromServer= ");
            jsonObject = new JSONObject(response);
            success = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");

            if (success == false) {
                showAlert(1, message);
                return;
            }
        } catch (Exception ex) {
            showAlert(1, getString(R.string.couldnt_perform_operation));
            return;
        }

        try {

            JSONObject resObj = new JSONObject(response);
            JSONArray data = resObj.getJSONArray("data");

            // Gson maps each element of "data" onto a RaiseConcernModel using the type token. A
            // missing "data" key throws before the list is changed, so the old rows remain.
            ArrayList fetchedConcerns = new com.google.gson.Gson().fromJson(data.toString(), new TypeToken<ArrayList<RaiseConcernModel>>() {
            }.getType());
            // Cleared only after the conversion succeeds, so a reply that fails to parse leaves
            // the previous concerns in place.
            concerns.clear();
            concerns.addAll(fetchedConcerns);


            onConcernsParsed(success, getString(R.string.couldnt_perform_operation));
        } catch (Exception e) {
            showAlert(1, getString(R.string.couldnt_perform_operation));
        }
    }

    private void onDeleteParsed(boolean success, String message) {
        Log.e(getClass().getName(), "onDeleteDataParsed= ");
        if (success == false) {
            showAlert(1, message);
            return;
        }

        dismissProgress();
        fetchConcerns();
    }

    /**
     * Needs "success" and "message" in the reply. A successful delete goes on to onDeleteParsed,
     * which fetches the list again. Failures leave the list unchanged and show an alert.
     */
    private void onDeleteFetched(String response) {
        boolean success = false;
        JSONObject jsonObject = null;

        try {
            Log.e(getClass().getName(), "onDeleteFromServer= ");
            jsonObject = new JSONObject(response);
            success = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");

            if (success == false) {
                showAlert(1, message);
                return;
            }
        } catch (Exception ex) {
            showAlert(1, getString(R.string.couldnt_perform_operation));
            return;
        }
        try {
            onDeleteParsed(success, getString(R.string.couldnt_perform_operation));
        } catch (Exception e) {
        }
    }
    /**
     * The confirm button closes the warning dialog before the delete request starts. The cancel
     * button only closes it.
     */
    private void confirmDelete(final RaiseConcernModel applicationModel) {
        SweetAlertDialog.OnSweetClickListener positiveCallback = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                alertDialog.dismissWithAnimation();
                deleteConcernFromServer(applicationModel);
            }
        };

        SweetAlertDialog.OnSweetClickListener negativeCallback = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog alertDialog) {
                alertDialog.dismissWithAnimation();
            }
        };

        String title = getString(R.string.transfer_confirm_delete_title);


        AppUtil.showDialog(getActivity(),
                title, getString(R.string.transfer_confirm_delete),
                getString(R.string.delete), positiveCallback, getString(R.string.cancel),
                negativeCallback, SweetAlertDialog.WARNING_TYPE);
    }


    /**
     * A null concern together with true opens the form for a new concern. Because this fragment is
     * passed as the listener, onDialogDismissed runs when the form closes. The tag is an empty
     * string.
     */
    private void openConcernForm(RaiseConcernModel concern, boolean newConcern) {
        ConcernFormDialogFragment dialogScreen = new ConcernFormDialogFragment(concern, newConcern, this);
        dialogScreen.show(getChildFragmentManager(), "");
    }

    @Override
    public BaseListAdapter createAdapter() {
        Log.e(getClass().getName(), "getAdapter= ");
        // The adapter receives the column layouts, the shared concerns list, the base class's list
        // mode, and this fragment three times: as the edit, delete and form listener.
        return new RaiseConcernAdapter(getActivity(), buildColumnParams(), concerns, listMode, this, this, this);
    }

    @Override
    public String getEmptyMessage() {
        return "No application found";
    }

    @Override
    public String[] getColumnHeaders() {
        // Three headers, matching the three column layouts from buildColumnParams in order.
        return new String[]{"#", "Date", "Status"};
    }

    @Override
    public ArrayList getConcerns() {
        Log.e(getClass().getName(), "getPopulatedData= ");
        return concerns;
    }

    /**
     * Does nothing but log; the rows are shown through loadListScreen once a fetch has succeeded.
     */
    @Override
    public void populateScreen() {
        Log.e(getClass().getName(), "populateScreenData= ");
    }

    @Override
    public void hideEmptyViews() {
        super.hideEmptyViews();
        // footerView may be null here, unlike the search and summary layouts, which are hidden
        // unconditionally.
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }
        searchLayout.setVisibility(View.GONE);
        summaryLayout.setVisibility(View.GONE);
    }

    @Override
    protected void hideExtraViews() {
        super.hideExtraViews();
        filterLayout.setVisibility(View.GONE);
        sortLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDialogDismissed() {
        Log.e(getClass().getName(), "onDialogDismiss= ");
        fetchConcerns();
    }

    @Override
    public void onEditClick(RaiseConcernModel cp) {
        openConcernForm(cp, false);
    }

    @Override
    public void onDeleteClick(RaiseConcernModel cp) {
        // Only a concern whose status equals the "pending" string resource, ignoring case, may be
        // deleted; any other status shows a long toast instead. The status must not be null.
        if(cp.getStc_status().equalsIgnoreCase(getString(R.string.pending))){
            confirmDelete(cp);
        }else{
            Toast.makeText(getActivity(), getActivity().getString(R.string.this_function_not_allowed), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the list layout; this method then swaps the raise button for the
        // header and the add button. The first fetch starts before the view is returned.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        raiseButton = (HelveticaButton) rootView.findViewById(R.id.raiseConcernButton);
        raiseButton.setVisibility(View.GONE);

        headerTextView = (HelveticaTextView) rootView.findViewById(R.id.headerTextView);
        headerTextView.setVisibility(View.VISIBLE);

        addButton.setVisibility(View.VISIBLE);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConcernForm(null, true);
            }
        });

        fetchConcerns();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public LinearLayout.LayoutParams[] buildColumnParams() {
        // Column widths as fractions of the screen size
        double sno = 0.18;
        double name = 0.5;
        double status = 0.31;

        // Each column is a fraction of the screen width wide and one tenth of the screen width
        // high. For a width of 1080: 194, 540 and 334 pixels wide and 108 high. With the two
        // 2-pixel margins, the row takes 1072 pixels.
        LinearLayout.LayoutParams sNoCol = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * sno), (int) (ScreenMetrics.screenWidth * 0.1));
        LinearLayout.LayoutParams nameCol = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * name), (int) (ScreenMetrics.screenWidth * 0.1));
        LinearLayout.LayoutParams statusCol = new LinearLayout.LayoutParams(
                (int) (ScreenMetrics.screenWidth * status), (int) (ScreenMetrics.screenWidth * 0.1));

        LinearLayout.LayoutParams[] colParams = new LinearLayout.LayoutParams[]{sNoCol, nameCol, statusCol};

        // The second and third columns get a 2-pixel left margin as a separator; the first column
        // has none.
        for (int i = 1; i < 3; i++) {
            colParams[i].setMargins(2, 0, 0, 0);
        }

        return colParams;
    }
}

/*
 * Lists locally stored transfer-in requests inside the shared teacher-list screen and lets the
 * user delete or resend each one. Tapping a row opens a dialog whose choices depend on the request
 * status. A choice records the row position and action in fields, then either queues the call
 * offline or sends it with a TransferActionListener. That listener reads the recorded action to
 * decide whether to remove the row or mark it pending. It also turns connection failures into
 * offline entries. An empty list shows an add button that opens the transfer-in screen.
 */
package app.promotion;

import app.adapters.BaseListAdapter;
import app.adapters.TransferRequestAdapter;
import app.data.DbHelper;
import app.display.ScreenMetrics;
import app.soltarex.TeachersListFragment;
import app.network.ApiClient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.TransferRequest;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.views.students.TransferInActivity;

public class TransferRequestFragment extends TeachersListFragment {

    /**
     * Set by the dialog callbacks before any call and read later by removeTransferRequest and
     * TransferActionListener; it is -1 until a row is acted on. One pair of fields serves every
     * request, so a listener acts on whichever values are current when its reply arrives.
     */
    private int pendingPosition = -1;
    private PendingAction pendingAction;

    private enum PendingAction {
        DELETE,
        RESEND
    }

    /**
     * Deletes the TRANSFER_REQUEST row whose pk_id matches the item at pendingPosition. The list
     * is refreshed even when the delete fails, because failures are only printed.
     */
    private void removeTransferRequest() {
        DbHelper dbHelper = DbHelper.getInstance();
        TransferRequest selectedObject = (TransferRequest) adapter.getItem(pendingPosition);
        try {
            String whereClause = "pk_id = " + selectedObject.getPk_id();

            dbHelper.deleteRows("TRANSFER_REQUEST", whereClause);

        } catch (Exception e) {
            e.printStackTrace();
        }
        adapter.notifyDataSetChanged();
        refreshView();
    }

    private void showActionDialog(final int position) {
        final TransferRequest request = (TransferRequest) adapter.getItemAt(position);
        // The same map, holding stl_id and person_id over the app's newer default parameters,
        // serves both the online call and the offline queue. A queued action therefore replays
        // identical data.
        final HashMap params = AppUtil.getDefaultParamsNew();
        params.put(Constants.STL_ID, request.getStl_id());
        params.put(Constants.PERSON_ID, request.getPerson_id());
        final SweetAlertDialog.OnSweetClickListener resendListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                pendingPosition = position;
                pendingAction = PendingAction.RESEND;

                // An offline resend is only queued, and the row stays as it is.
                if (!Connectivity.isConnected(getActivity())) {
                    //Offline saving
                    AppUtil.saveToOffline(getActivity(), Constants.RESEND_TRANSFER_TYPE, params, getString(R.string.offline_transfer_resend), getString(R.string.transfer_in), request.getPk_id(), false);
                } else {
                    //Online resending
                    sendRequest(params, Constants.RESEND_URL, new TransferActionListener(params, request.getPk_id()), getString(R.string.progress_message, "Resending"));
                }
            }
        };

        SweetAlertDialog.OnSweetClickListener deleteListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                pendingAction = PendingAction.DELETE;
                pendingPosition = position;
                if (!Connectivity.isConnected(getActivity())) {
                    //Offline saving
                    AppUtil.saveToOffline(getActivity(), Constants.DELETE_TRANSFER_TYPE, params, getString(R.string.offline_transfer_delete), getString(R.string.transfer_in), request.getPk_id(), false);
                    // An offline delete removes the row locally at once, unlike an offline resend.
                    removeTransferRequest();
                } else {
                    //Online deleting
                    sendRequest(params, Constants.DELETE_URL, new TransferActionListener(params, request.getPk_id()), getString(R.string.progress_message, "Deleting"));
                }
            }
        };

        String status = request.getRequest_status();
        // An exact, case-sensitive match on "Pending" offers only Delete. Any other status also
        // offers Resend.
        if (status.equals("Pending"))
            AppUtil.showDialog(getActivity(),
                    "Please select an action for transfer-in request",
                    "Transfer-in",
                    "Delete",
                    deleteListener,
                    "Cancel",
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    },
                    4
            );
        else
            AppUtil.showDialog(getActivity(),
                    "Please select an action for transfer-in request",
                    "Transfer-in",
                    "Resend",
                    resendListener,
                    "Delete",
                    deleteListener,
                    "Cancel",
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    },
                    4
            );
    }

    /**
     * Changing the in-memory status means the next dialog for this row offers only Delete. The
     * request is then passed to insertTransferRequest.
     */
    private void markPending(TransferRequest request) {
        request.setRequest_status("Pending");
        DbHelper.getInstance().insertTransferRequest(request);
    }

    @Override
    public String[] getColumnHeaders() {
        return new String[]{"#", "Name", "Father/Guardian", "Status"};
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new TransferRequestAdapter(getActivity(), createColumnLayoutParams(), items, rowLayout, this, null);
    }


    @Override
    public LinearLayout.LayoutParams[] createColumnLayoutParams() {
        // Widths are fractions of screen width adding up to 0.995, and every height is a tenth of
        // it. For example, a 1080 px screen gives widths 113, 372, 372 and 216 with height 108.
        LinearLayout.LayoutParams[] layoutParams = {
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.105), (int) (ScreenMetrics.screenWidth * .1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.345), (int) (ScreenMetrics.screenWidth * .1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.345), (int) (ScreenMetrics.screenWidth * .1)),
                new LinearLayout.LayoutParams((int) (ScreenMetrics.screenWidth * 0.200), (int) (ScreenMetrics.screenWidth * .1)),
        };

        // Starts at 1 so the first column has no left margin and each later column gets a 2 px
        // gap.
        for (int i = 1; i < layoutParams.length; i++) {
            layoutParams[i].setMargins(2, 0, 0, 0);
        }

        return layoutParams;
    }


    @Override
    public String getScreenTitle() {
        String title = "";
        // getString needs an attached context; if it throws, the error is printed and an empty
        // title is returned.
        try {
            title = getString(R.string.transfer_in_requests);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public void loadItems() {
        // Reloads everything on each call, keeping only rows whose request_type equals the
        // transfer-in type.
        items.clear();
        DbHelper dbHelper = DbHelper.getInstance();
        items.addAll(dbHelper.loadSchoolTeachers(
                "request_type = '" +
                        Constants.TRANSFER_IN_REQUEST_TYPE + "'"));
    }

    @Override
    public void setupEmptyView() {
        // Replaces the parent's empty state with a visible add button handled by this fragment's
        // onClick, and hides the list.
        super.setupEmptyView();
        titleView.setText(getString(R.string.transfer_list_empty_title));
        if (emptyView != null)
            emptyView.setVisibility(View.GONE);
        addButton.setText(getString(R.string.transfer_add_text));
        addButton.setOnClickListener(this);
        addButton.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        showActionDialog(position);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // Only the add button is handled; other views routed here do nothing.
        if (view.getId() == addButton.getId()) {
            startActivity(new Intent(getActivity(), TransferInActivity.class));
        }
    }

    /**
     * Holds the parameters and pk_id so a failed call can be queued offline with the same data.
     * Whether the call was a delete or a resend is read from pendingAction when the reply arrives.
     */
    public class TransferActionListener implements IResponseListener {
        private HashMap params;
        private int pkId;

        public TransferActionListener(HashMap params, int pkId) {
            this.params = params;
            this.pkId = pkId;
        }

        @Override
        public void onError(VolleyError error) {
            // Replies that arrive after the fragment is detached are ignored, which keeps
            // getString and the dialog from being used without a host.
            if (isAdded()) {
                alertDialog.dismissWithAnimation();
                // Only a NoConnectionError or TimeoutError, or a cause of UnknownHostException,
                // leads to offline queuing. Any other error just closes the progress dialog.
                if ((error != null && error instanceof com.android.volley.NoConnectionError)
                        || (error.getCause() != null && error.getCause() instanceof UnknownHostException)
                        || error instanceof TimeoutError) {
                    //Save transfer offline
                    String type = null;
                    String msg = "";
                    // A failed delete is also removed locally at once, matching the offline delete
                    // path in the dialog. A failed resend is only queued.
                    if (pendingAction == PendingAction.RESEND) {
                        type = Constants.RESEND_TRANSFER_TYPE;
                        msg = getString(R.string.offline_transfer_resend);
                    } else {
                        type = Constants.DELETE_TRANSFER_TYPE;
                        msg = getString(R.string.offline_transfer_delete);
                        removeTransferRequest();
                    }
                    AppUtil.saveToOffline(getActivity(), type, params, msg, getString(R.string.transfer_in), pkId, false);
                }
            }
        }

        @Override
        public void onResponse(String response) {
            if (isAdded()) {
                JSONObject obj = null;
                try {
                    // The reply must contain both message and success; a missing key throws
                    // JSONException, which is shown as an invalid server response. On success, a
                    // resend marks the row at pendingPosition pending and a delete removes it. On
                    // failure, only the dialog changes to an error.
                    obj = new JSONObject(response);
                    alertDialog.setContentText(obj.getString("message"));
                    if (obj.getBoolean("success")) {
                        alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        DbHelper dbHelper = DbHelper.getInstance();
                        if (pendingAction == PendingAction.RESEND) {
                            TransferRequest transferRequest = (TransferRequest) adapter.getItemAt(pendingPosition);
                            markPending(transferRequest);
                            adapter.notifyDataSetChanged();
                        } else if (pendingAction == PendingAction.DELETE) {
                            removeTransferRequest();
                        }
                    } else {
                        alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    alertDialog.setContentText(getString(R.string.err_invalid_server_response));
                    alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                }
            }
        }
    }

    /**
     * Progress is shown before sending, and the listener later updates or dismisses alertDialog
     * with the outcome. A JSONException from send is only printed.
     */
    public void sendRequest(HashMap params, String url, IResponseListener listener, String msg) {
        try {
            showProgress(msg, getString(R.string.please_wait_processing));
            ApiClient.getInstance().send(params, url, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

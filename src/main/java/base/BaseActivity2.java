package base;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import java.net.UnknownHostException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.network.ApiClient;
import pk.gov.valletia.sis.MyApplication;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IResponseListener;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppUtil;
import pk.gov.valletia.sis.utils.Connectivity;
import pk.gov.valletia.sis.views.students.EnrollStudentActivity;

/**
 * The base of the screens that add or change one record (a student or a teacher) and send it to
 * the server.
 *
 * One dialog, {@link #alertDialog} (also {@link #progressDialog}), shows the progress of a
 * request and then its outcome. Online, a record goes to the server through
 * {@link #submitRecord}, {@link #postRequest}, {@link #postStudentAction} or
 * {@link #openAction}; offline, or when the server cannot be reached, it
 * is kept in the offline queue through {@link #onSaveEntry} and {@link #saveRecordLocally} and
 * sent with the next sync. The texts of the dialogs come from the screen: the confirmation
 * message and title, and the key under which the record waits in the offline queue.
 *
 * After a sync that the screen started has finished, {@link #showExitDialogIfSaved()} runs.
 */
public class BaseActivity2 extends AppCompatActivity {

    protected SweetAlertDialog alertDialog;
    protected SweetAlertDialog progressDialog;
    /**
     * Set while a sync that this screen started is running.
     */
    protected boolean isSyncing = false;

    private final BroadcastReceiver syncReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isSyncing) {
                isSyncing = false;
                dismissProgress();
                showExitDialogIfSaved();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getActivityTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LocalBroadcastManager.getInstance(MyApplication.getAppContext())
                .registerReceiver(syncReceiver, new IntentFilter(Constants.ACTION_SYNC_COMPLETED));
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(MyApplication.getAppContext()).unregisterReceiver(syncReceiver);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The exit item; the screens close on it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.exitButton, Menu.NONE, R.string.base_exit)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.exitButton) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public String getActivityTitle() {
        return String.valueOf(getTitle());
    }

    /**
     * The text of the dialog that tells the user the record was saved.
     */
    protected String getConfirmMessage() {
        return getDialogMessage();
    }

    protected String getDialogMessage() {
        return "";
    }

    protected String getConfirmTitle() {
        return getDialogTitle();
    }

    protected String getDialogTitle() {
        return "";
    }

    /**
     * The kind of change under which the record waits in the offline queue.
     */
    public String getStatusKey() {
        return getActionKey();
    }

    public String getActionKey() {
        return "";
    }

    /**
     * Whether the app data is synced after the server has taken a record, so the local lists show
     * it.
     */
    public boolean isSyncEnabled() {
        return true;
    }

    /**
     * Whether {@link #openAction} sends at once instead of asking the user first.
     */
    public boolean shouldSkipConfirmation() {
        return false;
    }

    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Shows in the action bar whether the device is online.
     */
    public void updateConnectivitySubtitle() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setSubtitle(getString(Connectivity.isConnected(this)
                    ? R.string.internet_available : R.string.internet_unavailable));
        }
    }

    /**
     * Puts title and message on the dialog, opening it as a progress dialog when it is not shown.
     */
    public void showProgressMessage(String title, String message) {
        overrideDialogText(title, message);
    }

    public void overrideDialogText(String title, String message) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            alertDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
        progressDialog = alertDialog;
        alertDialog.setTitleText(title);
        alertDialog.setContentText(message);
    }

    public void showProgress(String title) {
        showProgressMessage(title, getString(R.string.please_wait));
    }

    public void showProgress() {
        showProgress(getString(R.string.base_saving));
    }

    public void showProgressDialog() {
        showProgress();
    }

    public void showSubmitProgress() {
        showProgress();
    }

    public void dismissProgress() {
        if (alertDialog != null) {
            if (alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
            alertDialog = null;
            progressDialog = null;
        }
    }

    /**
     * Starts a sync of the app data; offline it tells the user instead.
     */
    protected void syncAppData() {
        if (!Connectivity.isConnected(this)) {
            isSyncing = false;
            AppUtil.showDialog(this, getString(R.string.no_network), getString(R.string.error),
                    getString(R.string.ok), null, null, null, SweetAlertDialog.ERROR_TYPE);
            return;
        }
        isSyncing = true;
        showProgress(getString(R.string.base_updating_data));
        AppUtil.syncAppData("1");
    }

    /**
     * Called after a sync started here has finished.
     */
    protected void showExitDialogIfSaved() {
        showExistingDataDialog();
    }

    protected void showExistingDataDialog() {
    }

    protected void onSaveEntry(HashMap dataMap, int recordId, String key) {
        saveRecordLocally(dataMap, recordId, key);
    }

    /**
     * Keeps the record's request in the offline queue under key, tells the user with the
     * confirmation texts and closes the screen when the user confirms.
     */
    protected void saveRecordLocally(HashMap map, int resultCode, String statusKey) {
        dismissProgress();
        AppUtil.saveToOffline(this, statusKey, map, getConfirmMessage(), getConfirmTitle(), resultCode, true);
    }

    /**
     * Sends a teacher's form to the server at url.
     */
    public void submitRecord(String url, HashMap params, EnrollStudentActivity.StudentAction mode,
                             Object record, boolean isEditing) {
        postRecord(url, params);
    }

    /**
     * Sends a student's form to the server at url.
     */
    public void postRequest(String url, HashMap params, EnrollStudentActivity.StudentAction action,
                            ClassStudent student, boolean isEditMode) {
        postRecord(url, params);
    }

    /**
     * Sends a change of a student's status, such as a drop-out, to the server at url.
     */
    public void postStudentAction(String url, EnrollStudentActivity.StudentAction action,
                                  HashMap<String, String> params, ClassStudent student) {
        postRecord(url, params);
    }

    /**
     * Removes student at the server through {@link #sendDeleteRequest}, with action as the reason,
     * after asking the user unless {@link #shouldSkipConfirmation()}. Offline the request is kept
     * in the offline queue.
     */
    public void openAction(final String action, final ClassStudent student) {
        if (shouldSkipConfirmation()) {
            sendAction(action, student);
            return;
        }
        AppUtil.showDialog(this, getConfirmMessage(), getConfirmTitle(), getString(R.string.yes),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                        sendAction(action, student);
                    }
                }, getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }, SweetAlertDialog.WARNING_TYPE);
    }

    private void sendAction(String action, ClassStudent student) {
        HashMap<String, String> params = AppUtil.getEnrollStudentReqParams(student);
        if (!Connectivity.isConnected(this)) {
            onSaveEntry(params, student.getPk_id(), getActionKey());
            return;
        }
        sendDeleteRequest(action);
    }

    /**
     * Sends the removal that {@link #openAction} was confirmed for, with the reason for it; the
     * screens that remove records override it.
     */
    protected void sendDeleteRequest(String deleteReason) {
    }

    /**
     * Posts params to url. The progress dialog turns into the outcome with the server's message:
     * under the confirmation title on success. When the server cannot be reached the record
     * is kept in the offline queue instead.
     */
    private void postRecord(String url, HashMap params) {
        if (alertDialog == null || !alertDialog.isShowing()) {
            showSubmitProgress();
        }
        try {
            ApiClient.getInstance().post(params, url, new RecordResponseListener(params));
        } catch (JSONException e) {
            showFailure(getString(R.string.error));
        }
    }

    private void showFailure(String message) {
        if (alertDialog == null) {
            return;
        }
        alertDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        alertDialog.setCancelable(true);
        alertDialog.setContentText(message);
        alertDialog.setConfirmText(getString(R.string.ok));
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dismissProgress();
            }
        });
    }

    private void showSaved(String message) {
        if (alertDialog == null) {
            return;
        }
        alertDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
        alertDialog.setTitleText(getConfirmTitle());
        alertDialog.setContentText(message);
        alertDialog.setConfirmText(getString(R.string.ok));
        alertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                dismissProgress();
                if (isSyncEnabled()) {
                    syncAppData();
                } else {
                    finish();
                }
            }
        });
    }

    private class RecordResponseListener implements IResponseListener {
        private final HashMap params;

        RecordResponseListener(HashMap params) {
            this.params = params;
        }

        @Override
        public void onResponse(String response) {
            if (isFinishing()) {
                return;
            }
            try {
                JSONObject result = new JSONObject(response);
                String message = result.optString("message", "");
                if (result.getBoolean("success")) {
                    showSaved(message);
                } else {
                    showFailure(message.isEmpty() ? getString(R.string.error) : message);
                }
            } catch (JSONException e) {
                showFailure(getString(R.string.error));
            }
        }

        @Override
        public void onError(VolleyError error) {
            if (isFinishing()) {
                return;
            }
            if (error instanceof NoConnectionError || error instanceof TimeoutError
                    || (error != null && error.getCause() instanceof UnknownHostException)) {
                onSaveEntry(params, 0, getStatusKey());
            } else {
                showFailure(getString(R.string.error_connecting_to_server));
            }
        }
    }
}

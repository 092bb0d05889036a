/*
 * Binds stipend quarters, each a year with a start and end month, into list rows with two actions.
 * An unlocked row's status text sends a lock request for that quarter. After a background task
 * processes the reply, a success dialog forwards the row position and view to the click listener
 * given to the base class. The action text downloads the quarter's report PDF after permission and
 * local-row checks. One static progress dialog is shared: showProgress creates it, showError turns
 * it into an error and dismissProgress closes and clears it.
 */
package app.promotion;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import app.adapters.BaseListAdapter;
import app.data.DbHelper;
import app.network.ApiClient;
import pk.gov.valletia.sis.R;
import pk.gov.valletia.sis.asynctasks.ProcessStipendStudentQuartarsLock;
import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.IClickListener;
import pk.gov.valletia.sis.listeners.IClickListenerWithView;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.listeners.ServerApiResponseListener;
import pk.gov.valletia.sis.models.StipendStudentQuarterAndLockInfoObject;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

public class StipendQuarterAdapter extends BaseListAdapter {
     ArrayList items = new ArrayList();
     /**
      * Static, so it is shared by every adapter instance; dismissProgress sets it to null, after
      * which showError does nothing.
      */
     protected static SweetAlertDialog progressDialog;
     private Activity activity;

    /**
     * Reassigned in every bindViewHolder call, so a download uses the name set by the most
     * recently bound row.
     */
    private String pdfFileName="";
    /**
     * Requested with code 101 and checked as a pair by hasStoragePermission on every API level
     * from 23 up.
     */
    public static String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    public StipendQuarterAdapter(Activity activity, LinearLayout.LayoutParams[] columnDimens, ArrayList items, Constants.ListStyle style, IClickListener itemClickListener, IClickListenerWithView clickListenerWithView) {
        super(activity, columnDimens, items, style, itemClickListener, clickListenerWithView);
        this.activity = activity;
    }

    /**
     * Maps 1 to 12 to the localised month strings, and any other number to an empty string. For
     * example, start 1 and end 3 produce the year, " / ", the jan string, " - " and the march
     * string in the row title.
     */
    private String getMonthName(int monthNum){
         String monthName = "";
        switch (monthNum){
            case 1:
                monthName=activity.getResources().getString(R.string.jan);
                break;
            case 2:
                monthName=activity.getResources().getString(R.string.feb);
                break;
            case 3:
                monthName=activity.getResources().getString(R.string.march);
                break;
            case 4:
                monthName=activity.getResources().getString(R.string.april);
                break;
            case 5:
                monthName=activity.getResources().getString(R.string.may);
                break;
            case 6:
                monthName=activity.getResources().getString(R.string.june);
                break;
            case 7:
                monthName=activity.getResources().getString(R.string.july);
                break;
            case 8:
                monthName=activity.getResources().getString(R.string.august);
                break;
            case 9:
                monthName=activity.getResources().getString(R.string.september);
                break;
            case 10:
                monthName=activity.getResources().getString(R.string.october);
                break;
            case 11:
                monthName=activity.getResources().getString(R.string.november);
                break;

            case 12:
                monthName=activity.getResources().getString(R.string.december);
                break;

        }
            return monthName;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view;
        // Inflated without a parent and then given RecyclerView layout params, so each row fills
        // the width and wraps its content height.
        view = LayoutInflater.from(activity).inflate(R.layout.ref_grade_dashboard_list_item, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AeoViewHolder(view);
    }

    public boolean hasStoragePermission() {
        // Below API 23 no runtime check is needed; otherwise both read and write storage must
        // return PERMISSION_GRANTED (0).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            return (checkPermission((Activity) activity, Manifest.permission.READ_EXTERNAL_STORAGE) == 0 && checkPermission((Activity) activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0);
        }
    }



    @Override
    public void bindViewHolder(BaseViewHolder holderr, int pos, Object modell, boolean isDisabledItem) {
        final AeoViewHolder holder = (AeoViewHolder) holderr;
        styleRow(holder, pos);
        final StipendStudentQuarterAndLockInfoObject item = (StipendStudentQuarterAndLockInfoObject) modell;
        // The current time in milliseconds makes the name differ on each bind.
        pdfFileName=activity.getResources().getString( R.string.stipend_report_name)+"_"+System.currentTimeMillis()+".pdf";
        holder.serialNumberText.setText(Integer.toString(pos + 1));
        holder.titleText.setText(item.getS_year()+" / "+getMonthName(item.getS_start_month())+" - "+getMonthName(item.getS_end_month()));

        holder.statusText.setText(activity.getResources().getString(R.string.stipend_report_name));
        // Lock flag 0 turns the status text into a link that sends the lock request; flag 1 shows
        // the locked label.
        if (item.getS_is_locked()==0) {
            holder.statusText.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            holder.statusText.setText(activity.getResources().getString( R.string.download_lbl));
            holder.statusText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestPdfWithView(item,pos, view);
                }
            });
        }else{
            if (item.getS_is_locked()==1){
                holder.statusText.setText(activity.getResources().getString( R.string.locked_msg));
                // Rows are recycled, so the listener an unlocked row set is cleared here. Any
                // other flag value keeps the text set above, and the color and listener the holder
                // already had.
                holder.statusText.setOnClickListener(null);
                holder.statusText.setTextColor(activity.getResources().getColor(R.color.material_grey_400));
            }
        }


        holder.actionText.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        holder.actionText.setText(activity.getResources().getString(R.string.download_report_second));
        holder.actionText.setIcon(true,0,0, R.drawable.ic_download_bl,0);
        holder.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The report is written to a file, so storage permission is checked before
                // anything is requested from the server.
                if(hasStoragePermission()) {
                    // Downloads only when loadCpdRows is empty; otherwise a note dialog replaces
                    // the download.
                    int cpdRowsCount = DbHelper.getInstance().loadCpdRows().size();
                    if (cpdRowsCount == 0) {
                        downloadReport(item);
                    } else {
                        AppUtil.showDialog(activity, activity.getResources().getString(R.string.report_note), activity.getResources().getString(R.string.pdf_save_msg), activity.getResources().getString(R.string.ok_lbl), null, null, null, 1);
                    }
                }else{
                    requestStoragePermission();

                }
            }
        });
    }

    private void requestStoragePermission() {
        // Requested through the activity, so the result arrives in the activity's
        // onRequestPermissionsResult with code 101, not in this adapter.
        ActivityCompat.requestPermissions((Activity)activity, storagePermissions, 101);
    }

    private void requestPdfWithView(final StipendStudentQuarterAndLockInfoObject item, final int pos, final View view) {

        // The progress dialog stays open until the lock reply is processed; the two listener
        // classes either dismiss it or turn it into an error.
        showProgress(activity.getResources().getString(R.string.sending_data));
        final HashMap params = buildReportParams(item);

        // The lock request carries the same parameters as the report request, plus a lock status
        // of "0".
        params.put(Constants.KEY_LOCK_STATUS, "0");
        ApiClient.getInstance().postRequest(params, Constants.URL_LOCK_QUARTER, new LockRequestListener(this,item,pos,view));
    }


    private void downloadReport(StipendStudentQuarterAndLockInfoObject item) {

        // The progress dialog stays open through the save, so network, parse, write and open
        // failures all appear in it through showError.
        showProgress(activity.getResources().getString(R.string.downloading_quarter_report));
        final HashMap params = buildReportParams(item);

        ApiClient.getInstance().postRequest(params, Constants.URL_STIPEND_REPORT, new ServerApiResponseListener() {
            @Override
            public void onError(String responseTag, String errorMessage) {

                showError(1,errorMessage);
            }

            @Override
            public void onResponse(String responseTag, String response) {

                try {

                    JSONObject respObj = new JSONObject(response);
                    boolean success = respObj.getBoolean("success");
                    String message = respObj.getString("message");

                    if (success) {
                        // Invalid Base64, a missing key or bad JSON throws and is reported as the
                        // technical error.
                        byte[] data = Base64.decode(respObj.getString("data"), Base64.DEFAULT);
                        saveAndOpenPdf(data);

                    } else {
                        showError(1,message);

                    }
                }catch (Exception e){

                    showError(1,activity.getResources().getString(R.string.technical_error));
                }
            }
        });

    }


    private void saveAndOpenPdf(byte[] data) {
        File pdfFile = new File(AppUtil.getAppPath(activity) + "/" + pdfFileName);

        // Because of &&, the file is opened only after a successful write. Either failure turns
        // the progress dialog into the technical error, with details only in the log.
        if (writePdfFile(pdfFile, data) && openPdfFile(pdfFile)) {
            dismissProgress();
        } else {
            showError(1, activity.getResources().getString(R.string.technical_error));
        }
    }

    private boolean openPdfFile(File pdfFile) {
        try {
            AppUtil.openPdfFile(activity, pdfFile);
            return true;
        } catch (Exception e) {
            Log.e("open file exep",e.getMessage());
        }

        return false;
    }

    private boolean writePdfFile(File pdfFile, byte[] data) {
        boolean created = false;
        try {
            // The finally block closes the stream even when write throws; an IOException from
            // either step is logged and false is returned.
            FileOutputStream outputStream = new FileOutputStream(pdfFile);
            try {
                outputStream.write(data);
            } finally {
                outputStream.close();
            }
            return true;
        } catch (IOException e) {
            Log.e("write data excep",e.getMessage());
        }

        return created;
    }

    /**
     * Both the lock and the report requests use these parameters. They are the session, the
     * district, tehsil, markaz and school ids and level from preferences, and the quarter's start
     * month, end month and year as strings.
     */
    private HashMap buildReportParams(StipendStudentQuarterAndLockInfoObject item) {
        HashMap params = new HashMap();
        params.put(Constants.KEY_SESSION_ID, AppPreferences.getString("u_session_id", ""));
        params.put("districts_id", "" + AppPreferences.getInt("districts", 0));
        params.put("tehsils_id", "" + AppPreferences.getInt("tehsils", 0));
        params.put("markazes_id", "" + AppPreferences.getInt("markazes", 0));
        params.put("schools_id", "" + AppPreferences.getInt("schools", 0));
        params.put("r_level", AppPreferences.getString("r_level", ""));
        params.put(Constants.KEY_START_MONTH, Integer.toString(item.getS_start_month()));
        params.put(Constants.KEY_END_MONTH, Integer.toString(item.getS_end_month()));
        params.put(Constants.KEY_YEAR,  Integer.toString(item.getS_year()));
        return params;
    }
    protected void showError(int alertType, String errorMessage) {
        // Does nothing when no progress dialog is held, which is the case after dismissProgress
        // has cleared the shared field.
        if (activity != null && ( progressDialog != null)) {

            progressDialog.changeAlertType(alertType);
            progressDialog.setContentText(errorMessage);
        }
    }


    protected void dismissProgress() {
        if (activity != null && ( progressDialog != null)) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    protected void showProgress(String progressMessage) {
        // Overwrites the shared field without dismissing any dialog already held there, and the
        // dialog is non-cancellable, so it closes only through dismissProgress.
        progressDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        progressDialog.setCancelable(false);
        progressDialog.setTitleText(progressMessage);
        progressDialog.setContentText(activity.getString(R.string.PleaseWaitLabel));
        progressDialog.show();
    }
    /**
     * On OK the dialog closes, and the row position and tapped view go to the click listener held
     * by the base class.
     */
    private void showConfirmDialog(String message, String title, String btnText,StipendStudentQuarterAndLockInfoObject item ,final int pos, final View view) {

        SweetAlertDialog.OnSweetClickListener btnClickListener;
        btnClickListener = new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog coaDialog) {
                coaDialog.dismissWithAnimation();
                clickListenerWithView.onItemClick(pos,view);
            }
        };

        AppUtil.showDialog(activity, message, title, btnText, btnClickListener, "", null, 2);

    }

    // Receives the server reply to a quarter lock request and processes it in the background.
    private static class LockRequestListener implements ServerApiResponseListener {


        /**
         * Kept so that LockResultListener can reach the adapter, quarter, position and view after
         * the background task finishes.
         */
        private final  StipendStudentQuarterAndLockInfoObject item ;
        private final  int pos;
        private final  View view;
       private final StipendQuarterAdapter adapter;

        LockRequestListener( final StipendQuarterAdapter adapter,
                             final StipendStudentQuarterAndLockInfoObject item, final int pos, final View view) {

            this.adapter = adapter;
            this.item = item;
            this.pos = pos;
            this.view= view;
        }

        @Override
        public void onError(String responseTag, String errorMessage) {
            adapter. showError(1,errorMessage);
        }

        @Override
        public void onResponse(String responseTag, String response) {
            // Hands the raw reply to the background task, which reports success or failure to a
            // LockResultListener that keeps the same reply to read its message.
            new ProcessStipendStudentQuartarsLock(response, new LockResultListener(this,response)).execute();

        }
    }

    /**
     * Reads the message from the raw reply itself, while the success flag comes from the
     * background task, not from the JSON.
     */
    private static class LockResultListener implements ITaskResultListener {
       private final LockRequestListener requestListener;
        final  String response;

        LockResultListener(final LockRequestListener requestListener, final String response) {
            this.requestListener = requestListener;
            this.response = response;
        }

        @Override
        public void onResult(boolean success, String errorMessage) {

            try {

                JSONObject respObj = new JSONObject(response);
                String message = respObj.getString("message");

                // On success the progress dialog closes before the confirm dialog opens; on
                // failure the message is shown in the progress dialog.
                if (success) {
                    requestListener.adapter.dismissProgress();

                    requestListener.adapter.showConfirmDialog(message,requestListener.adapter.activity.getResources().getString(R.string.success),requestListener.adapter.activity.getResources().getString(R.string.ok_lbl),requestListener.item,requestListener.pos,requestListener.view);
                } else {
                    requestListener.adapter.showError(1,message);

                }
            }catch (Exception e){
                // A reply without valid JSON or without a message key ends up here.
                requestListener.adapter.showError(1,requestListener.adapter.activity.getResources().getString(R.string.technical_error));
            }
        }


    }

    /**
     * Returns PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the given context and
     * permission.
     */
    public int checkPermission(Context activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission);
    }

}

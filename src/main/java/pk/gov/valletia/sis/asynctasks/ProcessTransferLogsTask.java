package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.TransferLog;

/**
 * Parses the school's staff transfer history into the TransferLog table, replacing the stored
 * logs. Reports true once the logs are stored (buffered) for the staff screen.
 * <p>
 * JSON: {"success", "message", "data": false | [{"stt_id", "st_cnic", "st_name", "st_urdu_name",
 * "st_gender", "st_dob", "st_contact_no", "stt_joining_date", "stt_joining_order_no",
 * "stt_leaving_date", "stt_leaving_order_no", "transfer_type"}]}.
 */
public class ProcessTransferLogsTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessTransferLogsTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            message = jsonObject.optString("message", "");

            if (!result || !(jsonObject.opt("data") instanceof JSONArray)) {
                return result;
            }

            JSONArray jsonArray = jsonObject.getJSONArray("data");
            ArrayList<TransferLog> logs = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                TransferLog log = new TransferLog();
                log.setStt_id(object.getString("stt_id"));
                log.setSt_cnic(object.optString("st_cnic", ""));
                log.setSt_name(object.optString("st_name", ""));
                log.setSt_urdu_name(object.optString("st_urdu_name", ""));
                log.setSt_gender(object.optString("st_gender", ""));
                log.setSt_dob(object.optString("st_dob", ""));
                log.setSt_contact_no(object.optString("st_contact_no", ""));
                log.setStt_joining_date(object.optString("stt_joining_date", ""));
                log.setStt_joining_order_no(object.optString("stt_joining_order_no", ""));
                log.setStt_leaving_date(object.optString("stt_leaving_date", ""));
                log.setStt_leaving_order_no(object.optString("stt_leaving_order_no", ""));
                log.setTransfer_type(object.optString("transfer_type", ""));
                logs.add(log);
            }

            DbHelper dbHelper = DbHelper.getInstance();
            try {
                dbHelper.deleteTransferLogs(null);
                dbHelper.saveTransferLogs(logs);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessTransferLogs", e.getMessage());
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        boolean result = (boolean) o;

        if (listener != null) {
            listener.onResult(result, message);
        }
    }
}

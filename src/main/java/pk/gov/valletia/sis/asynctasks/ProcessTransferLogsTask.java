/*
 * Maps every transfer row of the answer onto a TransferLog, then clears the stored logs and saves
 * the new list through DbHelper. doInBackground hands a log tag to ResponseTask's storeList, and
 * the store override below receives the rows. store returns true only when both DbHelper calls
 * finish without throwing.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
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
public class ProcessTransferLogsTask extends ResponseTask {
    public ProcessTransferLogsTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessTransferLogs");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
        ArrayList<TransferLog> logs = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            TransferLog log = new TransferLog();
            // stt_id is the one required key: getString throws JSONException when it is absent.
            // That exception leaves store before deleteTransferLogs runs, so the stored logs stay
            // as they were.
            log.setStt_id(object.getString("stt_id"));
            // Every other field falls back to an empty string. For example, a row of only
            // {"stt_id": "7"} gives a log with stt_id "7" and eleven empty fields.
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
            // Deleting comes first so that saveTransferLogs writes the new list in place of the
            // old rows. If either call throws, the trace is printed and false is returned, even
            // though the rows were parsed.
            dbHelper.deleteTransferLogs(null);
            dbHelper.saveTransferLogs(logs);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the server's answer to saving the teacher's transfer willingness in the
 * "save_update_willingness" preference, where TeacherWillingnessDialog reads it back; "error"
 * decides between the error and the success dialog.
 * <p>
 * JSON: {"success", "error", "message"} (MessageObject). A reply that is no JSON object leaves
 * the preference empty.
 */
public class ProcessSaveUpdateTeachingWillingnessTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessSaveUpdateTeachingWillingnessTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = !jsonObject.optBoolean("error", false);
            message = jsonObject.optString("message", "");
            AppPreferences.putString("save_update_willingness", json);
        } catch (JSONException e) {
            Log.e("ProcessSaveWillingness", e.getMessage());
            AppPreferences.putString("save_update_willingness", "");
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

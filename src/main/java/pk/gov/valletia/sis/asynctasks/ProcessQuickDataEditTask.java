package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the server's answer to a quick edit of students' data in the "quick_data_edit"
 * preference, where QuickEditFragment reads it back; "error" decides between the error dialog
 * and saving the students locally.
 * <p>
 * JSON: {"success", "error", "message"} (MessageObject). A reply that is no JSON object leaves
 * the preference empty.
 */
public class ProcessQuickDataEditTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessQuickDataEditTask(String json, ITaskResultListener listener) {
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
            AppPreferences.putString("quick_data_edit", json);
        } catch (JSONException e) {
            Log.e("ProcessQuickDataEdit", e.getMessage());
            AppPreferences.putString("quick_data_edit", "");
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

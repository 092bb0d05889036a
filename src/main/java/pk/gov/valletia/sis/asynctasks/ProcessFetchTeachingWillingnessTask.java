package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the teacher's transfer willingness entries in the "fetchTeacherWillingness" preference,
 * where OpenTransferApplicationFragment reads them back as TeacherWillingnessMainObject.
 * <p>
 * JSON: {"success", "message", "data": false | null | [{"sttw_district_idFK",
 * "sttw_tehsil_idFK", "sttw_school_idFK"}]}; no list means no entries yet. A reply that is no
 * JSON object leaves the preference empty.
 */
public class ProcessFetchTeachingWillingnessTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessFetchTeachingWillingnessTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.optBoolean("success", false);
            message = jsonObject.optString("message", "");
            AppPreferences.putString("fetchTeacherWillingness", json);
        } catch (JSONException e) {
            Log.e("ProcessFetchWillingness", e.getMessage());
            AppPreferences.putString("fetchTeacherWillingness", "");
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

package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the teachers whose mutual transfer intent matches the teacher's own in the
 * "get_teachers_for_mutual_intent" preference, where MutualTransferTeachersFragment reads it
 * back as TeachersForMutualIntentMainObject.
 * <p>
 * JSON: {"success", "message", "data": [{"cnic", "contact_no", "d_name", "t_name", "s_emis_code",
 * "s_name", "s_lat", "s_lng"}]}. A reply that is no JSON object leaves the previous list.
 */
public class ProcessGetTeachersForMutualIntentTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessGetTeachersForMutualIntentTask(String json, ITaskResultListener listener) {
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

            // No list ("data": false or null) is kept as an empty one.
            if (!(jsonObject.opt("data") instanceof JSONArray)) {
                jsonObject.put("data", new JSONArray());
            }
            AppPreferences.putString("get_teachers_for_mutual_intent", jsonObject.toString());
        } catch (JSONException e) {
            Log.e("ProcessGetTeachersMutual", e.getMessage());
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

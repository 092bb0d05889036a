package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the teacher's saved mutual transfer intent in the "get_mutual_availability_pref"
 * preference, where MutualTransferTeachersFragment reads it back as
 * TeacherMutualIntentInfoMainModel; an empty "data" means no intent is saved.
 * <p>
 * JSON: {"success", "message", "data": [{"mt_id", "mt_transfer_district_idFk",
 * "mt_transfer_tehsil_idFk", "mt_transfer_contact_no"}]}. A reply that is no JSON object leaves
 * the previous entry.
 */
public class ProcessGetMutualAvailabilityTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessGetMutualAvailabilityTask(String json, ITaskResultListener listener) {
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
            AppPreferences.putString("get_mutual_availability_pref", jsonObject.toString());
        } catch (JSONException e) {
            Log.e("ProcessGetMutualAvail", e.getMessage());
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

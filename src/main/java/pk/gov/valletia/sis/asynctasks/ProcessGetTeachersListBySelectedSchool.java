package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the teachers of the school chosen in InsafTeacherDialog in the "teacherslist_by_school"
 * preference, where the dialog reads it back as TeachersBySelectedSchoolMainObject.
 * <p>
 * JSON: {"success", "message", "data": [{"st_id", "st_school_idFk", "st_name", "st_cnic",
 * "st_email_address", "st_dob", "st_contact_no", "st_residential_address", "st_subject_idFk",
 * "st_increase_professional_qualification", "from_date", "is_insaf_teacher"}]}. A reply that is
 * no JSON object leaves the previous list.
 */
public class ProcessGetTeachersListBySelectedSchool extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessGetTeachersListBySelectedSchool(String json, ITaskResultListener listener) {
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
            AppPreferences.putString("teacherslist_by_school", jsonObject.toString());
        } catch (JSONException e) {
            Log.e("ProcessGetTeachersBySchool", e.getMessage());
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

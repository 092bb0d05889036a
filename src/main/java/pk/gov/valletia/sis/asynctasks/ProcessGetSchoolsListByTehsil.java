package pk.gov.valletia.sis.asynctasks;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the schools of the tehsil chosen in InsafTeacherDialog in the "schools_list_by_tehsil"
 * preference, where the dialog reads it back as SchoolsByTehsilsMainObject.
 * <p>
 * JSON: {"success", "message", "data": {"schools": [{"s_id", "s_name", "s_emis_code",
 * "s_district_idFk", "s_tehsil_idFk", "s_markaz_idFk"}]}}. A reply that is no JSON object leaves
 * the previous list.
 */
public class ProcessGetSchoolsListByTehsil extends ResponseTask {
    public ProcessGetSchoolsListByTehsil(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.optBoolean("success", false);
            message = jsonObject.optString("message", "");

            // No schools ("data" or "schools" false or null) are kept as an empty list.
            JSONObject data = jsonObject.optJSONObject("data");
            if (data == null) {
                data = new JSONObject();
                jsonObject.put("data", data);
            }
            if (!(data.opt("schools") instanceof JSONArray)) {
                data.put("schools", new JSONArray());
            }
            AppPreferences.putString("schools_list_by_tehsil", jsonObject.toString());
        } catch (JSONException e) {
            Log.e("ProcessSchoolsByTehsil", e.getMessage());
            result = false;
        }
        return result;
    }
}

package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the list of Insaf (IASP) teachers in the "get_iasp_teachers_list" preference, where
 * IaspTeacherListFragment, InsafTeacherListFragment and InsafWatchlistFragment read it back as
 * InsafTeacherMainObject.
 * <p>
 * JSON: {"success", "message", "data": [{"it_id", "it_name", "it_type", "it_status",
 * "it_aeo_status", "it_ddeo_status", "it_start_date", "it_end_date"}]}. A reply that is no JSON
 * object leaves the previous list.
 */
public class ProcessGETInsafTeachersListing extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessGETInsafTeachersListing(String json, ITaskResultListener listener) {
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
            AppPreferences.putString("get_iasp_teachers_list", jsonObject.toString());
        } catch (JSONException e) {
            Log.e("ProcessGETInsafTeachers", e.getMessage());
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

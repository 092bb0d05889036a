package pk.gov.valletia.sis.asynctasks;

import android.os.AsyncTask;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the school's institution leadership list (its heads, present and past) in the
 * "inst_leadership_data" preference as a JSON array, replacing the kept list. Reports true once
 * the list is kept (buffered) for the staff screen.
 * <p>
 * JSON: {"success", "message", "data": false | [{"st_id", "st_name", "st_cnic",
 * "st_designation", "from_date", "to_date"}]}. Each object is kept whole.
 */
public class ProcessInstLeadershipDataTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessInstLeadershipDataTask(String json, ITaskResultListener listener) {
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
            AppPreferences.putString("inst_leadership_data", jsonArray.toString());

        } catch (JSONException e) {
            Log.e("ProcessInstLeadership", e.getMessage());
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

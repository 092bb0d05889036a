package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Parses the school configuration answer into the school configuration, census detail and
 * configuration detail tables.
 * <p>
 * JSON: {"success", "message", "data": false | {
 * "school_configs": [{"school_idFk", "config_key", ...}],
 * "census_details": [{"school_idFk", "cd_id", ...}],
 * "config_details": [{"cd_type", "cd_id", "cd_name", "cd_parent_id", ...}]}}.
 * Each row is kept whole as the server sends it.
 */
public class ProcessSchoolConfigsTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessSchoolConfigsTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    private ArrayList<JSONObject> parseRows(JSONObject data, String key) throws JSONException {
        ArrayList<JSONObject> rows = new ArrayList<>();
        JSONArray jsonArray = data.optJSONArray(key);
        if (jsonArray == null) {
            return rows;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            rows.add(jsonArray.getJSONObject(i));
        }
        return rows;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            message = jsonObject.optString("message", "");

            if (!result || !(jsonObject.opt("data") instanceof JSONObject)) {
                return result;
            }

            JSONObject data = jsonObject.getJSONObject("data");
            ArrayList<JSONObject> configurations = parseRows(data, "school_configs");
            ArrayList<JSONObject> censusDetails = parseRows(data, "census_details");
            ArrayList<JSONObject> configDetails = parseRows(data, "config_details");

            try {
                DbHelper.getInstance().saveSchoolConfigurations(configurations, censusDetails, configDetails);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessSchoolConfigs", e.getMessage());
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

package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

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
public class ProcessSchoolConfigsTask extends ResponseTask {
    public ProcessSchoolConfigsTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeObject("ProcessSchoolConfigs");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        boolean result = true;
        ArrayList<JSONObject> configurations = parseRows(data, "school_configs");
        ArrayList<JSONObject> censusDetails = parseRows(data, "census_details");
        ArrayList<JSONObject> configDetails = parseRows(data, "config_details");

        try {
            DbHelper.getInstance().saveSchoolConfigurations(configurations, censusDetails, configDetails);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

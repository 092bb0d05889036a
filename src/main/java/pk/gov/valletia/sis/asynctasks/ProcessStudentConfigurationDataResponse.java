package pk.gov.valletia.sis.asynctasks;

import com.google.gson.Gson;

import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.configuration.StudentConfigurationResponse;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the student configuration answer in the "student_configuration_data" preference, where
 * AppUtil.getStudentConfigurationResponse reads it back.
 * <p>
 * JSON: {"success", "message", "data": false | {"religions": ["..."],
 * "result_card": [{"year", "term_one", "term_two", "term_three"}],
 * "class_age_limits": [{"class_id", "min_age", "max_age"}]}}.
 */
public class ProcessStudentConfigurationDataResponse extends ResponseTask {
    public ProcessStudentConfigurationDataResponse(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeObject("ProcessStudentConfig");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        // Parsed once here so that only an answer the readers can use is kept.
        StudentConfigurationResponse response = new Gson().fromJson(json, StudentConfigurationResponse.class);
        if (response != null && response.getData() != null) {
            AppPreferences.putString("student_configuration_data", json);
            return true;
        }
        return false;
    }
}

package pk.gov.valletia.sis.asynctasks;

import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;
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
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            message = jsonObject.optString("message", "");

            if (!result || !(jsonObject.opt("data") instanceof JSONObject)) {
                return result;
            }

            // Parsed once here so that only an answer the readers can use is kept.
            StudentConfigurationResponse response = new Gson().fromJson(json, StudentConfigurationResponse.class);
            if (response != null && response.getData() != null) {
                AppPreferences.putString("student_configuration_data", json);
            } else {
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessStudentConfig", e.getMessage());
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}

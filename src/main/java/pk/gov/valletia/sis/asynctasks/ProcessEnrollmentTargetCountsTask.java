package pk.gov.valletia.sis.asynctasks;

import org.json.JSONArray;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the enrollment targets and the counts enrolled against them for the requested area in
 * the "enrollment_target_counts" preference as a JSON array, replacing the kept list.
 * <p>
 * JSON: {"success", "message", "data": false | [{"class_id", "class_name", "target",
 * "enrolled"}]}. Each object is kept whole.
 */
public class ProcessEnrollmentTargetCountsTask extends ResponseTask {
    public ProcessEnrollmentTargetCountsTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessEnrollmentTargets");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        AppPreferences.putString("enrollment_target_counts", jsonArray.toString());
        return true;
    }
}

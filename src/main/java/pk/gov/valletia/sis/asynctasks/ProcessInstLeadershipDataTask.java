package pk.gov.valletia.sis.asynctasks;

import org.json.JSONArray;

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
public class ProcessInstLeadershipDataTask extends ResponseTask {
    public ProcessInstLeadershipDataTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessInstLeadership");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        AppPreferences.putString("inst_leadership_data", jsonArray.toString());
        return true;
    }
}

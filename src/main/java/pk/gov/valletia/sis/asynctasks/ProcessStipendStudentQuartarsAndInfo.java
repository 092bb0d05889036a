package pk.gov.valletia.sis.asynctasks;

import com.google.gson.Gson;

import org.json.JSONArray;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.StipendStudentQuarterAndLockInfoMainObject;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Keeps the stipend students answer, with each student's quarters and their lock state, in the
 * "save_students_stipend_info" preference, where StipendStudentsFragment reads it back.
 * <p>
 * JSON: {"success", "message", "data": [{"student_name", "section_name", "s_year",
 * "s_start_month", "s_end_month", "s_is_locked" (0 or 1)}]}: the fields of
 * StipendStudentQuarterAndLockInfoObject.
 */
public class ProcessStipendStudentQuartarsAndInfo extends ResponseTask {
    public ProcessStipendStudentQuartarsAndInfo(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessStipendStudents");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        // Parsed once here so that only an answer the list can read is kept.
        StipendStudentQuarterAndLockInfoMainObject data = new Gson().fromJson(json, StipendStudentQuarterAndLockInfoMainObject.class);
        if (data != null && data.getData() != null) {
            AppPreferences.putString("save_students_stipend_info", json);
            return true;
        }
        return false;
    }
}

package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the teacher's transfer willingness entries in the "fetchTeacherWillingness" preference,
 * where OpenTransferApplicationFragment reads them back as TeacherWillingnessMainObject.
 * <p>
 * JSON: {"success", "message", "data": false | null | [{"sttw_district_idFK",
 * "sttw_tehsil_idFK", "sttw_school_idFK"}]}; no list means no entries yet. A reply that is no
 * JSON object leaves the preference empty.
 */
public class ProcessFetchTeachingWillingnessTask extends ResponseTask {
    public ProcessFetchTeachingWillingnessTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepAnswer("ProcessFetchWillingness", "fetchTeacherWillingness", false);
    }
}

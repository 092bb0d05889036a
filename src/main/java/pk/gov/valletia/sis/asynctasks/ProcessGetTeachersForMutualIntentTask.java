package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the teachers whose mutual transfer intent matches the teacher's own in the
 * "get_teachers_for_mutual_intent" preference, where MutualTransferTeachersFragment reads it
 * back as TeachersForMutualIntentMainObject.
 * <p>
 * JSON: {"success", "message", "data": [{"cnic", "contact_no", "d_name", "t_name", "s_emis_code",
 * "s_name", "s_lat", "s_lng"}]}. A reply that is no JSON object leaves the previous list.
 */
public class ProcessGetTeachersForMutualIntentTask extends ResponseTask {
    public ProcessGetTeachersForMutualIntentTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepList("ProcessGetTeachersMutual", "get_teachers_for_mutual_intent");
    }
}

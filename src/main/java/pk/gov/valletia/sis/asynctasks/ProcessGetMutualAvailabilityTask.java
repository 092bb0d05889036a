package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the teacher's saved mutual transfer intent in the "get_mutual_availability_pref"
 * preference, where MutualTransferTeachersFragment reads it back as
 * TeacherMutualIntentInfoMainModel; an empty "data" means no intent is saved.
 * <p>
 * JSON: {"success", "message", "data": [{"mt_id", "mt_transfer_district_idFk",
 * "mt_transfer_tehsil_idFk", "mt_transfer_contact_no"}]}. A reply that is no JSON object leaves
 * the previous entry.
 */
public class ProcessGetMutualAvailabilityTask extends ResponseTask {
    public ProcessGetMutualAvailabilityTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepList("ProcessGetMutualAvail", "get_mutual_availability_pref");
    }
}

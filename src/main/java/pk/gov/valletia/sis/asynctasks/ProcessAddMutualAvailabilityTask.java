package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the server's answer to adding or updating the teacher's mutual transfer intent in the
 * "add_mutual_availability_pref" preference, where MutualTransferTeachersFragment reads it back.
 * <p>
 * JSON: {"success", "error", "message"} (MessageObject). A reply that is no JSON object leaves
 * the preference empty.
 */
public class ProcessAddMutualAvailabilityTask extends ResponseTask {
    public ProcessAddMutualAvailabilityTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepAnswer("ProcessAddMutual", "add_mutual_availability_pref", false);
    }
}

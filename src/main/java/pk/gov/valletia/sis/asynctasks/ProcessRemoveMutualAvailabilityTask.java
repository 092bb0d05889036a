package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the server's answer to removing the teacher's mutual transfer intent in the
 * "remove_mutual_availability_pref" preference, where MutualTransferTeachersFragment reads it
 * back.
 * <p>
 * JSON: {"success", "error", "message"} (MessageObject). A reply that is no JSON object leaves
 * the preference empty.
 */
public class ProcessRemoveMutualAvailabilityTask extends ResponseTask {
    public ProcessRemoveMutualAvailabilityTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepAnswer("ProcessRemoveMutual", "remove_mutual_availability_pref", false);
    }
}

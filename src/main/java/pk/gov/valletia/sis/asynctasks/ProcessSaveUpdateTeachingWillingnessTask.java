package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the server's answer to saving the teacher's transfer willingness in the
 * "save_update_willingness" preference, where TeacherWillingnessDialog reads it back; "error"
 * decides between the error and the success dialog.
 * <p>
 * JSON: {"success", "error", "message"} (MessageObject). A reply that is no JSON object leaves
 * the preference empty.
 */
public class ProcessSaveUpdateTeachingWillingnessTask extends ResponseTask {
    public ProcessSaveUpdateTeachingWillingnessTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepAnswer("ProcessSaveWillingness", "save_update_willingness", true);
    }
}

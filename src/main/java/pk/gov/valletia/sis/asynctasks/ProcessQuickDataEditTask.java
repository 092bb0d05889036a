package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the server's answer to a quick edit of students' data in the "quick_data_edit"
 * preference, where QuickEditFragment reads it back; "error" decides between the error dialog
 * and saving the students locally.
 * <p>
 * JSON: {"success", "error", "message"} (MessageObject). A reply that is no JSON object leaves
 * the preference empty.
 */
public class ProcessQuickDataEditTask extends ResponseTask {
    public ProcessQuickDataEditTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepAnswer("ProcessQuickDataEdit", "quick_data_edit", true);
    }
}

package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the server's answer to saving Insaf (IASP) teachers, their edit or their end date in the
 * "save_iasp_teacher" preference, where InsafTeacherDialog, EditTeacherDialog and
 * IaspEndDateDialog read it back; "error" decides between the error and the success dialog.
 * <p>
 * JSON: {"success", "error", "message"} (MessageObject). A reply that is no JSON object leaves
 * the preference empty.
 */
public class ProcessSaveIASPTeachersData extends ResponseTask {
    public ProcessSaveIASPTeachersData(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepAnswer("ProcessSaveIASPTeachers", "save_iasp_teacher", true);
    }
}

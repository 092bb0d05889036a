package pk.gov.valletia.sis.asynctasks;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Keeps the teachers of the school chosen in InsafTeacherDialog in the "teacherslist_by_school"
 * preference, where the dialog reads it back as TeachersBySelectedSchoolMainObject.
 * <p>
 * JSON: {"success", "message", "data": [{"st_id", "st_school_idFk", "st_name", "st_cnic",
 * "st_email_address", "st_dob", "st_contact_no", "st_residential_address", "st_subject_idFk",
 * "st_increase_professional_qualification", "from_date", "is_insaf_teacher"}]}. A reply that is
 * no JSON object leaves the previous list.
 */
public class ProcessGetTeachersListBySelectedSchool extends ResponseTask {
    public ProcessGetTeachersListBySelectedSchool(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return keepList("ProcessGetTeachersBySchool", "teacherslist_by_school");
    }
}

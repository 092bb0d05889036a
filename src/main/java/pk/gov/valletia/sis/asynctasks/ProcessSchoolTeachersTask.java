package pk.gov.valletia.sis.asynctasks;

import org.json.JSONArray;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Parses the school's teachers into the Teachers table. Each teacher received replaces its stored
 * row; a teacher with st_status "0" is only removed.
 * <p>
 * JSON: {"success", "message", "data": false | [{the keys read by AppUtil.updateTeacherObj:
 * "st_id", "st_name", "st_cnic", "st_gender", "st_is_head", "st_subject_idFk", "st_grade_idFk",
 * "st_designation_idFk", "st_designation", "st_type_idFk", "st_date_of_joining_in_service",
 * "st_date_of_posting_in_current_school", "st_personal_no", "st_residential_address",
 * "st_email_address", "st_contact_no", "st_marital_status", "st_school_idFk", "st_markaz_idFk",
 * "st_tehsil_idFk", "st_district_idFk", "st_status", "st_transfer_status",
 * "st_verification_status", ... and "degree_info": {"std_id", "std_subject", "std_subject_idFk",
 * "std_year_of_completion", "std_level"}}]}.
 */
public class ProcessSchoolTeachersTask extends ResponseTask {
    public ProcessSchoolTeachersTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessSchoolTeachers");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        return replacePeople(jsonArray, object -> {
            Teacher teacher = new Teacher();
            AppUtil.updateTeacherObj(teacher, object);
            return teacher;
        }, "Teachers", "teacher_id");
    }
}

package pk.gov.valletia.sis.asynctasks;

import org.json.JSONArray;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.ClassStudent;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Parses the school's students into StudentsData. Each student received replaces its stored row;
 * a student with s_status "0" is only removed.
 * <p>
 * JSON: {"success", "message", "data": false | [{the keys read by AppUtil.updateStudentObj:
 * "s_id", "student_name", "s_dob", "s_fg_relation", "s_school_enrollment_date",
 * "s_school_enrolled_class", "c_name", "s_class_idFk", "s_section_idFk", "scs_name", "s_gender",
 * "s_fg_contact_no", "s_address", "s_verification_status" (Enrolled, Pending or Rejected),
 * "s_verification_reason", "s_status", "s_urdu_name", "s_fg_urdu_name", "s_school_distance",
 * "s_class_admission_date", "s_school_idFk", "s_district_idFk", "s_tehsil_idFk",
 * "s_markaz_idFk", "s_form_b", "s_enrollment_number", "s_father_name", "s_father_cnic",
 * "s_mother_cnic", "s_mother_name", "s_student_guardian_cnic", "s_student_guardian_name", the
 * disability, health and counselling answers, ...}]}.
 */
public class ProcessStudentResponse extends ResponseTask {
    public ProcessStudentResponse(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessStudentResponse");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        return replacePeople(jsonArray, object -> {
            ClassStudent student = new ClassStudent();
            AppUtil.updateStudentObj(object, student);
            return student;
        }, "StudentsData", "student_id");
    }
}

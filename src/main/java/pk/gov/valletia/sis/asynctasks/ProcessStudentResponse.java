package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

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
        boolean result = true;
        ArrayList<ClassStudent> students = new ArrayList<>();
        ArrayList<String> studentIdList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            ClassStudent student = new ClassStudent();
            AppUtil.updateStudentObj(object, student);
            if (student.getPerson_id() != null && !studentIdList.contains(student.getPerson_id())) {
                studentIdList.add(student.getPerson_id());
            }
            if (!"0".equals(student.getS_status())) {
                students.add(student);
            }
        }

        SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            for (String id : studentIdList) {
                db.delete("StudentsData", "student_id = ?", new String[]{id});
            }
            for (ClassStudent student : students) {
                student.insert(db);
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        } finally {
            db.endTransaction();
        }
        return result;
    }
}

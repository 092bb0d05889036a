package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.StudentEditRequest;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Parses the students' edit requests into table_student_edit_requests, replacing the stored ones.
 * <p>
 * JSON: {"success", "message", "data": false | [{the keys read by AppUtil.updateStudentEditRequest:
 * "request_id", "student_id", "class_id_fk", "c_name", "section_id_fk", "section_name",
 * "school_id_fk", "tehsil_id_fk", "district_id_fk", "markaz_id_fk", "emis_name",
 * "status" (pending, approved or rejected), "reason", "student_name_old", "student_name_new",
 * "father_name_old", "father_name_new", "father_cnic_old", "father_cnic_new", "dob_old",
 * "dob_new", "gender_old", "gender_new", "nationality_old", "nationality_new",
 * "enrollment_date_old", "enrollment_date_new", "form_b_old", "form_b_new",
 * "is_zewar_e_taleem", "kpztp_no_old", "kpztp_no_new", "beneficiary_name_old",
 * "beneficiary_name_new", "beneficiary_cnic_old", "beneficiary_cnic_new",
 * "beneficiary_relation_old", "beneficiary_relation_new", "beneficiary_contact_old",
 * "beneficiary_contact_new"}]}.
 */
public class ProcessStudentEditRequests extends ResponseTask {
    public ProcessStudentEditRequests(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessStudentEditReqs");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
        ArrayList<StudentEditRequest> requests = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            StudentEditRequest request = new StudentEditRequest();
            AppUtil.updateStudentEditRequest(jsonArray.getJSONObject(i), request);
            requests.add(request);
        }

        DbHelper dbHelper = DbHelper.getInstance();
        try {
            dbHelper.clearTable("table_student_edit_requests");
            dbHelper.insertStudentEditRequests(requests);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

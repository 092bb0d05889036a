package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import com.google.gson.Gson;

import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.SchoolInfo;

/**
 * Parses the school's profile into School_Info (one row per school).
 * <p>
 * JSON: {"success", "message", "data": false | {"s_id" (the school id), "s_district_idFk",
 * "s_tehsil_idFk", "s_markaz_idFk", "s_second_shift_level", "can_add_teacher", and the SchoolInfo
 * fields under their own names: "s_moza", "s_permanent_address", "s_street_name", "s_uc_name",
 * "s_uc_no", "s_na", "s_pp", "s_phone_no", "s_email", "s_condition", "s_medium", "s_close_reason",
 * "s_shift", "s_area", "s_official_school_type", "s_current_school_type", "s_kind",
 * "s_build_year", "s_upgrade_primary_year", "s_upgrade_middle_year", "s_upgrade_high_year",
 * "s_upgrade_high_sec_year", "s_council_meetings", "s_council_members_total",
 * "s_council_category_parents_female", "s_council_category_parents_male",
 * "s_council_category_teachers_female", "s_council_category_teachers_male",
 * "s_council_category_general_female", "s_council_category_general_male",
 * "s_council_notification_date", "s_key_decisions", "s_metro_corp", "s_municipal_corp",
 * "s_municipal_committee", "s_joint_edu_auth", "s_tehsil_council", "s_town_committee",
 * "s_neighbor_council", "s_punchayat_council"}}.
 */
public class ProcessSchoolInfoTask2 extends ResponseTask {
    public ProcessSchoolInfoTask2(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeObject("ProcessSchoolInfo");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        boolean result = true;
        SchoolInfo schoolInfo = new Gson().fromJson(data.toString(), SchoolInfo.class);
        schoolInfo.setSchool_idFK(data.getString("s_id"));
        schoolInfo.setSecondLevelShift(data.optString("s_second_shift_level", ""));
        schoolInfo.setCanAddTeacher(data.optString("can_add_teacher", "0"));

        try {
            DbHelper.getInstance().insertSchoolInfo(schoolInfo);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

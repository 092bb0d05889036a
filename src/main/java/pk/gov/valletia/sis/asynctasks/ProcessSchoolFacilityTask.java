package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import com.google.gson.Gson;

import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.Facility;

/**
 * Parses the school's facilities survey into the facility table (one row per school).
 * <p>
 * JSON: {"success", "message", "data": false | {"si_school_idFk", "si_district_idFk",
 * "si_tehsil_idFk", "si_markaz_idFk", and the Facility fields under their own names: "si_id",
 * "si_status", "si_building", "si_building_owner", ... every "si_*" answer, and the
 * "is_*_recently_constructed" flags}}. Values are kept as text.
 */
public class ProcessSchoolFacilityTask extends ResponseTask {
    public ProcessSchoolFacilityTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeObject("ProcessSchoolFacility");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        boolean result = true;
        Facility facility = new Gson().fromJson(data.toString(), Facility.class);
        facility.setSchool_idFK(data.getString("si_school_idFk"));
        facility.setS_district_idFk(data.getString("si_district_idFk"));
        facility.setS_tehsil_idFk(data.getString("si_tehsil_idFk"));
        facility.setS_markaz_idFk(data.getString("si_markaz_idFk"));

        try {
            DbHelper.getInstance().insertFacility(facility);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

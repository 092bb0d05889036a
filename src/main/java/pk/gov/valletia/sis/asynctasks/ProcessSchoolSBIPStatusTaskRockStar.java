/*
 * Turns each school's SBIP status row in the answer into a SchoolSBIPStatus and hands the whole
 * list to DbHelper in a single insertSbipStatuses call. doInBackground passes a log tag to
 * ResponseTask's shared storeList, and the store override below receives the array of rows and
 * reports whether the insert succeeded.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.SchoolSBIPStatus;

/**
 * Parses the SBIP status of the markaz's schools into table_school_sbip_status (one row per
 * school).
 * <p>
 * JSON: {"success", "message", "data": false | [{"district_id", "tehsil_id", "markaz_id",
 * "school_id", "school_name", "school_emis_code", "total_teachers", "status"}]}.
 */
public class ProcessSchoolSBIPStatusTaskRockStar extends ResponseTask {
    public ProcessSchoolSBIPStatusTaskRockStar(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessSchoolSBIPStatus");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        // Every row is read before anything is written, and getString throws JSONException for a
        // missing key. That exception leaves store before insertSbipStatuses is reached, so one
        // incomplete row writes nothing.
        boolean result = true;
        ArrayList<SchoolSBIPStatus> statuses = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            SchoolSBIPStatus status = new SchoolSBIPStatus();
            status.setDistrict_id(object.getString(Constants.KEY_DISTRICT_ID));
            status.setTehsil_id(object.getString(Constants.KEY_TEHSIL_ID));
            status.setMarkaz_id(object.getString(Constants.KEY_MARKAZ_ID));
            status.setSchool_id(object.getString(Constants.SCHOOL_ID));
            status.setSchoolName(object.getString("school_name"));
            status.setSchoolEmisCode(object.getString("school_emis_code"));
            // Only total_teachers has a default: a row without it is stored with "0" rather than
            // failing the whole list.
            status.setTotalTeachers(object.optString("total_teachers", "0"));
            status.setStatus(object.getString(Constants.STATUS));
            statuses.add(status);
        }

        // A failure inside the insert is printed and turns the result to false instead of
        // propagating, unlike the parse errors above.
        try {
            DbHelper.getInstance().insertSbipStatuses(statuses);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

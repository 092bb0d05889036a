package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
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
public class ProcessSchoolSBIPStatusTaskRockStar extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessSchoolSBIPStatusTaskRockStar(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            message = jsonObject.optString("message", "");

            if (!result || !(jsonObject.opt("data") instanceof JSONArray)) {
                return result;
            }

            JSONArray jsonArray = jsonObject.getJSONArray("data");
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
                status.setTotalTeachers(object.optString("total_teachers", "0"));
                status.setStatus(object.getString(Constants.STATUS));
                statuses.add(status);
            }

            try {
                DbHelper.getInstance().insertSbipStatuses(statuses);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessSchoolSBIPStatus", e.getMessage());
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        boolean result = (boolean) o;

        if (listener != null) {
            listener.onResult(result, message);
        }
    }
}

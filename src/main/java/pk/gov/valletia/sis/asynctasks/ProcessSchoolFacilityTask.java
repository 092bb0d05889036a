package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import org.json.JSONException;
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
public class ProcessSchoolFacilityTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessSchoolFacilityTask(String json, ITaskResultListener listener) {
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

            if (!result || !(jsonObject.opt("data") instanceof JSONObject)) {
                return result;
            }

            JSONObject data = jsonObject.getJSONObject("data");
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

        } catch (JSONException e) {
            Log.e("ProcessSchoolFacility", e.getMessage());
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

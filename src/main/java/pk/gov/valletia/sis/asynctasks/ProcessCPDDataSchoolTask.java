package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.CpdMonth;
import pk.gov.valletia.sis.models.CpdSchool;

/**
 * Parses an officer's CPD (teacher training) data into table_cpd_months and table_cpd_schools,
 * replacing the stored rows.
 * <p>
 * JSON: {"success", "message", "data": false | {"cpd_months": [{...}], "cpd_schools": [{...}]}}.
 * Each object carries the fields of CpdMonth or CpdSchool under their own names, and its level ids
 * as "s_district_idFk", "s_tehsil_idFk", "s_markaz_idFk", "school_idFK".
 */
public class ProcessCPDDataSchoolTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessCPDDataSchoolTask(String json, ITaskResultListener listener) {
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
            Gson gson = new Gson();

            ArrayList<CpdMonth> months = new ArrayList<>();
            JSONArray jsonMonths = data.optJSONArray("cpd_months");
            if (jsonMonths != null) {
                for (int i = 0; i < jsonMonths.length(); i++) {
                    months.add(gson.fromJson(jsonMonths.getJSONObject(i).toString(), CpdMonth.class));
                }
            }

            ArrayList<CpdSchool> schools = new ArrayList<>();
            JSONArray jsonSchools = data.optJSONArray("cpd_schools");
            if (jsonSchools != null) {
                for (int i = 0; i < jsonSchools.length(); i++) {
                    schools.add(gson.fromJson(jsonSchools.getJSONObject(i).toString(), CpdSchool.class));
                }
            }

            DbHelper dbHelper = DbHelper.getInstance();
            try {
                dbHelper.clearTables("table_cpd_months", "table_cpd_schools");
                for (CpdMonth month : months) {
                    dbHelper.saveCpdMonth(month);
                }
                dbHelper.insertCpdSchools(schools);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessCPDDataSchool", e.getMessage());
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

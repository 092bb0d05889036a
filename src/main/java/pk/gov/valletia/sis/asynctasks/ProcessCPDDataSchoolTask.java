package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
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
public class ProcessCPDDataSchoolTask extends ResponseTask {
    public ProcessCPDDataSchoolTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeObject("ProcessCPDDataSchool");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        boolean result = true;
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
        return result;
    }
}

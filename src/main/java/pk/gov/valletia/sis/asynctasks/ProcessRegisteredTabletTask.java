package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.Tablet;

/**
 * Parses the tablets registered to the school into the Tablets table, replacing the stored ones.
 * <p>
 * JSON: {"success", "message", "data": false | [{the fields of Tablet under their own names, and
 * the level ids "s_district_idFk", "s_tehsil_idFk", "s_markaz_idFk", "school_idFK"}]}.
 */
public class ProcessRegisteredTabletTask extends ResponseTask {
    public ProcessRegisteredTabletTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessRegisteredTablet");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
        ArrayList<Tablet> tablets = new ArrayList<>();
        Gson gson = new Gson();

        for (int i = 0; i < jsonArray.length(); i++) {
            tablets.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), Tablet.class));
        }

        DbHelper dbHelper = DbHelper.getInstance();
        try {
            dbHelper.clearTable("Tablets");
            for (Tablet tablet : tablets) {
                dbHelper.insertTablet(tablet);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

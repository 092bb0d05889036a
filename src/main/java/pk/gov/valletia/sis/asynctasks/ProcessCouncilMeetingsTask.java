package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.CouncilMeetingModel;

/**
 * Parses the school council's meetings into table_council_meetings, replacing the stored ones.
 * <p>
 * JSON: {"success", "message", "data": false | [{the fields of CouncilMeetingModel under their own
 * names, and the level ids "s_district_idFk", "s_tehsil_idFk", "s_markaz_idFk",
 * "school_idFK"}]}.
 */
public class ProcessCouncilMeetingsTask extends ResponseTask {
    public ProcessCouncilMeetingsTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessCouncilMeetings");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
        ArrayList<CouncilMeetingModel> meetings = new ArrayList<>();
        Gson gson = new Gson();

        for (int i = 0; i < jsonArray.length(); i++) {
            meetings.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), CouncilMeetingModel.class));
        }

        DbHelper dbHelper = DbHelper.getInstance();
        try {
            dbHelper.clearTable("table_council_meetings");
            dbHelper.insertCouncilMeetings(meetings);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

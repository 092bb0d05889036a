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
import pk.gov.valletia.sis.models.CouncilMeetingModel;

/**
 * Parses the school council's meetings into table_council_meetings, replacing the stored ones.
 * <p>
 * JSON: {"success", "message", "data": false | [{the fields of CouncilMeetingModel under their own
 * names, and the level ids "s_district_idFk", "s_tehsil_idFk", "s_markaz_idFk",
 * "school_idFK"}]}.
 */
public class ProcessCouncilMeetingsTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessCouncilMeetingsTask(String json, ITaskResultListener listener) {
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

        } catch (JSONException e) {
            Log.e("ProcessCouncilMeetings", e.getMessage());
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

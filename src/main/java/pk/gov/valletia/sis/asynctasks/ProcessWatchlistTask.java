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
import pk.gov.valletia.sis.models.Watchlist;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Parses an officer's watch list of schools into table_watch_list. The rows are stored under the
 * level and id that the answer names, as the summary rows are, replacing that level's rows.
 * <p>
 * JSON: {"success", "message", "data": false | {"level" (province, district, tehsil, markaz or
 * school), "id_submitted", "watchlist": [{"sss_school_emis_code", "sss_school_name"}]}}.
 */
public class ProcessWatchlistTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    private String message = "";

    public ProcessWatchlistTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    private void updateLevelIds(String level, Watchlist watchlist, String submittedId) {
        watchlist.setS_markaz_idFk(level.equals(Constants.LEVEL_MARKAZ) ? submittedId : "0");
        watchlist.setS_district_idFk(level.equals(Constants.LEVEL_DISTRICT) ? submittedId : "0");
        watchlist.setS_tehsil_idFk(level.equals(Constants.LEVEL_TEHSIL) ? submittedId : "0");
        watchlist.setSchool_idFK(level.equals(Constants.LEVEL_SCHOOL) ? submittedId : "0");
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
            String level = data.getString("level");
            String submittedId = data.getString("id_submitted");

            JSONArray jsonArray = data.optJSONArray("watchlist");
            ArrayList<Watchlist> watchlists = new ArrayList<>();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Watchlist watchlist = new Watchlist();
                    watchlist.setSss_school_emis_code(object.getString("sss_school_emis_code"));
                    watchlist.setSss_school_name(object.getString("sss_school_name"));
                    updateLevelIds(level, watchlist, submittedId);
                    watchlists.add(watchlist);
                }
            }

            DbHelper dbHelper = DbHelper.getInstance();
            try {
                if (level.equals(AppPreferences.getString("r_level", ""))) {
                    dbHelper.getWritableDatabase().delete("table_watch_list", null, null);
                } else {
                    Watchlist levelIds = new Watchlist();
                    updateLevelIds(level, levelIds, submittedId);
                    dbHelper.getWritableDatabase().delete("table_watch_list",
                            "markaz_idFk = ? AND district_idFk = ? AND tehsil_idFk = ? AND school_idFk = ?",
                            new String[]{levelIds.getS_markaz_idFk(), levelIds.getS_district_idFk(),
                                    levelIds.getS_tehsil_idFk(), levelIds.getSchool_idFK()});
                }
                dbHelper.insertWatchList(watchlists);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessWatchlist", e.getMessage());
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

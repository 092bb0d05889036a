/*
 * Turns the answer to an officer's watch-list request into Watchlist rows in table_watch_list.
 * ResponseTask.storeObject passes the "data" object to store; "data": false skips store and leaves
 * the result equal to "success". Each school gets the submitted id in the one foreign-key column
 * that matches the answer's level, and "0" in the other three. Before inserting, store clears the
 * table completely when the level equals the "r_level" preference; otherwise it clears only the
 * rows carrying the same four key values.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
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
public class ProcessWatchlistTask extends ResponseTask {
    public ProcessWatchlistTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    /**
     * Example: level "tehsil" with id "42" gives markaz "0", district "0", tehsil "42", school
     * "0". "province", or any level matching none of the four, gives "0" in all of them.
     */
    private void updateLevelIds(String level, Watchlist watchlist, String submittedId) {
        watchlist.setS_markaz_idFk(level.equals(Constants.LEVEL_MARKAZ) ? submittedId : "0");
        watchlist.setS_district_idFk(level.equals(Constants.LEVEL_DISTRICT) ? submittedId : "0");
        watchlist.setS_tehsil_idFk(level.equals(Constants.LEVEL_TEHSIL) ? submittedId : "0");
        watchlist.setSchool_idFK(level.equals(Constants.LEVEL_SCHOOL) ? submittedId : "0");
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // storeObject only calls store when "data" is a JSON object.
        return storeObject("ProcessWatchlist");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        boolean result = true;
        String level = data.getString("level");
        String submittedId = data.getString("id_submitted");

        // A missing or non-array "watchlist" gives an empty list. The delete below still runs, so
        // such an answer clears that level's rows.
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
            // The string comparison is case-sensitive, and "" is the default when the preference
            // is unset, so a non-empty level is never equal to an unset preference.
            if (level.equals(AppPreferences.getString("r_level", ""))) {
                dbHelper.getWritableDatabase().delete("table_watch_list", null, null);
            } else {
                // Builds the key with the same helper used for the inserted rows. The delete
                // therefore matches exactly the rows an earlier answer wrote for this level and
                // id; for province that is the rows whose four ids are all "0".
                Watchlist levelIds = new Watchlist();
                updateLevelIds(level, levelIds, submittedId);
                dbHelper.getWritableDatabase().delete("table_watch_list",
                        "markaz_idFk = ? AND district_idFk = ? AND tehsil_idFk = ? AND school_idFk = ?",
                        new String[]{levelIds.getS_markaz_idFk(), levelIds.getS_district_idFk(),
                                levelIds.getS_tehsil_idFk(), levelIds.getSchool_idFK()});
            }
            // An exception from either the delete or the insert is caught below and reported as
            // false.
            dbHelper.insertWatchList(watchlists);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

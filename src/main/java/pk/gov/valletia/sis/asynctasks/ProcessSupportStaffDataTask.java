/*
 * Parses a support staff sync response, saves the staff whose status is not "0" and deletes by id
 * those whose status is "0", then reports the outcome. The server's sync time is held in a field
 * during doInBackground and written to preferences in onPostExecute. It is written only when the
 * whole run succeeded, so a failed run leaves the stored sync time as it was.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import app.database.tables.PersonTables;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.SupportStaff;
import pk.gov.valletia.sis.utils.AppPreferences;
import pk.gov.valletia.sis.utils.AppUtil;

public class ProcessSupportStaffDataTask extends AsyncTask {
    private String json;
    private ITaskResultListener listener;
    /**
     * Shared between doInBackground, which sets it, and onPostExecute, which stores it.
     */
    private String lastSyncTime = "";

    public ProcessSupportStaffDataTask(String json, ITaskResultListener listener) {
        this.json = json;
        this.listener = listener;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            // Read before the data check, so the sync time key must be present even when data is a
            // boolean.
            lastSyncTime = jsonObject.getString(Constants.KEY_LAST_SYNC_TIME);

            // Boolean data means nothing to apply; success is returned and, if true, the new sync
            // time is still stored.
            if (jsonObject.get("data") instanceof Boolean) {
                return result;
            }

            JSONArray jsonArray = jsonObject.getJSONArray("data");
            ArrayList<SupportStaff> staffArrayList = new ArrayList<>();
            ArrayList<String> personIdToDeleteList = new ArrayList<>();

            // Staff with status "0" are removed locally, the rest are saved
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                SupportStaff staff = new SupportStaff();
                AppUtil.updateSupportStaff(staff, object);
                staff.setGrade_name(staff.getGrade());
                if (staff.getS_status().equals("0")) {
                    // A person id is queued for deletion only once, even if it appears in several
                    // rows.
                    if (!personIdToDeleteList.contains(staff.getPerson_id())) {
                        personIdToDeleteList.add(staff.getPerson_id());
                    }
                } else {
                    staffArrayList.add(staff);
                }
            }
            DbHelper dbHelper = DbHelper.getInstance();

            // A failed save sets false, but the deletes still run, since each step has its own
            // try.
            try {
                PersonTables.saveSupportStaff(staffArrayList, dbHelper.getWritableDatabase());
            } catch (Exception ex) {
                result = false;
            }

            try {
                if (personIdToDeleteList.size() > 0) {
                    // One placeholder per id, bound in order: three ids give "DELETE FROM
                    // SupportStaff WHERE id IN (?, ?, ?);".
                    String query = String.format("DELETE FROM SupportStaff WHERE id IN (%s);"
                            , TextUtils.join(", ", Collections.nCopies(personIdToDeleteList.size(), "?")));
                    dbHelper.getWritableDatabase().execSQL(query, personIdToDeleteList.toArray());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessSupportStaff", e.getMessage());
            result = false;
        }
        return result;
    }

    @Override
    protected void onPostExecute(Object o) {
        boolean result = (boolean) o;

        // Storing the sync time only on success keeps the previous one after any failure.
        if (result) {
            AppPreferences.putString(Constants.PREF_SUPPORT_STAFF_SYNC_TIME, lastSyncTime);
        }

        if (listener != null) {
            listener.onResult(result, "");
        }
    }
}

package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;

/**
 * Stores the students' attendance of a day, as the revamped attendance service sends it, in the
 * attendance table (table_attendance_revamped) that AttendanceSummaryFragment counts.
 * <p>
 * JSON: {"success", "message", "data": false | [{"student_id", "student_name",
 * "student_class_id", "student_class_name", "student_section_id", "student_section_name",
 * "attendance_status", "attendance_date"}]}; "attendance_date" is dd-MM-yyyy, as the request
 * sends it, and "attendance_status" is "Absent" for an absent student. The rows of each date in the answer
 * replace the stored rows of that date.
 */
public class ProcessRevampAttendanceTask extends ResponseTask {
    public ProcessRevampAttendanceTask(String json, ITaskResultListener listener) {
        super(json, listener);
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
            ArrayList<JSONObject> rows = new ArrayList<>();
            ArrayList<String> dates = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject row = jsonArray.getJSONObject(i);
                String date = row.optString("attendance_date", "");
                if (!dates.contains(date)) {
                    dates.add(date);
                }
                rows.add(row);
            }

            DbHelper dbHelper = DbHelper.getInstance();

            try {
                for (String date : dates) {
                    dbHelper.getWritableDatabase().execSQL(
                            "DELETE FROM table_attendance_revamped WHERE attendance_date = ?", new Object[]{date});
                }
                dbHelper.insertBulkData(rows);
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            }

        } catch (JSONException e) {
            Log.e("ProcessRevampAttendance", e.getMessage());
            result = false;
        }
        return result;
    }
}

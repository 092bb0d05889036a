/*
 * Parses the configuration answer directly rather than through a store override. It checks
 * success, pulls every list out of data, and only then opens one transaction that clears eleven
 * tables and refills them through saveAllTables. The config token and sync time are saved only
 * after that transaction commits, so a failed write keeps the old token. A false success or a data
 * value that is not an object returns early and leaves the stored configuration untouched.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.helpers.Constants;
import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.Designation;
import pk.gov.valletia.sis.models.Subject;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Parses the configuration answer into the teacher configuration tables, replacing the stored
 * configuration, and keeps its token and sync time.
 * <p>
 * JSON: {"success", "message", "last_sync_time", "data": false | {
 * "config_token",
 * "teacher_types": [{"id", "name"}],
 * "designations": [{"std_id", "std_name", "min_grade", "max_grade", "min_teacher_grade",
 * "max_teacher_grade"}],
 * "teacher_subjects": [{"sts_id", "sts_name"}],
 * "teacher_grades": [{"id", "name"}],
 * "type_designations": [{"type_id", "std_id", ...}],
 * "designation_grades": [{"std_id", "grade_id", ...}],
 * "designation_subjects": [{"std_id", "subject_id", ...}],
 * "school_summary_details": [{"id", ...}],
 * "school_lists": [{"school_id", "emis_code", ...}],
 * "expense_summaries": [{"id", ...}],
 * "expense_details": [{"id", "summary_id", ...}]}}.
 * Rows other than designations and subjects are kept whole as the server sends them.
 * "data": false means the stored configuration (same config_token) is still current.
 */
public class ProcessConfigurationTask extends ResponseTask {
    public ProcessConfigurationTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    /**
     * A missing designations array gives an empty list, while an element that is not an object
     * throws JSONException.
     */
    private ArrayList<Designation> parseDesignations(JSONObject data) throws JSONException {
        ArrayList<Designation> designations = new ArrayList<>();
        JSONArray jsonArray = data.optJSONArray("designations");
        if (jsonArray == null) {
            return designations;
        }

        Gson gson = new Gson();
        for (int i = 0; i < jsonArray.length(); i++) {
            designations.add(gson.fromJson(jsonArray.getJSONObject(i).toString(), Designation.class));
        }
        return designations;
    }

    /**
     * Subjects are built by hand, and both sts_id and sts_name are required; a missing key throws
     * JSONException.
     */
    private ArrayList<Subject> parseSubjects(JSONObject data) throws JSONException {
        ArrayList<Subject> subjects = new ArrayList<>();
        JSONArray jsonArray = data.optJSONArray("teacher_subjects");
        if (jsonArray == null) {
            return subjects;
        }

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            Subject subject = new Subject();
            subject.setSts_id(object.getString("sts_id"));
            subject.setSts_name(object.getString("sts_name"));
            subjects.add(subject);
        }
        return subjects;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Stays false when the JSON cannot be parsed before success is read.
        boolean result = false;

        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getBoolean("success");
            // Set before any early return, so even a failed or unchanged reply carries the
            // server's text.
            message = jsonObject.optString("message", "");

            // Example: success true and data false returns true with no table or preference
            // touched, which is how an unchanged configuration counts as success.
            if (!result || !(jsonObject.opt("data") instanceof JSONObject)) {
                return result;
            }

            JSONObject data = jsonObject.getJSONObject("data");

            // All lists are parsed before the transaction opens, so a JSONException thrown by the
            // designation or subject parsing leaves every stored table as it was.
            ArrayList<JSONObject> teacherTypes = parseRows(data, "teacher_types");
            ArrayList<Designation> designations = parseDesignations(data);
            ArrayList<Subject> teacherSubjects = parseSubjects(data);
            ArrayList<JSONObject> teacherGrades = parseRows(data, "teacher_grades");
            ArrayList<JSONObject> typeDesignations = parseRows(data, "type_designations");
            ArrayList<JSONObject> designationGrades = parseRows(data, "designation_grades");
            ArrayList<JSONObject> designationSubjects = parseRows(data, "designation_subjects");
            ArrayList<JSONObject> schoolSummaryDetails = parseRows(data, "school_summary_details");
            ArrayList<JSONObject> schoolLists = parseRows(data, "school_lists");
            ArrayList<JSONObject> expenseSummaries = parseRows(data, "expense_summaries");
            ArrayList<JSONObject> expenseDetails = parseRows(data, "expense_details");

            DbHelper dbHelper = DbHelper.getInstance();
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A new configuration replaces the previous one as a whole, or not at all.
            db.beginTransaction();
            try {
                dbHelper.clearTables(
                        "table_teacher_types",
                        "table_teacher_types_designation",
                        "table_designation",
                        "table_designation_grade",
                        "table_designation_subjects",
                        "teacher_subjects",
                        "teacher_grades",
                        "table_school_summary_details",
                        "table_school_list",
                        "table_expense_summary",
                        "table_expense_details");

                dbHelper.saveAllTables(teacherTypes, designations, teacherSubjects, teacherGrades,
                        typeDesignations, designationGrades, designationSubjects,
                        schoolSummaryDetails, schoolLists, expenseSummaries, expenseDetails);
                // Without this mark, endTransaction rolls back both the clearing and the inserts.
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
                // Clearing result here also stops the token and sync time below from being saved.
                result = false;
            } finally {
                // Runs on success and on failure, so the transaction is always closed before the
                // preferences are written.
                db.endTransaction();
            }

            if (result) {
                // A missing config_token is saved as an empty string, and a missing last_sync_time
                // is saved as "0".
                AppPreferences.putString(Constants.KEY_CONFIG_TOKEN, data.optString(Constants.KEY_CONFIG_TOKEN, ""));
                AppPreferences.putString(Constants.KEY_CONFIG_SYNC_TIME, jsonObject.optString(Constants.KEY_LAST_SYNC_TIME, "0"));
            }

        } catch (JSONException e) {
            // JSON errors are logged under this tag; any other exception only prints its stack
            // trace, and both make the task report false.
            Log.e("ProcessConfiguration", e.getMessage());
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}

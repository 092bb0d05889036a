/*
 * Builds a designation list and a grade list from the data object and passes both to
 * DbHelper.saveSupportStaffConfig in one call. A missing array yields an empty list. An entry
 * lacking id or name throws out of store before anything is saved. A failed save is caught and
 * reported as false.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.SupportStaffDesignation;
import pk.gov.valletia.sis.models.SupportStaffGrade;

/**
 * Parses the non-teaching (support staff) configuration into its designation and grade tables.
 * <p>
 * JSON: {"success", "message", "data": false | {"designations": [{"id", "name"}],
 * "grades": [{"id", "name"}]}}.
 */
public class ProcessNonTeachingConfigurationTask extends ResponseTask {
    public ProcessNonTeachingConfigurationTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The inherited storeObject helper runs the work under this log tag, and its result is
        // what the task returns.
        return storeObject("ProcessNonTeachingConfig");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        boolean result = true;
        ArrayList<SupportStaffDesignation> designations = new ArrayList<>();
        ArrayList<SupportStaffGrade> grades = new ArrayList<>();

        // Designations and grades are read independently, so a reply may carry either array, both,
        // or neither.
        JSONArray jsonDesignations = data.optJSONArray("designations");
        if (jsonDesignations != null) {
            for (int i = 0; i < jsonDesignations.length(); i++) {
                JSONObject object = jsonDesignations.getJSONObject(i);
                SupportStaffDesignation designation = new SupportStaffDesignation();
                // getString throws when id or name is absent, so one bad entry abandons both
                // lists.
                designation.setId(object.getString("id"));
                designation.setName(object.getString("name"));
                designations.add(designation);
            }
        }

        JSONArray jsonGrades = data.optJSONArray("grades");
        if (jsonGrades != null) {
            for (int i = 0; i < jsonGrades.length(); i++) {
                JSONObject object = jsonGrades.getJSONObject(i);
                SupportStaffGrade grade = new SupportStaffGrade();
                grade.setId(object.getString("id"));
                grade.setName(object.getString("name"));
                grades.add(grade);
            }
        }

        try {
            // Both lists are saved together, and an exception in the save is reported as false
            // rather than thrown.
            DbHelper.getInstance().saveSupportStaffConfig(designations, grades);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }
        return result;
    }
}

/*
 * Splits the incoming class sections into ones to save and ones to remove. AppUtil.updateClassObj
 * fills each object, and sections with status "0" are collected as distinct ids while the rest are
 * inserted one at a time. The removals then run as one parameterised DELETE. Only insert failures
 * change the returned result.
 */
package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.ClassData;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Parses the school's class sections into the ClassData table.
 * <p>
 * JSON: {"success", "message", "data": false | [{the keys read by AppUtil.updateClassObj:
 * "scs_class_idFk", "c_name", "scs_id", "scs_name", "total_enrolled", "scs_school_idFk",
 * "scs_district_idFk", "scs_tehsil_idFk", "scs_markaz_idFk", "scs_status", "scs_created_at",
 * "scs_created_by", "scs_updated_at", "scs_updated_by", "scs_is_veranda", "show_deworm",
 * "edit_deworm"}]}. A section with scs_status "0" is removed locally.
 */
public class ProcessClassDataTask extends ResponseTask {
    public ProcessClassDataTask(String json, ITaskResultListener listener) {
        super(json, listener);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return storeList("ProcessClassData");
    }

    @Override
    protected boolean store(JSONArray jsonArray) throws Exception {
        boolean result = true;
        ArrayList<ClassData> classList = new ArrayList<>();
        // Holds distinct section ids, so a section repeated in the reply yields one placeholder
        // and one bound argument.
        ArrayList<String> sectionIdToDeleteList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            ClassData classData = new ClassData();
            AppUtil.updateClassObj(classData, object);
            // Comparing in this order avoids a NullPointerException when the status is missing;
            // such a section is saved, not deleted.
            if ("0".equals(classData.getScs_status())) {
                if (!sectionIdToDeleteList.contains(classData.getClass_section_id())) {
                    sectionIdToDeleteList.add(classData.getClass_section_id());
                }
            } else {
                classList.add(classData);
            }
        }

        DbHelper dbHelper = DbHelper.getInstance();

        // The first failing insert ends the loop, and the rows inserted before it stay in the
        // table.
        try {
            for (ClassData classData : classList) {
                dbHelper.insertClassData(classData);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            result = false;
        }

        try {
            if (sectionIdToDeleteList.size() > 0) {
                // For three ids the placeholder list is "?, ?, ?", and execSQL binds the ids to it
                // in list order.
                String query = String.format("DELETE FROM ClassData WHERE class_section_id IN (%s);"
                        , TextUtils.join(", ", Collections.nCopies(sectionIdToDeleteList.size(), "?")));
                dbHelper.getWritableDatabase().execSQL(query, sectionIdToDeleteList.toArray());
            }
        } catch (Exception ex) {
            // A failed delete is only logged and leaves result unchanged, so the task can report
            // success with stale sections still stored.
            ex.printStackTrace();
        }
        return result;
    }
}

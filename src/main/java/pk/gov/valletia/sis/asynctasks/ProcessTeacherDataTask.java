package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import pk.gov.valletia.sis.listeners.ITaskResultListener;
import pk.gov.valletia.sis.models.Teacher;
import pk.gov.valletia.sis.utils.AppUtil;

/**
 * Parses the logged-in teacher's own record into the Teachers table, replacing the stored one.
 * <p>
 * JSON: {"success", "message", "data": false | {one teacher, with the keys read by
 * AppUtil.updateTeacherObj (see ProcessSchoolTeachersTask)}}.
 */
public class ProcessTeacherDataTask extends ResponseTask {
    public ProcessTeacherDataTask(String json, ITaskResultListener listener) {
        super(json, listener);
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

            Teacher teacher = new Teacher();
            AppUtil.updateTeacherObj(teacher, jsonObject.getJSONObject("data"));

            SQLiteDatabase db = DbHelper.getInstance().getWritableDatabase();
            db.beginTransaction();
            try {
                db.delete("Teachers", "teacher_id = ?", new String[]{teacher.getPerson_id()});
                teacher.insert(db);
                db.setTransactionSuccessful();
            } catch (Exception ex) {
                ex.printStackTrace();
                result = false;
            } finally {
                db.endTransaction();
            }

        } catch (JSONException e) {
            Log.e("ProcessTeacherData", e.getMessage());
            result = false;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }
}

package pk.gov.valletia.sis.asynctasks;

import app.data.DbHelper;

import android.database.sqlite.SQLiteDatabase;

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
        return storeObject("ProcessTeacherData");
    }

    @Override
    protected boolean store(JSONObject data) throws Exception {
        boolean result = true;
        Teacher teacher = new Teacher();
        AppUtil.updateTeacherObj(teacher, data);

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
        return result;
    }
}

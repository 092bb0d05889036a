package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.TeacherPhoto;

/**
 * Table helper for the teachers' photos waiting to be sent.
 */
public abstract class TeacherPhotoTables {

    protected static final String TABLE_NAME = "table_teacher_photos";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_TEACHER_ID = "teacher_id";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_TEACHER_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static TeacherPhoto read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, TeacherPhoto.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(TeacherPhoto model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model, model.getTeacher_id());
    }

    /**
     * The first row that matches, or null.
     */
    public static TeacherPhoto get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, TeacherPhotoTables::read);
    }
}

/*
 * Keeps students' edit requests in table_student_edit_requests. Each row holds its district,
 * tehsil, markaz and school keys, the request, student and school ids, and the record itself in
 * data. getCreateTableQuery builds the table from COLUMNS, and insert hands DatabaseQuery.saveInfo
 * the model together with the three ids it reads from it.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.StudentEditRequest;

/**
 * Table helper for the students' edit requests.
 */
public abstract class StudentEditRequestTables {

    protected static final String TABLE_NAME = "table_student_edit_requests";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_REQUEST_ID = "request_id";
    protected static final String COL_STUDENT_ID = "student_id";
    protected static final String COL_SCHOOL_ID = "school_id";
    protected static final String COL_DATA = "data";

    /**
     * request_id is declared UNIQUE, so the table holds at most one row per request id. school_id
     * is the only INTEGER column besides the key.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_REQUEST_ID, "TEXT UNIQUE"},
            {COL_STUDENT_ID, "TEXT"},
            {COL_SCHOOL_ID, "INTEGER"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static StudentEditRequest read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, StudentEditRequest.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(StudentEditRequest model, SQLiteDatabase db) {
        // The three ids are given in the order that request_id, student_id and school_id take in
        // COLUMNS.
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model,
                model.getRequest_id(), model.getStudent_id(), model.getSchool_id());
    }
}

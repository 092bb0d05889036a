package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the subjects allowed for each designation, kept as the server sends them.
 */
public abstract class DesignationSubjectTables {

    protected static final String TABLE_NAME = "table_designation_subjects";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_STD_ID = "std_id";
    protected static final String COL_SUBJECT_ID = "subject_id";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_STD_ID, "TEXT"},
            {COL_SUBJECT_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    private static final String[] CONSTRAINTS = {"UNIQUE (std_id, subject_id)"};

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    /**
     * Each row is the object as the server sends it: the key columns take the values of the keys
     * of the same name, and the whole object is kept in data.
     */
    public static long insert(JSONObject row, SQLiteDatabase db) {
        Object[] values = new Object[COLUMNS.length];
        for (int i = 0; i < COLUMNS.length; i++) {
            Object value = row.opt(COLUMNS[i][0]);
            values[i] = value == null || value == JSONObject.NULL ? null : value.toString();
        }
        values[COLUMNS.length - 1] = row.toString();
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        for (Object row : list) {
            insert((JSONObject) row, db);
        }
    }

    /**
     * Spinner items (subject id and name) of the subjects allowed for the designation, taken from the
     * teacher subjects table.
     */
    public static ArrayList getList(String designationId) {
        return DatabaseQuery.queryList("SELECT s.sts_id, s.sts_name FROM " + TABLE_NAME + " d JOIN teacher_subjects s ON s.sts_id = d."
                + COL_SUBJECT_ID + " WHERE d." + COL_STD_ID + " = ? ORDER BY s.sts_name ASC", designationId);
    }
}

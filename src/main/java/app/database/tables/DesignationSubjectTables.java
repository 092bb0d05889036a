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

    public static long insert(JSONObject row, SQLiteDatabase db) {
        return DatabaseQuery.saveRow(db, TABLE_NAME, COLUMNS, row);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        DatabaseQuery.saveRows(db, TABLE_NAME, COLUMNS, list);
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

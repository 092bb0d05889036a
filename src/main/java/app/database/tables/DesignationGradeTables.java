package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the grades allowed for each designation, kept as the server sends them.
 */
public abstract class DesignationGradeTables {

    protected static final String TABLE_NAME = "table_designation_grade";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_STD_ID = "std_id";
    protected static final String COL_GRADE_ID = "grade_id";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_STD_ID, "TEXT"},
            {COL_GRADE_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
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
}

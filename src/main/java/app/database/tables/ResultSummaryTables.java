package app.database.tables;

import android.database.Cursor;

import org.json.JSONObject;

import java.util.ArrayList;

import app.data.DatabaseQuery;

/**
 * Table helper for the result summaries, kept as the server sends them.
 */
public abstract class ResultSummaryTables {

    protected static final String TABLE_NAME = "table_result_summary";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_CLASS_ID = "class_id";
    protected static final String COL_YEAR = "year";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_CLASS_ID, "TEXT"},
            {COL_YEAR, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static JSONObject read(Cursor cursor) {
        JSONObject row;
        try {
            row = new JSONObject(DatabaseQuery.text(cursor, COL_DATA));
        } catch (Exception e) {
            row = new JSONObject();
        }
        // The columns win over the stored object, so a column updated on its own reads back.
        try {
            for (String[] column : COLUMNS) {
                if (!column[0].equals(COL_DATA)) {
                    row.put(column[0], column[0].equals(COL_PK_ID)
                            ? DatabaseQuery.integer(cursor, COL_PK_ID) : DatabaseQuery.text(cursor, column[0]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    /**
     * Rows of one class and year.
     */
    public static ArrayList getList(String classId, String year) {
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_CLASS_ID + " = ? AND " + COL_YEAR + " = ?",
                new String[]{classId, year}, ResultSummaryTables::read);
    }
}

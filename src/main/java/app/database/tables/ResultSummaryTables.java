/*
 * Keeps the result summaries in a table of a generated key, class id, year and data text, and
 * reads back the rows of one class and year as generic rows built from the same column list.
 */
package app.database.tables;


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

    /**
     * Rows of one class and year.
     */
    public static ArrayList getList(String classId, String year) {
        // classId and year fill the two placeholders in that order; both columns are TEXT, so the
        // arguments are compared as strings, for example class "5" and year "2020".
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_CLASS_ID + " = ? AND " + COL_YEAR + " = ?",
                new String[]{classId, year}, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }
}

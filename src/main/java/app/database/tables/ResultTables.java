package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;

/**
 * Table helper for the results, kept as the server sends them.
 */
public abstract class ResultTables {

    protected static final String TABLE_NAME = "table_results";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_STUDENT_ID = "student_id";
    protected static final String COL_YEAR = "year";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_STUDENT_ID, "TEXT"},
            {COL_YEAR, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }
}

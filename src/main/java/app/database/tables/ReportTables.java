package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;

/**
 * Table helper for the reports listed to the user, kept as the server sends them.
 */
public abstract class ReportTables {

    protected static final String TABLE_NAME = "table_reports";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_ID = "id";
    protected static final String COL_LEVEL = "level";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_ID, "TEXT"},
            {COL_LEVEL, "TEXT"},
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

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }
}

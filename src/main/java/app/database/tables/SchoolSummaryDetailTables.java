package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the school summary details of the configuration, kept as the server sends
 * them.
 */
public abstract class SchoolSummaryDetailTables {

    protected static final String TABLE_NAME = "table_school_summary_details";

    private static final String[][] COLUMNS = ELearnDetailTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    public static long insert(JSONObject row, SQLiteDatabase db) {
        return DatabaseQuery.saveRow(db, TABLE_NAME, COLUMNS, row);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        DatabaseQuery.saveRows(db, TABLE_NAME, COLUMNS, list);
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }
}

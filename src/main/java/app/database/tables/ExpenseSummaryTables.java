/*
 * Stores expense summary heads as JSON rows in the same id-plus-data layout as ELearnDetailTables,
 * written with saveRow or saveRows and read back in full with readRow.
 */
package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the expense summary heads of the configuration, kept as the server sends them.
 */
public abstract class ExpenseSummaryTables {

    protected static final String TABLE_NAME = "table_expense_summary";

    /**
     * Taken from ELearnDetailTables, so a change there alters this table's create query too.
     */
    private static final String[][] COLUMNS = ELearnDetailTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    public static long insert(JSONObject row, SQLiteDatabase db) {
        return DatabaseQuery.saveRow(db, TABLE_NAME, COLUMNS, row);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        DatabaseQuery.saveRows(db, TABLE_NAME, COLUMNS, list);
    }

    /**
     * No where clause, so every stored head is returned.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }
}

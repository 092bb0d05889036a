/*
 * Stores e-learning detail rows from the configuration as JSON objects and returns them as rows
 * read back with readRow over the same COLUMNS. COLUMNS is package-private and
 * ExpenseSummaryTables builds its table from the same array.
 */
package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the e-learning details of the configuration, kept as the server sends them.
 */
public abstract class ELearnDetailTables {

    protected static final String TABLE_NAME = "table_elearn_details";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_ID = "id";
    protected static final String COL_DATA = "data";

    /**
     * Shared with ExpenseSummaryTables, so changing this array also changes that table's create
     * query.
     */
    static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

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
     * readRow is given COLUMNS, so every row is mapped with the same column list it was written
     * with.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }
}

package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the configurations of a school, kept as the server sends them.
 */
public abstract class SchoolConfigTables {

    protected static final String TABLE_NAME = "table_school_configurations";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_CONFIG_KEY = "config_key";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_CONFIG_KEY, "TEXT"},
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

    public static long insert(JSONObject row, SQLiteDatabase db) {
        return DatabaseQuery.saveRow(db, TABLE_NAME, COLUMNS, row);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        DatabaseQuery.saveRows(db, TABLE_NAME, COLUMNS, list);
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }
}

package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the lists of the configuration that the forms choose from: districts, tehsils
 * (whose parent is their district), countries and education subjects. cd_type names the list.
 */
public abstract class ConfigDetailTables {

    protected static final String TABLE_NAME = "table_config_details";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_CD_TYPE = "cd_type";
    protected static final String COL_CD_ID = "cd_id";
    protected static final String COL_CD_NAME = "cd_name";
    protected static final String COL_CD_PARENT_ID = "cd_parent_id";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_CD_TYPE, "TEXT"},
            {COL_CD_ID, "TEXT"},
            {COL_CD_NAME, "TEXT"},
            {COL_CD_PARENT_ID, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    private static final String[] CONSTRAINTS = {"UNIQUE (cd_type, cd_id)"};

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    public static long insert(JSONObject row, SQLiteDatabase db) {
        return DatabaseQuery.saveRow(db, TABLE_NAME, COLUMNS, row);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        DatabaseQuery.saveRows(db, TABLE_NAME, COLUMNS, list);
    }

    /**
     * Spinner items (id and name) of one list, sorted by name; a null parent id gives the whole
     * list.
     */
    public static ArrayList getList(String type, String parentId) {
        String sql = "SELECT " + COL_CD_ID + ", " + COL_CD_NAME + " FROM " + TABLE_NAME + " WHERE " + COL_CD_TYPE + " = ?";
        if (parentId == null) {
            return DatabaseQuery.queryList(sql + " ORDER BY " + COL_CD_NAME + " COLLATE NOCASE", type);
        }
        return DatabaseQuery.queryList(sql + " AND " + COL_CD_PARENT_ID + " = ? ORDER BY " + COL_CD_NAME + " COLLATE NOCASE", type, parentId);
    }
}

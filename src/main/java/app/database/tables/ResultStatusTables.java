package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;

/**
 * Table helper for the result entry status of the classes, kept as the server sends it.
 */
public abstract class ResultStatusTables {

    protected static final String TABLE_NAME = "table_result_status";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_CLASS_ID = "class_id";
    protected static final String COL_YEAR = "year";
    protected static final String COL_STATUS = "status";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_CLASS_ID, "TEXT"},
            {COL_YEAR, "TEXT"},
            {COL_STATUS, "TEXT"},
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

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, cursor -> DatabaseQuery.readRow(cursor, COLUMNS));
    }

    public static boolean exists(String whereClause) {
        return DatabaseQuery.count(TABLE_NAME, whereClause) > 0;
    }
}

package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the teacher types (regular, contract and the like), kept as the server sends
 * them: an id and a name.
 */
public abstract class TeacherTypeTables {

    protected static final String TABLE_NAME = "table_teacher_types";

    protected static final String COL_ID = "id";
    protected static final String COL_NAME = "name";

    private static final String[][] COLUMNS = TeacherGradeTables.COLUMNS;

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
     * Spinner items (id and name) of every row.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryList("SELECT " + COL_ID + ", " + COL_NAME + " FROM " + TABLE_NAME + " ORDER BY " + COL_NAME + " COLLATE NOCASE");
    }
}

package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the teacher grades; the names are grade numbers, so they sort as integers,
 * kept as the server sends them: an id and a name.
 */
public abstract class TeacherGradeTables {

    protected static final String TABLE_NAME = "teacher_grades";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_ID = "id";
    protected static final String COL_NAME = "name";
    protected static final String COL_DATA = "data";

    static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_ID, "TEXT UNIQUE"},
            {COL_NAME, "TEXT"},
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
     * Spinner items (id and name) of every row.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryList("SELECT " + COL_ID + ", " + COL_NAME + " FROM " + TABLE_NAME + " ORDER BY cast(" + COL_NAME + " as integer)");
    }
}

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

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_ID = "id";
    protected static final String COL_NAME = "name";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_ID, "TEXT UNIQUE"},
            {COL_NAME, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Each row is the object as the server sends it: the key columns take the values of the keys
     * of the same name, and the whole object is kept in data.
     */
    public static long insert(JSONObject row, SQLiteDatabase db) {
        Object[] values = new Object[COLUMNS.length];
        for (int i = 0; i < COLUMNS.length; i++) {
            Object value = row.opt(COLUMNS[i][0]);
            values[i] = value == null || value == JSONObject.NULL ? null : value.toString();
        }
        values[COLUMNS.length - 1] = row.toString();
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        for (Object row : list) {
            insert((JSONObject) row, db);
        }
    }

    /**
     * Spinner items (id and name) of every row.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryList("SELECT " + COL_ID + ", " + COL_NAME + " FROM " + TABLE_NAME + " ORDER BY " + COL_NAME + " COLLATE NOCASE");
    }
}

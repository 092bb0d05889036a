package app.database.tables;

import android.database.Cursor;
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

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_ID, "TEXT"},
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

    private static JSONObject read(Cursor cursor) {
        JSONObject row;
        try {
            row = new JSONObject(DatabaseQuery.text(cursor, COL_DATA));
        } catch (Exception e) {
            row = new JSONObject();
        }
        // The columns win over the stored object, so a column updated on its own reads back.
        try {
            for (String[] column : COLUMNS) {
                if (!column[0].equals(COL_DATA)) {
                    row.put(column[0], column[0].equals(COL_PK_ID)
                            ? DatabaseQuery.integer(cursor, COL_PK_ID) : DatabaseQuery.text(cursor, column[0]));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return row;
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, ELearnDetailTables::read);
    }
}

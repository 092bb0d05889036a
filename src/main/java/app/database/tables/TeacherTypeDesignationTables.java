/*
 * Builds the create statement for the teacher type designation table and passes server JSON rows,
 * one at a time or as a list, to DatabaseQuery for saving against its four-column layout; this
 * file has no read methods.
 */
package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import org.json.JSONObject;

import java.util.List;

import app.data.DatabaseQuery;

/**
 * Table helper for the designations allowed for each teacher type, kept as the server sends them.
 */
public abstract class TeacherTypeDesignationTables {

    protected static final String TABLE_NAME = "table_teacher_types_designation";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_TYPE_ID = "type_id";
    protected static final String COL_STD_ID = "std_id";
    protected static final String COL_DATA = "data";

    /**
     * Both the create statement and the saves use this layout. pk_id is filled by SQLite, and
     * neither type_id nor std_id is UNIQUE, so many rows may share a type_id.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_TYPE_ID, "TEXT"},
            {COL_STD_ID, "TEXT"},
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
}

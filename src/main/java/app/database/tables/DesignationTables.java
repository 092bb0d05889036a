package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.Designation;

/**
 * Table helper for the teacher designations with their grade ranges. std_name is the name shown
 * in the designation spinners.
 */
public abstract class DesignationTables {

    protected static final String TABLE_NAME = "table_designation";

    protected static final String COL_STD_ID = "std_id";
    protected static final String COL_STD_NAME = "std_name";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_STD_ID, "TEXT UNIQUE"},
            {COL_STD_NAME, "TEXT"},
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

    private static Object[] values(Designation model) {
        return new Object[]{
                model.getStd_id(),
                model.getStd_name(),
                DatabaseQuery.toJson(model)
        };
    }

    private static Designation read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, Designation.class);
    }

    /**
     * A null database means the shared writable one.
     */
    public static long insert(Designation model, SQLiteDatabase db) {
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values(model));
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((Designation) model, db));
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, "1 ORDER BY cast(std_id as integer)", DesignationTables::read);
    }

    /**
     * Spinner items (id and name) of the designations.
     */
    public static ArrayList getList() {
        return DatabaseQuery.queryList("SELECT " + COL_STD_ID + ", " + COL_STD_NAME + " FROM " + TABLE_NAME
                + " ORDER BY cast(" + COL_STD_ID + " as integer)");
    }
}

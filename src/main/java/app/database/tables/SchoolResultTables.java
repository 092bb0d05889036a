package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SchoolResult;

/**
 * Table helper for the PEC results of one school, stored per level.
 */
public abstract class SchoolResultTables {

    protected static final String TABLE_NAME = "school_result";

    private static final String[][] COLUMNS = PecResultTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    private static SchoolResult read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, SchoolResult.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(SchoolResult model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model, model.getClass_id(), model.getYear());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((SchoolResult) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, SchoolResultTables::read);
    }
}

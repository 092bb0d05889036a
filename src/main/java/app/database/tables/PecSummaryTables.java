package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.PECSummary;

/**
 * Table helper for the PEC summary (pass percentage and average marks per class and year), stored
 * per level.
 */
public abstract class PecSummaryTables {

    protected static final String TABLE_NAME = "pec_summary";

    protected static final String COL_CLASS_ID = "class_id";
    protected static final String COL_YEAR = "year";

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

    private static PECSummary read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, PECSummary.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(PECSummary model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model, model.getClass_id(), model.getYear());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((PECSummary) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, PecSummaryTables::read);
    }

    /**
     * Rows of one class and year.
     */
    public static ArrayList getList(String classId, String year) {
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_CLASS_ID + " = ? AND " + COL_YEAR + " = ?",
                new String[]{classId, year}, PecSummaryTables::read);
    }
}

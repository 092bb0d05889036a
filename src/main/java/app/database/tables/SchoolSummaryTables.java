package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.AEOSummary;

/**
 * Table helper for the school-wise enrollment summary, stored per level.
 */
public abstract class SchoolSummaryTables {

    protected static final String TABLE_NAME = "school_summary";

    private static final String[][] COLUMNS = ClassSummaryTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    private static AEOSummary read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, AEOSummary.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(AEOSummary model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model, model.getId(), model.getLevel());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((AEOSummary) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, SchoolSummaryTables::read);
    }
}

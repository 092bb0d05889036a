package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.CpdMonth;

/**
 * Table helper for the months of the teachers' professional development plan.
 */
public abstract class CpdMonthTables {

    protected static final String TABLE_NAME = "table_cpd_months";

    private static final String[][] COLUMNS = CouncilTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static CpdMonth read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, CpdMonth.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(CpdMonth model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, CpdMonthTables::read);
    }
}

package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.Tablet;

/**
 * Table helper for the tablets registered to a school.
 */
public abstract class TabletTables {

    protected static final String TABLE_NAME = "Tablets";

    private static final String[][] COLUMNS = CouncilTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    public static void upgradeLegacy(SQLiteDatabase db, int oldVersion) {
        upgrade(db, oldVersion);
    }

    private static Tablet read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, Tablet.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(Tablet model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    /**
     * The first row that matches, or null.
     */
    public static Tablet get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, TabletTables::read);
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, TabletTables::read);
    }
}

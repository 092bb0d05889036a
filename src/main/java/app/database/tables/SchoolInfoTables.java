package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SchoolInfo;

/**
 * Table helper for the school information form, one row per school. The level ids are columns for
 * the where clauses; the whole record is kept in data.
 */
public abstract class SchoolInfoTables {

    protected static final String TABLE_NAME = "School_Info";

    private static final String[][] COLUMNS = CouncilTables.COLUMNS;

    private static final String[] CONSTRAINTS = {"UNIQUE (school_idFk)"};

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS, CONSTRAINTS);
    }

    public static void upgradeLegacy(SQLiteDatabase db, int oldVersion) {
        upgrade(db, oldVersion);
    }

    public static void alterColumns(SQLiteDatabase db) {
        upgrade(db, 0);
    }

    private static SchoolInfo read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, SchoolInfo.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(SchoolInfo model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    /**
     * The first row that matches, or null.
     */
    public static SchoolInfo get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, SchoolInfoTables::read);
    }
}

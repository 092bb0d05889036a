package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.PECResult;

/**
 * Table helper for the PEC subject results of the summary, stored per level.
 */
public abstract class PecResultTables {

    protected static final String TABLE_NAME = "pec_result";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_CLASS_ID = "class_id";
    protected static final String COL_YEAR = "year";
    protected static final String COL_DATA = "data";

    static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_CLASS_ID, "TEXT"},
            {COL_YEAR, "TEXT"},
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

    private static PECResult read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, PECResult.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(PECResult model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model, model.getClass_id(), model.getYear());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((PECResult) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, PecResultTables::read);
    }
}

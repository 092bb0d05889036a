package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.LNDResult;

/**
 * Table helper for the learning results (month, year and marks) of the summary, stored per level.
 */
public abstract class AeoVisitTables {

    protected static final String TABLE_NAME = "table_lnd_results";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_LR_ID = "lr_id";
    protected static final String COL_LR_YEAR = "lr_year";
    protected static final String COL_LR_MONTH = "lr_month";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_LR_ID, "TEXT"},
            {COL_LR_YEAR, "TEXT"},
            {COL_LR_MONTH, "TEXT"},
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

    private static LNDResult read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, LNDResult.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(LNDResult model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model,
                model.getLr_id(), model.getLr_year(), model.getLr_month());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((LNDResult) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, AeoVisitTables::read);
    }
}

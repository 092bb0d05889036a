package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.CpdSchool;

/**
 * Table helper for the schools of the professional development plan.
 */
public abstract class CpdSchoolTables {

    protected static final String TABLE_NAME = "table_cpd_schools";

    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";

    private static final String[][] COLUMNS = CouncilTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    private static CpdSchool read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, CpdSchool.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(CpdSchool model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((CpdSchool) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, CpdSchoolTables::read);
    }

    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, null, CpdSchoolTables::read);
    }

    /**
     * The table and the index on its school id.
     */
    public static String[] getCreateTableQueries() {
        return new String[]{
                getCreateTableQuery(),
                "CREATE INDEX IF NOT EXISTS idx_cpd_school ON " + TABLE_NAME + " (" + COL_SCHOOL_ID_FK + ")"
        };
    }

    /**
     * Rows of one district and tehsil.
     */
    public static ArrayList getList(String districtId, String tehsilId) {
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_DISTRICT_ID_FK + " = ? AND " + COL_TEHSIL_ID_FK + " = ?",
                new String[]{districtId, tehsilId}, CpdSchoolTables::read);
    }
}

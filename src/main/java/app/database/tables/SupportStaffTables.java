package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SupportStaff;

/**
 * Table helper for the support (non-teaching) staff of the school. id is the staff member's id;
 * the whole record is kept in data.
 */
public abstract class SupportStaffTables {

    protected static final String TABLE_NAME = "SupportStaff";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_ID = "id";
    protected static final String COL_NAME = "name";
    protected static final String COL_CNIC = "cnic";
    protected static final String COL_PERSONAL_NO = "personal_no";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_ID, "TEXT UNIQUE"},
            {COL_NAME, "TEXT"},
            {COL_CNIC, "TEXT"},
            {COL_PERSONAL_NO, "TEXT"},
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

    private static SupportStaff read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, SupportStaff.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(SupportStaff model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model,
                model.getPerson_id(), model.getPerson_name(), model.getCnic(), model.getPersonal_no());
    }

    /**
     * Every staff member, by name.
     */
    public static ArrayList getAll() {
        return DatabaseQuery.queryTable(TABLE_NAME, "1 ORDER BY " + COL_NAME + " COLLATE NOCASE", SupportStaffTables::read);
    }

    public static SupportStaff getPerson(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, SupportStaffTables::read);
    }
}

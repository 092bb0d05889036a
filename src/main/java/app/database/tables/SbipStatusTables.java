/*
 * Keeps one row of SBIP status per school, beside its district, tehsil and markaz ids, name, EMIS
 * code and teacher count. insertAll writes the rows from a list of SchoolSBIPStatus models,
 * updateStatus changes only the status of the rows that match, and the two readers return the
 * models sorted by school name. Every read goes through read, which fills the model column by
 * column. getList filters by the markaz id stored in the app preferences, so its result follows
 * the signed-in user.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.SchoolSBIPStatus;
import pk.gov.valletia.sis.utils.AppPreferences;

/**
 * Table helper for the SBIP status of the schools, one row per school.
 */
public abstract class SbipStatusTables {

    protected static final String TABLE_NAME = "table_school_sbip_status";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_STATUS = "status";
    protected static final String COL_SCHOOL_NAME = "school_name";
    protected static final String COL_SCHOOL_EMIS_CODE = "school_emis_code";
    protected static final String COL_TOTAL_TEACHERS = "total_teachers";

    /**
     * school_idFk is UNIQUE, so the table never holds two rows for one school; the values array in
     * insertAll must keep this column order.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT UNIQUE"},
            {COL_STATUS, "TEXT"},
            {COL_SCHOOL_NAME, "TEXT"},
            {COL_SCHOOL_EMIS_CODE, "TEXT"},
            {COL_TOTAL_TEACHERS, "TEXT"}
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

    /**
     * pk_id is not read back, so the models carry only the server-side fields.
     */
    private static SchoolSBIPStatus read(Cursor cursor) {
        SchoolSBIPStatus status = new SchoolSBIPStatus();
        status.setDistrict_id(DatabaseQuery.text(cursor, COL_DISTRICT_ID_FK));
        status.setTehsil_id(DatabaseQuery.text(cursor, COL_TEHSIL_ID_FK));
        status.setMarkaz_id(DatabaseQuery.text(cursor, COL_MARKAZ_ID_FK));
        status.setSchool_id(DatabaseQuery.text(cursor, COL_SCHOOL_ID_FK));
        status.setStatus(DatabaseQuery.text(cursor, COL_STATUS));
        status.setSchoolName(DatabaseQuery.text(cursor, COL_SCHOOL_NAME));
        status.setSchoolEmisCode(DatabaseQuery.text(cursor, COL_SCHOOL_EMIS_CODE));
        status.setTotalTeachers(DatabaseQuery.text(cursor, COL_TOTAL_TEACHERS));
        return status;
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        for (Object row : list) {
            SchoolSBIPStatus status = (SchoolSBIPStatus) row;
            // The leading null stands for pk_id so SQLite generates it; the other eight values
            // follow COLUMNS one for one.
            DatabaseQuery.save(db, TABLE_NAME, COLUMNS, new Object[]{
                    null,
                    status.getDistrict_id(),
                    status.getTehsil_id(),
                    status.getMarkaz_id(),
                    status.getSchool_id(),
                    status.getStatus(),
                    status.getSchoolName(),
                    status.getSchoolEmisCode(),
                    status.getTotalTeachers()
            });
        }
    }

    /**
     * Sets the status of the rows that match.
     */
    public static void updateStatus(String whereClause, SQLiteDatabase db, String status) {
        // Only the status column is written, so the school's other fields stay as stored; the db
        // argument is passed through unchanged.
        DatabaseQuery.update(db, TABLE_NAME, new String[]{COL_STATUS}, new Object[]{status}, whereClause);
    }

    /**
     * Every school, by name.
     */
    public static ArrayList getAll() {
        // The always-true "1" lets the where parameter carry just an ORDER BY; NOCASE sorts
        // "alpha" before "Beta", where plain ordering would put "Beta" first.
        return DatabaseQuery.queryTable(TABLE_NAME, "1 ORDER BY " + COL_SCHOOL_NAME + " COLLATE NOCASE", SbipStatusTables::read);
    }

    /**
     * The schools of the signed-in markaz, by name.
     */
    public static ArrayList getList() {
        // The markaz id is read as an int under "markazes" and bound as text; with no stored value
        // it binds "0", matching only rows whose markaz is "0".
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_MARKAZ_ID_FK + " = ? ORDER BY "
                        + COL_SCHOOL_NAME + " COLLATE NOCASE",
                new String[]{String.valueOf(AppPreferences.getInt("markazes", 0))}, SbipStatusTables::read);
    }
}

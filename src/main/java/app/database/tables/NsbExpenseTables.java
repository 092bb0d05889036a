/*
 * Saves non-salary budget expenses as rows with the level ids, school and year copied out of the
 * model beside its JSON, and reads them back as NsbExpense. values builds each row in COLUMNS
 * order for DatabaseQuery.save, and insert, update and insertAll all go through it. get and both
 * getList variants bind their ids as query arguments, while delete builds its where clause from an
 * int.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.NsbExpense;

/**
 * Table helper for the expenses of the school's non-salary budget, kept per school and financial
 * year.
 */
public abstract class NsbExpenseTables {

    protected static final String TABLE_NAME = "table_nsb_expenses";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_YEAR = "year";
    protected static final String COL_DATA = "data";

    /**
     * year has its own column so getList(schoolId, year) can filter on it without opening data.
     */
    static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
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

    /**
     * Seven values in COLUMNS order: key, four level fields, year, JSON. The model field names
     * differ from the column names, e.g. school_idFK with a capital K fills school_idFk, so
     * renaming a model field means renaming it here too. It accepts any Object, not only
     * NsbExpense.
     */
    static Object[] values(Object model) {
        return new Object[]{
                DatabaseQuery.key(model),
                DatabaseQuery.field(model, "s_district_idFk"),
                DatabaseQuery.field(model, "s_tehsil_idFk"),
                DatabaseQuery.field(model, "s_markaz_idFk"),
                DatabaseQuery.field(model, "school_idFK"),
                DatabaseQuery.field(model, "year"),
                DatabaseQuery.toJson(model)
        };
    }

    private static NsbExpense read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, NsbExpense.class);
    }

    /**
     * A null database means the shared writable one.
     */
    public static long insert(NsbExpense model, SQLiteDatabase db) {
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values(model));
    }

    /**
     * Same call as insert, so an update is written through save just as a new expense is.
     */
    public static void update(NsbExpense model, SQLiteDatabase db) {
        insert(model, db);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((NsbExpense) model, db));
    }

    /**
     * The row with the given key, or null.
     */
    public static NsbExpense get(String key) {
        // A key such as "5" matches pk_id 5, because SQLite applies the column's integer affinity
        // to the bound text.
        ArrayList<NsbExpense> list = DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_PK_ID + " = ?",
                new String[]{key}, NsbExpenseTables::read);
        // pk_id is the primary key, so at most one row matches and the first is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The rows of one school.
     */
    public static ArrayList getList(int schoolId) {
        // schoolId is bound as its decimal text, e.g. 301 becomes "301" for the TEXT column; ORDER
        // BY pk_id returns rows in the order they were first saved.
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_SCHOOL_ID_FK + " = ? ORDER BY " + COL_PK_ID,
                new String[]{String.valueOf(schoolId)}, NsbExpenseTables::read);
    }

    /**
     * The rows of one school and financial year.
     */
    public static ArrayList getList(int schoolId, int year) {
        // Both ids are bound as text, so schoolId 301 and year 7 become "301" and "7"; only rows
        // matching both come back.
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_SCHOOL_ID_FK + " = ? AND " + COL_YEAR
                        + " = ? ORDER BY " + COL_PK_ID,
                new String[]{String.valueOf(schoolId), String.valueOf(year)}, NsbExpenseTables::read);
    }

    /**
     * Removes the rows of one school.
     */
    public static void delete(int schoolId) {
        // The int is joined into the clause, e.g. school_idFk = 301; SQLite applies the column's
        // TEXT affinity to that literal, so it matches rows stored as "301".
        DatabaseQuery.delete(TABLE_NAME, COL_SCHOOL_ID_FK + " = " + schoolId);
    }
}

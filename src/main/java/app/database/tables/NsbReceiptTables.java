package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.NsbReceipt;

/**
 * Table helper for the receipts of the school's non-salary budget, kept per school and financial
 * year.
 */
public abstract class NsbReceiptTables {

    protected static final String TABLE_NAME = "table_nsb_receipts";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_YEAR = "year";

    private static final String[][] COLUMNS = NsbExpenseTables.COLUMNS;

    public static String getCreateTableQuery() {
        return DatabaseQuery.createTableQuery(TABLE_NAME, COLUMNS);
    }

    /**
     * Creates the table if it is missing and adds the columns it lacks; stored rows are kept.
     */
    public static void upgrade(SQLiteDatabase db, int oldVersion) {
        DatabaseQuery.upgradeTable(db, TABLE_NAME, COLUMNS);
    }

    private static NsbReceipt read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, NsbReceipt.class);
    }

    /**
     * A null database means the shared writable one.
     */
    public static long insert(NsbReceipt model, SQLiteDatabase db) {
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, NsbExpenseTables.values(model));
    }

    public static void update(NsbReceipt model, SQLiteDatabase db) {
        insert(model, db);
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((NsbReceipt) model, db));
    }

    /**
     * The row with the given key, or null.
     */
    public static NsbReceipt get(String key) {
        ArrayList<NsbReceipt> list = DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_PK_ID + " = ?",
                new String[]{key}, NsbReceiptTables::read);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The rows of one school.
     */
    public static ArrayList getList(int schoolId) {
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_SCHOOL_ID_FK + " = ? ORDER BY " + COL_PK_ID,
                new String[]{String.valueOf(schoolId)}, NsbReceiptTables::read);
    }

    /**
     * The rows of one school and financial year.
     */
    public static ArrayList getList(int schoolId, int year) {
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_SCHOOL_ID_FK + " = ? AND " + COL_YEAR
                        + " = ? ORDER BY " + COL_PK_ID,
                new String[]{String.valueOf(schoolId), String.valueOf(year)}, NsbReceiptTables::read);
    }

    /**
     * Removes the rows of one school.
     */
    public static void delete(int schoolId) {
        DatabaseQuery.delete(TABLE_NAME, COL_SCHOOL_ID_FK + " = " + schoolId);
    }
}

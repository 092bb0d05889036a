package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.Account;

/**
 * Table helper for school bank accounts, one row per school and year. The year and the level ids
 * are columns for the where clauses; the whole account is kept in data.
 */
public abstract class AccountTables {

    protected static final String TABLE_NAME = "SchoolAccounts";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_SA_ID = "sa_id";
    protected static final String COL_YEAR = "year";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_SA_ID, "TEXT"},
            {COL_YEAR, "TEXT"},
            {COL_DATA, "TEXT"}
    };

    private static final String[] CONSTRAINTS = {"UNIQUE (school_idFk, year)"};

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

    private static Account read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, Account.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(Account model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model, model.getSa_id(), model.getYear());
    }

    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((Account) model, db));
    }

    /**
     * The first row that matches, or null.
     */
    public static Account get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, AccountTables::read);
    }
}

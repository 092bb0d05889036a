/*
 * Stores the staff transfer history. insert passes the model, together with its stt_id, st_cnic
 * and transfer_type, to DatabaseQuery.saveInfo. read rebuilds a TransferLog from a cursor row
 * through DatabaseQuery.readModel. Every read and delete takes a raw SQL where clause, and
 * insertAll feeds insert one element at a time.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.TransferLog;

/**
 * Table helper for the transfer history of the staff.
 */
public abstract class TransferLogTables {

    protected static final String TABLE_NAME = "TransferLog";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_STT_ID = "stt_id";
    protected static final String COL_ST_CNIC = "st_cnic";
    protected static final String COL_TRANSFER_TYPE = "transfer_type";
    protected static final String COL_DATA = "data";

    /**
     * stt_id is UNIQUE, so each non-null transfer record id occupies one row at most. st_cnic and
     * transfer_type may repeat, so one person can have several transfers.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_STT_ID, "TEXT UNIQUE"},
            {COL_ST_CNIC, "TEXT"},
            {COL_TRANSFER_TYPE, "TEXT"},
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

    private static TransferLog read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, TransferLog.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(TransferLog model, SQLiteDatabase db) {
        // The extra values come in the same order as their columns stt_id, st_cnic and
        // transfer_type. A new search column needs a matching argument here in the same position.
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model,
                model.getStt_id(), model.getSt_cnic(), model.getTransfer_type());
    }

    /**
     * Each element is cast to TransferLog. A foreign element throws a ClassCastException once the
     * elements before it have already been inserted.
     */
    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((TransferLog) model, db));
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, TransferLogTables::read);
    }

    /**
     * whereClause is SQL text, for example st_cnic = '3520112345678'. Values in it are not bound,
     * so they need quoting.
     */
    public static void delete(String whereClause) {
        DatabaseQuery.delete(TABLE_NAME, whereClause);
    }
}

package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.TransferRequest;

/**
 * Table helper for the students' transfer requests, sent or waiting to be sent. The whole request
 * is kept in data.
 */
public abstract class TransferRequestTables {

    protected static final String TABLE_NAME = "TRANSFER_REQUEST";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_DISTRICT_ID_FK = "district_idFk";
    protected static final String COL_TEHSIL_ID_FK = "tehsil_idFk";
    protected static final String COL_MARKAZ_ID_FK = "markaz_idFk";
    protected static final String COL_SCHOOL_ID_FK = "school_idFk";
    protected static final String COL_STUDENT_ID = "student_id";
    protected static final String COL_STL_ID = "stl_id";
    protected static final String COL_REQUEST_TYPE = "request_type";
    protected static final String COL_REQUEST_STATUS = "request_status";
    protected static final String COL_DATA = "data";

    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_DISTRICT_ID_FK, "TEXT"},
            {COL_TEHSIL_ID_FK, "TEXT"},
            {COL_MARKAZ_ID_FK, "TEXT"},
            {COL_SCHOOL_ID_FK, "TEXT"},
            {COL_STUDENT_ID, "TEXT"},
            {COL_STL_ID, "TEXT"},
            {COL_REQUEST_TYPE, "TEXT"},
            {COL_REQUEST_STATUS, "TEXT"},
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

    public static void upgradeLegacy(SQLiteDatabase db, int oldVersion) {
        upgrade(db, oldVersion);
    }

    private static TransferRequest read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, TransferRequest.class);
    }

    /**
     * A model that carries the key of a stored row replaces that row. A null database means the
     * shared writable one.
     */
    public static long insert(TransferRequest model, SQLiteDatabase db) {
        return DatabaseQuery.saveInfo(db, TABLE_NAME, COLUMNS, model,
                model.getPerson_id(), model.getStl_id(), model.getRequest_type(), model.getRequest_status());
    }

    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, TransferRequestTables::read);
    }

    public static TransferRequest getPerson(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, TransferRequestTables::read);
    }
}

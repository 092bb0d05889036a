/*
 * Keeps transfer applications in SQLite. values flattens a model into one array in the order of
 * COLUMNS, insert hands that array to DatabaseQuery.save, and read turns a cursor row back into a
 * model through DatabaseQuery.readModel. The applicant id, application id, submission date and
 * store status are copied from the model's getters at save time, next to its JSON in data. Reads
 * take either a raw where clause or, in getByApplicant, a bound applicant id.
 */
package app.database.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import app.data.DatabaseQuery;
import pk.gov.valletia.sis.models.TransferApplicationModel;

/**
 * Table helper for the open transfer applications of the applicant, drafts included. The whole
 * application, with its preferences and documents, is kept in data.
 */
public abstract class TransferApplicationTables {

    protected static final String TABLE_NAME = "table_transfer_applications";

    protected static final String COL_PK_ID = "pk_id";
    protected static final String COL_APPLICANT_ID = "applicant_id";
    protected static final String COL_TRANSFER_APPLICATION_ID = "transfer_application_id";
    protected static final String COL_APPLICATION_SUBMISSION_DATE = "application_submission_date";
    protected static final String COL_APPLICATION_STORE_STATUS = "application_store_status";
    protected static final String COL_DATA = "data";

    /**
     * transfer_application_id is UNIQUE, so no two rows can share a non-null application id.
     * SQLite still allows many rows whose id is null.
     */
    private static final String[][] COLUMNS = {
            {COL_PK_ID, "INTEGER PRIMARY KEY AUTOINCREMENT"},
            {COL_APPLICANT_ID, "TEXT"},
            {COL_TRANSFER_APPLICATION_ID, "TEXT UNIQUE"},
            {COL_APPLICATION_SUBMISSION_DATE, "TEXT"},
            {COL_APPLICATION_STORE_STATUS, "TEXT"},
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
     * Entries follow COLUMNS position by position, six values for six columns. A column added to
     * COLUMNS needs its value at the same index here.
     */
    private static Object[] values(TransferApplicationModel model) {
        return new Object[]{
                DatabaseQuery.key(model),
                model.getApplicantId(),
                model.getTransferApplicationId(),
                model.getApplicationSubmissionDate(),
                model.getApplication_store_status(),
                DatabaseQuery.toJson(model)
        };
    }

    private static TransferApplicationModel read(Cursor cursor) {
        return DatabaseQuery.readModel(cursor, TransferApplicationModel.class);
    }

    /**
     * A null database means the shared writable one.
     */
    public static long insert(TransferApplicationModel model, SQLiteDatabase db) {
        return DatabaseQuery.save(db, TABLE_NAME, COLUMNS, values(model));
    }

    /**
     * Each element is cast to TransferApplicationModel. An element of another type throws a
     * ClassCastException after the earlier elements have already been passed to insert.
     */
    public static void insertAll(List list, SQLiteDatabase db) {
        list.forEach(model -> insert((TransferApplicationModel) model, db));
    }

    /**
     * The first row that matches, or null.
     */
    public static TransferApplicationModel get(String whereClause) {
        return DatabaseQuery.queryFirst(TABLE_NAME, whereClause, TransferApplicationTables::read);
    }

    /**
     * whereClause is SQL text rather than a bound argument, so any value inside it must already be
     * quoted for SQLite.
     */
    public static ArrayList getList(String whereClause) {
        return DatabaseQuery.queryTable(TABLE_NAME, whereClause, TransferApplicationTables::read);
    }

    /**
     * The clause is SQL text, for example transfer_application_id = '12'. Every row it matches is
     * removed.
     */
    public static void delete(String whereClause) {
        DatabaseQuery.delete(TABLE_NAME, whereClause);
    }

    /**
     * The applications of one applicant.
     */
    public static ArrayList getByApplicant(String applicantId) {
        // The applicant id is bound to the ? placeholder, so it needs no quoting. There is no
        // ORDER BY, so rows come back in SQLite's own order.
        return DatabaseQuery.query("SELECT * FROM " + TABLE_NAME + " WHERE " + COL_APPLICANT_ID + " = ?", new String[]{applicantId},
                TransferApplicationTables::read);
    }
}

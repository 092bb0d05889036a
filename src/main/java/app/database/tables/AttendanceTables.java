package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import pk.gov.valletia.sis.models.TransferLog;

/**
 * Writes of the staff attendance and movement records: a transfer log entry goes into the
 * TransferLog table.
 */
public abstract class AttendanceTables {

    public static long insert(TransferLog log, SQLiteDatabase db) {
        return TransferLogTables.insert(log, db);
    }
}

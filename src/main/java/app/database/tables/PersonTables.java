package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import pk.gov.valletia.sis.models.SupportStaff;

/**
 * Writes of the people that the sync tasks receive in bulk.
 */
public abstract class PersonTables {

    /**
     * Saves the staff into the SupportStaff table in one transaction; a staff member already
     * stored is replaced.
     */
    public static void saveSupportStaff(List<SupportStaff> staff, SQLiteDatabase db) {
        db.beginTransaction();
        try {
            for (SupportStaff member : staff) {
                SupportStaffTables.insert(member, db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}

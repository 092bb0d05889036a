package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import pk.gov.valletia.sis.models.ClassStudent;

/**
 * Writes of the school's own records that the enrollment screens make directly.
 */
public abstract class SchoolTables {

    /**
     * Saves the student into StudentsData; a null database means the shared writable one.
     */
    public static long saveStudent(ClassStudent student, SQLiteDatabase db) {
        return StudentsDataTables.insert(student, db);
    }
}

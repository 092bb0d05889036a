package app.database.tables;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * The teacher subjects table as DbHelper names it; the schema and the reads are those of
 * SubjectTable.
 */
public abstract class TeacherSubjectTables extends SubjectTable {

    public static String getCreateTableQuery() {
        return createTableSql();
    }

    public static void insertAll(ArrayList list, SQLiteDatabase db) {
        saveAllSubjects(list, db);
    }

    public static ArrayList getAll() {
        return findAllSubjects();
    }
}
